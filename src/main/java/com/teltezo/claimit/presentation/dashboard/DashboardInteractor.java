/*
 * Keeps the dashboard's state in a settings repository and the local database, and calls the sync
 * API. getDays turns the stored current task's start and end times into one Date per calendar day.
 * onSync posts the token, version and current time. Both deliver results to a Listener on the
 * Android main thread. setCurrentTaskModelWhenNoTask and setSectionHeaderDetails build the stored
 * task model and header rows from a stage response. getSectionModel later reads those header rows,
 * or the stage's task rows, to pick the section to show. Most other methods pass single values
 * straight to or from the repository.
 */
package com.teltezo.claimit.presentation.dashboard;

import android.text.TextUtils;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.teltezo.claimit.domain.abstraction.IAssetsRepository;
import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.api.entity.CurrentTaskModel;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.request.DynamicTagModel;
import com.teltezo.claimit.framework.api.entity.response.StageResponse;
import com.teltezo.claimit.framework.api.entity.stagetask.SectionModel;
import com.teltezo.claimit.framework.api.entity.stagetask.StageDetails;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.DynamicTags;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.common.utils.NetworkUtil;
import com.teltezo.claimit.presentation.common.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.json.JSONException;
import org.json.JSONObject;

public class DashboardInteractor extends BaseInteractor implements DashboardContract.Interactor {
    private final ISettingsRepository repository;
    private final IAssetsRepository assetsRepository;
    /**
     * Field-injected rather than passed to the constructor, so it is null until injection has run,
     * and isNetworkAvailable depends on that.
     */
    @Inject
    NetworkUtil mNetworkUtil;

    @Inject
    public DashboardInteractor(ILogger logger, IClaimITApi claimITApi, SubscriptionBag subscriptionBag, ISettingsRepository repository, IAssetsRepository assetsRepository) {
        
        super(logger, claimITApi, subscriptionBag);

        this.repository = repository;
        this.assetsRepository = assetsRepository;
    }

