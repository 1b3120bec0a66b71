/*
 * Implements the medication screen's data work. It reads task rows, adds or replaces medications
 * in the task's answers, and queries the drug search API. Answers are stored as a JSON array of
 * Medication. Database reads and writes block on the calling thread through blockingGet, while
 * network calls run on the io scheduler and deliver on the main thread. Search text goes through a
 * relay whose chain is rebuilt on every search call, and the drug API client is created lazily and
 * reused.
 */
package com.teltezo.claimit.presentation.medication;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxrelay2.PublishRelay;
import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.api.entity.MedicationModel;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.response.MedicationResponse;
import com.teltezo.claimit.framework.api.whoapi.IWhoAPI;
import com.teltezo.claimit.framework.api.whoapi.RestWhoApiClient;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.Medication;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.common.utils.NetworkUtil;
import com.teltezo.claimit.presentation.common.utils.Utils;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MedicationInteractor extends BaseInteractor implements MedicationContract.Interactor {

    private final ISettingsRepository repository;
    private IWhoAPI iWhoAPI;
    /**
     * Carries search text into the debounced chain built in getMedicationObject; a PublishRelay
     * delivers only to current subscribers.
     */
    private PublishRelay<String> autoCompletePublishSubject = PublishRelay.create();
    /**
     * Handle to the current search chain, captured at subscription so the next search call can
     * dispose it first.
     */
    private Disposable autoCompleteDisposable;

    @Inject
    public MedicationInteractor(ILogger mLogger, IClaimITApi mClaimITApi, SubscriptionBag mSubscriptionBag, ISettingsRepository repository) {
        super(mLogger, mClaimITApi, mSubscriptionBag);
        this.repository = repository;
    }

    @Override
    public List<String> getMonths() {
        // Month labels come from Utils for a count of 12.
        return Utils.getMonths(12);
    }

    @Override
    public List<String> getYears() {
        return Utils.getYears();
    }

    @Override
    public void saveMedication(Medication medicationModel, Listener<Boolean> listener) {
        Maybe<TaskTable> taskTable = DatabaseHelper.getTaskFromTaskTablePrimaryID(medicationModel.getTaskID());
        // Blocks until the row is read; the update below also blocks, so the listener is called
        // before this method returns.
        TaskTable task = taskTable.blockingGet();
        try {
            // The new answers hold the existing entries plus this medication; see
            // createMedicationAnswer.
            task.setAnswers(createMedicationAnswer(medicationModel, task.getAnswers()));
            task.setSubmittedAt(Utils.convertDateTimeToTimeZone(new DateTime()));
            Single<Boolean> updateResult = task.update();
            listener.onNext(updateResult.blockingGet());
        } catch (JSONException throwable) {
            listener.onError(new Throwable(throwable));
        }
    }

    private List<Medication> parseMedicationAnswer(String answer) {
        List<Medication> medicationModelList = new ArrayList<>();
        try {
            // Parsing into a JSONArray first means text that is not a JSON array falls into the
            // catch, and the method returns an empty list instead of throwing.
            JSONArray jsonArray = new JSONArray(answer);
            Type listType = new TypeToken<List<Medication>>() {
            }.getType();
            // Gson then maps each array element to a Medication.
            medicationModelList = new Gson().fromJson(jsonArray.toString(), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return medicationModelList;
    }


    @Override
    public TaskTable getTaskDetails(long taskID) {
        return DatabaseHelper.getTaskFromTaskTablePrimaryID(taskID).blockingGet();
    }

    @Override
    public void updateMedication(Medication medicationModel, List<Medication> mMedicationList, long taskID, int listPosition, Listener<Boolean> listener) {

        // Modifies the caller's list in place. listPosition is a row of the shown (non-deleted)
        // list; the stored entry is found by identifier.
        for (int i = 0; i < mMedicationList.size(); i++) if (mMedicationList.get(i).getIdentifier() == medicationModel.getIdentifier()) listPosition = i;
        // If several entries share the identifier, the last one wins. If none matches, the passed
        // listPosition is used and must lie within the list. E.g. identifiers 3, 7, 9 with an
        // incoming 7 replace index 1, whatever listPosition was.
        mMedicationList.set(listPosition, medicationModel);// Updating medication at position.
        // The whole list, not just the changed entry, is rewritten as the task's answers.
        boolean isUpdated = updateMedicineListAsAnswerArray(mMedicationList, taskID);

        if (isUpdated) {
            listener.onNext(isUpdated);
        } else {
            listener.onError(new Throwable("Not able to update a record! please try again."));
        }
    }

    private boolean updateMedicineListAsAnswerArray(List<Medication> listOfMedications, long taskId) {
        TaskTable taskTable = DatabaseHelper.getTaskFromTaskTablePrimaryID(taskId).blockingGet();
        taskTable.setSubmittedAt(Utils.convertDateTimeToTimeZone(new DateTime()));
        // Serialised with the ArrayList<Medication> type, the same shape that
        // createMedicationAnswer writes and parseMedicationAnswer reads.
        taskTable.setAnswers(new Gson().toJson(listOfMedications, new TypeToken<ArrayList<Medication>>() {
        }.getType()));
        return taskTable.update().blockingGet();
    }

    @Override
    public int getTrialID() {
        Token token = repository.getToken();
        if (token != null) {
            // The token holds the trial id as text; a value that is not an integer makes parseInt
            // throw NumberFormatException.
            return Integer.parseInt(token.getTrialID());
        }
        // -1 stands for no stored token.
        return -1;
    }

    @Override
    public MedicationModel getMedicationModel(long taskId) {
        TaskTable taskTable = DatabaseHelper.getTaskFromTaskTablePrimaryID(taskId).blockingGet();
        String taskDetails = taskTable.getTaskDetails();
        try {
            JSONObject taskJsonObj = new JSONObject(taskDetails);
            // Only the medication object inside the task details is mapped; any other content is
            // ignored.
            if (taskJsonObj.has("medication")) {
                JSONObject jsonObject = taskJsonObj.getJSONObject("medication");
                Gson gson = new Gson();
                return gson.fromJson(jsonObject.toString(), MedicationModel.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached when the key is missing or the details are not valid JSON.
        return null;
    }

    @Override
    public void getMedicationObject(String searchText, Listener<MedicationResponse> listener) {
        if (NetworkUtil.isNetworkConnected(App.getAppContext())) {
            // Each call tears down the previous chain, so only the latest listener receives
            // results.
            if (autoCompleteDisposable != null) autoCompleteDisposable.dispose();
            // debounce waits for 300 ms without new text, distinctUntilChanged skips a repeat of
            // the last text, and switchMap drops a search still in flight when newer text arrives.
            autoCompletePublishSubject.debounce(300, TimeUnit.MILLISECONDS)
                    .distinctUntilChanged()
                    .switchMap(searchTxt -> whoAPI().getSearchResults(searchTxt).subscribeOn(Schedulers.io()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(d -> autoCompleteDisposable = d)
                    .subscribe(listener);
            // Pushed only after subscribing, because a PublishRelay does not replay. Text accepted
            // before the subscription would be lost, so only the search itself runs on io.
            autoCompletePublishSubject.accept(searchText);
        } else {
            // When offline, no request is made and the listener gets the error directly.
            listener.onError(new NetworkErrorException("Please check the internet connection!"));
        }
    }

    @Override
    public void getDrugById(int drugIdStr, Listener<MedicationResponse> listener) {
        // The API takes the id as a string.
        whoAPI().getDrugByID(String.valueOf(drugIdStr))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }

    /**
     * The drug client is built on first use, at the drug API base URL stored from the token.
     */
    private IWhoAPI whoAPI() {
        // Created once, then reused by both search and drug lookups.
        if (iWhoAPI == null) iWhoAPI = new RestWhoApiClient().getWhoAPI();
        return iWhoAPI;
    }

    private String createMedicationAnswer(Medication medicationModel, String answers) throws JSONException {
        List<Medication> listOfMeds;
        // Null or empty answers start a new list instead of being parsed.
        if (!TextUtils.isEmpty(answers)) {
            listOfMeds = parseMedicationAnswer(answers);
        } else {
            listOfMeds = new ArrayList<>();
        }
        // Appended at the end, so the stored order is the order of submission.
        listOfMeds.add(medicationModel);
        return new Gson().toJson(listOfMeds, new TypeToken<ArrayList<Medication>>() {
        }.getType());
    }

}
