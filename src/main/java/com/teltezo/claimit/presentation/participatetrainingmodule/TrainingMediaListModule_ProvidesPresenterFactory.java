/*
 * Builds the training media list presenter for Dagger: each get() pulls an interactor from its
 * provider and passes it with the held module to providesPresenter, so every presenter is tied to
 * whatever activity that module was made with.
 */
package com.teltezo.claimit.presentation.participatetrainingmodule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls the module's providesPresenter with an interactor taken from its provider.
 */
public final class TrainingMediaListModule_ProvidesPresenterFactory implements Factory<TrainingMediaListContract.Presenter> {
  /**
   * Carries the activity that every produced presenter is bound to.
   */
  private final TrainingMediaListModule module;

  private final Provider<TrainingMediaListInteractor> interactorProvider;

  public TrainingMediaListModule_ProvidesPresenterFactory(TrainingMediaListModule module,
      Provider<TrainingMediaListInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public TrainingMediaListContract.Presenter get() {
    // Routes through the static proxy so the null check is written once.
    return proxyProvidesPresenter(module, interactorProvider.get());
  }

  public static TrainingMediaListModule_ProvidesPresenterFactory create(TrainingMediaListModule module,
      Provider<TrainingMediaListInteractor> interactorProvider) {
    return new TrainingMediaListModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  public static TrainingMediaListContract.Presenter proxyProvidesPresenter(TrainingMediaListModule instance,
      TrainingMediaListInteractor interactor) {
    // A null presenter becomes a NullPointerException with this message instead of reaching the
    // injected field.
    return Preconditions.checkNotNull(instance.providesPresenter(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
