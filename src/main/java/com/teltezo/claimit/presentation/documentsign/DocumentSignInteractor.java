/*
 * Backs the document-signing screen with local task rows, the settings repository and the remote
 * API. Synchronous getters read the task row by primary id and block the calling thread until the
 * database lookup returns. Remote work such as rejecting a document, uploading and mailing the
 * signed PDF, and downloading a PDF runs on RxJava's io scheduler. Results reach the given
 * Listener on the Android main thread. saveDocumentSign and uploadFile depend on state set
 * earlier: the page rectangle stored through setPdfFileRect, and the task row created elsewhere.
 */
package com.teltezo.claimit.presentation.documentsign;

import android.net.Uri;

import com.google.gson.Gson;
import com.itextpdf.text.Rectangle;
import com.teltezo.claimit.domain.abstraction.IAssetsRepository;
import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.api.SyncAPIService;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.User;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskField;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

public class DocumentSignInteractor extends BaseInteractor implements DocumentSignContract.Interactor {

    private final ISettingsRepository repository;
    final IAssetsRepository iAssetsRepository;
    private final IClaimITApi iClaimITApi;

    @Inject
    DocumentSignInteractor(ILogger logger, IClaimITApi claimITApi, SubscriptionBag bag, ISettingsRepository repository, IAssetsRepository iAssetsRepository) {
        super(logger, claimITApi, bag);
        this.repository = repository;
        this.iAssetsRepository = iAssetsRepository;
        this.iClaimITApi = claimITApi;
    }

    @Override
    public User getUserDetail() {
        return repository.getUser();
    }

    @Override
    public String getTitle(long primaryID) {
        // blockingGet holds the caller until the row is read, so the title comes back
        // synchronously.
        TaskTable taskTable = DatabaseHelper.getTaskFromTaskTablePrimaryID(primaryID).blockingGet();
        return taskTable.getTaskTitle();
    }

    @Override
    public void onElcDocumentDisagree(long primaryID, Listener<String> callBack) {
        // The token is read once on the calling thread and its access token goes into the request
        // body.
        Token token = repository.getToken();

        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("access_token", token.getAccessToken());
        dataMap.put("task_id", primaryID);
        DateTime dateTime = new DateTime();
        // Sends local time with a space between date and time, with a two-digit month and 24-hour
        // hours.
        String formattedCurrentTime = dateTime.toString("yyyy-MM-dd HH:mm:ss");
        dataMap.put("current_time", formattedCurrentTime);
        // The request runs on io, and the callback receives the raw response string on the main
        // thread.
        iClaimITApi.onEicDocumentReject(dataMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callBack);

    }

    @Override
    public String getDocumentContent(long taskId) {
        TaskTable taskTable = DatabaseHelper.getTaskFromTaskTablePrimaryID(taskId).blockingGet();
        return taskTable.getDocumentContent();
    }


    @Override
    public String getParticipantID() {
        return repository.getParticipantIDNoFormat();
    }


    @Override
    public void getFieldDetails(long task_id, Consumer<List<TaskField>> onNextCallback) {

    }

    @Override
    public TaskDetails getTaskDetails(long primaryID) {
        TaskTable taskTable = DatabaseHelper.getTaskFromTaskTablePrimaryID(primaryID).blockingGet();
        Gson gson = new Gson();
        return gson.fromJson(taskTable.getTaskDetails(), TaskDetails.class);
    }

    @Override
    public String getTaskDetail(long primaryID) {
        TaskTable taskTable = DatabaseHelper.getTaskFromTaskTablePrimaryID(primaryID).blockingGet();
        return taskTable.getTaskDetails();
    }

    @Override
    public void saveDocumentSign(long primaryID, File pdfFileRect, Listener<String> callback) {

        // Records that a first-stage task has been completed; the flag is only written when it is
        // not already set.
        if (!repository.isFirstStageTaskComplete()) {
            repository.setFirstStageTask(true);
        }

        // The row update is wrapped in a stream, so nothing is written until
        // applyFiltersAndSubscribe subscribes.
        Observable<String> disposable = Observable.just(primaryID).map(id -> {
            TaskTable taskTable = DatabaseHelper.getTaskFromTaskTablePrimaryID(primaryID).blockingGet();
            taskTable.setActive(false);
            taskTable.setCompleted(true);
            taskTable.setStageCompletion(true);
            // Stores a file: URI string for the signed PDF rather than a plain filesystem path.
            taskTable.setPath(Uri.fromFile(pdfFileRect).toString());
            taskTable.update().blockingGet();
            // The completion log is written only after the row update has finished.
            DatabaseHelper.storeTaskCompletionLog(primaryID, null, repository);

            // The empty string only signals that the save finished.
            return "";
        });

        applyFiltersAndSubscribe(disposable, callback);
    }

