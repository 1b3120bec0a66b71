/*
 * Drives the signed-documents screen: each action shows progress on the view and hands its work to
 * the interactor through an anonymous Listener. On success or error, the listener hides progress
 * and pushes the result or the error message back to the view. loadDocuments flattens the server's
 * document groups. openDocument either routes an incomplete document to the pending screen, or
 * downloads and decrypts the PDF before opening it. mailDocument asks the server to mail a file
 * and shows the server's reply.
 */
package com.teltezo.claimit.presentation.sign_ecrf;

import android.net.Uri;

import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.response.DocumentContainer;
import com.teltezo.claimit.framework.api.entity.response.DocumentData;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.common.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SignedDocPresenterImpl implements SignedDocContract.Presenter {
    /**
     * Both collaborators are fixed at construction; the module passes in the same view instance it
     * also provides as the contract View.
     */
    private final SignedDocContract.View view;
    private final SignedDocContract.Interactor interactor;

    public SignedDocPresenterImpl(SignedDocContract.View view, SignedDocContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void loadDocuments() {
        view.showProgress();
        interactor.getSignedDocsTasks(new Listener<List<DocumentContainer>>() {
            @Override
            public void onNext(List<DocumentContainer> containers) {
                // Every callback here calls the Listener's own method first and only then updates
                // the view.
                super.onNext(containers);
                view.hideProgress();
                // The groups are shown as one list.
                List<DocumentData> documents = new ArrayList<>();
                for (DocumentContainer container : containers) {
                    // A container whose document list is null is skipped instead of failing
                    // addAll; for example, groups holding 2, null and 3 documents give one list of
                    // 5.
                    if (container.getDocuments() != null) documents.addAll(container.getDocuments());
                }
                view.showDocuments(documents);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
                // A null error message is passed on as is; the view's showMessage turns it into
                // text with String.valueOf.
                view.showMessage(e.getMessage());
            }
        });
    }

    @Override
    public void openDocument(DocumentData documentData) {
        // An incomplete document is not downloaded: it goes straight to the pending screen, and no
        // progress is shown for it.
        if (documentData.getStatus() == DocumentData.Status.INCOMPLETE) {
            view.openPendingDocument(documentData);
            return;
        }
        view.showProgress();
        // The local name is the last path segment of the document URL, so a URL ending in
        // /docs/form.pdf is saved as form.pdf under App.filePath().
        String file = App.filePath() + File.separator + Uri.parse(documentData.getFile()).getLastPathSegment();
        interactor.downloadFile(documentData.getFile(), file, new Listener<Boolean>() {
            @Override
            public void onNext(Boolean downloaded) {
                // Decryption starts as soon as onNext arrives. Progress stays on through both the
                // download and the decryption, and is hidden only when decryption succeeds or
                // fails.
                super.onNext(downloaded);
                // The copy is protected with the participant ID; the viewer gets a decrypted one.
                interactor.decryptPDF(file, Utils.getTempFilePath(App.getAppContext()), new Listener<String>() {
                    @Override
                    public void onNext(String path) {
                        super.onNext(path);
                        view.hideProgress();
                        view.openPdf(path, documentData.getName());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideProgress();
                        view.showMessage(e.getMessage());
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
                view.showMessage(e.getMessage());
            }
        });
    }

    @Override
    public void mailDocument(DocumentData documentData) {
        view.showProgress();
        // Only the file name, the last path segment of the document URL, is sent to the server,
        // not the full URL.
        interactor.onDocumentMailSent(Uri.parse(documentData.getFile()).getLastPathSegment(), new Listener<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                view.hideProgress();
                try {
                    // The reply is parsed as JSON and its message field is shown. optString gives
                    // an empty message when the field is missing; a reply that is not JSON shows
                    // nothing and only logs a stack trace.
                    view.showMessage(new JSONObject(s).optString("message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
                view.showMessage(e.getMessage());
            }
        });
    }
}
