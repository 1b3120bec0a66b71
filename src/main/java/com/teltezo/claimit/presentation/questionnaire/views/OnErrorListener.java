package com.teltezo.claimit.presentation.questionnaire.views;

/**
 * Told when an answer view refuses an input, for example a choice over the selection limit.
 */
public interface OnErrorListener {
    void onError(String errorMsg);
}
