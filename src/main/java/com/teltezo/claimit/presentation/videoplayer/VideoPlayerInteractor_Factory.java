/*
 * Produces VideoPlayerInteractor objects. get() reads the logger, API, subscription bag and
 * settings repository providers once each and hands the values to the constructor through
 * newVideoPlayerInteractor. create() wires the four providers into a factory instance.
 */
package com.teltezo.claimit.presentation.videoplayer;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a new VideoPlayerInteractor on every get(); scoping is left to whoever wraps this factory.
 */
public final class VideoPlayerInteractor_Factory implements Factory<VideoPlayerInteractor> {
  /**
   * Kept as providers rather than values, so nothing is created until get() runs.
   */
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  private final Provider<ISettingsRepository> repositoryProvider;

  public VideoPlayerInteractor_Factory(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.claimITApiProvider = claimITApiProvider;
    this.subscriptionBagProvider = subscriptionBagProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VideoPlayerInteractor get() {
    // If any provider throws, the later providers are not asked and no interactor is built.
    return newVideoPlayerInteractor(loggerProvider.get(), claimITApiProvider.get(), subscriptionBagProvider.get(), repositoryProvider.get());
  }

  public static VideoPlayerInteractor_Factory create(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider) {
    return new VideoPlayerInteractor_Factory(loggerProvider, claimITApiProvider, subscriptionBagProvider, repositoryProvider);
  }

  /**
   * Static path for callers that already hold the four values; it adds nothing over the
   * constructor.
   */
  public static VideoPlayerInteractor newVideoPlayerInteractor(ILogger logger, IClaimITApi claimITApi, SubscriptionBag subscriptionBag, ISettingsRepository repository) {
    return new VideoPlayerInteractor(logger, claimITApi, subscriptionBag, repository);
  }
}
