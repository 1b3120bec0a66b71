/*
 * Builds the help-desk chat requests from the stored token and participant pin. Each request runs
 * on the IO scheduler and delivers its result to the caller's Listener on the Android main thread.
 * Posting a message sends multipart RequestBody parts, while fetch, delete and clear-notification
 * calls send plain maps. Task titles come from the local database rather than the network, and the
 * screening id is read straight from the token.
 */
package com.teltezo.claimit.presentation.chatbot;

import android.util.Log;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.api.entity.Message;
import com.teltezo.claimit.framework.api.entity.Response;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.bus.RxBus;
import com.teltezo.claimit.presentation.common.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/*chat interactor for performing operation*/
public class ChatInteractor extends BaseInteractor implements ChatContract.Interactor {
    private ISettingsRepository iSettingsRepository;

    /*Dependencies of chat interactor*/
    @Inject
    public ChatInteractor(ILogger logger, IClaimITApi claimITApi, SubscriptionBag bag, ISettingsRepository iSettingsRepository) {
        super(logger, claimITApi, bag);
        this.iSettingsRepository = iSettingsRepository;
    }

    @Inject
    RxBus mRxBus;

    /*
        Method overview: make a api call for posting message
    */
    @Override
    public void postMsg(String coordinatorType, String message, File file, String doscreeningID, String fileType, Listener<Response<List<Message>>> listener) {
        // The token and pin are read on every call, so an updated token in settings applies to the
        // next request.
        Token token = iSettingsRepository.getToken();
        String uuid = iSettingsRepository.getParticipatePin();
        Map<String, RequestBody> param = new HashMap<>();
        param.put("access_token", Utils.toRequestBody(token.getAccessToken()));
        param.put("message", Utils.toRequestBody(message));
        param.put("uuid", Utils.toRequestBody(uuid));
        param.put("coordinator_type", Utils.toRequestBody(coordinatorType));
        param.put("id", Utils.toRequestBody(doscreeningID));
        // Without a file only the five text parts are sent, and fileType is not read at all.
        if (file != null) {
            Log.d("filename", "filename" + file.getName());
            // Example: "image/png" splits into ["image","png"], so file_name becomes ".png". A
            // type with no slash, such as "png", keeps the whole string.
            String[] infoSplit = fileType.split("/");
            param.put("file_name", Utils.toRequestBody("." + infoSplit[infoSplit.length - 1]));
            // The quote characters in the key close the part name and add a filename attribute, so
            // the file travels as a part named attachment carrying the temp file's name. The
            // part's content type comes from fileType.
            param.put("attachment\"; filename=\"" + file.getName(), RequestBody.create(file, MediaType.parse(fileType)));
        }
        // subscribeOn keeps the request off the main thread, and observeOn lets the listener
        // update views directly.
        claimITApi.postHelpDeskMsg(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(listener);
    }

    /*
        Method overview: get prior messages to be shown
    */
    @Override
    public void getHelpMessages(int currentType, String doscreeningID, Listener<Response<List<Message>>> listener) {
        String uuid = iSettingsRepository.getParticipatePin();
        Token token = iSettingsRepository.getToken();
        Map<String, Object> param = new HashMap<>();
        param.put("uuid", uuid);
        param.put("id", doscreeningID);
        // The int type is sent as its decimal text, e.g. 2 becomes "2".
        param.put("coordinator_type", String.valueOf(currentType));
        param.put("access_token", token.getAccessToken());
        claimITApi.getHelpDeskMsg(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(listener);
    }

    /*
        Method overview: get task title
    */
    @Override
    public String getTaskTitle(long taskTemplateId) {
        //get task title from db
        TaskTable taskTable = DatabaseHelper.getTaskFromTaskTable(taskTemplateId).blockingGet();
        // blockingGet holds the calling thread until the query completes, so the caller's thread
        // waits here.
        return taskTable.getTaskTitle();
    }

    /*
        Method overview: get screening id
    */
    @Override
    public int getScreeningID() {
        Token token = iSettingsRepository.getToken();
        // No request is made; the id comes from the cached token.
        return token.getScreeningId();
    }

    /*
        Method overview: delete sent msg
    */
    @Override
    public void deleteMessage(String coordinatorType, String deleteId, Listener<Response<List<Message>>> listener) {
        String uuid = iSettingsRepository.getParticipatePin();
        Token token = iSettingsRepository.getToken();
        Map<String, Object> param = new HashMap<>();
        param.put("access_token", token.getAccessToken());
        param.put("uuid", uuid);
        // coordinatorType is already a String, so valueOf returns the same text, or "null" when it
        // is null.
        param.put("coordinator_type", String.valueOf(coordinatorType));
        param.put("delete_id", deleteId);
        claimITApi.deleteHelpDeskMsg(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(listener);
    }

    /*
        Method overview: clear notification
    */
    @Override
    public void clearNotification(int currentType, Listener<String> listener) {
        Token token = iSettingsRepository.getToken();
        // Example: currentType 1 gives "chatIT", 2 gives "chatSC", and any other value leaves
        // action as the initial empty string.
        String action = "";
        if (currentType == 1) {
            action = "chatIT";
        } else if (currentType == 2) {
            action = "chatSC";
        }

        Map<String, Object> param = new HashMap<>();
        param.put("access_token", token.getAccessToken());
        param.put("action", action);
        claimITApi.clearNotifications(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(listener);
    }
}
