/*
 * Carries one diary's episode data from the interactor to the presenter: raw sleep and wake
 * date-time strings, an acknowledge flag and the list of entries. setEpisodesData parses the
 * strings with the pattern yyyy-MM-dd HH:mm:ss Z and treats null or empty strings as absent.
 */
package com.teltezo.claimit.presentation.bladder_reminder.diaryreminder;

import java.util.List;

public class EpisodesDataModel {

    /**
     * Fields start null and nothing here checks their format.
     */
    private String sleepDateTime;
    private String wakeUpDateTime;
    private boolean acknowledge;
    private List<DiaryEpisodeModel> entries;

    public String getSleepDateTime() {
        return sleepDateTime;
    }

    public void setSleepDateTime(String sleepDateTime) {
        this.sleepDateTime = sleepDateTime;
    }

    public String getWakeUpDateTime() {
        return wakeUpDateTime;
    }

    public void setWakeUpDateTime(String wakeUpDateTime) {
        this.wakeUpDateTime = wakeUpDateTime;
    }

    public boolean isAcknowledge() {
        return acknowledge;
    }

    public void setAcknowledge(boolean acknowledge) {
        this.acknowledge = acknowledge;
    }

    public List<DiaryEpisodeModel> getEntries() {
        return entries;
    }

    public void setEntries(List<DiaryEpisodeModel> entries) {
        this.entries = entries;
    }
}
