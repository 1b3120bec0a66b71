package com.teltezo.claimit.presentation.questionnaire.views;

import com.teltezo.claimit.framework.api.entity.questionnaire.Question;

/**
 * Implemented by every answer view. QuestionView binds the answer view at child index 3 through
 * this interface.
 */
public interface QuestionListener {
    void addListener(Question question, ResultListener listener);
}
