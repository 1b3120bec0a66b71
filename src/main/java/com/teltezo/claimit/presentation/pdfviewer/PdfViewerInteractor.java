/*
 * Reads and writes a task's reading progress on the server. Each call first looks up the local
 * task row by its primary id, which supplies the server-side task id, and reads the access token
 * from the settings repository. Network work is subscribed on the IO scheduler, and results or
 * errors reach the caller's Listener on the Android main thread. Fetching passes the token as a
 * separate argument, while posting places it inside the UpdateProgress body together with the
 * progress and the current time.
 */
package com.teltezo.claimit.presentation.pdfviewer;

import com.google.gson.Gson;
import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.request.ProgressModel;
import com.teltezo.claimit.framework.api.entity.request.UpdateProgress;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.json.JSONObject;

public class PdfViewerInteractor extends BaseInteractor implements PdfViewerContract.Interactor {
    private final IClaimITApi claimITApi;
    private final ISettingsRepository repository;

    @Inject
    public PdfViewerInteractor(ILogger logger, IClaimITApi claimITApi, SubscriptionBag subscriptionBag, ISettingsRepository repository) {
        super(logger, claimITApi, subscriptionBag);
        this.repository = repository;
        this.claimITApi = claimITApi;
    }

    @Override
    public TaskTable getTaskFromTaskTable(long id) {
        // blockingGet holds the calling thread until the database query finishes and rethrows its
        // error. getReadProgress and updateReadProgress both rely on this, since they call it on
        // whatever thread invokes them.
        return DatabaseHelper.getTaskFromTaskTablePrimaryID(id).blockingGet();
    }

    @Override
    public void getReadProgress(long id, Listener<ProgressModel> listener) {
        Token token = repository.getToken();
        TaskTable taskTable = getTaskFromTaskTable(id);
        // getTaskId is the server's identifier, which is different from the local id passed in.
        claimITApi.getProgress(taskTable.getTaskId(), token.getAccessToken())
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    JSONObject jsonObject = new JSONObject(response);
                    // A false status produces an empty ProgressModel instead of an error, so the
                    // view still opens the document. JSON parse failures thrown inside map reach
                    // the listener's onError.
                    if (jsonObject.getBoolean("status")) {
                        JSONObject dataJsonObject = jsonObject.getJSONObject("data");
                        Gson gson = new Gson();
                        // Only the data.progress object is mapped into ProgressModel by Gson.
                        return gson.fromJson(dataJsonObject.getJSONObject("progress").toString(), ProgressModel.class);
                    }
                    return new ProgressModel();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }

    @Override
    public void updateReadProgress(long id, ProgressModel progress, Listener<String> listener) {
        Token token = repository.getToken();
        TaskTable taskTable = getTaskFromTaskTable(id);
        DateTime currentTime = new DateTime();
        // The timestamp is taken when the call is made and converted through
        // Utils.convertDateTimeToTimeZone before it is sent.
        UpdateProgress updateProgress = new UpdateProgress(token.getAccessToken(), progress, Utils.convertDateTimeToTimeZone(currentTime));
        claimITApi.postProgress(taskTable.getTaskId(), updateProgress)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }
}
