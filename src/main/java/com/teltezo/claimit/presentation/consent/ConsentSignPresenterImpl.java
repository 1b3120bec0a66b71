/*
 * Holds the view logic of the consent-signing screen between the view and the interactor. A signed
 * flag, set by signed and cleared by onClearSignatureClick, gates onDoneClick, which asks the view
 * for permissions with task details from setTaskDetails or from the database. generatePdfDocument
 * draws the participant name, the scaled signature and the current date into sign_table.pdf under
 * the external cache signature folder. saveDoc then chooses a remote document update when
 * DocumentData is present, and otherwise a local save to the task row. Results come back through
 * Listener callbacks that toggle progress, show errors, prompt for email, start a download or
 * navigate.
 */
package com.teltezo.claimit.presentation.consent;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Image;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.teltezo.claimit.R;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.BaseError;
import com.teltezo.claimit.framework.api.ClaimItErrorHandler;
import com.teltezo.claimit.framework.api.entity.response.DocumentData;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementation of {@link ConsentSignContract.Presenter} which contains all view logic for this screen.
 */
class ConsentSignPresenterImpl implements ConsentSignContract.Presenter {

    /**
     * Holds instance of {@link ConsentSignContract.View}
     */
    private ConsentSignContract.View view;

    /**
     * Holds instance of {@link ConsentSignContract.Interactor}
     */
    private ConsentSignContract.Interactor interactor;

    /**
     * Holds boolean value to separate signed or signature has not been signed in yet
     */
    private boolean signed = false;
    /**
     * Filled by setTaskDetails from a fetched DocumentData; while it is null, onDoneClick reads
     * the details from the database instead.
     */
    TaskDetails taskDetailsForUpdateDoc;

