/*
 * Backs the consent-signing screen with data work: it reads and writes task rows through
 * DatabaseHelper, reads and stores values through the repository, and calls the Claim It API.
 * Saving a locally signed file marks the task row complete. updateDocument and sendEmail first
 * upload the PDF on the io scheduler, then call a follow-up endpoint and deliver the result to the
 * Listener on the Android main thread. updateDocument stores the uploaded file URL, which
 * getUpdatedPdfFileUrl reads back, so reading it before that call returns whatever URL was stored
 * earlier. Database reads use blockingGet, so they run on the calling thread.
 */
package com.teltezo.claimit.presentation.consent;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.itextpdf.text.Rectangle;
import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.api.SyncAPIService;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.User;
import com.teltezo.claimit.framework.api.entity.response.DocumentData;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.utils.NetworkUtil;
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

/**
 * Responsible to hold class variables and communicate with database and APIs.
 */
class ConsentSignInteracor extends BaseInteractor implements ConsentSignContract.Interactor {

    /**
     * Holds instance of {@link ISettingsRepository}.
     **/
    private ISettingsRepository repository;
    /**
     * Injected as a field, unlike the dependencies passed to the constructor.
     */
    @Inject
    NetworkUtil mNetworkUtil;
    /**
     * Holds instance of {@link IClaimITApi} which is responsible to communicate to Claim It service
     **/
    private IClaimITApi iClaimITApi;

    /**
     * Constructor that initiate instance {@link ISettingsRepository} and {@link IClaimITApi}
     *
     * @param logger        instance of {@link ILogger}
     * @param iClaimITApi   instance of {@link IClaimITApi}
     * @param subscriptions instance of {@link SubscriptionBag}
     * @param repository    instance of {@link ISettingsRepository}
     */
    @Inject
    public ConsentSignInteracor(ILogger logger, IClaimITApi iClaimITApi, SubscriptionBag subscriptions, ISettingsRepository repository) {
        // The API goes to the base class and is also kept in iClaimITApi for the upload, update,
        // mail and authentication calls below.
        super(logger, iClaimITApi, subscriptions);
        this.repository = repository;
        this.iClaimITApi = iClaimITApi;
    }

    /**
     * Update Signed File to database.
     *
     * @param taskId   id of task
     * @param pdfFile  pdf file that needs to store
     * @param listener instance of {@link Listener<String>}
     */
    @Override
    public void saveDocumentSign(long taskId, File pdfFile, JSONObject eicChoiceListData, Listener<String> listener) {
        // Records that a first-stage task has been completed; once the flag is set, later saves
        // leave it as it is.
        if (!repository.isFirstStageTaskComplete()) {
            repository.setFirstStageTask(true);
        }
        TaskTable taskTable = DatabaseHelper.getStageTask(taskId).blockingGet();
        taskTable.setActive(false);
        taskTable.setCompleted(true);
        taskTable.setStageCompletion(true);
        taskTable.setPath(Uri.fromFile(pdfFile).toString());
        // The choice list is stored as its JSON text; with null input the column keeps its
        // previous value.
        if (eicChoiceListData != null)
            taskTable.setEicChoiceListData(eicChoiceListData.toString());
        // The write result decides which listener callback runs, and both run synchronously on the
        // caller's thread.
        boolean success = taskTable.update().blockingGet();
        if (success) {
            listener.onNext("");
        } else {
            listener.onError(new Throwable("Couldn't able to save signature. please try again!"));
        }
        // The completion log is written after the listener is told, whether or not the update
        // succeeded.
        DatabaseHelper.storeTaskCompletionLog(taskId, null, repository);
    }

