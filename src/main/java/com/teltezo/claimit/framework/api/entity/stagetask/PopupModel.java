package com.teltezo.claimit.framework.api.entity.stagetask;

import com.google.gson.annotations.SerializedName;

/**
 * One pop-up of a display-message task. dependencyState names the answer of the previous pop-up
 * after which this one is shown; taskCompletion ("success"/"failure") names the button that
 * completes the task.
 */
public class PopupModel {

    public enum dependencyStage {
        @SerializedName("success")
        SUCCESS,
        @SerializedName("failure")
        FAILURE,
        @SerializedName("none")
        NONE
    }

    private String title;
    private String body;
    private String successButton;
    private String failureButton;
    private String dynamicTag;
    @SerializedName("task_completion")
    private String taskCompletion;
    private dependencyStage dependencyState;

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getSuccessButton() {
        return successButton;
    }

    public String getFailureButton() {
        return failureButton;
    }

    public String getDynamicTag() {
        return dynamicTag;
    }

    public String getTaskCompletion() {
        return taskCompletion;
    }

    public dependencyStage getDependencyState() {
        return dependencyState;
    }
}