    @Override
    public void getDays(Listener<List<Date>> daysListener) {

        ArrayList<Date> datesList = new ArrayList<>();

        // With all stages completed, or with no time-dependent task, the listener gets an empty
        // list at once on the calling thread.
        if (!isCompleteAllStage()) {

            CurrentTaskModel currentTaskModel = repository.getCurrentTaskModel();
            if (currentTaskModel != null && currentTaskModel.isTimeDependent()) {
                long startTime = currentTaskModel.getStartTime();
                long endTime = currentTaskModel.getEndTime();

                // Both ends are cut to midnight before counting, and one is added to include the
                // last day. For example, start Monday 15:00 and end Wednesday 09:00 give 2 + 1 = 3
                // dates. The dates are built from the untruncated start, so each keeps the start's
                // time of day.
                Observable.just(Days.daysBetween(new DateTime(startTime).withTimeAtStartOfDay(), (new DateTime(endTime).withTimeAtStartOfDay())).getDays() + 1)
                        .subscribeOn(Schedulers.newThread())
                        .map(integer -> {

                            List<Date> dates = new ArrayList<Date>();

                            DateTime dateTime = new DateTime(startTime);

                            for (int i = 0; i < integer; i++) {

                                dates.add(dateTime.plusDays(i).toDate());
                            }

                            return dates;
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(daysListener);
            } else {
                daysListener.onNext(datesList);
            }
        } else {
            daysListener.onNext(datesList);
        }
    }

    @Override
    public void onSync(Listener<String> listener) {
        Token accessToken = repository.getToken();
        int mVersionID = repository.getSyncVersion();
        // Formatted in the device's default time zone.
        String currentTime = new DateTime().toString("yyyy-MM-dd HH:mm:ss");

        Map<String, Object> params = new HashMap<>();
        params.put("access_token", accessToken.getAccessToken());
        params.put("versionID", mVersionID);
        params.put("currentTime", currentTime);
        params.put("isAppInstalled", Utils.isAppInstalled(App.getAppContext()));

        Observable<String> observable = claimITApi.onSync(params);

        JSONObject jsonObject = new JSONObject();
        try {
            Token token = repository.getToken();
            jsonObject.put("uuid", repository.getParticipatePin());
            jsonObject.put("access_token", token.getAccessToken());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The request runs on the IO scheduler and the listener is called on the main thread.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }

    @Override
    public void storeVersion(int versionID) {
        repository.setSyncVersion(versionID);
    }

    @Override
    public int getVersion() {
        return repository.getSyncVersion();
    }

    @Override
    public boolean isNetworkAvailable() {
        return mNetworkUtil.isNetworkConnected();
    }

    @Override
    public void setUnreadChatCount(int unreadChatCount) {
        repository.setUnreadChatCount(unreadChatCount);
    }

    @Override
    public void setUnreadItHelpChatCount(int unreadITHelpChatCount) {
        repository.setUnreadITHelpDeskCount(unreadITHelpChatCount);
    }

    @Override
    public void setUnreadTaskCount(int count) {
        repository.setUnreadTaskUnreadCount(count);
    }

    @Override
    public void setHasActiveTask(boolean active) {
        repository.setHasActiveTask(active);
    }

    @Override
    public void isAllStageCompleted(boolean b) {
        repository.setStageCompleted(b);
    }

    /**
     * The on-hold check comes first, then all-stages-completed. Both return the section model of
     * the first stored header row, which setSectionHeaderDetails saves as the header-type-1 row.
     * Otherwise the first section of the first stage task's stage-details JSON is used. null is
     * returned when none of these applies. Stage tasks are queried even when an earlier branch
     * returns.
     */
    @Override
    public SectionModel getSectionModel() {
        CurrentTaskModel currentTaskModel = repository.getCurrentTaskModel();
        List<TaskTable> stageTasks = null;
        if (currentTaskModel != null) {
            stageTasks = DatabaseHelper.getStageTaskList(currentTaskModel.getStageID());
        }

        if (repository.isTrialOnHold()) {
            return repository.getTaskSectionStaticList().get(0).getSectionModel();
        } else if (repository.isAllStageCompleted()) {
            return repository.getTaskSectionStaticList().get(0).getSectionModel();
        } else if (stageTasks != null && !stageTasks.isEmpty()) {
            String stageDetails = stageTasks.get(0).getStageDetails();
            StageDetails stageDetails1 = new Gson().fromJson(stageDetails, StageDetails.class);
            if (stageDetails1 != null
                    && stageDetails1.getSectionModel() != null
                    && !stageDetails1.getSectionModel().isEmpty()) {
                return stageDetails1.getSectionModel().get(0);
            }
        }

        return null;
    }

    /**
     * The range argument is not used.
     */
    @Override
    public CurrentTaskModel getStageDetails(List<Date> stageRange) {
        return repository.getCurrentTaskModel();
    }

    @Override
    public CurrentTaskModel getCurrentTaskModel() {
        return repository.getCurrentTaskModel();
    }

    @Override
    public void saveCurrentTaskModel(CurrentTaskModel mTaskModel) {
        repository.storeCurrentTask(mTaskModel);
    }

    @Override
    public void setTrialOnHold(boolean onHold, String trialOnHoldMessage) {
        repository.setTrialOnHold(onHold);
        repository.setTrialOnHoldMessage(trialOnHoldMessage);
    }

    @Override
    public void setShowWebView(boolean isWebView) {
        repository.setShowWebView(isWebView);
    }

    @Override
    public void setExternalSite(boolean externalSite) {
        repository.setExternalSite(externalSite);
    }

    @Override
    public boolean getShowWebVIew() {
        return repository.getShowWebVIew();
    }

    @Override
    public void setIsDocumentRedirect(boolean isDocumentRedirect) {
        repository.setIsDocumentRedirect(isDocumentRedirect);
    }

    @Override
    public void setTrialCompletionMessage(String trialCompletionMessage) {
        repository.saveTrialCompletionMessage(trialCompletionMessage);
    }

    @Override
    public void setEICDocumentMessage(String eicDocumentMessage) {
        repository.setEICDocumentMessage(eicDocumentMessage);
    }

    @Override
    public boolean isDocumentRedirect() {
        return repository.isDocumentRedirect();
    }

    @Override
    public int getTrialID() {
        // Returns -1 when no token is stored. A trial ID that is not numeric makes parseInt throw
        // NumberFormatException.
        Token accessToken = repository.getToken();
        if (accessToken != null) {
            return Integer.parseInt(accessToken.getTrialID());
        }
        return -1;
    }

    private boolean isCompleteAllStage() {
        return repository.isAllStageCompleted();
    }

    @Override
    public boolean isAutoRefreshEnable() {
        return repository.isAutoRefreshEnable();
    }

    @Override
    public void setQuestionnaireData(String questionnaireData) {
        // Accepts only a JSON array text that mentions "dynamicTag". Empty text and the literals
        // "null", "[]" and "{}" are rejected, so "[]" stores nothing, while
        // "[{\"dynamicTag\":...}]" is parsed.
        if (!TextUtils.isEmpty(questionnaireData) && !questionnaireData.equalsIgnoreCase(
                "null") && !questionnaireData.equalsIgnoreCase("[]")
                && !questionnaireData.equalsIgnoreCase("{}")
                && questionnaireData.startsWith("[")
                && questionnaireData.contains("dynamicTag")) {

            // The anonymous TypeToken subclass keeps the generic List<DynamicTagModel> type so
            // Gson can build typed elements.
            Type listType = new TypeToken<List<DynamicTagModel>>() {
            }.getType();

            List<DynamicTagModel> questionnaireList = new Gson().fromJson(questionnaireData, listType);

            // One DynamicTags row is written per entry, each with its own timestamp. blockingFirst
            // waits for each insert to finish before the next one starts, so the calling thread
            // blocks for all of them.
            for (DynamicTagModel model : questionnaireList) {
                DateTime currentTime = new DateTime();
                DynamicTags tags = new DynamicTags();
                tags.setDynamicVariable(model.getDynamicTag());
                tags.setQuestionID(model.getQuestionID());
                tags.setTaskID(model.getTaskID());
                tags.setValue(model.getValue());
                tags.setTimestamp(currentTime);

                Observable<Long> tagsData = tags.insert().toObservable();
                tagsData.blockingFirst();
            }
        }
    }

    @Override
    public void storeVariableData(String variableData) {
        repository.setVariableData(variableData);
    }

    @Override
    public void showRetryError(boolean hasError) {
        repository.showRetryError(hasError);
    }


    @Override
    public void saveActiveStageName(String activeStageName) {
        repository.saveActiveStageName(activeStageName);
    }

    @Override
    public void setCurrentTaskModelWhenNoTask(StageResponse stageResponse) {
        StageDetails stageDetails = new Gson().fromJson(
                stageResponse.getStageDetails(),
                StageDetails.class);
        // A missing or null stage-details JSON counts as not fixed-time, and the highlight flag is
        // false.
        boolean isFixedTime = stageDetails != null && stageDetails.isFixedTime();
        long startTime = 0;
        long endTime = 0;
        // Only fixed-time stages get real times. The server strings are parsed as "yyyy-MM-dd
        // HH:mm:ss" in the default zone, and the end is then adjusted by Utils.getEndTime for the
        // stage's time unit.
        if (isFixedTime) {
            SimpleDateFormat spf =
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            Date startDate;
            Date endDate = null;
            try {
                startDate = spf.parse(stageResponse.getStartTime());
                endDate = spf.parse(stageResponse.getEndTime());

                if (startDate != null) {
                    startTime = startDate.getTime();
                }

                if (endDate != null) {
                    endTime = endDate.getTime();
                }
                endTime = Utils.getEndTime(stageDetails.getTimeUnit(), startTime, endTime);
            } catch (ParseException e) {
                e.printStackTrace();
                // Unparseable times are stored like a stage that is not fixed-time.
                isFixedTime = false;
                startTime = 0;
                endTime = 0;
            }
        }

        // Stages that are not fixed-time are stored with 0 start and 0 end. getDays still builds a
        // range only when the stored model reports itself time-dependent.
        CurrentTaskModel model = new CurrentTaskModel(stageResponse.getStageID(),
                isFixedTime, startTime, endTime, stageDetails != null && stageDetails.isHighlight());

        repository.storeCurrentTask(model);
    }

    @Override
    public void setSectionHeaderDetails(StageResponse stageResponse) {
        StageDetails stageDetails = new Gson().fromJson(
                stageResponse.getStageDetails(),
                StageDetails.class);

        // Only the first section of the stage is used for the header.
        SectionModel model = stageDetails.getSectionModel().get(0);

        List<TaskTable> taskSectionList = new ArrayList<>();

        // Header type 1: section header
        TaskTable taskTable = new TaskTable();
        taskTable.setSectionModel(model);
        taskTable.setHeaderType(1);
        taskTable.setStageName(repository.getActiveStageName());
        taskSectionList.add(taskTable);

        // Header type 2: empty-state row carrying the completion message
        TaskTable taskEmptyTable = new TaskTable();
        taskEmptyTable.setHeaderType(2);
        taskEmptyTable.setEmptyMessage(stageDetails.getCompletionMessage());
        taskEmptyTable.setStageName(repository.getActiveStageName());

        taskSectionList.add(taskEmptyTable);

        // Replaces the whole stored list. The order matters, because getSectionModel reads the row
        // at index 0, which must be the section header.
        repository.saveTaskSectionStaticList(taskSectionList);
    }

    @Override
    public void unsubscribe() {
    }
}
