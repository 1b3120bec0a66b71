/*
 * Builds TrainingMediaListInteractor objects from providers for the logger, API, subscription bag
 * and settings repository, all four passed to the constructor. get() resolves each provider once
 * in that order. It then routes the values through the static newTrainingMediaListInteractor, so
 * provider-based and direct construction share one code path.
 */
package com.teltezo.claimit.presentation.participatetrainingmodule;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a new TrainingMediaListInteractor on every get(); scoping is left to whoever wraps this factory.
 */
public final class TrainingMediaListInteractor_Factory implements Factory<TrainingMediaListInteractor> {
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  /**
   * Unlike the list interactors that receive their settings repository by field injection, this
   * one takes it as a constructor argument.
   */
  private final Provider<ISettingsRepository> repositoryProvider;

  public TrainingMediaListInteractor_Factory(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.claimITApiProvider = claimITApiProvider;
    this.subscriptionBagProvider = subscriptionBagProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TrainingMediaListInteractor get() {
    // Because get() delegates to the static method, a constructor change needs editing in one
    // place here rather than two.
    return newTrainingMediaListInteractor(loggerProvider.get(), claimITApiProvider.get(), subscriptionBagProvider.get(), repositoryProvider.get());
  }

  public static TrainingMediaListInteractor_Factory create(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider) {
    return new TrainingMediaListInteractor_Factory(loggerProvider, claimITApiProvider, subscriptionBagProvider, repositoryProvider);
  }

  /**
   * Public and provider-free, so callers with ready instances can build an interactor directly and
   * control which instances are shared.
   */
  public static TrainingMediaListInteractor newTrainingMediaListInteractor(ILogger logger, IClaimITApi claimITApi, SubscriptionBag subscriptionBag, ISettingsRepository repository) {
    return new TrainingMediaListInteractor(logger, claimITApi, subscriptionBag, repository);
  }
}
