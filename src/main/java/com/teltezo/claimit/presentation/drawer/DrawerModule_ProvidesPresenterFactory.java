/*
 * Produces the drawer presenter from DrawerModule.providesPresenter, taking a new interactor from
 * its provider on each get. Both get and the static proxyProvidesPresenter apply the same null
 * check. They throw a NullPointerException with the stated message when the module returns null.
 */
package com.teltezo.claimit.presentation.drawer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DrawerModule_ProvidesPresenterFactory implements Factory<DrawerContract.Presenter> {
  private final DrawerModule module;

  private final Provider<DrawerInteractor> interactorProvider;

  public DrawerModule_ProvidesPresenterFactory(DrawerModule module, Provider<DrawerInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public DrawerContract.Presenter get() {
    // Repeats the proxy method's logic inline instead of calling it, so a change to one path has
    // to be made in the other as well.
    return Preconditions.checkNotNull(module.providesPresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DrawerModule_ProvidesPresenterFactory create(DrawerModule module,
      Provider<DrawerInteractor> interactorProvider) {
    return new DrawerModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  public static DrawerContract.Presenter proxyProvidesPresenter(DrawerModule instance,
      DrawerInteractor interactor) {
    return Preconditions.checkNotNull(instance.providesPresenter(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
