/*
 * Bundles an access token, a ProgressModel and a time string, each set once in the constructor
 * with no setters, into one Gson payload under the keys access_token, progress and current_time.
 */
package com.teltezo.claimit.framework.api.entity.request;

import com.google.gson.annotations.SerializedName;

public class UpdateProgress {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("progress")
    private ProgressModel progressModel;
    @SerializedName("current_time")
    private String currentTime;

    public UpdateProgress(String accessToken, ProgressModel progressModel, String currentTime) {
        this.accessToken = accessToken;
        this.progressModel = progressModel;
        this.currentTime = currentTime;
    }
}
