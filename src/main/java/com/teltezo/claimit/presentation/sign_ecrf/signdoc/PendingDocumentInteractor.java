/*
 * Serves the pending-document presenter with data from the settings repository, the local task
 * table and the server API. Plain reads return at once, and database lookups block the calling
 * thread. Network work runs on the io scheduler and delivers its String result to a Listener on
 * the Android main thread. The repository also carries state between steps: setPdfFileRect stores
 * the page rectangle that updateDocument later sends, and updateDocument stores the new file URL
 * that getUpdatedPdfFileUrl returns.
 */
package com.teltezo.claimit.presentation.sign_ecrf.signdoc;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.itextpdf.text.Rectangle;
import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.User;
import com.teltezo.claimit.framework.api.entity.response.DocumentData;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

public class PendingDocumentInteractor extends BaseInteractor implements PendingDocumentContract.Interactor {
    private ISettingsRepository repository;
    /**
     * Holds the same apiClient object that is passed to the base class, kept under its own name
     * for the calls below.
     */
    private IClaimITApi claimITApi;


    @Inject
    public PendingDocumentInteractor(ILogger logger, IClaimITApi apiClient, SubscriptionBag
            subscriptions, ISettingsRepository repository) {
        super(logger, apiClient, subscriptions);
        this.repository = repository;
        claimITApi = apiClient;
    }

    @Override
    public User getUserDetail() {
        return repository.getUser();
    }

    @Override
    public String getTitle(long taskID) {
        // blockingGet waits on the calling thread until the task row has been read.
        TaskTable taskTable = DatabaseHelper.getStageTask(taskID).blockingGet();
        return taskTable.getTaskTitle();
    }

    @Override
    public boolean isStudyCoordinatorVisible() {
        // The coordinator counts as visible when the token has no chat section at all, or when
        // that section flags a study coordinator.
        return repository.getToken().getChat() == null || repository.getToken().getChat().isStudyCoordinator();
    }

    @Override
    public void onElcDocumentDisagree(long taskID, Listener<String> listener) {
        Token token = repository.getToken();
        Map<String, Object> fields = new HashMap<>();
        fields.put("access_token", token.getAccessToken());
        fields.put("task_id", taskID);
        // The rejection is stamped with the device's local time in yyyy-MM-dd HH:mm:ss form.
        fields.put("current_time", new DateTime().toString("yyyy-MM-dd HH:mm:ss"));
        claimITApi.onEicDocumentReject(fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }

    @Override
    public TaskDetails getTaskDetails(long taskId) {
        TaskTable task = DatabaseHelper.getStageTask(taskId).blockingGet();
        // The row stores the task details as a JSON string, which is parsed here into TaskDetails.
        return new Gson().fromJson(task.getTaskDetails(),TaskDetails.class);
    }


    @Override
    public String getParticipantID() {
        return repository.getParticipantIDNoFormat();
    }


    @Override
    public void updateDocument(File file, DocumentData documentData, long taskId, String docId, Listener<String> listener) {

        Token token = repository.getToken();
        // Sent empty with the upload.
        JSONObject checkListData=new JSONObject();
        JSONObject pageSize=new JSONObject();

        try {
            // The rectangle is read here on the calling thread, before the background chain
            // starts. A JSONException is only printed, so the page size may go out without width or
            // height.
            pageSize.put("width",repository.getPdfFileRectangleObject().getWidth());
            pageSize.put("height",repository.getPdfFileRectangleObject().getHeight());
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The task id only starts the chain. The upload, the download and the update call then run
        // one after another on the io thread, and every empty-URL or error case collapses to an
        // empty string.
        Observable.just(taskId)
                .subscribeOn(Schedulers.io())
                .map(id -> {
                    String response = Utils.uploadPdfFileHttpUrlConnection(repository, token, pageSize, id, docId, checkListData);
                    // Reduces the upload response to the URL of the stored file. An empty result
                    // skips every later step.
                    return Utils.getURL(response);
                }).map(url -> {
            if (!TextUtils.isEmpty(url)) {
                // Fetches the uploaded file, then stores its URL so the presenter can read it
                // after this chain reports success.
                Utils.downloadPDF(url);
                repository.setUpdatedPdfFileUrl(url);
                Map<String, Object> data = new HashMap<>();
                data.put("access_token", token.getAccessToken());
                data.put("subject_document_id", documentData.getTrialDocumentsVersionId());
                data.put("url", url);
                data.put("signed_date", new DateTime().toString("yyyy-MM-dd HH:mm:ss"));
                // onErrorReturnItem turns an API error into an empty string instead of an onError,
                // and blockingSingle waits for the reply on the io thread.
                Observable<String> call = claimITApi.documentUpdate(data).onErrorReturnItem("");
                String result = call.blockingSingle();
                if (!TextUtils.isEmpty(result)) {
                    return result;
                } else {
                    return "";
                }
            } else {
                return "";
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);

    }

    @Override
    public void saveCrash(String msg) {
        repository.saveCrashLog(msg);
    }

    @Override
    public void downloadPdfFromUrl(String url, String title, Listener<String> listener) {
        Observable.just(url)
                .subscribeOn(Schedulers.io())
                .map(x -> Utils.downloadPDF(url))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }

    @Override
    public void setPdfFileRect(Rectangle rect) {
        // Must be set before updateDocument, which reads the width and height from it.
        repository.setPdfFileRectangleObject(rect);
    }

    @Override
    public String getUpdatedPdfFileUrl() {
        return repository.getUpdatedPdfFileUrl();
    }

    @Override
    public void saveNames(String infantName, String patientName, String date) {
        repository.setInfantName(infantName);
        // patientName is stored as the parent name.
        repository.setParentName(patientName);
        repository.saveEicDate(date);
    }

}
