/*
 * Binds one VideoPlayerActivity as the player's View and as the view its presenter gets; a
 * MediaPlayerActivity fits too, since it extends VideoPlayerActivity.
 */
package com.teltezo.claimit.presentation.videoplayer;

import dagger.Module;
import dagger.Provides;

@Module
public class VideoPlayerModule {

    private final VideoPlayerActivity activity;

    public VideoPlayerModule(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Provides
    public VideoPlayerContract.Presenter providesPresenter(VideoPlayerInteractor interactor) {
        return new VideoPlayerPresenterImpl(activity, interactor);
    }

    @Provides
    public VideoPlayerContract.View providesView() {
        return activity;
    }
}
