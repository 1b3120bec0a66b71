package com.teltezo.claimit.framework.api.entity.stagetask;

/**
 * The companion app that the study asks the participant to install.
 */
public class SecondAppInfo {
    private String packageName;
    private String playStoreUrl;

    public String getPackageName() {
        return packageName;
    }

    public String getPlayStoreUrl() {
        return playStoreUrl;
    }
}
