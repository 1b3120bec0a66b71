package com.teltezo.claimit.presentation.pdfviewer;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.request.ProgressModel;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

/**
 * Declares the three roles of the PDF viewer screen. The Interactor reaches the local task table
 * and the progress API by local task id. The Presenter turns screen events into Interactor calls.
 * The View receives the title, the URL, permission requests, saved progress and errors.
 */
public interface PdfViewerContract {
    interface Interactor extends IBaseInteractor {
        void updateReadProgress(long id, ProgressModel progress, Listener<String> listener);

        /**
         * Returns the row synchronously, unlike the two listener-based calls.
         */
        TaskTable getTaskFromTaskTable(long id);

        void getReadProgress(long id, Listener<ProgressModel> listener);
    }

    interface Presenter extends IBasePresenter {
        void onCreate(long id);

        /**
         * Exists so the View's URL passes through the Presenter before the View itself requests
         * permissions.
         */
        void requirePermission(String urlString);

        void getReadingProgress(long id);

        void updateReadingProgress(long id, ProgressModel progressModel);
    }

    interface View extends IBaseView {
        void setToolBarTitle(String string);

        void setPDFView(String urlString);

        void requirePermission(String url);

        void setReadProgress(ProgressModel progressModel);

        void showError(String string);
    }
}
