/*
 * Declares the three roles of the diary-reminder screen. View is implemented by
 * DiaryReminderActivity and only renders and navigates. Presenter receives the screen's events and
 * decides what to show. Interactor is implemented by DiaryReminderInteractor and reads and writes
 * task rows, parses stored JSON and fetches episodes. Results that arrive later flow back through
 * Listener callbacks from the interactor to the presenter, which then calls View methods.
 */
package com.teltezo.claimit.presentation.bladder_reminder.diaryreminder;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.framework.api.entity.response.Answer;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.framework.persistance.db.BladderDiaryEpisode;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

import java.util.List;

import org.joda.time.DateTime;

public interface DiaryReminderContract {
    interface View extends IBaseView {
        /**
         * The title is a key that the implementation resolves to localized text.
         */
        void setToolBarTitle(String title);

        void startUpdateService();

        void setMorningQuestions(List<Question> questionList);

        void setEveningQuestion(List<Question> question);

        void setEpisodesList(List<DiaryEpisodeModel> list);

        /**
         * This and moveToFinishMessage switch the screen's flipper to the list page and the finish
         * page.
         */
        void moveToListView();

        void moveToFinishMessage();

        /**
         * The activity writes firstDate into the second field and secondDate into the first.
         */
        void setDateTimes(String firstDate, String secondDate);

        void showError(String errorMessage);

        void showProgress();

        void hideProgress();

        void setFinishScreenText(String message, String btnText);

        void setTextViewsData(String firstText, String secondText, String thirdText);

        void navigateToBladderQuestionnaire(long moduleId, DateTime dateTime,String title,String answerJson);

        void navigateToEpisodeDetails(String title,String answerJson);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Called once from the activity's onCreate, with id defaulting to 0 and dateTime possibly
         * null.
         */
        void onCreate(long id, DateTime dateTime);

        void setQuestions(String inventoryName, DateTime completedDate);

        /**
         * Receives full timestamp strings, which may still be empty if a picker was never
         * confirmed.
         */
        void saveTime(String sleepTime, String wakeUpTime);

        void finishTask(long id, DateTime completedDate);

        void navigateToBladderQuestionnaire();

        void refreshData();

        void navigateToEpisodeDetails(String title,String answerJson);

        /**
         * Used by the episode rows to turn an episode's answers into the JSON passed on to the
         * details screen.
         */
        String createAnswerJSON(List<Answer> answerList);


    }

    interface Interactor extends IBaseInteractor {
        TaskTable getTaskFromTaskTablePrimaryID(long id);

        /**
         * The result is delivered through the listener rather than returned.
         */
        void getQuestions(String inventoryName, DateTime completedDate, Listener<List<Question>> listener);

        TaskDetails getTaskDetails(long id);

        void saveAnswer(long id, EpisodesDataModel episodesDataModel);

        void completeTask(long id, DateTime completedDate, Listener<Boolean> listener);

        TaskTable getTaskFromTaskTable(long id);

        List<BladderDiaryEpisode> setEpisodesList();

        /**
         * The result arrives through the listener on the main thread in the shown implementation.
         */
        void getEpisodesData(long miliSeconds, long episodeTimeInMiliSeconds, String startDate, String endDate, Listener<EpisodesDataModel> listener);

        EpisodesDataModel getEpisodesDataModel(long id, String StartDate);
    }
}
