/*
 * Builds AllergiesListInteractor objects in two steps. The constructor takes the logger, API and
 * subscription bag, and the settings repository is then set through
 * AllergiesListInteractor_MembersInjector.injectRepository. get() performs both steps before
 * returning, so callers receive a new interactor with repository already assigned.
 */
package com.teltezo.claimit.presentation.medication.allergies.allergieslist;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllergiesListInteractor_Factory implements Factory<AllergiesListInteractor> {
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  private final Provider<ISettingsRepository> repositoryProvider;

  public AllergiesListInteractor_Factory(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.claimITApiProvider = claimITApiProvider;
    this.subscriptionBagProvider = subscriptionBagProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AllergiesListInteractor get() {
    // Construction happens before repository is injected, so nothing run by the constructor can
    // rely on that field.
    AllergiesListInteractor instance = new AllergiesListInteractor(loggerProvider.get(), claimITApiProvider.get(), subscriptionBagProvider.get());
    // Resolves the repository provider once per get(), after the instance exists, and assigns it
    // directly to the field.
    AllergiesListInteractor_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static AllergiesListInteractor_Factory create(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider) {
    return new AllergiesListInteractor_Factory(loggerProvider, claimITApiProvider, subscriptionBagProvider, repositoryProvider);
  }

  /**
   * Builds the instance without calling injectRepository, so this method does not assign
   * repository. Pair it with AllergiesListInteractor_MembersInjector.injectRepository when the
   * field is needed.
   */
  public static AllergiesListInteractor newAllergiesListInteractor(ILogger logger, IClaimITApi claimITApi,
      SubscriptionBag subscriptionBag) {
    return new AllergiesListInteractor(logger, claimITApi, subscriptionBag);
  }
}
