/*
 * Injects a VideoPlayerActivity, or a subclass instance, using VideoPlayerModule's bindings.
 */
package com.teltezo.claimit.presentation.videoplayer;

import dagger.Subcomponent;

@Subcomponent(modules = VideoPlayerModule.class)
public interface VideoPlayerSubComponent {
    VideoPlayerActivity inject(VideoPlayerActivity activity);
}
