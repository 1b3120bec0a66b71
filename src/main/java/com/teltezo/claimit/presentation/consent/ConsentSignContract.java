/*
 * Defines the three roles of the consent-signing flow. ConsentSignActivity implements View, calls
 * Presenter for user actions, and the presenter answers through View. The Interactor supplies
 * stored task data, credentials and user data, and performs uploads, authentication and email.
 * Asynchronous results come back through Listener callbacks.
 */
package com.teltezo.claimit.presentation.consent;

import android.content.Context;
import android.graphics.Bitmap;

import com.itextpdf.text.Rectangle;
import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.User;
import com.teltezo.claimit.framework.api.entity.response.DocumentData;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

import java.io.File;

import org.json.JSONObject;

public interface ConsentSignContract {

    interface Interactor extends IBaseInteractor {

        Rectangle getPdfFileRectangleObject();

        TaskDetails getTaskDetails(long id);

        TaskTable getStageTask(long taskID);

        String getPassword();

        User getUserData();

        void updateAnswer(long id);

        String getParticipantIDWithFormat();

        /**
         * The listener receives a String result once the signed PDF and choices have been saved
         * for the task.
         */
        void saveDocumentSign(long taskID, File pdfFile, JSONObject choiceObject, Listener<String> UploadListener);

        void onAuthenticateDocument(String password, Listener<String> listener);

        /**
         * Takes the PDF, DocumentData and a document id, so it suits the path where the screen was
         * opened with DocumentData.
         */
        void updateDocument(long taskID, File pdfFile, DocumentData documentData,  String pdfDocumentId, JSONObject choiceObject, Listener<String> listener);

        void saveCrash(String message);

        void updateEicDetail(long siteId, boolean isEligible);

        /**
         * The listener reports a Boolean outcome for emailing the signed PDF.
         */
        void sendEmail(long taskID, File pdfFile, JSONObject choiceObject, Listener<Boolean> listener);

        String getParticipantID();

        boolean isFingerPrintLoginEnable();

        void setBase64Sign(String value);

        String getBase64Sign();

        String getUpdatedPdfFileUrl();
    }

    interface Presenter extends IBasePresenter {
        /**
         * @param id Task Item id
         */
        void onCreate(long id);

        void onClearSignatureClick();

        void onDoneClick(long id);

        void signed();

        /**
         * ConsentSignActivity passes its id as taskID and its taskID as stageTaskId. choiceObject
         * may be null when no valid "list" extra was given.
         */
        void generatePdfDocument(Context context,
                                 String firstName,
                                 String lastName,
                                 long taskID,
                                 Bitmap bitmap,
                                 DocumentData documentData,
                                 long stageTaskId,
                                 JSONObject choiceObject);

        /**
         * The activity calls this before navigating onward and again after a successful upload
         * event.
         */
        void deleteLocalFiles(Context context);

        /**
         * The activity passes the typed password, or an empty string after a successful biometric
         * check.
         */
        void setAuthenticateDocument(String password);

        String getFileName(long id, DocumentData documentData);

        String getDirPath(Context context);

        void updateEicDetail(long siteId, boolean isEligible);

        /**
         * isSendRequired is true when the user answered Yes to the email prompt and false for No.
         */
        void sendMail(long taskId, File pdfFile, boolean isSendRequired, JSONObject choiceObject);

        /**
         * Called only when the screen was opened with DocumentData carrying a non-zero task id, in
         * place of onCreate(long).
         */
        void setTaskDetails(DocumentData bundle);

        boolean isFingerPrintEnableFromLogin();
    }

    interface View extends IBaseView {
        /**
         * The activity requests storage permissions, then shows the biometric or password check;
         * the participant id is displayed in the password dialog.
         */
        void requestPermissions(TaskDetails details, String participantIDWithFormat);

        void navigate();

        void showError(String message);

        void clearSignature();

        void showSignatureRequired();

        void showPromptEmail(File pdfFile, TaskDetails details);

        void showMailSuccess(File pdfFile);

        void setStageModel(TaskTable item);

        void showProgress(boolean b);

        void authSuccess(User userData);

        /**
         * When isAfterProcessing is true, the activity downloads without showing its progress
         * dialog but still navigates when the download ends.
         */
        void downloadPdfFileWithChunks(String updatedPdfUrl, boolean isAfterProcessing);

    }
}
