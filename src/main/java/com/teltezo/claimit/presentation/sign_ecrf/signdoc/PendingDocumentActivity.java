/*
 * Re-signing screen. onCreate reads the DocumentData from the intent, has the presenter parse its
 * task details and look up the document mode and title, then starts the storage-permission step
 * that leads to the download. When Agree is pressed, one of three paths runs, chosen by flags the
 * presenter sets: generate a PDF in eIC button mode, prompt for infant and parent names, or fetch
 * the user and go to the consent-sign screen. Disagree goes through a confirmation dialog. A Fetch
 * instance owned by this activity downloads the finished document and is closed in onDestroy.
 */
package com.teltezo.claimit.presentation.sign_ecrf.signdoc;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.snackbar.Snackbar;
import com.itextpdf.text.pdf.PdfReader;
import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ActivityDocumentSignBinding;
import com.teltezo.claimit.databinding.DialogInfantPromptBinding;
import com.teltezo.claimit.databinding.DialogInfantPromptConfirmationBinding;
import com.teltezo.claimit.framework.api.entity.User;
import com.teltezo.claimit.framework.api.entity.response.DocumentData;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.common.datepicker.ShowDatePickerDialog;
import com.teltezo.claimit.presentation.common.utils.AlertDialogUtils;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.teltezo.claimit.presentation.consent.ConsentSignActivity;
import com.teltezo.claimit.presentation.consent.PopUpDetails;
import com.teltezo.claimit.presentation.documentsign.fragments.OnDocumentDisagreeDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.Priority;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2.Status;

import java.io.File;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * Re-signing of an updated document from the signed-documents screen. It shows the document as the
 * document-signing screen does and hands the DocumentData on to the signing screen.
 */
public class PendingDocumentActivity extends BaseActivity implements PendingDocumentContract.View {

    /**
     * onCreate uses this right after super.onCreate, so injectView must have supplied it by then.
     */
    @Inject
    PendingDocumentContract.Presenter presenter;

    private ActivityDocumentSignBinding binding;
    private DocumentData documentData;
    /**
     * Set through setEICDocumentMode; when true, Agree generates a PDF instead of prompting or
     * fetching the user.
     */
    private boolean eICButtonMode;
    /**
     * Set through isPropmtForName; it is checked only when eICButtonMode is false.
     */
    private boolean isPromptForName;
    /**
     * Filled by setDocTitle during onCreate, before setViewPager and onAgree read it.
     */
    private String fileName;
    /**
     * Built in onCreate with retry on network gain and at most 3 parallel downloads; it belongs to
     * this activity only.
     */
    private Fetch fetch;

    public static Intent getCallingIntent(Context context, DocumentData documentData) {
        Intent intent = new Intent(context, PendingDocumentActivity.class);
        // The document travels as a Parcelable under the key bundle; onCreate reads it back with
        // the same key.
        intent.putExtra("bundle", documentData);
        return intent;
    }

    @Override
    protected void injectView() {
        // Builds a per-activity subcomponent whose module receives this activity, then injects the
        // presenter field.
        App.getAppComponent().plus(new PendingDocumentModule(this)).inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDocumentSignBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // documentData is used below without a null check, so the intent must carry it under
        // bundle.
        documentData = getIntent().getParcelableExtra("bundle");
        fetch = Fetch.Impl.getInstance(new FetchConfiguration.Builder(App.getAppContext())
                .enableRetryOnNetworkGain(true)
                .setDownloadConcurrentLimit(3)
                .build());

        // The task details must be parsed before the mode and title are read from them.
        presenter.setTaskDetails(documentData);
        presenter.getEICDocumentMode(documentData.getTaskID());
        // setDocTitle translates the title and keeps it in fileName, which the download and PDF
        // generation later use as the name.
        setDocTitle(presenter.getTaskTitle());

        // The help link is shown only to a study coordinator.
        binding.linearHelp.setVisibility(presenter.isStudyCoordinator() ? View.VISIBLE : View.GONE);
        binding.btnDisagree.setOnClickListener(v -> presenter.onDisagreeButton());
        binding.btnAgree.setOnClickListener(v -> onAgree());
        binding.linearHelp.setOnClickListener(v -> App.openChatActivity(this, 1, ""));
        binding.close.setOnClickListener(v -> finish());
        binding.btnDisagree.setText(Utils.getStringKeyValue(this, getString(R.string.disagree)));
        binding.btnAgree.setText(Utils.getStringKeyValue(this, getString(R.string.agree)));
        binding.tvNeedHelp.setText(Html.fromHtml(Utils.getFormattedString(this, getString(R.string.need_help))));
        // The bottom flipper starts on its second child; flipperPrevious switches it back to the
        // first.
        flipperNext();

        // The document's content field is passed on as the download URL; this call starts the
        // permission step that leads to the download.
        setViewPager(documentData.getContent(), fileName);
    }

