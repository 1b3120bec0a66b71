/*
 * Defines the three roles of the chat screen. The presenter receives user actions; the interactor
 * does the network and database work and reports back through Listener callbacks; the view only
 * renders results. The presenter passes each reply to the view's setData, setDataAfterDelete or
 * showError. Several calls take the coordinator type as an int, while postMsg and deleteMessage
 * take it as a String.
 */
package com.teltezo.claimit.presentation.chatbot;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.ErrorObj;
import com.teltezo.claimit.framework.api.entity.Message;
import com.teltezo.claimit.framework.api.entity.Response;
import com.teltezo.claimit.presentation.common.contact.IBaseApIView;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;

import java.io.File;
import java.io.InputStream;
import java.util.List;

/*Contract for chat activity*/
public interface ChatContract {

    interface Presenter extends IBasePresenter {

        void onCreate(int currentType, String taskId);

        /**
         * file may be null for a text-only message. onAttachment instead takes a raw stream, which
         * the presenter copies to a temp file before uploading.
         */
        void onSend(int currentType, String message, File file, String taskId);

        void onAttachment(int currentType, String message, InputStream file, String taskId, String fileType);

        void onAddAttachment();

        void fetchTitle(long taskTemplateId);

        void showPreview(String attachmentURL);

        void getAttachmentDownload(String attachmentURL);

        void onDeleteMessage(String messageType, String deleteID);

        int fetchScreeningID();
    }

    interface View extends IBaseApIView {

        void showProgress();

        void hideProgress();

        void showError(List<ErrorObj> errors);

        void showErrorMsg(String message);

        /**
         * Used after a successful send. The presenter uses setDataAfterDelete for load and delete
         * results instead.
         */
        void setData(List<Message> data);

        void showSizeErrorMsg();

        void updateChat(int currentType);

        void requestPermissions();

        void setTaskTitle(String taskTitle);

        void showPreviewScreen(String attachmentURL);

        void attachmentDownload(String attachmentURL);

        void setDataAfterDelete(List<Message> data);
    }

    interface Interactor extends IBaseInteractor {

        /**
         * fileType is a MIME type whose last slash-separated segment becomes the uploaded
         * extension. Callers pass an empty string when there is no file.
         */
        void postMsg(String coordinatorType, String message, File file, String doscreeningID, String fileType, Listener<Response<List<Message>>> onAttachment);

        void getHelpMessages(int currentType, String doscreeningID, Listener<Response<List<Message>>> getMessages);

        /**
         * Returns synchronously, unlike the listener-based calls; the implementation waits on a
         * local database query.
         */
        String getTaskTitle(long taskTemplateId);

        int getScreeningID();

        void deleteMessage(String messageType, String deleteID, Listener<Response<List<Message>>> onAttachment);

        /**
         * Type 1 and type 2 map to distinct notification actions, and any other value sends an
         * empty action.
         */
        void clearNotification(int currentType, Listener<String> clearNotification);
    }
}
