/*
 * Declares the three roles of the questionnaire screen. The View renders questions, progress,
 * validation errors, the intro and finish screens, and email and confirmation popups. The
 * Interactor parses questions, saves answers, picks a completion message, and reads tasks,
 * settings and the questionnaire mail. The Presenter receives the screen's events: creation with
 * the task details JSON and date, moving between questions, recording answers and finishing.
 * Asynchronous results travel back through Listener callbacks.
 */
package com.teltezo.claimit.presentation.questionnaire;

import android.content.Context;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.ConfirmationPopupDetails;
import com.teltezo.claimit.framework.api.entity.questionnaire.DailyQuestionnaire;
import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

interface QuestionnaireContract {

    /**
     * Implemented by the screen; the presenter calls these to update what the user sees, including
     * the required-field, phone, zipcode, email, range and date validation messages.
     */
    interface View extends IBaseView {

        void showQuestionInfoDialog(String title);

        void showRequiredDropDown();

        void setQuestions(List<Question> questionList);

        void updateQuestions(List<Question> mAllQuestions);


        void showQuestion(int visiblePosition);

        void setDateTitle(String dateTitle, int visiblePosition);

        void setQuestionNumberTitle(int numberOfQuestions, int total);

        void handleHelpBtnVisibility(boolean visible);

        void showRequiredText();

        void showRequiredText(String message);

        void showPhoneValidation();

        void showQuestionChild(boolean b);

        void showEnterZipcode();

        void showEnterValidEmail();

        void setIsIdInDynamicTag(boolean isTag);

        void showQuestionnaireDone();

        void showErrorMessage();

        void hideKeyboard();

        void showSelectionError();

        void hideQuestionNumber();

        void showQuestionNumber();

        void showPercentage(int percentage);

        void hideHomeButton(boolean flag);

        void setToolBarTitle(String title);

        void showQuestionnaireEmailPopup(String email);

        void showQuestionnaireEmailStatus(String status);

        void showError(String msg);

        void navigateToMain(boolean fromFinishScreen);

        void startUpdateService();

        void showRangeError(String value);

        void showConfirmEmailError();

        void setFinishScreenText(String title, String msg,int resImage);

        void setIntroScreen(String title, String msg,boolean isIntroScreenEnabled);

        void showDateError();

        void showKeyboard();

        void showKitErrorMessage(String errorMsg);

        void resetData(List<Question> mAllQuestions);

        void showPopupDialog(ConfirmationPopupDetails confirmationPopupDetails);

    }

    /**
     * Results of the longer operations arrive through a Listener. getLanguage,
     * getTaskFromTaskTable, getTaskDetails and getTrialId return directly, and in the shown
     * implementation they block on the local database or read stored settings.
     */
    interface Interactor extends IBaseInteractor {
        String getLanguage();

        TaskTable getTaskFromTaskTable(long taskId);

        void getQuestions(String taskDetails, DateTime selectedDate, Listener<List<Question>> listener);

        /**
         * In the shown implementation, createDynamicTags decides whether answers and dynamic tags
         * are written at all, and answers to questions missing from visibleQuestionList are
         * dropped from result. A non-empty path replaces the task's stored path.
         */
        void saveQuestionnaire(long taskId, String taskType, Map<Question, String> result, List<Question> mAllQuestions, List<Question> visibleQuestionList,DateTime dateTime,boolean createDynamicTags,String path, Listener<Boolean> listener);

        /**
         * Delivers null through the listener when no completion message applies to this task and
         * these answers.
         */
        void needToCheckCompletionMessage(long taskId, List<Question> mAllQuestions, Map<Question, String> result, Listener<DailyQuestionnaire> listener);

        TaskDetails getTaskDetails(long taskId);

        void sendQuestionnaireMail(long taskId,Listener<String> listener);

        /**
         * Returns -1 when no token is stored, in the shown implementation.
         */
        int getTrialId();

    }

    interface Presenter extends IBasePresenter {
        void onCreate(String taskDetails, DateTime selectedDate);

        void setContext(Context context);

        void navigateToQuestionView();

        void previousQuestion();

        void nextQuestion();

        void showQuestionnaireHelpDialog(Question mCurrentQuestion);

        void addResult(Question mCurrentQuestion, String selection);

        void onTask(long taskId, DateTime selectedDate);

        void questionnaireFinish(long taskId, DateTime selectedDate, boolean createDynamicTags,String path);

        void showEmailConfirmation(long taskId);

        void sendQuestionnaireMail(long taskId);
    }
}