    @Override
    public boolean isStudyCoordinatorVisible() {
        // Checking whether  user have subscribe for chat or not
        return repository.getToken().getChat() == null || repository.getToken().getChat().isStudyCoordinator();
    }

    @Override
    public void saveCrash(String trace) {
        repository.saveCrashLog(trace);
    }

    @Override
    public void uploadFile(long primaryID, File pdfFileRect, Listener<Boolean> callBack) {
        final Token token = repository.getToken();

        //Pdf page size.
        JSONObject positionJSONObject = new JSONObject();

        // Sends the PDF page size stored earlier through setPdfFileRect; a JSONException only
        // prints a trace, and the upload still goes ahead.
        try {
            positionJSONObject.put("width", repository.getPdfFileRectangleObject().getWidth());
            positionJSONObject.put("height", repository.getPdfFileRectangleObject().getHeight());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The row is read on the calling thread before the stream starts, so the document content
        // and server task id are fixed here.
        TaskTable taskTable = DatabaseHelper.getTaskFromTaskTablePrimaryID(primaryID).blockingGet();
        String sendDocumentTo = taskTable.getDocumentContent();
        long taskId = taskTable.getTaskId();

        // subscribeOn(io) places the upload, the answer update and the mail request inside flatMap
        // on a background thread.
        Observable<Boolean> disposable = Observable.just(token)
                .subscribeOn(Schedulers.io())
                .flatMap(accessToken -> {
                    JSONObject jsonObject = new JSONObject();
                    // The response from the HTTP upload is reduced to a file URL by Utils.getURL,
                    // and that URL is used both for the answers and for the file name.
                    String filePath = Utils.getURL(Utils.uploadPdfFileHttpUrlConnection(repository, accessToken, positionJSONObject, taskId, sendDocumentTo, jsonObject));
                    // Looks up the stage task by the server task id, not the primary id, and saves
                    // the uploaded URL into its answers before mailing.
                    TaskTable taskTable1 = DatabaseHelper.getStageTask(taskId).blockingGet();
                    taskTable1.setAnswers(SyncAPIService.createAnswerJSON(filePath, taskTable1, repository));
                    taskTable1.update().blockingGet();
                    Uri uri = Uri.parse(filePath);
                    HashMap<String, Object> dataMap = new HashMap<>();
                    dataMap.put("access_token", token.getAccessToken());
                    dataMap.put("email", token.getEmail());
                    // Only the last path segment is sent; for example, a URL ending in
                    // /docs/sign.pdf gives sign.pdf.
                    dataMap.put("file_name", uri.getLastPathSegment());

                    return iClaimITApi.onDocumentMailSent(dataMap);
                })
                .map(s -> new JSONObject(s).optBoolean("status"));
        disposable.observeOn(AndroidSchedulers.mainThread()).subscribe(callBack);
    }

    @Override
    public void downloadPdfFromUrl(String pdf_url, String com_con_doc, Listener<String> callBack) {
        // The download runs on io; the callback receives the local path returned by
        // Utils.downloadPDF on the main thread.
        Observable.just(pdf_url).subscribeOn(Schedulers.io()).map(url -> Utils.downloadPDF(pdf_url)).observeOn(AndroidSchedulers.mainThread()).subscribe(callBack);

    }

    @Override
    public void setPdfFileRect(Rectangle rectangle) {
        repository.setPdfFileRectangleObject(rectangle);
    }

    @Override
    public void saveNames(String infantName, String parentName, String eicDate) {
        // All three values go to the settings repository, and nothing is validated here.
        repository.setInfantName(infantName);
        repository.setParentName(parentName);
        repository.saveEicDate(eicDate);
    }
}