    /**
     * Get TaskDetails from DB
     *
     * @param taskId id of task
     * @return Return an instance of {@link TaskDetails} from DB
     */
    @Override
    public TaskDetails getTaskDetails(long taskId) {
        // Uses the primary-key lookup; Gson turns the stored task-details JSON text into a
        // TaskDetails, and yields null when that text is null.
        TaskTable taskTable = DatabaseHelper.getTaskFromTaskTablePrimaryID(taskId).blockingGet();
        return new Gson().fromJson(taskTable.getTaskDetails(), TaskDetails.class);
    }

    /**
     * Get Task from DB
     *
     * @param taskId id of task
     * @return Return an instance of {@link TaskTable}
     */
    @Override
    public TaskTable getStageTask(long taskId) {
        // Same primary-key lookup as getTaskDetails, returning the row itself instead of its
        // parsed details.
        return DatabaseHelper.getTaskFromTaskTablePrimaryID(taskId).blockingGet();
    }

    @Override
    public boolean isFingerPrintLoginEnable() {
        return repository.isFingerPrintLoginEnable();
    }

    @Override
    public User getUserData() {
        return repository.getUser();
    }

    @Override
    public String getPassword() {
        // Read from the stored User; the presenter falls back to this when the typed password is
        // empty.
        return repository.getUser().getPassword();
    }


    /**
     * Get Participant ID from Shared preference
     *
     * @return Return the participant ID without format
     */
    @Override
    public String getParticipantID() {
        return repository.getParticipantIDNoFormat();
    }

