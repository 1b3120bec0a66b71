/*
 * Each get() yields a new VideoPlayerPresenterImpl, since VideoPlayerModule.providesPresenter
 * constructs one per call, and all of them are bound to the one activity the module holds.
 */
package com.teltezo.claimit.presentation.videoplayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls the module's providesPresenter with an interactor taken from its provider.
 */
public final class VideoPlayerModule_ProvidesPresenterFactory implements Factory<VideoPlayerContract.Presenter> {
  private final VideoPlayerModule module;

  private final Provider<VideoPlayerInteractor> interactorProvider;

  public VideoPlayerModule_ProvidesPresenterFactory(VideoPlayerModule module,
      Provider<VideoPlayerInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public VideoPlayerContract.Presenter get() {
    // Delegates to the static proxy, so the null check lives in one place.
    return proxyProvidesPresenter(module, interactorProvider.get());
  }

  public static VideoPlayerModule_ProvidesPresenterFactory create(VideoPlayerModule module,
      Provider<VideoPlayerInteractor> interactorProvider) {
    return new VideoPlayerModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  public static VideoPlayerContract.Presenter proxyProvidesPresenter(VideoPlayerModule instance,
      VideoPlayerInteractor interactor) {
    // A null from providesPresenter makes checkNotNull throw a NullPointerException with this
    // message, because the binding is not @Nullable.
    return Preconditions.checkNotNull(instance.providesPresenter(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
