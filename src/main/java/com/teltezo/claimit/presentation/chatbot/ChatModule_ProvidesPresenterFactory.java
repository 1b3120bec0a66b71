/*
 * Turns the module's providesPresenter into a provider. Each get() fetches an interactor and has
 * the module build a presenter around the chat activity. Both get() and proxyProvidesPresenter
 * throw with the given message if the module returns null.
 */
package com.teltezo.claimit.presentation.chatbot;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvidesPresenterFactory implements Factory<ChatContract.Presenter> {
  private final ChatModule module;

  private final Provider<ChatInteractor> interactorProvider;

  public ChatModule_ProvidesPresenterFactory(ChatModule module, Provider<ChatInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ChatContract.Presenter get() {
    return Preconditions.checkNotNull(module.providesPresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ChatModule_ProvidesPresenterFactory create(ChatModule module,
      Provider<ChatInteractor> interactorProvider) {
    return new ChatModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  public static ChatContract.Presenter proxyProvidesPresenter(ChatModule instance,
      ChatInteractor interactor) {
    return Preconditions.checkNotNull(instance.providesPresenter(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
