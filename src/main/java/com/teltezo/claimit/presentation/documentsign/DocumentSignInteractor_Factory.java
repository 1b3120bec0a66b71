/*
 * Builds DocumentSignInteractor objects from five providers: logger, API client, SubscriptionBag,
 * settings repository and assets repository. Construction and create only keep the providers, and
 * nothing is resolved until get. get pulls one value from each and passes them to the static
 * newDocumentSignInteractor in constructor order. The static method can also be called directly
 * when the dependencies already exist, bypassing the providers.
 */
package com.teltezo.claimit.presentation.documentsign;

import com.teltezo.claimit.domain.abstraction.IAssetsRepository;
import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a new DocumentSignInteractor on every get(); scoping is left to whoever wraps this factory.
 */
public final class DocumentSignInteractor_Factory implements Factory<DocumentSignInteractor> {
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  private final Provider<ISettingsRepository> repositoryProvider;

  /**
   * Supplies the assets repository, the fifth and last constructor argument.
   */
  private final Provider<IAssetsRepository> iAssetsRepositoryProvider;

  public DocumentSignInteractor_Factory(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider,
      Provider<IAssetsRepository> iAssetsRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.claimITApiProvider = claimITApiProvider;
    this.subscriptionBagProvider = subscriptionBagProvider;
    this.repositoryProvider = repositoryProvider;
    this.iAssetsRepositoryProvider = iAssetsRepositoryProvider;
  }

  @Override
  public DocumentSignInteractor get() {
    // Every provider is read once per call. Whether the five dependencies are shared across
    // interactors is decided by the providers' own scoping.
    return newDocumentSignInteractor(loggerProvider.get(), claimITApiProvider.get(), subscriptionBagProvider.get(), repositoryProvider.get(), iAssetsRepositoryProvider.get());
  }

  public static DocumentSignInteractor_Factory create(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider,
      Provider<IAssetsRepository> iAssetsRepositoryProvider) {
    return new DocumentSignInteractor_Factory(loggerProvider, claimITApiProvider, subscriptionBagProvider, repositoryProvider, iAssetsRepositoryProvider);
  }

  public static DocumentSignInteractor newDocumentSignInteractor(ILogger logger, IClaimITApi claimITApi, SubscriptionBag subscriptionBag, ISettingsRepository repository, IAssetsRepository iAssetsRepository) {
    return new DocumentSignInteractor(logger, claimITApi, subscriptionBag, repository, iAssetsRepository);
  }
}
