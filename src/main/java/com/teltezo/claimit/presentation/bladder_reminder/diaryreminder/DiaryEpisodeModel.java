package com.teltezo.claimit.presentation.bladder_reminder.diaryreminder;

import com.teltezo.claimit.framework.api.entity.response.Answer;

import java.util.List;

/**
 * One reported episode of the bladder diary, as returned by getBladderDiaryEntries.
 */
public class DiaryEpisodeModel {

    private String title;
    private String eventDateTime;
    private List<Answer> answers;

    public String getTitle() {
        return title;
    }

    public String getEventDateTime() {
        return eventDateTime;
    }

    public List<Answer> getAnswers() {
        return answers;
    }
}
