/*
 * Creates DocumentSignChoiceInteractor instances for Dagger from five providers. get pulls a
 * current value from each provider and passes them to the static helper, so each call constructs a
 * new interactor. create builds the factory itself, and newDocumentSignChoiceInteractor gives
 * same-package code a direct path to the constructor, which has no public modifier.
 */
package com.teltezo.claimit.presentation.documentsign.documentsignchoices;

import com.teltezo.claimit.domain.abstraction.IAssetsRepository;
import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentSignChoiceInteractor_Factory implements Factory<DocumentSignChoiceInteractor> {
  /**
   * Providers are kept unresolved, so dependencies are fetched only when get runs, not when the
   * factory is built.
   */
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  private final Provider<ISettingsRepository> repositoryProvider;

  private final Provider<IAssetsRepository> iAssetsRepositoryProvider;

  public DocumentSignChoiceInteractor_Factory(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider, Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider,
      Provider<IAssetsRepository> iAssetsRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.claimITApiProvider = claimITApiProvider;
    this.subscriptionBagProvider = subscriptionBagProvider;
    this.repositoryProvider = repositoryProvider;
    this.iAssetsRepositoryProvider = iAssetsRepositoryProvider;
  }

  @Override
  public DocumentSignChoiceInteractor get() {
    // The argument order must match the constructor: logger, API, subscription bag, settings
    // repository, assets repository.
    return newDocumentSignChoiceInteractor(loggerProvider.get(), claimITApiProvider.get(), subscriptionBagProvider.get(), repositoryProvider.get(), iAssetsRepositoryProvider.get());
  }

  public static DocumentSignChoiceInteractor_Factory create(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider, Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider,
      Provider<IAssetsRepository> iAssetsRepositoryProvider) {
    return new DocumentSignChoiceInteractor_Factory(loggerProvider, claimITApiProvider, subscriptionBagProvider, repositoryProvider, iAssetsRepositoryProvider);
  }

  /**
   * This static method sits in the same package as the interactor, so it can call the
   * package-private constructor on behalf of other code.
   */
  public static DocumentSignChoiceInteractor newDocumentSignChoiceInteractor(ILogger logger,
      IClaimITApi iClaimITApi, SubscriptionBag subscriptionBag, ISettingsRepository repository,
      IAssetsRepository iAssetsRepository) {
    return new DocumentSignChoiceInteractor(logger, iClaimITApi, subscriptionBag, repository, iAssetsRepository);
  }
}
