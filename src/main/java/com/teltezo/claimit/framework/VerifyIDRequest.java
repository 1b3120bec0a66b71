/*
 * Holds a participant ID and build name for a request body; Gson writes the build name under the
 * key build_name.
 */
package com.teltezo.claimit.framework;

import com.google.gson.annotations.SerializedName;

public class VerifyIDRequest {
    private String participantID;
    @SerializedName("build_name")
    private String buildName;

    public VerifyIDRequest(String participantID, String
            buildName) {
        this.participantID = participantID;
        this.buildName = buildName;
    }
}
