/*
 * Defines the view, presenter and interactor roles for the document-signing screen. The presenter
 * takes screen events from the view, asks the interactor for stored task data, remote calls and
 * file work, and pushes results back through view methods. In the shown implementations, the
 * interactor reports asynchronous results through Listener callbacks on the main thread, and the
 * presenter then updates the view. The PDF page rectangle and the entered names are handed from
 * presenter to interactor, which keeps them in the settings repository.
 */
package com.teltezo.claimit.presentation.documentsign;

import android.content.Context;

import com.itextpdf.text.Rectangle;
import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.User;
import com.teltezo.claimit.framework.api.entity.response.DocumentData;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskField;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

public interface DocumentSignContract {

    /**
     * Screen callbacks the presenter drives, such as progress, errors, page flipping, PDF display
     * and navigation.
     */
    interface View extends IBaseView {

        void navigate();

        void setupViewPager(List<TaskField> fields);

        void selectPage(int position);

        void flipperNext();

        void flipperPrevious();

        void showProgress();

        void showProgress(boolean show);

        void navToConsentSignScreen(String taskDetails);

        void hideProgress();

        void setEICDocumentMode(boolean mode);

        void setViewPager(String documentContent, String title, String elc_action_button_message);

        void setDocTitle(String title);

        void setUpPdfView(String pdfFilePath, String title);

        void requirePermission(String permission, String message);

        void setDisagreeButtonVisibility(boolean visibility);

        void showConfirmationDialog(TaskDetails taskDetails);

        void showSuccess(String message);

        void setPropmtForName(boolean state);

        void setShowChecklistScreen(boolean state);

        void showError(String message);

        void showPromptEmail(File pdfFile, TaskDetails pdfFIleName);

        void showMailSuccess(File pdfFileRect);
    }

    /**
     * Screen logic called by the view; its implementation holds one view and one interactor.
     */
    interface Presenter extends IBasePresenter {

        /**
         * When state is true the signed file is uploaded and mailed before navigating; when false
         * it only navigates.
         */
        void sendMail(long task_id, File pdfFileRect, boolean state);

        void onBackClicked(int currentPage);

        /**
         * position is zero-based; reaching totalPage - 1 flips to the final view.
         */
        void onPageChange(int position, int totalPage);

        boolean isStudyCoordinator();

        void getTaskDetails(long primaryID);

        /**
         * Copies the task's stored document into a timestamped PDF and then saves it as the signed
         * document.
         */
        void generatePdfDocument(Context context, long primaryID, long taskId);

        void requirePermission(String permission, String message);

        void onDisagreeButton(long primaryID);

        void onDisagree(long primaryID);

        /**
         * Downloads the PDF, then shows it with com_con_doc as its title.
         */
        void downloadFile(String pdf_url, String com_con_doc);

        void setPdfRectObj(Rectangle rectangle);

        String getDirPath(Context context);

        String getFileName(Context context, long primaryID, DocumentData documentData);

        /**
         * Fills the title, mode flags, pager content and disagree button from the stored task.
         */
        void onCreate(final long taskID);

        void saveNames(String infantName, String parentName, String eicDate);

        void onNextClicked(int currentPage, int lastPage);
    }

    /**
     * Data and network access for the screen, built on the base interactor.
     */
    interface Interactor extends IBaseInteractor {

        User getUserDetail();

        String getTitle(long primaryID);

        void onElcDocumentDisagree(long primaryID, Listener<String> callBack);

        /**
         * Returns the stored document content, which the presenter opens as the PDF source.
         */
        String getDocumentContent(long i);

        String getParticipantID();

        void getFieldDetails(long task_id, Consumer<List<TaskField>> onNextCallback);

        /**
         * Parses the stored task-details JSON; getTaskDetail returns the same JSON as a raw
         * string.
         */
        TaskDetails getTaskDetails(long primaryID);

        String getTaskDetail(long primaryID);

        /**
         * Marks the task completed, records the file location, and reports an empty string when
         * done.
         */
        void saveDocumentSign(long primaryID, File pdfFileRect, Listener<String> callback);

        boolean isStudyCoordinatorVisible();

        void saveCrash(String trace);

        /**
         * Uploads the file with the stored page size and reports the mail request's status flag.
         */
        void uploadFile(long primaryID, File pdfFileRect, Listener<Boolean> savedSuccessfully);

        void downloadPdfFromUrl(String pdf_url, String com_con_doc, Listener<String> callBack);

        /**
         * Stores the page size that uploadFile later sends with the upload.
         */
        void setPdfFileRect(Rectangle rectangle);

        void saveNames(String infantName, String parentName, String eicDate);
    }
}
