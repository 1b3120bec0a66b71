/*
 * A one-shot request body built through the constructor, with no getters or setters. The
 * snake_case keys come from @SerializedName, and the other keys are the field names.
 */
package com.teltezo.claimit.framework.api.entity.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of updateDataV2: the completed tasks and dynamic tags of one upload.
 */
public class Upload {
    @SerializedName("date_time")
    private String dateTime;
    @SerializedName("access_token")
    private String accessToken;
    /**
     * An int, so a missing value would serialize as 0, not be left out.
     */
    private int version;
    private List<StageRequest> stages;
    private List<TaskRequest> tasks;
    private Diagnostics diagnostics;
    @SerializedName("dynamic_tags")
    private List<DynamicTagModel> dynamicTags;
    private String source;

    /**
     * Eight positional arguments, several of them the same type: the strings dateTime, accessToken
     * and source, and three lists. Check the order at each call site.
     */
    public Upload(String dateTime, String accessToken, int version, List<StageRequest> stages,
                  List<TaskRequest> tasks, Diagnostics diagnostics, List<DynamicTagModel> dynamicTags,
                  String source) {
        this.dateTime = dateTime;
        this.accessToken = accessToken;
        this.version = version;
        this.stages = stages;
        this.tasks = tasks;
        this.diagnostics = diagnostics;
        this.dynamicTags = dynamicTags;
        this.source = source;
    }
}
