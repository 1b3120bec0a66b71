package com.teltezo.claimit.presentation.bladder_reminder.episodedetails;

/**
 * One question and its answer of a diary episode.
 */
public class EpisodeQuestionAnswerModel {
    String question;
    String answer;
}
