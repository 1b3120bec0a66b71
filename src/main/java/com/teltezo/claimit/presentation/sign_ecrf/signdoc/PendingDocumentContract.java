/*
 * Declares the three roles of the pending-document screen in a model-view-presenter split: a view
 * that displays pages, dialogs and progress, a presenter that keeps screen state and reacts to
 * page and button events, and an interactor that reads the settings repository and local database
 * and calls the server. The presenter calls the interactor, which answers either directly or
 * through a Listener, and then drives the view. The interactor is given no view, so every result
 * reaches the screen through the presenter. The PDF page rectangle and the updated file URL pass
 * from one step to a later one through the interactor's storage.
 */
package com.teltezo.claimit.presentation.sign_ecrf.signdoc;

import android.content.Context;

import com.itextpdf.text.Rectangle;
import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.User;
import com.teltezo.claimit.framework.api.entity.response.DocumentData;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

import java.io.File;

public interface PendingDocumentContract {
    /**
     * Implemented by the screen and called only by the presenter, which uses the progress, success
     * and error calls to report its asynchronous work.
     */
    interface View extends IBaseView {
        void setViewPager(String docUrl, String title);
        void selectPage(int pageIndex);
        void flipperNext();
        void flipperPrevious();
        void navToConsentSignScreen(User userInfo);
        void navigate();
        void setEICDocumentMode(boolean eicMode);
        void setElcButtonMessage(String msg);
        void isPropmtForName(boolean yes);
        void requirePermission(String permissionStr, String rationale);
        void showConfirmationDialog(TaskDetails taskDetails);
        void showProgress();
        void hideProgress();
        void showSuccess(String success);
        void showError(String error);
        void setDocTitle(String title);
        /**
         * After a successful upload the presenter passes the URL that the interactor stored,
         * together with true.
         */
        void downloadPdfFileWithChunks(String url, boolean value);
        void setUpPdfView( String pdfFileUri, String title);
        void showProgress(boolean show);

    }

    interface Presenter extends IBasePresenter {
        void onBackClicked(int currentPageIndex);
        void getUserDetail();
        void getEICDocumentMode(long taskID);
        void requirePermission(String permissionStr, String rationale);
        boolean isStudyCoordinator();
        void onDisagreeButton();
        void onDisagree(long taskID);

        void generatePdfDocument(Context context, String filename, String dirPath, long taskId,DocumentData documentData);
        /**
         * Parses the task details that the presenter keeps. It must run before getEICDocumentMode,
         * onDisagreeButton or getTaskTitle, because they read them.
         */
        void setTaskDetails(DocumentData documentData);
        void downloadFile(String docUrl, String title);
        void onPageChange(int currentPageIndex, int totalPage);
        String getDirPath(Context context);
        String getFileName(long taskId, DocumentData file);
        /**
         * The rectangle is kept in the repository and read later as the page width and height sent
         * with the upload.
         */
        void setPdfRectObj(Rectangle rect);
        String  getTaskTitle();
        void onNextClicked(int currentPageIndex, int totalPage);
        void saveNames(String infantName, String patientName, String date);

    }

    interface Interactor extends IBaseInteractor {
        User getUserDetail();
        String getTitle(long taskID);
        boolean isStudyCoordinatorVisible();
        void onElcDocumentDisagree(long taskID, Listener<String> listener);

        TaskDetails getTaskDetails(long taskId);
        String getParticipantID();
        /**
         * Emits the server's reply, or an empty string when the upload yields no URL or the update
         * call fails.
         */
        void updateDocument(File file, DocumentData documentData, long taskId, String url, Listener<String> listener);
        void saveCrash(String msg);
        void downloadPdfFromUrl(String url,String title,Listener<String> listener);
        void setPdfFileRect(Rectangle rect);
        String getUpdatedPdfFileUrl();
        void saveNames(String infantName, String patientName, String date);
    }
}
