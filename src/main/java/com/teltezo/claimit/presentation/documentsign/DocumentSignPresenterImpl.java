/*
 * Drives the document-signing screen by turning view events into interactor calls and view
 * updates. onCreate configures the screen from the stored task. generatePdfDocument copies the
 * stored document into a timestamped PDF in the external cache signature folder on a background
 * thread. The file then goes to saveDoc, which marks the task completed through the interactor. It
 * then either prompts for an email or navigates. sendMail later uploads and mails the file when
 * asked. Disagree, download and paging events follow the same pattern: call the interactor, then
 * update progress, errors or navigation on the view.
 */
package com.teltezo.claimit.presentation.documentsign;

import android.content.Context;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.itextpdf.text.Document;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfCopy;
import com.itextpdf.text.pdf.PdfReader;
import com.teltezo.claimit.R;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.BaseError;
import com.teltezo.claimit.framework.api.ClaimItErrorHandler;
import com.teltezo.claimit.framework.api.entity.response.DocumentData;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

public class DocumentSignPresenterImpl implements DocumentSignContract.Presenter {

    private DocumentSignContract.View view;
    private DocumentSignContract.Interactor interactor;

    public DocumentSignPresenterImpl(DocumentSignContract.View view, DocumentSignContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    /**
     * Each interactor.getTaskDetails call re-reads and re-parses the task row, so this method
     * performs several blocking database reads on the calling thread.
     */
    @Override
    public void onCreate(final long taskID) {
        view.setDocTitle(interactor.getTitle(taskID));
        String sendDocumentTo = interactor.getDocumentContent(taskID);
        view.setEICDocumentMode(interactor.getTaskDetails(taskID).iseICButtonMode());
        view.setShowChecklistScreen(interactor.getTaskDetails(taskID).isShowCheckList());
        view.setPropmtForName(interactor.getTaskDetails(taskID).isPromptForName());
        view.setViewPager(sendDocumentTo, interactor.getTitle(taskID), interactor.getTaskDetails(taskID).getElcActionButtonMessage());
        view.setDisagreeButtonVisibility(interactor.getTaskDetails(taskID).isShowDisagreeBtn());
    }

    @Override
    public void sendMail(long task_id, File pdfFileRect, boolean state) {

        if (state) {
            //Upload the signed document and mail it.
            view.showProgress();
            interactor.uploadFile(task_id, pdfFileRect, new Listener<Boolean>() {
                @Override
                public void onNext(Boolean success) {
                    super.onNext(success);
                    view.hideProgress();
                    view.navigate();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    view.hideProgress();
                    view.showError(e.getMessage());
                }
            });
        } else {
            view.navigate();
        }
    }

    @Override
    public String getDirPath(Context context) {
        // Index 0 is the primary external cache directory; mkdirs also creates any missing
        // parents.
        final File path_image = new File(ContextCompat.getExternalCacheDirs(context)[0], "signature");
        if (!path_image.exists()) {
            path_image.mkdirs();
        }
        return path_image.getAbsolutePath();
    }

    @Override
    public String getFileName(Context context, long primaryID, DocumentData documentData) {
        String fileName = "";
        // With no DocumentData, the task title is used as a key into the app's strings to get a
        // display name.
        if (documentData != null) {
            fileName = documentData.getName() + ".pdf";
        } else {
            //Get TaskTable
            TaskTable taskTable = DatabaseHelper.getStageTask(primaryID).blockingGet();
            String key = taskTable.getTaskTitle();
            String value = Utils.getStringKeyValue(context, key);
            fileName = value + ".pdf";
        }
        return fileName;
    }


    private void saveDoc(File pdfFile, long task_id) {
        // A null or missing file reports an error instead of saving.
        if (pdfFile != null && pdfFile.exists()) {
            //Save Document Signature.
            saveDocumentSignature(task_id, pdfFile);
        } else {
            view.showProgress(false);
            view.showError(new FileNotFoundException().getLocalizedMessage());
        }
    }

    private void saveDocumentSignature(long task_id, File pdfFile) {
        interactor.saveDocumentSign(task_id, pdfFile, new Listener<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showProgress(false);
                BaseError error = ClaimItErrorHandler.handleThrowable(e);
                view.showError(error.getMessage());
            }

            @Override
            public void onNext(String s) {
                super.onNext(s);
                view.showProgress(false);
                // Task details are read again after the save to decide between the email prompt
                // and navigation.
                TaskDetails taskDetails = interactor.getTaskDetails(task_id);
                if (taskDetails.isPromptForEmail()) {
                    view.showPromptEmail(pdfFile, taskDetails);
                } else {
                    view.navigate();
                }
            }
        });
    }

    @Override
    public void onBackClicked(int currentPage) {
        // The view receives currentPage - 1 as is; no lower bound is applied here.
        view.selectPage(currentPage - 1);
    }

    @Override
    public void onPageChange(int position, int totalPages) {

        // Example with totalPages 5: position 4 calls flipperNext, position 2 calls
        // flipperPrevious, and position 6 does neither.
        if (position + 1 == totalPages) {
            view.flipperNext();
        } else {
            if (position <= totalPages) {
                view.flipperPrevious();
            }
        }
    }

    @Override
    public void getTaskDetails(long primaryID) {
        view.navToConsentSignScreen(interactor.getTaskDetail(primaryID));
    }


    @Override
    public void generatePdfDocument(Context context, long primaryID, long taskId) {
        view.showProgress(true);
        String fileDir = "signature";
        final File path_image = new File(ContextCompat.getExternalCacheDirs(context)[0], fileDir);
        if (!path_image.exists()) {
            path_image.mkdirs();
        }

        // Reads the stored document content on the calling thread; it is used as the PDF source
        // path or URL.
        TaskTable taskTable = DatabaseHelper.getTaskFromTaskTablePrimaryID(primaryID).blockingGet();
        String sendDocumentTo = taskTable.getDocumentContent();
        // The save step looks the row up by primary id.
        generatePdfFile(context, sendDocumentTo, primaryID);
    }

    private void generatePdfFile(Context context, String sendDocumentTo, long task_id) {
        // The copy runs inside map, so it executes on the io scheduler.
        Observable<File> disposable = Observable.just(sendDocumentTo).subscribeOn(Schedulers.io()).map(url -> {

            try {
                DateTime dateTime = new DateTime();
                String formattedTestDate = dateTime.toString("yyyy-MM-dd_HHmmss");
                Document document = new Document();
                String[] src = {sendDocumentTo};
                // The yyyy-MM-dd_HHmmss stamp makes the name unique per second in the signature
                // folder.
                FileOutputStream outputStream = new FileOutputStream(new File(getDirPath(context), "eIC_PDF_CONTENT" + formattedTestDate + ".pdf"));
                try {
                    PdfCopy writer = new PdfCopy(document, outputStream);
                    document.open();
                    for (String string : src) {
                        PdfReader reader = new PdfReader(string);
                        try {
                            writer.addDocument(reader);
                            // freeReader releases the copied pages from memory before the reader
                            // is closed.
                            writer.freeReader(reader);
                        } finally {
                            reader.close();
                        }
                    }
                    document.close();
                } finally {
                    outputStream.close();
                }
                // Rebuilds the same path from the same timestamp string, so it points at the file
                // just written.
                return new File(getDirPath(context), "eIC_PDF_CONTENT" + formattedTestDate + ".pdf");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Under RxJava 2 a null from map becomes a NullPointerException delivered to onError,
            // which shows the same cannot-generate message.
            return null;
        });

        disposable.observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<File>() {
            @Override
            public void onNext(File file) {

                // Progress is hidden before saving; saveDocumentSignature hides it again on its
                // own result.
                view.showProgress(false);

                if (file != null) {
                    saveDoc(file, task_id);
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


    @Override
    public void requirePermission(String permission, String message) {
        view.requirePermission(permission, message);
    }

    @Override
    public void onDisagreeButton(long primaryID) {
        view.showConfirmationDialog(interactor.getTaskDetails(primaryID));
    }

    @Override
    public void onDisagree(long primaryID) {
        view.showProgress();
        // The reject call takes the server task id read from the row, not the primary id.
        TaskTable taskTable = DatabaseHelper.getTaskFromTaskTablePrimaryID(primaryID).blockingGet();
        interactor.onElcDocumentDisagree(taskTable.getTaskId(), new Listener<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                view.hideProgress();

                //Converting string to JsonObject.
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Only a true status shows the server message; a false status or unparsable
                    // JSON leaves the screen without feedback after progress is hidden.
                    if (jsonObject.getBoolean("status")) {
                        view.showSuccess(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
                Log.e("DocumentSignPresenter", Log.getStackTraceString(e));
                BaseError error = ClaimItErrorHandler.handleThrowable(e);
                view.showError(error.getMessage());
            }
        });
    }


    @Override
    public boolean isStudyCoordinator() {
        return interactor.isStudyCoordinatorVisible();
    }

    @Override
    public void downloadFile(String pdf_url, String com_con_doc) {
        view.showProgress(true);
        interactor.downloadPdfFromUrl(pdf_url, com_con_doc, new Listener<String>() {
            @Override
            public void onNext(String pdfFilePath) {
                super.onNext(pdfFilePath);
                view.showProgress(false);
                // com_con_doc serves only as the title of the displayed PDF.
                view.setUpPdfView(pdfFilePath, com_con_doc);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showError(e.getMessage());
                view.showProgress(false);
            }
        });
    }

    @Override
    public void setPdfRectObj(Rectangle rectangle) {
        interactor.setPdfFileRect(rectangle);
    }

    @Override
    public void saveNames(String infantName, String parentName, String eicDate) {
        interactor.saveNames(infantName, parentName, eicDate);
    }

    @Override
    public void onNextClicked(int currentPage, int lastPage) {
        // On the last page nothing happens; otherwise the pager moves one page forward.
        if (currentPage == lastPage) {
            //Nothing to do.
        } else {
            view.selectPage(currentPage + 1);
        }
    }
}
