/*
 * Builds PendingDocumentInteractor objects from four providers. get() asks the logger, API,
 * subscription bag and settings repository providers for one value each, in that order, and passes
 * them to the constructor through newPendingDocumentInteractor. create() is the static way to
 * build the factory, and newPendingDocumentInteractor lets callers that already hold the four
 * values skip the providers.
 */
package com.teltezo.claimit.presentation.sign_ecrf.signdoc;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a new PendingDocumentInteractor on every get(); scoping is left to whoever wraps this factory.
 */
public final class PendingDocumentInteractor_Factory implements Factory<PendingDocumentInteractor> {
  /**
   * Providers are held unresolved and read only when get() runs, so building the factory
   * constructs none of the dependencies.
   */
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  private final Provider<ISettingsRepository> repositoryProvider;

  public PendingDocumentInteractor_Factory(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.claimITApiProvider = claimITApiProvider;
    this.subscriptionBagProvider = subscriptionBagProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PendingDocumentInteractor get() {
    // The four get() calls run left to right, so a provider that throws stops the later ones from
    // being asked and no interactor is built.
    return newPendingDocumentInteractor(loggerProvider.get(), claimITApiProvider.get(), subscriptionBagProvider.get(), repositoryProvider.get());
  }

  public static PendingDocumentInteractor_Factory create(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider) {
    return new PendingDocumentInteractor_Factory(loggerProvider, claimITApiProvider, subscriptionBagProvider, repositoryProvider);
  }

  /**
   * Mirrors the constructor's parameter list exactly. A change to the constructor needs the same
   * change here and in get().
   */
  public static PendingDocumentInteractor newPendingDocumentInteractor(ILogger logger, IClaimITApi claimITApi, SubscriptionBag subscriptionBag, ISettingsRepository repository) {
    return new PendingDocumentInteractor(logger, claimITApi, subscriptionBag, repository);
  }
}
