package com.teltezo.claimit.presentation.participatetrainingmodule;

import com.teltezo.claimit.presentation.videoplayer.VideoPlayerActivity;

/**
 * Plays one entry of the training module list, passed as the "media" extra.
 */
public class MediaPlayerActivity extends VideoPlayerActivity {

    @Override
    protected void loadVideo() {
        TrainingMediaDetails media = (TrainingMediaDetails) getIntent().getSerializableExtra("media");
        setToolBarTitle(media.getTitle());
        playVideo(media.getUrl());
    }
}