    /**
     * The checks run in this order, so eIC button mode takes priority over the name prompt, and
     * fetching the user is the fallback when neither flag is set.
     */
    private void onAgree() {
        if (eICButtonMode) {
            // The output location comes from fileName and the presenter's directory; the task ID
            // and DocumentData identify which document was signed.
            presenter.generatePdfDocument(this, fileName, presenter.getDirPath(this), documentData.getTaskID(), documentData);
        } else if (isPromptForName) {
            showInfantPrompt();
        } else {
            presenter.getUserDetail();
        }
    }

    @Override
    public void setViewPager(String docUrl, String title) {
        // Hands the URL and title to the presenter's permission step instead of requesting storage
        // access here.
        presenter.requirePermission(docUrl, title);
    }

    @Override
    public void selectPage(int pageIndex) {
        binding.pager.setCurrentItem(pageIndex);
    }

    @Override
    public void flipperNext() {
        binding.bottomVF.setDisplayedChild(1);
    }

    @Override
    public void flipperPrevious() {
        binding.bottomVF.setDisplayedChild(0);
    }

    @Override
    public void navToConsentSignScreen(User userInfo) {
        // The names come from the fetched user, and the same DocumentData is forwarded so the
        // consent screen signs this document. This screen then closes, so Back does not return to
        // it.
        startActivity(ConsentSignActivity.getCallingIntent(this, userInfo.getFirstName(),
                userInfo.getLastName(), documentData));
        finish();
    }

    @Override
    public void navigate() {
        finish();
    }

    @Override
    public void setEICDocumentMode(boolean eicMode) {
        this.eICButtonMode = eicMode;
    }

    @Override
    public void setElcButtonMessage(String msg) {
        // The message is translated first and then parsed as HTML, so any markup in the translated
        // text is rendered.
        binding.tvElcMessage.setText(Html.fromHtml(Utils.getStringKeyValue(this, msg)));
    }

    @Override
    public void isPropmtForName(boolean yes) {
        this.isPromptForName = yes;
    }

