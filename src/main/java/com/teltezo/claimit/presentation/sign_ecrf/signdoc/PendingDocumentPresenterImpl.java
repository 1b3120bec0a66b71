/*
 * Drives the pending-document screen. It turns page, back, next and disagree events into view
 * calls, and it runs the signing path: copy the local PDF into a new timestamped file, upload that
 * file through the interactor, then hand the resulting URL back to the view for download. The
 * TaskDetails parsed in setTaskDetails is shared state that getEICDocumentMode, onDisagreeButton
 * and getTaskTitle read, so it must be set first. The signing path goes generatePdfDocument, then
 * generatePdfFile on the io scheduler, then saveDoc, then changeDocument. Progress is shown and
 * hidden at each hand-off, and most failures end in showError.
 */
package com.teltezo.claimit.presentation.sign_ecrf.signdoc;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.itextpdf.text.Document;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.io.RandomAccessSourceFactory;
import com.itextpdf.text.pdf.PdfCopy;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.RandomAccessFileOrArray;
import com.teltezo.claimit.R;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.response.DocumentData;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.common.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

public class PendingDocumentPresenterImpl implements PendingDocumentContract.Presenter {
    private PendingDocumentContract.View view;
    private PendingDocumentContract.Interactor interactor;

    public PendingDocumentPresenterImpl(PendingDocumentContract.View view, PendingDocumentContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    /**
     * Null until setTaskDetails runs.
     */
    private TaskDetails taskDetails;

    @Override
    public void onBackClicked(int currentPageIndex) {
        // Passes the previous index with no lower bound, so at index 0 the view is asked for page
        // -1.
        view.selectPage(currentPageIndex - 1);
    }

    @Override
    public void getUserDetail() {
        view.navToConsentSignScreen(interactor.getUserDetail());
    }

    @Override
    public void getEICDocumentMode(long taskID) {
        // taskID is not read; the mode comes from the details set earlier.
        view.setEICDocumentMode(taskDetails.iseICButtonMode());
        view.setElcButtonMessage(taskDetails.getElcActionButtonMessage());
    }

    @Override
    public void requirePermission(String permissionStr, String rationale) {
        view.requirePermission(permissionStr, rationale);
    }

    @Override
    public boolean isStudyCoordinator() {
        return interactor.isStudyCoordinatorVisible();
    }

    @Override
    public void onDisagreeButton() {
        view.showConfirmationDialog(taskDetails);
    }

    @Override
    public void onDisagree(long taskID) {
        // The progress shown here is hidden on both the reply path and the error path.
        view.showProgress();
        interactor.onElcDocumentDisagree(taskID, new Listener<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                view.hideProgress();

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Only a true status shows the message. A false status just leaves progress
                    // hidden, and an unparseable reply is only printed.
                    if (jsonObject.getBoolean("status")) {
                        String message = jsonObject.getString("message");
                        view.showSuccess(message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
                Log.getStackTraceString(e);
                // The throwable's text is not shown; the user gets the generic retry message.
                view.showError(Utils.getStringKeyValue(App.getAppContext(), App.getAppContext().getString(R.string.error_something_went_wrong_try_again)));
            }
        });
    }

    @Override
    public void setTaskDetails(DocumentData documentData) {
        // The document data carries the task details as a JSON string, and the parsed object
        // replaces any earlier one.
        taskDetails = new Gson().fromJson(documentData.getTaskDetails(), TaskDetails.class);
        //set boolean true or false to show or hide edittext to enter name of 'parent' & 'infant' on doc sign activity.
        view.isPropmtForName(taskDetails.isPromptForName());
    }

    @Override
    public void onPageChange(int index, int total) {
        // Example with total 5: index 4 is the last page and calls flipperNext, indexes 0 to 3
        // call flipperPrevious, and an index above 5 calls neither.
        if (index + 1 == total) {
            view.flipperNext();
        } else if (index <= total) {
            view.flipperPrevious();
        }
    }

    @Override
    public String getDirPath(Context context) {
        // The signature folder under the first external cache directory is created on demand. It
        // holds both the source PDF that generatePdfFile reads and the copy it writes.
        File externalFilesDir = ContextCompat.getExternalCacheDirs(context)[0];
        File mFile = new File(externalFilesDir, "signature");
        if (!mFile.exists()) {
            mFile.mkdirs();
        }
        return mFile.getAbsolutePath();
    }

    @Override
    public String getFileName(long taskId, DocumentData file) {
        String mTitle = "";
        // Without document data the title comes from the task row found by primary id. For
        // example, a document named Consent yields Consent.pdf.
        if (file == null) {
            TaskTable table = DatabaseHelper.getTaskFromTaskTablePrimaryID(taskId).blockingGet();
            mTitle = table.getTaskTitle() + ".pdf";
        } else {
            mTitle = file.getName() + ".pdf";
        }

        return mTitle;
    }

    @Override
    public void setPdfRectObj(Rectangle rect) {
        interactor.setPdfFileRect(rect);
    }

    @Override
    public void onNextClicked(int currentPageIndex, int total) {
        // Stops at the last page: with total 3, index 1 moves to 2 and index 2 does nothing.
        if (currentPageIndex < total - 1) {
            view.selectPage(currentPageIndex + 1);
        }
    }

    @Override
    public void saveNames(String infantName, String patientName, String date) {
        interactor.saveNames(infantName, patientName, date);
    }

    @Override
    public String getTaskTitle() {
        return taskDetails.getDocumentTitle();
    }

    @Override
    public void generatePdfDocument(Context context, String filename, String dirPath, long taskId, DocumentData documentData) {
        view.showProgress(true);

        // Makes sure the signature folder exists before the copy reads from it and writes into it.
        File externalFilesDir = ContextCompat.getExternalCacheDirs(context)[0];
        File mFile = new File(externalFilesDir, "signature");
        if (!mFile.exists()) {
            mFile.mkdirs();
        }

        String docUrl = "";
        // The document content, taken from the data or from the task row when the data is null, is
        // what generatePdfFile uses to locate the local file.
        if (documentData != null) {
            docUrl = documentData.getContent();
        } else {
            TaskTable taskTable = DatabaseHelper.getTaskFromTaskTablePrimaryID(taskId).blockingGet();
            docUrl = taskTable.getDocumentContent();
        }

        generatePdfFile(context, docUrl, documentData, taskId);
    }

    // Copies the locally stored document into a new timestamped PDF in the signature directory
    private void generatePdfFile(Context context, String filename, DocumentData file, long taskId) {
        Observable.just(filename)
                .subscribeOn(Schedulers.io())
                .map(x -> {
                    // The prefix is joined with a seconds-resolution timestamp to name the output,
                    // so each run writes a new file.
                    String pdfContent = "eIC_PDF_CONTENT";
                    try {
                        DateTime dateTime = new DateTime();
                        String currentTime = dateTime.toString("yyyy-MM-dd_HHmmss");

                        String[] files = new String[1];
                        // Only the last path segment is kept: a content path a/b/form.pdf resolves
                        // to form.pdf inside the signature folder, so that file must already be
                        // there.
                        String[] split = filename.split("/");
                        files[0] = getDirPath(context) + "/" + split[split.length - 1];

                        Document document = new Document();

                        // PdfCopy writes into the output file as pages are added. document.open
                        // must come before addDocument, and document.close finishes the file.
                        PdfCopy copy = new PdfCopy(document, new FileOutputStream(new File(getDirPath(context), pdfContent + currentTime + ".pdf")));
                        document.open();

                        for (int i = 0; i < files.length; i++) {
                            String pdfFileName = files[i];
                            RandomAccessFile randomAccessFile = new RandomAccessFile(pdfFileName, "rw");
                            RandomAccessFileOrArray randomAccessFileOrArray = new RandomAccessFileOrArray(new RandomAccessSourceFactory().createSource(randomAccessFile));
                            PdfReader reader = new PdfReader(randomAccessFileOrArray, new byte[0]);
                            // Copies every page of the reader; freeReader then flushes its
                            // resources before the reader is closed.
                            copy.addDocument(reader);
                            copy.freeReader(reader);
                            reader.close();
                        }
                        document.close();
                        // Built from the same timestamp string, so it names the file just written.
                        return new File(getDirPath(context), pdfContent + currentTime + ".pdf");
                    } catch (Exception e) {
                        e.printStackTrace();
                        // RxJava 2 rejects a null from map with a NullPointerException, so a
                        // failed copy reaches onError, which shows the same cant_generate_doc
                        // message.
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<File>() {
                    @Override
                    public void onNext(File file2) {
                        view.showProgress(false);
                        if (file2 != null) {
                            // filename here is the document content path, passed on as the url
                            // argument.
                            saveDoc(file2, taskId, file, filename);
                        } else {
                            view.showError(context.getResources().getString(R.string.cant_generate_doc));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.getStackTraceString(e);
                        view.showProgress(false);
                        view.showError(context.getResources().getString(R.string.cant_generate_doc));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void saveDoc(File file, long taskId, DocumentData documentData, String url) {
        // When the file exists but the document data is null, nothing further happens; progress
        // was already hidden in onNext.
        if (file != null && file.exists()) {

            if (documentData != null) {
                changeDocument(file, documentData, taskId, url);
            }


        } else {
            view.showProgress(false);
            view.showError(new FileNotFoundException().getLocalizedMessage());
        }
    }

    private void changeDocument(File file, DocumentData documentData, long taskId, String url) {
        // Progress stays on after a true status; only the error branches here hide it.
        view.showProgress(true);
        interactor.updateDocument(file, documentData, taskId, url, new Listener<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                if (!TextUtils.isEmpty(s)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(s);
                        boolean status = jsonObject.optBoolean("status");
                        if (status) {

                            // Reads the URL that the interactor stored during the upload chain.
                            view.downloadPdfFileWithChunks(interactor.getUpdatedPdfFileUrl(), true);

                        } else {
                            view.showError(jsonObject.getString("message"));
                            view.showProgress(false);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        view.showError(e.getMessage());
                        view.showProgress(false);
                    }
                } else {
                    // An empty reply means the upload returned no URL or the update call failed.
                    view.showError(Utils.getStringKeyValue(App.getAppContext(), App.getAppContext().getString(R.string.error_something_went_wrong_try_again)));
                    view.showProgress(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showProgress(false);
                view.showError(e.getMessage());
            }
        });

    }

    @Override
    public void downloadFile(String docUrl, String title) {
        // The emitted path reaches the view only on success, and the view receives title alongside
        // it.
        view.showProgress(true);
        interactor.downloadPdfFromUrl(docUrl, title, new Listener<String>() {
            @Override
            public void onNext(String path) {
                super.onNext(path);
                view.showProgress(false);
                view.setUpPdfView(path, title);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showError(e.getMessage());
                view.showProgress(false);
            }
        });
    }

}
