/*
 * Fills a VideoPlayerActivity's injected fields. injectMembers takes a settings repository and a
 * presenter from its two providers and writes them into the instance: the first through
 * BaseActivity's injector, the second through injectPresenter.
 */
package com.teltezo.claimit.presentation.videoplayer;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.presentation.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects BaseActivity's settings repository before the presenter, so base members are set first.
 */
public final class VideoPlayerActivity_MembersInjector implements MembersInjector<VideoPlayerActivity> {
  private final Provider<ISettingsRepository> iSettingsRepositoryProvider;

  private final Provider<VideoPlayerContract.Presenter> presenterProvider;

  public VideoPlayerActivity_MembersInjector(Provider<ISettingsRepository> iSettingsRepositoryProvider,
      Provider<VideoPlayerContract.Presenter> presenterProvider) {
    this.iSettingsRepositoryProvider = iSettingsRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VideoPlayerActivity> create(
      Provider<ISettingsRepository> iSettingsRepositoryProvider,
      Provider<VideoPlayerContract.Presenter> presenterProvider) {
    return new VideoPlayerActivity_MembersInjector(iSettingsRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(VideoPlayerActivity instance) {
    // Each provider is asked once per call, so injecting the same activity again asks both
    // providers anew.
    BaseActivity_MembersInjector.injectISettingsRepository(instance, iSettingsRepositoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static and without a null check; it writes the package-visible presenter field directly.
   */
  public static void injectPresenter(VideoPlayerActivity instance, VideoPlayerContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
