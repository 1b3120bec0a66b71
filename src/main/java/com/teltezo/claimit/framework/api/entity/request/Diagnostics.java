/*
 * Write-only from Java: there are setters and no getters, so the fields are read only when the
 * object is serialized. Any unset field stays null.
 */
package com.teltezo.claimit.framework.api.entity.request;

/**
 * Device facts sent with the login and with every upload.
 */
public class Diagnostics {
    private String appVersion;
    private String version;
    private String device;
    private String timezone;
    private String connectionInfo;
    private String location;
    /**
     * Held as a String rather than a boolean, so the caller decides its text form.
     */
    private String jailBreak;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setConnectionInfo(String connectionInfo) {
        this.connectionInfo = connectionInfo;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setJailBreak(String jailBreak) {
        this.jailBreak = jailBreak;
    }
}
