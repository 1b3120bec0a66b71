/*
 * Decides what the player screen shows. For id 0 it plays the training URL and sets no title. For
 * any other id it loads that task, sets its title, and plays the video_url read from the task's
 * JSON details.
 */
package com.teltezo.claimit.presentation.videoplayer;

import com.teltezo.claimit.framework.persistance.db.TaskTable;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoPlayerPresenterImpl implements VideoPlayerContract.Presenter {

    private final VideoPlayerContract.View view;
    private final VideoPlayerContract.Interactor interactor;

    public VideoPlayerPresenterImpl(VideoPlayerContract.View view, VideoPlayerContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void onCreate(long id) {
        if (id == 0) {
            view.playVideo(interactor.getTrainingVideoUrl());
            return;
        }
        TaskTable taskTable = interactor.getTaskFromTaskTable(id);
        view.setToolBarTitle(taskTable.getTaskTitle());
        // Only the JSON parse can throw here. A missing video_url key does not throw, because
        // optString falls back to an empty string, which is still passed on.
        try {
            // A video task names its video the way a display-message task does.
            view.playVideo(new JSONObject(taskTable.getTaskDetails()).optString("video_url"));
        } catch (JSONException e) {
            // On malformed details the title is already set but playVideo is never called, so no
            // player is created.
            e.printStackTrace();
        }
    }
}
