/*
 * Request body serialized by Gson; it only carries values in and has no getters.
 */
package com.teltezo.claimit.framework.api;

import com.google.gson.annotations.SerializedName;
import com.teltezo.claimit.framework.api.entity.request.Diagnostics;

/**
 * Body of the set-password / login call.
 */
public class LoginRequest {
    private String username;
    private String password;
    @SerializedName("device_token")
    private String deviceToken;
    @SerializedName("device_type")
    private String deviceType;
    private String timezone;
    private String time;
    /**
     * Serialized as a nested JSON object; with Gson's default settings a null value is dropped
     * from the output.
     */
    private Diagnostics diagnostics;

    public LoginRequest(String username, String password, String deviceToken, String deviceType,
                        String timezone, String time, Diagnostics diagnostics) {
        this.username = username;
        this.password = password;
        this.deviceToken = deviceToken;
        this.deviceType = deviceType;
        this.timezone = timezone;
        this.time = time;
        this.diagnostics = diagnostics;
    }
}
