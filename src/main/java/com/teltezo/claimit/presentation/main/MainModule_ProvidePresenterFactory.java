/*
 * Supplies the main presenter by calling MainModule.providePresenter with a MainInteractor taken
 * from the provider, so each get returns a new presenter. A null result is refused.
 */
package com.teltezo.claimit.presentation.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainModule_ProvidePresenterFactory implements Factory<MainContract.Presenter> {
  private final MainModule module;

  private final Provider<MainInteractor> interactorProvider;

  public MainModule_ProvidePresenterFactory(MainModule module,
      Provider<MainInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MainContract.Presenter get() {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.providePresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainModule_ProvidePresenterFactory create(MainModule module,
      Provider<MainInteractor> interactorProvider) {
    return new MainModule_ProvidePresenterFactory(module, interactorProvider);
  }

  public static MainContract.Presenter proxyProvidePresenter(MainModule instance,
      MainInteractor interactor) {
    // Same check for callers that already hold an interactor instead of a provider.
    return Preconditions.checkNotNull(instance.providePresenter(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