    @Override
    public void requirePermission(String url, String title) {
        // requestEachCombined emits one result covering both storage permissions. It reports
        // granted only if both are granted, rationale if a denied one may still be asked again,
        // and otherwise a permanent denial.
        new RxPermissions(this)
                .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        // The presenter starts the download only once both permissions are
                        // granted.
                        presenter.downloadFile(url, title);
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // The OK action asks again by calling this method recursively with the
                        // same URL and title.
                        Utils.showSnackBar(findViewById(android.R.id.content),
                                Utils.getStringKeyValue(this, getString(R.string.allow_storage_permission)), Snackbar.LENGTH_LONG)
                                .setAction(Utils.getStringKeyValue(this, getString(R.string.ok_uppercase)),
                                        view -> requirePermission(url, title)).show();
                    } else {
                        // For a permanent denial, the only way forward is the system settings page
                        // for this app's package.
                        Utils.showSnackBar(findViewById(android.R.id.content),
                                Utils.getStringKeyValue(this, getString(R.string.permission_alert)), Snackbar.LENGTH_LONG)
                                .setAction(Utils.getStringKeyValue(this, getString(R.string.settings)),
                                        view -> startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                Uri.parse("package:" + getPackageName())))).show();
                    }
                });
    }

    @Override
    public void showConfirmationDialog(TaskDetails taskDetails) {
        // show commits the fragment asynchronously, so setting the listener right afterwards still
        // happens before any button can be pressed.
        OnDocumentDisagreeDialog dialog = new OnDocumentDisagreeDialog();
        dialog.show(getSupportFragmentManager(), dialog.getClass().getCanonicalName());
        dialog.setUpListener(taskDetails, new OnDocumentDisagreeDialog.SuccessListener() {
            @Override
            public void onConfirm(DialogFragment dialog) {
                // Confirming reports the disagreement for this task; cancelling only closes the
                // dialog.
                presenter.onDisagree(documentData.getTaskID());
                dialog.dismiss();
            }

            @Override
            public void onCancel(DialogFragment dialog) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void showSuccess(String success) {
        // Success closes the screen right after showing the message; showError below leaves the
        // screen open.
        Utils.showSnackBar(findViewById(android.R.id.content), Utils.getStringKeyValue(this, success), Snackbar.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showError(String error) {
        // The error text is shown untranslated; String.valueOf turns a null error into the text
        // null.
        Utils.showSnackBar(findViewById(android.R.id.content), String.valueOf(error), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void setDocTitle(String title) {
        // fileName holds the translated title, not a path; the same text is shown as the heading.
        fileName = Utils.getStringKeyValue(this, title);
        binding.tvTitle.setText(fileName);
    }

    /**
     * Fetches the re-signed document after the update; the screen closes once the download has
     * ended, as onDestroy closes Fetch and would abort it.
     */
    @Override
    public void downloadPdfFileWithChunks(String url, boolean value) {
        // The target is the app file directory plus the URL's last path segment, so a URL ending
        // in /doc.pdf is saved as App.filePath()/doc.pdf.
        Request request = new Request(url, App.filePath() + File.separator + Uri.parse(url).getLastPathSegment());
        request.setPriority(Priority.HIGH);
        request.setNetworkType(NetworkType.ALL);
        // Only the COMPLETED and FAILED statuses end the screen; queued, paused or progress
        // updates are ignored.
        fetch.attachFetchObserversForDownload(request.getId(), (download, reason) -> {
            if (download.getStatus() == Status.COMPLETED || download.getStatus() == Status.FAILED) {
                showProgress(false);
                finish();
            }
        }).enqueue(request, null, error -> {
            // This callback handles a failure to enqueue the request; it hides progress and shows
            // the error, but keeps the screen open.
            showProgress(false);
            showError(String.valueOf(error));
        });
    }

    @Override
    public void setUpPdfView(String pdfFileUri, String title) {
        try {
            // iText reads the size of page 1 so the presenter has the PDF's page rectangle. If
            // reading fails, the error is only logged and the viewer still loads the file.
            PdfReader pdfReader = new PdfReader(pdfFileUri);
            presenter.setPdfRectObj(pdfReader.getPageSize(1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.pdfView.fromFile(new File(pdfFileUri))
                .enableAnnotationRendering(true)
                .enableAntialiasing(true)
                .onPageChange((page, pageCount) -> {
                    // Agree and disagree are enabled once the last page is shown.
                    if ((page + 1) == pageCount) {
                        binding.btnAgree.setEnabled(true);
                        binding.btnDisagree.setEnabled(true);
                        binding.btnAgree.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.color_pink2));
                        binding.btnDisagree.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.color_slate1));
                    }
                })
                .load();
    }

    @Override
    public void showProgress(boolean show) {
        // INVISIBLE rather than GONE keeps the progress bar's space in the layout.
        binding.progressBar.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The Fetch instance was built in onCreate for this activity alone, so it is released
        // together with the activity.
        fetch.close();
    }

    /**
     * The same name and date prompt as the document-signing screen; the date must be today.
     */
    private void showInfantPrompt() {
        // The raw task-details JSON on the DocumentData is parsed again with Gson. All pop-up
        // texts come from its PopUpDetails, which is used without a null check.
        PopUpDetails popUpDetails = new com.google.gson.Gson().fromJson(documentData.getTaskDetails(), TaskDetails.class).getPopUpDetails();
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        DialogInfantPromptBinding prompt = DialogInfantPromptBinding.inflate(getLayoutInflater());
        dialog.setContentView(prompt.getRoot());
        // The dialog is not cancelable, so it closes only through Cancel or the confirmation step.
        dialog.setCancelable(false);
        prompt.tvPopupTitle.setText(Utils.getStringKeyValue(this, popUpDetails.getPopUpTitle()));
        prompt.tvEnterParentLabel.setText(Utils.getStringKeyValue(this, popUpDetails.getPopUpBody()));
        prompt.tvDateLabel.setText(Utils.getStringKeyValue(this, popUpDetails.getDateFieldTile()));
        // When no infant name is required, its label and field are hidden, and validation below
        // skips them.
        if (!popUpDetails.isRequiredInfantName()) {
            prompt.tvEnterInfantLabel.setVisibility(View.GONE);
            prompt.infantName.setVisibility(View.GONE);
        } else {
            prompt.tvEnterInfantLabel.setText(Utils.getStringKeyValue(this, popUpDetails.getInfantNameFieldTile()));
            prompt.infantName.setHint(Utils.getStringKeyValue(this, popUpDetails.getPlaceholderInfantName()));
        }
        prompt.parentName.setHint(Utils.getStringKeyValue(this, popUpDetails.getPlaceholderParentName()));
        // The date field cannot take focus, so it can be filled only through the picker.
        prompt.date.setFocusable(false);
        prompt.date.setHint(Utils.getStringKeyValue(this, popUpDetails.getPlaceholderDateField()));
        prompt.btnCancelDialog.setText(Utils.getStringKeyValue(this, popUpDetails.getNegativeButtonText()));
        prompt.btnContinue.setText(Utils.getStringKeyValue(this, popUpDetails.getPositiveButtonText()));
        prompt.date.setOnClickListener(v -> {
            ShowDatePickerDialog picker = new ShowDatePickerDialog();
            picker.show(getSupportFragmentManager(), picker.getClass().getCanonicalName());
            picker.setUpListener(new ShowDatePickerDialog.OnClickListener() {
                @Override
                public void onOkClick(DialogFragment dialogFragment, int year, int month, int day) {
                    dialogFragment.dismiss();
                    // The +1 turns the picker's month into LocalDate's 1-based month. The pattern
                    // matches the one used for today in the check below, so the two strings can be
                    // compared directly.
                    prompt.date.setText(new LocalDate(year, month + 1, day).toString("dd-MMM-YYYY"));
                }

                @Override
                public void onCancelClick(DialogFragment dialogFragment) {
                    dialogFragment.dismiss();
                }
            });
        });
        prompt.btnCancelDialog.setOnClickListener(v -> dialog.dismiss());
        prompt.btnContinue.setOnClickListener(v -> {
            // The checks stop at the first failure: infant name when required, then parent name,
            // then a chosen date, then that the date equals today in the same format.
            if (popUpDetails.isRequiredInfantName() && TextUtils.isEmpty(Utils.getText(prompt.infantName))) {
                Utils.showSnackBar(prompt.constraintLayout, Utils.getStringKeyValue(this, getString(R.string.pleaseEnterInfantName)), Snackbar.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(Utils.getText(prompt.parentName))) {
                Utils.showSnackBar(prompt.constraintLayout, Utils.getStringKeyValue(this, getString(R.string.pleaseEnterParentName)), Snackbar.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(Utils.getText(prompt.date))) {
                Utils.showSnackBar(prompt.constraintLayout, Utils.getStringKeyValue(this, getString(R.string.pleaseSelectDate)), Snackbar.LENGTH_SHORT).show();
            } else if (!Utils.getText(prompt.date).equals(new DateTime().toString("dd-MMM-YYYY"))) {
                AlertDialogUtils.showSingleButtonAlertDialog(this,
                        Utils.getStringKeyValue(this, getString(R.string.cancel_upper_case)),
                        Utils.getStringKeyValue(this, getString(R.string.alert)),
                        Utils.getStringKeyValue(this, getString(R.string.dateSelectionError)),
                        (dialog1, which) -> dialog1.dismiss()).show();
            } else {
                // Valid input moves on to the confirmation dialog, which is given this prompt so
                // it can close both.
                showNameConfirmation(dialog, popUpDetails, Utils.getText(prompt.infantName),
                        Utils.getText(prompt.parentName), Utils.getText(prompt.date));
            }
        });
        dialog.show();
    }

    private void showNameConfirmation(Dialog promptDialog, PopUpDetails popUpDetails, String infantName,
                                      String parentName, String date) {
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        DialogInfantPromptConfirmationBinding confirm = DialogInfantPromptConfirmationBinding.inflate(getLayoutInflater());
        dialog.setContentView(confirm.getRoot());
        dialog.setCancelable(false);
        confirm.tvPopupHeader.setText(Utils.getStringKeyValue(this, popUpDetails.getConfirmationPopUpTitle()));
        confirm.tvPopupTitle.setText(Utils.getStringKeyValue(this, popUpDetails.getConfirmationPopUpBody()));
        confirm.tvInfantName.setText(infantName);
        confirm.tvParentName.setText(parentName);
        confirm.tvDate.setText(date);
        confirm.tvParentNameLabel.setText(Utils.getStringKeyValue(this, popUpDetails.getConfirmationParentNameLabel()));
        confirm.tvDateLabel.setText(Utils.getStringKeyValue(this, popUpDetails.getConfirmationDateLabel()));
        if (popUpDetails.isRequiredInfantName()) {
            confirm.tvInfantNameLabel.setText(Utils.getStringKeyValue(this, popUpDetails.getConfirmationInfantNameLabel()));
        } else {
            // When no infant name is required, its whole row is hidden from the confirmation.
            confirm.layoutInfantName.setVisibility(View.GONE);
        }
        confirm.btnBackDialog.setText(Utils.getStringKeyValue(this, getString(R.string.dialogButtonBack)));
        confirm.btnContinue.setText(Utils.getStringKeyValue(this, getString(R.string.dialogButtonConfirm)));
        // Back closes only the confirmation and leaves the filled prompt open for edits.
        confirm.btnBackDialog.setOnClickListener(v -> dialog.dismiss());
        // Confirming closes both dialogs, stores the names with the presenter, and then fetches
        // the user, just as Agree does when no prompt is needed.
        confirm.btnContinue.setOnClickListener(v -> {
            dialog.dismiss();
            promptDialog.dismiss();
            presenter.saveNames(infantName, parentName, date);
            presenter.getUserDetail();
        });
        dialog.show();
    }
}
