/*
 * Produces TasksInteractor instances for injection. get() pulls one value from each of five
 * providers (logger, API, subscription bag, settings repository, network utility) and passes them
 * through newTasksInteractor to the constructor, so every call returns a new interactor. create()
 * is the static entry point that wires the providers in.
 */
package com.teltezo.claimit.presentation.tasks;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.presentation.common.utils.NetworkUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, whose get() follows the Provider contract. No instance is kept
 * between calls.
 */
public final class TasksInteractor_Factory implements Factory<TasksInteractor> {
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  private final Provider<ISettingsRepository> repositoryProvider;

  /**
   * This fifth provider sets it apart from the other interactor factories here; it backs
   * TasksInteractor.isNetworkAvailable.
   */
  private final Provider<NetworkUtil> networkUtilProvider;

  public TasksInteractor_Factory(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider,
      Provider<NetworkUtil> networkUtilProvider) {
    this.loggerProvider = loggerProvider;
    this.claimITApiProvider = claimITApiProvider;
    this.subscriptionBagProvider = subscriptionBagProvider;
    this.repositoryProvider = repositoryProvider;
    this.networkUtilProvider = networkUtilProvider;
  }

  @Override
  public TasksInteractor get() {
    // Provider order matches the TasksInteractor constructor, and each provider is asked once per
    // interactor built.
    return newTasksInteractor(loggerProvider.get(), claimITApiProvider.get(), subscriptionBagProvider.get(), repositoryProvider.get(), networkUtilProvider.get());
  }

  public static TasksInteractor_Factory create(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider,
      Provider<NetworkUtil> networkUtilProvider) {
    return new TasksInteractor_Factory(loggerProvider, claimITApiProvider, subscriptionBagProvider, repositoryProvider, networkUtilProvider);
  }

  /**
   * Static path for callers that already hold the five values. It adds no checks over calling the
   * constructor directly.
   */
  public static TasksInteractor newTasksInteractor(ILogger logger, IClaimITApi claimITApi, SubscriptionBag subscriptionBag, ISettingsRepository repository, NetworkUtil networkUtil) {
    return new TasksInteractor(logger, claimITApi, subscriptionBag, repository, networkUtil);
  }
}