    /**
     * Constructor that initiate instances of view and interactor
     *
     * @param view       instance of {@link ConsentSignActivity}
     * @param interactor instance of {@link ConsentSignInteracor}
     */
    @Inject
    public ConsentSignPresenterImpl(ConsentSignActivity view, ConsentSignInteracor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    /***
     *  OnDone click, request storage permissions if signed, otherwise show that a signature is required
     * @param taskId id of task
     */
    @Override
    public void onDoneClick(long taskId) {
        if (signed) {
            final TaskDetails taskDetails = taskDetailsForUpdateDoc;
            // Prefers details parsed from the document response over the stored task row.
            view.requestPermissions(taskDetailsForUpdateDoc == null ? interactor.getTaskDetails(taskId) : taskDetails, interactor.getParticipantIDWithFormat());
        } else {
            view.showSignatureRequired();
        }
    }

    /***
     *  Assign taskDetails to a public global variable {@link #taskDetailsForUpdateDoc}
     * @param body {@link DocumentData}
     */
    @Override
    public void setTaskDetails(DocumentData body) {
        // Gson parses the task-details JSON text carried in the document response.
        taskDetailsForUpdateDoc = new Gson().fromJson(body.getTaskDetails(), TaskDetails.class);
    }

    /***
     * Generate signature pdf file and save it
     * @param context context of activity
     * @param firstName participant's first name
     * @param lastName participant's last name
     * @param taskId id of task
     * @param bitmap signature bitmap
     * @param documentData {@link DocumentData}
     */
    @Override
    public void generatePdfDocument(Context context, String firstName, String lastName, long taskId, Bitmap bitmap, DocumentData documentData, long contentTaskId, JSONObject eicChoiceListData) {
        view.showProgress(true);
        // Content comes from the document response when one is given, otherwise from the row found
        // by taskId; the save step later uses contentTaskId, not taskId.
        String content = documentData != null ? documentData.getContent() : DatabaseHelper.getTaskFromTaskTablePrimaryID(taskId).blockingGet().getDocumentContent();
        try {
            // The name cell joins first and last name with one space, e.g. "A" and "B" give "A B".
            // A DocumentException while drawing is rethrown as FileNotFoundException, so both
            // failure kinds end in the catch below.
            createSignaturePdfFile(context, firstName.concat(" ").concat(lastName), bitmap);
            generatePdfFile(context, content, documentData, contentTaskId, eicChoiceListData);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            view.showProgress(false);
            view.showError(App.getAppContext().getString(R.string.error_something_went_wrong_try_again));
        }
    }

    /**
     * Create signature pdf using signature bitmap.
     *
     * @param context  context of activity
     * @param fullName participant name
     * @param bitmap   bitmap of signature
     */

    private void createSignaturePdfFile(Context context, String fullName, Bitmap bitmap) throws FileNotFoundException {
        // Caps the longest side at 100 pixels before encoding.
        Bitmap bitmap1 = getResizedBitmap(bitmap, 100);
        ByteArrayOutputStream bytesArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 does not change the bytes.
        bitmap1.compress(Bitmap.CompressFormat.PNG, 100, bytesArrayOutputStream);
        String base64Sign = Base64.encodeToString(bytesArrayOutputStream.toByteArray(), Base64.DEFAULT);
        // The encoded signature is stored through the interactor as well as drawn into the PDF.
        interactor.setBase64Sign(base64Sign);
        // The page uses the same rectangle whose width and height the interactor sends with
        // uploads.
        Document document = new Document(interactor.getPdfFileRectangleObject());
        // The file name is fixed, so each call overwrites the previous signature PDF.
        FileOutputStream outputStream = new FileOutputStream(new File(getDirPath(context), "sign_table.pdf"));
        try {
            PdfWriter.getInstance(document, outputStream);
            // The writer must be attached before open, and close must come before the stream is
            // closed in finally, so that iText can flush the page into it.
            document.open();
            createSignatureTable(document, fullName, base64Sign);
            document.close();

        } catch (DocumentException e) {
            e.printStackTrace();
            throw new FileNotFoundException(e.getMessage());
        } finally {
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /***
     * Resize signature bitmap that was added to pdf
     * @param bitmap bitmap of signature
     * @param maxSizeTable maximum size of height or width or both
     * @return rescalled bitmap
     */
    private Bitmap getResizedBitmap(Bitmap bitmap, int maxSizeTable) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // The ratio decides which side is capped; e.g. 400x200 gives ratio 2, so width becomes 100
        // and height 50, while 150x300 gives 0.5, so height becomes 100 and width 50.
        float bitmapRatio = (float) width / (float) height;
        // A square bitmap has ratio 1 and takes the else branch, ending at 100x100; smaller
        // bitmaps are scaled up to the same cap.
        if (bitmapRatio > 1) {
            width = maxSizeTable;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSizeTable;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /***
     * Create a table to hold Participant name, signature and date, then add it to document
     * @param document document of pdf file
     * @param fullName  participate name
     * @param base64Sign base64 of signature bitmap
     */
    private void createSignatureTable(Document document, String fullName, String base64Sign) {
        // Three columns, filled left to right and row by row in the order cells are added.
        PdfPTable table = new PdfPTable(3);

        PdfPCell cell = new PdfPCell(new Phrase(fullName));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        table.addCell(cell);

        // The Base64 text is decoded back to PNG bytes for iText; if that fails no image cell is
        // added, so every later cell moves one column left, e.g. the date lands in column two.
        try {
            byte[] imageBytes = Base64.decode(base64Sign.getBytes(), Base64.DEFAULT);
            PdfPCell imageCell = new PdfPCell(Image.getInstance(imageBytes));
            imageCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            imageCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            table.addCell(imageCell);
        } catch (DocumentException | IOException e) {
            e.printStackTrace();
        }

        // Day, short month name in the device locale, and four-digit year.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        String date = dateFormat.format(new Date());
        PdfPCell cellDate = new PdfPCell(new Phrase(date));
        cellDate.setHorizontalAlignment(Element.ALIGN_CENTER);
        cellDate.setVerticalAlignment(Element.ALIGN_MIDDLE);
        table.addCell(cellDate);

        // Marks the first row, holding name, signature and date, as the header row, which iText
        // repeats if the table breaks across pages; the title cells added next form the second
        // row.
        table.setHeaderRows(1);
        createTableCell(table, "Printed Name of\n Subject");
        createTableCell(table, "Signature of the\n Subject");
        createTableCell(table, "Date");
        try {
            document.add(table);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Title cells are centred only horizontally, while the value cells above are also centred
     * vertically.
     */
    void createTableCell(PdfPTable table, String title) {
        PdfPCell cell = new PdfPCell(new Phrase(title));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        table.addCell(cell);
    }

    /***
     * Save the generated signature pdf file.
     */
    private void generatePdfFile(Context context, String content, DocumentData documentData, long taskId, JSONObject eicChoiceListData) {
        // Rebuilds the same path that createSignaturePdfFile wrote.
        File pdfFile = new File(getDirPath(context) + "/sign_table.pdf");
        // Progress is hidden before saving; changeDocument turns it back on for the remote update.
        view.showProgress(false);
        saveDoc(pdfFile, taskId, documentData, content, eicChoiceListData);
    }


    /**
     * clear signature bitmap on click and set {#signed} flag to false
     */
    @Override
    public void onClearSignatureClick() {
        // Clearing resets the gate, so onDoneClick asks for a signature again.
        signed = false;
        view.clearSignature();
    }

    /**
     * Set {#signed} flag to true
     */
    @Override
    public void signed() {
        signed = true;
    }

    /***
     * Send the document by mail if requested, otherwise clear the answer
     * Navigate user afterwards
     */
    @Override
    public void sendMail(long taskId, File pdfFile, boolean isSendRequired, JSONObject eicChoiceListData) {
        // When isSendRequired is false, no mail is sent, and stored answers are cleared before
        // navigating.
        if (isSendRequired) {
            // Progress stays on until the send completes or fails.
            view.showProgress(true);
            interactor.sendEmail(taskId, pdfFile, eicChoiceListData, new Listener<Boolean>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    e.printStackTrace();
                    view.showError(e.getLocalizedMessage());
                    view.showProgress(false);
                }

                @Override
                public void onNext(Boolean object) {
                    // Navigates whatever Boolean status the mail response carries; only an error
                    // in the stream keeps the user on this screen.
                    super.onNext(object);
                    view.showProgress(false);
                    view.navigate();
                }
            });
        } else {
            interactor.updateAnswer(taskId);
            view.navigate();
        }
    }

    /**
     * get task details from {#task_id}, then set that {@link com.teltezo.claimit.framework.persistance.db.TaskTable}
     * to a modal
     *
     * @param taskId id of task
     */
    @Override
    public void onCreate(long taskId) {
        // The view gets the row found by primary key.
        view.setStageModel(interactor.getStageTask(taskId));
    }

    @Override
    public String getDirPath(Context context) {
        // Uses the first external cache directory and creates a signature subfolder on demand;
        // every PDF path in this class is built from here.
        File file = ContextCompat.getExternalCacheDirs(context)[0];
        file = new File(file, "signature");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    @Override
    public String getFileName(long taskId, DocumentData documentData) {
        String fileName;
        // e.g. a document name or task title of Consent gives Consent.pdf.
        if (documentData != null) {
            fileName = documentData.getName() + ".pdf";
        } else {
            fileName = DatabaseHelper.getTaskFromTaskTablePrimaryID(taskId).blockingGet().getTaskTitle() + ".pdf";
        }
        return fileName;
    }

    /***
     * Update the document if there is one, otherwise save the signature
     */
    private void saveDoc(File pdfFile, long taskId, DocumentData documentData, String content, JSONObject eicChoiceListData) {
        // A missing file means the signature PDF was not written, so a generic error is shown.
        if (pdfFile != null && pdfFile.exists()) {
            // Document data present means a server-side document is updated; otherwise the signed
            // file is saved only to the local task row.
            if (documentData != null) {
                changeDocument(taskId, pdfFile, documentData, content, eicChoiceListData);
            } else {
                saveDocumentSignature(taskId, pdfFile, eicChoiceListData);
            }
        } else {
            view.showProgress(false);
            view.showError(App.getAppContext().getString(R.string.error_something_went_wrong_try_again));
        }
    }

    /**
     * Store signature, then prompt for email or navigate
     */
    private void saveDocumentSignature(final long taskID, File pdfFile, JSONObject eicChoiceListData) {
        interactor.saveDocumentSign(taskID, pdfFile, eicChoiceListData, new Listener<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
                view.showProgress(false);
                BaseError error = ClaimItErrorHandler.handleThrowable(e);
                view.showError(error.getMessage());
            }

            @Override
            public void onNext(String s) {
                super.onNext(s);
                view.showProgress(false);
                // Reloads the row after the save to read whether the task asks for an email
                // prompt.
                TaskTable taskTable = DatabaseHelper.getStageTask(taskID).blockingGet();
                TaskDetails taskDetails = new Gson().fromJson(taskTable.getTaskDetails(), TaskDetails.class);
                if (taskDetails.isPromptForEmail()) {
                    view.showPromptEmail(pdfFile, taskDetails);
                } else {
                    view.navigate();
                }

            }
        });
    }

    private void changeDocument(long taskId, File pdfFile, final DocumentData documentData, String content, JSONObject eicChoiceListData) {
        view.showProgress(true);
        interactor.updateDocument(taskId, pdfFile, documentData, content, eicChoiceListData, new Listener<String>() {
            @Override
            public void onNext(String object) {
                super.onNext(object);
                // The interactor emits an empty string when the upload gives no URL or the update
                // call fails.
                if (!TextUtils.isEmpty(object)) {
                    try {
                        JSONObject jsonObject = new JSONObject(object);
                        if (jsonObject.optBoolean("status")) {
                            // Reads the URL stored by the interactor during this update; progress
                            // is not hidden on this path.
                            String url = interactor.getUpdatedPdfFileUrl();
                            view.downloadPdfFileWithChunks(url, true);
                        } else {
                            // getString throws when message is absent, and that lands in the catch
                            // below.
                            view.showError(jsonObject.getString("message"));
                            view.showProgress(false);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        view.showError(e.getMessage());
                        view.showProgress(false);
                    }
                } else {
                    view.showError(App.getAppContext().getString(R.string.error_something_went_wrong_try_again));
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
    public void setAuthenticateDocument(String password) {
        view.showProgress(true);
        // An empty or null password falls back to the one stored with the user.
        String participantPassword = TextUtils.isEmpty(password) ? interactor.getPassword() : password;
        interactor.onAuthenticateDocument(participantPassword, new Listener<String>() {
            @Override
            public void onNext(String response) {
                super.onNext(response);
                view.showProgress(false);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getBoolean throws when status is missing or not boolean, and the catch then
                    // shows that exception's message.
                    if (jsonObject.getBoolean("status")) {
                        view.authSuccess(interactor.getUserData());
                    } else {
                        view.showError(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    view.showError(e.getLocalizedMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showProgress(false);
                view.showError(e.getLocalizedMessage());
            }
        });
    }

    @Override
    public void updateEicDetail(long id, boolean isSelected) {
        // The flag is saved into the task details before navigating.
        interactor.updateEicDetail(id, isSelected);
        view.navigate();
    }

    @Override
    public boolean isFingerPrintEnableFromLogin() {
        return interactor.isFingerPrintLoginEnable();
    }

    @Override
    public void deleteLocalFiles(Context context) {
        File root = new File(getDirPath(context));
        if (root.exists()) {
            // Only direct entries of the signature folder are deleted; File.delete does not remove
            // a directory that still has contents, and list returns null when the path is not a
            // directory.
            String[] files = root.list();
            if (files != null) {
                for (String file : files) {
                    new File(root, file).delete();
                }
            }
        }
    }

}
