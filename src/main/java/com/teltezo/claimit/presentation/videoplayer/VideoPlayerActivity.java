/*
 * Screen that plays one video with ExoPlayer. onCreate passes the intent's id to the presenter,
 * which calls back setToolBarTitle and playVideo. playVideo builds the player and starts playback.
 * onStop pauses the player, onStart resumes it only if it was playing, and onDestroy releases it.
 */
package com.teltezo.claimit.presentation.videoplayer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.material.snackbar.Snackbar;
import com.teltezo.claimit.databinding.ActivityVideoPlayerBinding;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.common.utils.Utils;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * Plays a video task's video, or the training video of the drawer when started without an id.
 */
public class VideoPlayerActivity extends BaseActivity implements VideoPlayerContract.View {

    @Inject
    VideoPlayerContract.Presenter presenter;

    ActivityVideoPlayerBinding binding;
    ExoPlayer player;
    /**
     * Set in onStop from the player's play-when-ready flag and cleared in onStart, so a video the
     * user had paused stays paused when the screen returns.
     */
    private boolean resumeOnStart;

    public static Intent getCallingIntent(Context context, long id, DateTime dateTime) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadVideo();
    }

    protected void loadVideo() {
        // An intent without an id yields 0, which the presenter treats as the training video.
        presenter.onCreate(getIntent().getLongExtra("id", 0));
    }

    @Override
    protected void injectView() {
        App.getAppComponent().plus(new VideoPlayerModule(this)).inject(this);
    }

    @Override
    public void setToolBarTitle(String title) {
        setTitle(Utils.getStringKeyValue(this, title));
    }

    @Override
    public void playVideo(String url) {
        // The player is first created here, so it stays null until the presenter calls playVideo;
        // that is why the lifecycle methods check for null.
        player = new ExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(player);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // The progress bar shows only while buffering and is hidden in every other state,
                // including ready, ended and idle.
                binding.progressBar.setVisibility(playbackState == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                binding.progressBar.setVisibility(View.GONE);
                // String.valueOf turns a null error message into the text "null" rather than
                // throwing.
                Snackbar.make(binding.rootCL, String.valueOf(error.getMessage()), Snackbar.LENGTH_LONG).show();
            }
        });
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (player != null && resumeOnStart) {
            player.play();
        }
        resumeOnStart = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (player != null) {
            // Record the flag before pausing, because pause clears play-when-ready and onStart
            // would then never resume.
            resumeOnStart = player.getPlayWhenReady();
            player.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
    }
}
