/*
 * Backs the passcode login screen's data work: pinValidation verifies a participant ID and
 * password and, when the response status is true, saves the returned user, trial name and ID,
 * localized strings and config. loginUser then sends the credentials with device details and, on
 * success, saves the token's data and marks the user as logged in. Both wrap the API observable in
 * doOnNext so storage happens before the listener is told, then pass it to
 * applyFiltersAndSubscribe. The EULA request is subscribed directly, and a JSON trial payload can
 * be turned into TaskTable rows by parseJson and addStageTask.
 */
package com.teltezo.claimit.presentation.login.loginpasscode;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.protovate.alsdkandroid.ALSDK;
import com.teltezo.claimit.domain.abstraction.IAssetsRepository;
import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.VerifyIDRequest;
import com.teltezo.claimit.framework.api.LoginRequest;
import com.teltezo.claimit.framework.api.entity.HelpDeskModel;
import com.teltezo.claimit.framework.api.entity.Response;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.User;
import com.teltezo.claimit.framework.persistance.db.ConfigModel;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.common.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginPassCodeInteractor extends BaseInteractor implements LoginPassCodeContract.Interactor {

    /**
     * Settings store shared by both login steps: pinValidation saves the User here and loginUser
     * reads that same User back to add the password and names, so the PIN step has to succeed
     * first.
     */
    private ISettingsRepository repository;
    private IAssetsRepository assetsRepository;

    @Inject
    public LoginPassCodeInteractor(ILogger logger, IClaimITApi api, SubscriptionBag subscriptionBag, ISettingsRepository pref, IAssetsRepository assetsRepository) {
        super(logger, api, subscriptionBag);
        this.repository = pref;
        this.assetsRepository = assetsRepository;
    }

    @Override
    public void pinValidation(String pin, String password, final Listener<Response<User>> listener) {
        // The saves run inside doOnNext, so they finish before the listener's onNext sees the
        // response; a response whose isStatus is false passes through with nothing stored.
        Observable<Response<User>> userResponse = claimITApi.verifyParticipantID(new VerifyIDRequest(pin, password))
                .doOnNext(userResponse1 -> {
                    if (userResponse1.isStatus()) {
                        User user = userResponse1.getData();
                        user.setParticipantID(pin);

                        // Locale can report Indonesian as the legacy code "in"; only that code
                        // with country ID is rewritten, so "in" with any other country passes
                        // through unchanged.
                        Locale loc = App.getCurrentLocale();
                        String language = loc.getLanguage();
                        String countryCode = loc.getCountry();
                        //hack for indonesian language configuration
                        if (countryCode.equals("ID") && language.equals("in")) {
                            language = "id";
                        }
                        // The trial ID is parsed as an int; a null or non-numeric ID throws
                        // NumberFormatException inside doOnNext, which RxJava delivers as onError,
                        // and none of the saves below run.
                        Utils.getListOfString(App.getAppContext(), Integer.parseInt(user.getTrialId()), language);
                        repository.setUser(user);
                        repository.saveParticipatePin(pin);
                        repository.saveTrialName(user.getTrialName() != null ? user.getTrialName() : "");
                        repository.saveTrialId(user.getTrialId() != null ? user.getTrialId() : "");
                        DatabaseHelper.storeConfig(user);
                    }
                });
        applyFiltersAndSubscribe(userResponse, listener);
    }

    @Override
    public void loginUser(String username, String password, final Listener<Response<Token>> listener) {
        // The request bundles the push token from settings, the local timezone, the current local
        // time and a diagnostics block with the credentials.
        String deviceToken = repository.getDeviceToken();
        String timezone = Utils.getTimezone();
        DateTime dateTime = new DateTime();
        String time = dateTime.toString("yyyy-MM-dd HH:mm:ss");
        LoginRequest request = new LoginRequest(username, password, deviceToken, "Android", timezone, time, Utils.getDiagnostics(App.getAppContext(), repository));
        // On success the token data is spread across settings before the listener runs; the
        // username is saved again as the participant PIN, so the stored PIN matches the login that
        // succeeded.
        Observable<Response<Token>> observable = claimITApi.setPassword(request).doOnNext(tokenResponse -> {
            if (tokenResponse.isStatus()) {
                User user = repository.getUser();
                user.setPassword(password);
                repository.saveParticipatePin(username);
                repository.saveToken(tokenResponse.getData());
                repository.saveLocation(tokenResponse.getData().getmLocations());
                repository.setDrugAPI(tokenResponse.getData().getDrugAPI());
                repository.saveSiteInfo(tokenResponse.getData().getSite());
                repository.saveLanguage(tokenResponse.getData().getLanguage());
                Token token = tokenResponse.getData();
                user.setFirstName(token.getFirstName());
                user.setLastName(token.getLastName());
                ALSDK.setTc(App.getAppContext(), 0);

                // As in pinValidation, a non-numeric trial ID throws here and reaches the listener
                // as onError, skipping the remaining saves including setLoggedIn.
                int trialId = Integer.parseInt(token.getTrialID());
                Utils.getListOfString(App.getAppContext(), trialId, token.getLanguage());
                // blockingGet waits for the stored config row on whichever thread runs this
                // doOnNext.
                ConfigModel configModel = DatabaseHelper.getConfigModel().blockingGet();
                // Help-desk entries are written only when the token has a non-empty list;
                // otherwise the help JSON already in the config row is kept.
                if (token.getmHelpDeskModel() != null && !token.getmHelpDeskModel().isEmpty()) {
                    // TypeToken keeps the ArrayList<HelpDeskModel> type so Gson writes a JSON
                    // array, the same array form parseJson stores from the helpDesk field.
                    configModel.setHelp(new Gson().toJson(token.getmHelpDeskModel(), new TypeToken<ArrayList<HelpDeskModel>>() {
                    }.getType()));
                    configModel.update().blockingGet();
                }

                repository.setUser(user);
                // Lets the next start skip the password form while the token's time-out lasts.
                repository.setLoggedIn(true);
                repository.setTimeoutOffset(token.getTimeout());
            }
        });
        applyFiltersAndSubscribe(observable, listener);
    }

    private void getJSONFileFromAssets(String password, String username, String txtSecondField, final Listener<Response<Token>> listener) {
        Observable<Response<Token>> setPasswordObservable = assetsRepository.getFileAsString("setpassword.json")
                .map(s -> {
                    Type type = new TypeToken<Response<Token>>() {
                    }.getType();
                    // Json to Object
                    return (Response<Token>) new Gson().fromJson(s, type);
                })
                .doOnNext(tokenResponse -> {
                    if (tokenResponse.isStatus()) {
                        User user = repository.getUser();
                        user.setPassword(password);
                        repository.saveParticipatePin(username);
                        repository.saveToken(tokenResponse.getData());
                        repository.saveLocation(tokenResponse.getData().getmLocations());
                        Token token = tokenResponse.getData();
                        user.setFirstName(token.getFirstName());
                        user.setLastName(token.getLastName());
                        repository.setUser(user);
                    }
                });
        applyFiltersAndSubscribe(setPasswordObservable, listener);

    }

    @Override
    public void saveTimeout() {
        // Stores the current time in milliseconds since the epoch; the presenter calls this right
        // after a successful login.
        repository.saveTimeout(System.currentTimeMillis());
    }

    @Override
    public void saveFingerPrint(boolean isfinger) {
        repository.saveFingerPrintLogin(isfinger);
    }

    @Override
    public void getTrialData(Listener<Boolean> listener) {
    }

    private Boolean parseTrialData(String response) throws Exception {
        if (!TextUtils.isEmpty(response)) {
            try {
                parseJson(response);
                repository.setLoggedIn(true);
                return true;
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        }
        return false;
    }

    @Override
    public void saveUserFirstTime(boolean isfirst) {
        repository.setUserFirstTime(isfirst);
    }

    @Override
    public void onEULAContent(Listener<String> listener) {
        // Sends the saved participant PIN as participantID; the request runs on the IO scheduler
        // and the listener is called on the Android main thread.
        Map<String, Object> map = new HashMap<>();
        String access_token = "";
        map.put("access_token", access_token);
        map.put("participantID", repository.getParticipatePin());
        claimITApi.onEULAContent(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }

    private void parseJson(String response) throws JSONException {
        // Expects an object with a required trial_data object holding a stages array, each stage
        // holding a tasks array; a missing one throws JSONException out of this method, while
        // trialCompletionMessage and helpDesk are optional.
        JSONObject responseJsonObject = new JSONObject(response);
        if (responseJsonObject.has("trialCompletionMessage")) {
            repository.saveTrialCompletionMessage(responseJsonObject.getString("trialCompletionMessage"));
        }

        JSONArray helpDeskJsonArray = responseJsonObject.optJSONArray("helpDesk");
        JSONObject trialObject = responseJsonObject.getJSONObject("trial_data");
        ConfigModel configModel = DatabaseHelper.getConfigModel().blockingGet();
        if (helpDeskJsonArray != null) {
            configModel.setHelp(helpDeskJsonArray.toString());
            configModel.update().blockingGet();
        }
        JSONArray stageArray = trialObject.getJSONArray("stages");

        // One addStageTask call is made per task of each stage; for example two stages with three
        // and two tasks give five calls.
        for (int i = 0; i < stageArray.length(); i++) {
            JSONObject stageObject = stageArray.getJSONObject(i);
            JSONArray taskArray = stageObject.getJSONArray("tasks");
            for (int j = 0; j < taskArray.length(); j++) {
                addStageTask(taskArray, responseJsonObject, stageObject, j);
            }
        }
    }

    private void addStageTask(JSONArray taskArray, JSONObject trialData, JSONObject stageObject,
                              int j) {
        // A JSONException raised anywhere in this body is caught and printed, so that task's row
        // is not inserted and the loop in parseJson moves on to the next task.
        TaskTable taskTable = new TaskTable();
        try {
            JSONObject taskObj = taskArray.getJSONObject(j);
            taskTable.setId(taskObj.optLong("taskID"));
            taskTable.setStageName(stageObject.optString("stage"));
            taskTable.setStageId(stageObject.optInt("stageID"));

            JSONObject stageDetailObj = stageObject.optJSONObject("stageDetails");
            if (stageDetailObj != null)
                taskTable.setStageDetails(stageDetailObj.toString());
            taskTable.setDocumentContent(Utils.replaceFontSize(taskObj.optString("document_content")));
            taskTable.setTaskId(taskObj.optLong("taskID"));
            // taskType must match a TaskTable.TaskType constant name exactly, since valueOf is
            // case-sensitive.
            taskTable.setTaskType(TaskTable.TaskType.valueOf(taskObj.optString("taskType")));
            taskTable.setTaskTitle(taskObj.optString("taskTitle"));
            taskTable.setMustComplete(taskObj.optBoolean("mustComplete"));
            taskTable.setTimeDependent(taskObj.optBoolean("timeDependent"));
            taskTable.setStageCompletion(taskObj.optBoolean("stageCompletion"));

            String taskIcon = taskObj.optString("taskIcon");
            taskIcon = taskIcon.replace("-", "_");
            taskTable.setTaskIcon(taskIcon);
            taskTable.setColor(taskObj.optString("color"));
            // groupID and dependencyGroupID are set only when the key is present, so an absent key
            // leaves the TaskTable default instead of the 0 that optInt would give.
            if (taskObj.has("groupID"))
                taskTable.setGroupId(taskObj.optInt("groupID"));

            if (taskObj.has("dependencyGroupID")) {
                taskTable.setDependencyGroupId(taskObj.optInt("dependencyGroupID"));
            }

            // Only display_message tasks have their completion message passed through
            // Utils.replaceFontSize; other types keep the server text as is.
            if (taskTable.getTaskType().equals(TaskTable.TaskType.display_message)) {
                taskTable.setCompletionMessage(Utils.replaceFontSize(taskObj.optString("completionMessage")));
            } else {
                taskTable.setCompletionMessage(taskObj.optString("completionMessage"));
            }
            taskTable.setCompletionButtonTitle(taskObj.optString("completeButton"));

            JSONArray popupsAray = taskObj.optJSONArray("popups");
            if (popupsAray != null) {
                taskTable.setPopups(popupsAray.toString());
            }

            // The detail text goes through replaceFontSize first and is then parsed again so icon,
            // color and document content can be added as keys, e.g. a color "#FF0000" is stored as
            // "FF0000".
            String jsonString = taskObj.optJSONObject("taskDetails").toString();
            if (!TextUtils.isEmpty(jsonString)) {
                jsonString = Utils.replaceFontSize(jsonString);
                JSONObject jsonObject = new JSONObject(jsonString);

                // Task details also carry the task's icon and color (without '#')
                jsonObject.put("taskIcon", taskTable.getTaskIcon());
                jsonObject.put("color", taskTable.getColor().replace("#", ""));

                if (!TextUtils.isEmpty(taskTable.getDocumentContent()))
                    jsonObject.put("documentContent", taskTable.getDocumentContent());
                jsonString = jsonObject.toString();


                // Approval is required whenever the details contain the requireBackendInput key at
                // all, whatever its value.
                taskTable.setApprovalRequired(jsonObject.has("requireBackendInput"));
            }

            taskTable.setTaskDetails(jsonString);
            taskTable.setTaskFields(taskObj.optJSONArray("fields").toString());
            taskTable.setDependencyTaskId(taskObj.optLong("dependencyTask"));
            // blockingGet waits for the insert to finish before the next task is processed.
            taskTable.insert().blockingGet();
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }


}
