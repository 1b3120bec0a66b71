/*
 * Splits the signed-documents screen into view, presenter and interactor roles. The view only
 * shows what it is handed: a list, a PDF, a pending document, progress and messages. The presenter
 * reacts to load, open and mail requests. The interactor's work reports back through Listener
 * callbacks instead of return values; getParticipantID alone returns directly.
 */
package com.teltezo.claimit.presentation.sign_ecrf;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.response.DocumentContainer;
import com.teltezo.claimit.framework.api.entity.response.DocumentData;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

import java.io.File;
import java.util.List;

/**
 * Contract for the signed-documents screen of the main activity.
 */
public interface SignedDocContract {
    interface View extends IBaseView {
        void showDocuments(List<DocumentData> documents);
        /**
         * Shows the PDF stored at path, under the given title.
         */
        void openPdf(String path, String title);
        /**
         * Reopens a document that still needs signing, instead of downloading it.
         */
        void openPendingDocument(DocumentData documentData);
        /**
         * Paired with hideProgress around each long-running step.
         */
        void showProgress();
        void hideProgress();
        void showMessage(String message);
    }

    interface Presenter extends IBasePresenter {
        void loadDocuments();
        /**
         * An incomplete document is signed again; any other is downloaded, decrypted and shown.
         */
        void openDocument(DocumentData documentData);
        void mailDocument(DocumentData documentData);
    }

    interface Interactor extends IBaseInteractor {
        /**
         * Lists the files found under dirPath and delivers them to the listener.
         */
        void getSignedDocs(String dirPath, Listener<List<File>> listener);
        /**
         * Reads the file at input, writes the decrypted result to output, and reports a String to
         * the listener.
         */
        void decryptPDF(String input, String output, Listener<String> listener);
        String getParticipantID();
        /**
         * Saves the file at fileUrl to filePath; the outcome arrives as a Boolean through the
         * listener.
         */
        void downloadFile(String fileUrl, String filePath, Listener<Boolean> listener);
        void getSignedDocsTasks(Listener<List<DocumentContainer>> listener);
        void onDocumentMailSent(String fileType, Listener<String> listener);
    }
}
