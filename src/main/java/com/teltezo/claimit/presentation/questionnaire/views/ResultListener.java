package com.teltezo.claimit.presentation.questionnaire.views;

/**
 * Receives what an answer view reports: the answer text, a request to move on, and errors.
 */
public interface ResultListener {
    void showZoomImage(String imagePath, boolean shouldZoom);

    /**
     * result must be non-null; an empty string means no answer.
     */
    void onResult(String result);

    void onDone();

    void onError(String rowErrorString);
}
