/*
 * Five-star bar with whole-star steps that reports the star count as text on every rating change;
 * binding a question with a saved answer restores the stars.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.teltezo.claimit.framework.api.entity.questionnaire.Question;

/**
 * Five-star rating; the answer is the number of stars, e.g. "4".
 */
public class RatingQView extends AppCompatRatingBar implements QuestionListener {

    private ResultListener mResultListener;

    public RatingQView(Context context) {
        super(context);
        setNumStars(5);
        setStepSize(1);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // Attached once and reading the field, so rebinding only has to swap mResultListener; 4.0
        // stars reports "4" and 0 stars reports "", meaning no answer.
        setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (mResultListener != null) {
                mResultListener.onResult(rating > 0 ? String.valueOf((int) rating) : "");
            }
        });
    }

    @Override
    public void addListener(Question question, ResultListener listener) {
        mResultListener = listener;
        // A saved answer restores the stars and is reported again.
        if (!TextUtils.isEmpty(question.getResult())) {
            // The saved answer has to parse as a float, or Float.parseFloat throws
            // NumberFormatException.
            setRating(Float.parseFloat(question.getResult()));
            // Reports the stored string unchanged, so a saved "4.0" is sent as "4.0", while a
            // user's change sends "4".
            listener.onResult(question.getResult());
        }
    }
}