    /**
     * Update Document after signed
     *
     * @param taskId           id of task
     * @param pdfFile          pdf file to update
     * @param documentData     instance of {@link DocumentData}
     * @param documentContent  content of pdf file
     * @param listener         instance of {@link Listener<String>}
     */
    @Override
    public void updateDocument(long taskId, File pdfFile, final DocumentData documentData, final String documentContent, final JSONObject eicChoiceListObj, Listener<String> listener) {
        // Token and page size are read on the calling thread, before the stream moves to the io
        // scheduler.
        Token token = repository.getToken();
        JSONObject size = new JSONObject();
        try {
            // Page width and height travel with the upload; JSONObject only rejects NaN or
            // infinite numbers, and in that case the key is left out and the upload still runs.
            size.put("width", repository.getPdfFileRectangleObject().getWidth());
            size.put("height", repository.getPdfFileRectangleObject().getHeight());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Upload first, then the document update, both on the io thread; the single string result
        // reaches the listener on the main thread.
        Observable.just(token)
                .subscribeOn(Schedulers.io())
                .map(t -> Utils.getURL(Utils.uploadPdfFileHttpUrlConnection(repository, t, size, taskId,
                        documentContent, eicChoiceListObj)))
                .map(url -> {
                    // An empty URL skips the update call and emits an empty string, which the
                    // presenter reports as a generic error.
                    if (!TextUtils.isEmpty(url)) {
                        // Kept so the presenter can fetch this URL through getUpdatedPdfFileUrl
                        // once the update reports status true.
                        repository.setUpdatedPdfFileUrl(url);
                        Map<String, Object> options = new HashMap<>();
                        options.put("access_token", token.getAccessToken());
                        options.put("subject_document_id", documentData.getTrialDocumentsVersionId());
                        options.put("url", url);
                        // Local time in a 24-hour year-month-day hours:minutes:seconds pattern.
                        String dateTime = new DateTime().toString("yyyy-MM-dd HH:mm:ss");
                        options.put("signed_date", dateTime);
                        // Any error from this call becomes an empty string, so it reaches onNext
                        // as empty instead of reaching onError.
                        return iClaimITApi.documentUpdate(options).onErrorReturnItem("").blockingSingle();
                    } else {
                        return "";
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }

    @Override
    public void saveCrash(String crashPath) {
        repository.saveCrashLog(crashPath);
    }


    @Override
    public String getParticipantIDWithFormat() {
        return repository.getParticipatePin();
    }

    @Override
    public String getBase64Sign() {
        return repository.getBase64Sign();
    }

    @Override
    public void setBase64Sign(String base64Sign) {
        repository.setBase64Sign(base64Sign);
    }

    @Override
    public Rectangle getPdfFileRectangleObject() {
        return repository.getPdfFileRectangleObject();
    }

    @Override
    public void unsubscribe() {

    }

    /**
     * Send Email to Participate
     */
    @Override
    public void sendEmail(long taskId, File pdfFile, JSONObject eicChoiceListObj, Listener<Boolean> listener) {
        // As in updateDocument, the token and page size are prepared on the calling thread.
        Token token = repository.getToken();
        JSONObject size = new JSONObject();
        try {
            size.put("width", repository.getPdfFileRectangleObject().getWidth());
            size.put("height", repository.getPdfFileRectangleObject().getHeight());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The document text is read from the stage-task row before the stream starts.
        String documentContent = DatabaseHelper.getStageTask(taskId).blockingGet().getDocumentContent();
        Observable.just(token)
                .subscribeOn(Schedulers.io())
                .flatMap(t -> {
                    // Inside flatMap, the upload, the row update and the mail request run in order
                    // on the io thread, and the mail request's Observable is flattened into the
                    // stream.
                    String url = Utils.getURL(Utils.uploadPdfFileHttpUrlConnection(repository, t, size, taskId,
                            documentContent, eicChoiceListObj));
                    TaskTable taskTable = DatabaseHelper.getStageTask(taskId).blockingGet();
                    // The row's answers are rebuilt from the uploaded URL and written back before
                    // the mail is requested.
                    taskTable.setAnswers(SyncAPIService.createAnswerJSON(url, taskTable, repository));
                    taskTable.update().blockingGet();
                    Uri uri = Uri.parse(url);
                    // The mail request names the file by the URL's last path segment, e.g. a URL
                    // ending in /files/consent.pdf gives consent.pdf.
                    String filenameWithExtension = uri.getLastPathSegment();
                    Map<String, Object> options = new HashMap<>();
                    options.put("access_token", t.getAccessToken());
                    options.put("email", t.getEmail());
                    options.put("file_name", filenameWithExtension);
                    // The response is then parsed for its status boolean, with a missing key read
                    // as false; a body that is not JSON makes the parse throw, and RxJava sends
                    // that to the listener's onError.
                    return iClaimITApi.onDocumentMailSent(options);
                }).map(response -> new JSONObject(response).optBoolean("status"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }

    @Override
    public void updateAnswer(long taskId) {
        TaskTable taskTable = DatabaseHelper.getStageTask(taskId).blockingGet();
        // Answers are cleared to an empty string; the presenter calls this when no email copy is
        // sent.
        taskTable.setAnswers("");
        taskTable.update().blockingGet();
    }

    @Override
    public void onAuthenticateDocument(String password, Listener<String> listener) {
        final Token token = repository.getToken();
        Map<String, Object> options = new HashMap<>();
        // The current access token and the given password are sent together; the raw response
        // string reaches the listener on the main thread.
        options.put("access_token", (token.getAccessToken()));
        options.put("password", password);
        iClaimITApi.onDocumentAuthenticate(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }

    @Override
    public void updateEicDetail(long id, boolean eicSendEmail) {
        TaskTable taskTable = DatabaseHelper.getTaskFromTaskTablePrimaryID(id).blockingGet();
        String taskDetailsString = taskTable.getTaskDetails();
        try {
            JSONObject taskDetails = new JSONObject(taskDetailsString);
            // Adds or overwrites this one key and keeps the rest of the task-details JSON; if the
            // stored text does not parse, the exception is printed and the row is not updated.
            taskDetails.put("sendEicCopyInEmail", eicSendEmail);
            taskTable.setTaskDetails(taskDetails.toString());
            taskTable.update().blockingGet();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getUpdatedPdfFileUrl() {
        // Returns the URL last stored by updateDocument after an upload that gave a non-empty URL.
        return repository.getUpdatedPdfFileUrl();
    }
}
