/*
 * Builds a DiaryReminderInteractor for the dependency graph in two steps. The logger, API and
 * subscription bag go through the constructor, and the settings repository is then assigned as a
 * field through the members injector. Each get() call pulls fresh values from the four providers,
 * so it yields a new interactor unless a provider or an outer scope caches. The static create
 * method wraps providers into a factory, while newDiaryReminderInteractor builds an instance whose
 * repository field is not set.
 */
package com.teltezo.claimit.presentation.bladder_reminder.diaryreminder;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiaryReminderInteractor_Factory implements Factory<DiaryReminderInteractor> {
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  private final Provider<ISettingsRepository> repositoryProvider;

  public DiaryReminderInteractor_Factory(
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
  public DiaryReminderInteractor get() {
    DiaryReminderInteractor instance = new DiaryReminderInteractor(loggerProvider.get(), claimITApiProvider.get(), subscriptionBagProvider.get());
    // Field injection has to follow construction; without this line the returned interactor has no
    // repository.
    DiaryReminderInteractor_MembersInjector.injectRepository(instance,repositoryProvider.get());
    return instance;
  }

  public static DiaryReminderInteractor_Factory create(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider) {
    return new DiaryReminderInteractor_Factory(loggerProvider, claimITApiProvider, subscriptionBagProvider, repositoryProvider);
  }

  /**
   * A caller of this method must set the repository itself, for example through
   * DiaryReminderInteractor_MembersInjector.injectRepository.
   */
  public static DiaryReminderInteractor newDiaryReminderInteractor(ILogger logger,
      IClaimITApi claimITApi, SubscriptionBag subscriptionBag) {
    return new DiaryReminderInteractor(logger, claimITApi, subscriptionBag);
  }
}
