/*
 * Hands the module's view, which is the activity given to DocumentSignChoiceModule, to anything in
 * the graph that needs DocumentSignChoiceContract.View. get delegates to the static proxy, which
 * calls providesView and throws a NullPointerException with its message if that call returns null.
 */
package com.teltezo.claimit.presentation.documentsign.documentsignchoices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DocumentSignChoiceModule_ProvidesViewFactory implements Factory<DocumentSignChoiceContract.View> {
  private final DocumentSignChoiceModule module;

  public DocumentSignChoiceModule_ProvidesViewFactory(DocumentSignChoiceModule module) {
    this.module = module;
  }

  @Override
  public DocumentSignChoiceContract.View get() {
    return proxyProvidesView(module);
  }

  public static DocumentSignChoiceModule_ProvidesViewFactory create(
      DocumentSignChoiceModule module) {
    return new DocumentSignChoiceModule_ProvidesViewFactory(module);
  }

  public static DocumentSignChoiceContract.View proxyProvidesView(
      DocumentSignChoiceModule instance) {
    return Preconditions.checkNotNull(instance.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
