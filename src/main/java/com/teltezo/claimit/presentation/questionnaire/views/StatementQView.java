package com.teltezo.claimit.presentation.questionnaire.views;

import android.content.Context;
import android.view.View;

import com.teltezo.claimit.framework.api.entity.questionnaire.Question;

/**
 * A statement is text only: QuestionView shows its title and this view takes no answer.
 */
public class StatementQView extends View implements QuestionListener {

    public StatementQView(Context context) {
        super(context);
    }

    @Override
    public void addListener(Question question, ResultListener listener) {
    }
}
