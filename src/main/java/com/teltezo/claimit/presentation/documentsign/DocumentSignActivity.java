/*
 * Shows a study document for a task and leads the participant from reading it to agreeing,
 * disagreeing or entering names. onCreate reads the record and task ids from the intent, builds
 * the Fetch downloader and progress dialog, then hands the id to the presenter. The
 * DocumentSignContract.View overrides take state and commands: setViewPager passes the document
 * URL to presenter.requirePermission, and the storage permission grant starts a Fetch download
 * whose observer callbacks drive the progress dialog and open the finished file in the PDF view.
 * Reaching the last PDF page enables agree and disagree. The mode flags set through the setters
 * decide where navToConsentSignScreen sends the user.
 */
package com.teltezo.claimit.presentation.documentsign;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.itextpdf.text.pdf.PdfReader;
import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ActivityDocumentSignBinding;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskField;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.common.datepicker.ShowDatePickerDialog;
import com.teltezo.claimit.presentation.common.utils.AlertDialogUtils;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.teltezo.claimit.presentation.consent.ConsentSignActivity;
import com.teltezo.claimit.presentation.consent.PopUpDetails;
import com.teltezo.claimit.presentation.documentsign.documentsignchoices.DocumentSignChoicesActivity;
import com.teltezo.claimit.presentation.documentsign.fragments.OnDocumentDisagreeDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.Priority;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2.Status;
import com.tonyodev.fetch2core.FetchObserver;
import com.tonyodev.fetch2core.Reason;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DocumentSignActivity extends BaseActivity implements DocumentSignContract.View,
        View.OnClickListener, FetchObserver<Download> {
    /**
     * Extra key for the task id; the record id uses the literal key "id", and onCreate must read
     * both with the same keys getCallingIntent writes.
     */
    private static final String KEY_TASK_ID = "task_id";
    /**
     * Record id from the "id" extra, 0 when the extra is missing; passed to almost every presenter
     * call and to the next screens.
     */
    private long id;
    private long taskId;
    /**
     * taskTitle keeps the raw title for the checklist screen, while fileName keeps its localized
     * form for the email subject in showMailSuccess.
     */
    private String taskTitle;
    private String fileName;
    private ActivityDocumentSignBinding binding;
    @Inject
    DocumentSignContract.Presenter presenter;
    /**
     * Mode flags filled by the setters below and read by navToConsentSignScreen and the name
     * confirmation dialog; all start false.
     */
    private boolean isShowCheckListScren;
    private boolean eICButtonMode;
    private boolean isPromptForName;
    @Inject
    ISettingsRepository mISettingsRepository;


    /**
     * Both ids travel as long extras, which onCreate reads back with 0 as the default.
     */
    public static Intent getCallingIntent(Context context, long id, long taskId) {
        Intent intent = new Intent(context, DocumentSignActivity.class);
        intent.putExtra("id", id);
        intent.putExtra(KEY_TASK_ID, taskId);
        return intent;
    }

    /**
     * request is null until downloadFileInChunks runs, which is why onResume and onPause check it
     * before touching observers.
     */
    Fetch fetch;
    FetchConfiguration fetchConfiguration;
    ProgressDialog progressDialog;
    Request request;

    @Override
    protected void injectView() {
        // Builds the Dagger subcomponent with this activity as the view and fills the injected
        // presenter and settings repository fields.
        App.getAppComponent().plus(new DocumentSignModule(this)).inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDocumentSignBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // An intent started without these extras yields 0 for both ids rather than failing.
        id = getIntent().getLongExtra("id", 0);
        taskId = getIntent().getLongExtra(KEY_TASK_ID, 0);

        // fetch and progressDialog are created before presenter.onCreate, so any download the
        // presenter starts through requirePermission already finds them.
        setUpFetchObjects();
        presenter.onCreate(id);

        // The help link is shown only when the presenter reports a study coordinator; otherwise it
        // takes no space.
        binding.linearHelp.setVisibility(presenter.isStudyCoordinator() ? View.VISIBLE : View.GONE);
        binding.btnNext.setOnClickListener(this);
        binding.btnDisagree.setOnClickListener(this);
        binding.btnAgree.setOnClickListener(this);
        binding.linearHelp.setOnClickListener(this);
        binding.close.setOnClickListener(this);

        // Localizes button and help texts, then shows child 1 of the bottom flipper.
        setViewText();
        flipperNext();
    }

    private void setViewText() {

        binding.btnDisagree.setText(Utils.getStringKeyValue
                (DocumentSignActivity.this, getString(R.string.disagree)));
        binding.btnAgree.setText(Utils.getStringKeyValue
                (DocumentSignActivity.this, getString(R.string.agree)));
        binding.tvNeedHelp.setText(Html.fromHtml(
                Utils.getFormattedString(this, getString(R.string.need_help))));

        binding.btnNext.setText(Utils.getStringKeyValue
                (DocumentSignActivity.this, getString(R.string.get_started)));

    }

    private void setUpFetchObjects() {
        // Retries downloads when the network comes back and lets up to three downloads run at
        // once.
        fetchConfiguration = new FetchConfiguration.Builder(App.getAppContext())
                .enableRetryOnNetworkGain(true)
                .setDownloadConcurrentLimit(3)
                .build();

        fetch = Fetch.Impl.getInstance(fetchConfiguration);
        // The progress dialog must exist before the first onChanged call, which reads it without a
        // null check.
        initProgressDialog();
    }

    @Override
    public void selectPage(int position) {
        binding.pager.setCurrentItem(position);
    }

    @Override
    public void flipperNext() {
        // Child 1 of the bottom ViewFlipper is shown at start; flipperPrevious switches back to
        // child 0.
        binding.bottomVF.setDisplayedChild(1);
    }

    @Override
    public void flipperPrevious() {
        binding.bottomVF.setDisplayedChild(0);
    }

    @Override
    public void navToConsentSignScreen(String strTaskDetails) {
        // Branch order sets priority: EIC mode wins over the name prompt, which wins over the
        // checklist, and the consent signing screen is the fallback.
        if (eICButtonMode) {
            presenter.generatePdfDocument(DocumentSignActivity.this, id, taskId);
        } else if (isPromptForName) {
            // The name prompt does not finish this screen; it finishes only after the user
            // confirms in the second dialog.
            showInfantPrompt(taskId, strTaskDetails);
        } else if (isShowCheckListScren) {
            // finish after startActivity so back from the next screen does not return to this
            // document.
            startActivity(DocumentSignChoicesActivity.getCallingIntent(DocumentSignActivity.this,
                    id, taskId, strTaskDetails, taskTitle));
            finish();
        } else {
            startActivity(ConsentSignActivity.getCallingIntent(DocumentSignActivity.this, id,
                    taskId));
            finish();
        }
    }

    @Override
    public void setDocTitle(String title) {
        this.taskTitle = title;
        // The same localized title is shown and stored, so the email subject matches what the user
        // saw.
        fileName = Utils.getStringKeyValue(DocumentSignActivity.this, title);
        binding.tvTitle.setText(Utils.getStringKeyValue(DocumentSignActivity.this, title));
    }

    @Override
    public void setupViewPager(List<TaskField> taskFields) {
    }


    /**
     * Success dialog offering to email the generated file; it cannot be cancelled, so one of the
     * two buttons must be pressed, and both dismiss it and call sendMail with true for yes and
     * false for no.
     */
    private void showEmailPrompt(File file, String promptMessage) {
        Dialog dialog = new Dialog(DocumentSignActivity.this,
                R.style.DialogTheme);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(DocumentSignActivity.this)
                .inflate(R.layout.dialog_doc_success, viewGroup,
                        false);
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
        tvTitle.setText(Utils.getStringKeyValue(DocumentSignActivity.this, getString(R.string.success)));
        TextView tvBody = dialogView.findViewById(R.id.tvBody);
        tvBody.setText(Utils.getStringKeyValue(DocumentSignActivity.this, promptMessage));

        Button btnCancelDialog = dialogView.findViewById(R.id.btnCancelDialog);
        Button btnYes = dialogView.findViewById(R.id.btnYes);
        btnYes.setText(Utils.getStringKeyValue(DocumentSignActivity.this, getString(R.string.yes)));
        btnCancelDialog.setText(Utils.getStringKeyValue(DocumentSignActivity.this, getString(R.string.no)));
        btnCancelDialog.setOnClickListener(v -> {
            dialog.dismiss();
            presenter.sendMail(id, file, false);
        });
        btnYes.setOnClickListener(v -> {
            dialog.dismiss();
            presenter.sendMail(id, file, true);
        });
        dialog.show();
    }

    @Override
    public void setEICDocumentMode(boolean isEICMode) {
        this.eICButtonMode = isEICMode;
    }

    @Override
    public void setShowChecklistScreen(boolean showCheckListScreen) {
        this.isShowCheckListScren = showCheckListScreen;
    }



    @Override
    public void setPropmtForName(boolean enablePopup) {
        isPromptForName = enablePopup;

    }

    @Override
    public void setDisagreeButtonVisibility(boolean isVisible) {
        // The trial id comes from the stored token as a string; a non-numeric value throws
        // NumberFormatException here.
        int trialId = Integer.parseInt(mISettingsRepository.getToken().getTrialID());
        // Only trial 21 lets the disagree button be hidden
        if (trialId == 21) {
            binding.btnDisagree.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        } else {
            // In any other trial the flag is ignored and the button stays visible.
            binding.btnDisagree.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void setViewPager(String fileUrl, String fileNameLocal, String elcMessage) {
        // The download starts only through the permission flow; the message is localized first and
        // then rendered as HTML.
        presenter.requirePermission(fileUrl, fileNameLocal);
        binding.tvElcMessage.setText(Html.fromHtml(Utils.getStringKeyValue(DocumentSignActivity.this, elcMessage)));
    }


    @Override
    public void setUpPdfView(String filePath, String title) {
        // The progress bar is shown and hidden around setting up the PDF view.
        showProgress(true);
        File file = new File(filePath);
        try {
            // iText numbers pages from 1, so this hands the size of the first page to the
            // presenter; a read failure is printed and the PDF view still loads the file.
            PdfReader pdfReader = new PdfReader(filePath);
            presenter.setPdfRectObj(pdfReader.getPageSize(1));

        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.pdfView
                .fromFile(file)
                .enableAnnotationRendering(true)
                .enableAntialiasing(true)
                .onPageChange((page, pageCount) -> {
                    Log.d("TAG", "Here onPageChanged");
                    // page is zero-based, so for 5 pages the last page reports 4 and 4 + 1 == 5
                    // enables the buttons; a one-page file enables them on its first page report.
                    if ((page + 1) == pageCount) {
                        enableButtons();
                    }
                })
                .load();

        showProgress(false);

    }

    private void enableButtons() {
        // Enabling and retinting go together so the buttons also look active once the last page is
        // seen.
        binding.btnAgree.setEnabled(true);
        binding.btnDisagree.setEnabled(true);
        binding.btnAgree.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.color_pink2));
        binding.btnDisagree.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.color_slate1));
    }

    @Override
    public void requirePermission(String url, String title) {
        // requestEachCombined emits one result for both storage permissions: granted only when
        // both are granted, the rationale branch when a request can still be shown, otherwise the
        // permanently denied branch.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        // Only a full grant starts the download; the title argument is not used
                        // for it.
                        downloadFileInChunks(url);
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        Snackbar snackbar =
                                Utils.showSnackBar(findViewById(android.R.id.content),
                                        Utils.getStringKeyValue(DocumentSignActivity.this, getString(R.string.allow_storage_permission)),
                                        Snackbar.LENGTH_LONG)
                                        .setAction(Utils.getStringKeyValue(DocumentSignActivity.this, getString(R.string.ok_uppercase)), view -> {
                                            // The OK action asks again, so the user can loop
                                            // through the request until they grant or permanently
                                            // deny.
                                            requirePermission(url, title);
                                        });
                        View snackbarView = snackbar.getView();
                        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                        // Up to five lines so longer localized texts are not cut off.
                        textView.setMaxLines(5);
                        snackbar.show();
                    } else {
                        Snackbar snackbar =
                                Utils.showSnackBar(findViewById(android.R.id.content),
                                        Utils.getStringKeyValue(DocumentSignActivity.this, getString(R.string.permission_alert)),
                                        Snackbar.LENGTH_LONG)
                                        .setAction(Utils.getStringKeyValue(DocumentSignActivity.this, getString(R.string.settings)), view -> {
                                            // When the system will no longer ask, the only route
                                            // is this app's details page in system settings.
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                    Uri.parse("package:" + getPackageName()));
                                            startActivity(intent);
                                        });
                        View snackbarView = snackbar.getView();
                        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                        textView.setMaxLines(5);
                        snackbar.show();
                    }
                });
    }


    @Override
    public void showConfirmationDialog(TaskDetails taskDetails) {
        // The dialog is shown first and its listener set afterwards; confirming calls
        // presenter.onDisagree with the record id and then dismisses.
        OnDocumentDisagreeDialog dialog = new OnDocumentDisagreeDialog();
        dialog.show(getSupportFragmentManager(), dialog.getClass().getCanonicalName());
        dialog.setUpListener(taskDetails, new OnDocumentDisagreeDialog.SuccessListener() {
            @Override
            public void onConfirm(DialogFragment dialog) {
                presenter.onDisagree(id);
                dialog.dismiss();
            }

            @Override
            public void onCancel(DialogFragment dialog) {
                dialog.dismiss();
            }
        });

    }


    @Override
    public void showSuccess(String message) {
        // The screen finishes right after the snackbar is posted.
        Utils.showSnackBar(findViewById(android.R.id.content),
                Utils.getStringKeyValue(DocumentSignActivity.this, message), Snackbar.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showError(String message) {
        // Unlike showSuccess, the message is shown as given, so callers pass already localized
        // text, as onChanged does.
        Utils.showSnackBar(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress(boolean isVisible) {
        // INVISIBLE keeps the bar's layout space, so hiding it does not shift the layout.
        binding.progressBar.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void navigate() {
        finish();
    }

    @Override
    public void showPromptEmail(File file, TaskDetails taskDetails) {
        // The dialog body is the prompt text carried by the task details.
        showEmailPrompt(file, taskDetails.getPromptText());
    }

    @Override
    public void showMailSuccess(File file) {
        // A null file does nothing: no share sheet and no error.
        if (file != null) {
            try {
                // An email-type share intent: subject is the localized prefix plus fileName from
                // setDocTitle, the body is the protection message, and the file goes as a
                // FileProvider content URI.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_SUBJECT,
                        Utils.getStringKeyValue(DocumentSignActivity.this,
                                getString(R.string.signed_copy_of)) + fileName);
                intent.putExtra(Intent.EXTRA_TEXT,
                        Utils.getFormattedString(this, getResources().getString(R.string.pdf_protection_msg)));
                Uri uri = FileProvider.getUriForFile(DocumentSignActivity.this,
                        "com.obvio.claimit.otrivine.study.fileprovider", file);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                // The message/rfc822 type narrows the chooser to apps that handle email.
                intent.setType("message/rfc822");
                startActivity(Intent.createChooser(intent, Utils.getStringKeyValue(DocumentSignActivity.this,
                        getString(R.string.send_mail))));
                // The screen finishes as soon as the chooser is launched, without waiting for the
                // email to be sent.
                navigate();
            } catch (IllegalArgumentException e) {
                Log.getStackTraceString(e);
                showError(Utils.getStringKeyValue(DocumentSignActivity.this,
                        getString(R.string.file_not_found)));
            }

        }
    }

    @Override
    public void onClick(View view) {
        if (view.equals(binding.btnNext)) {
            // Next passes the pager's current position and page count for the presenter to choose
            // the next step.
            presenter.onNextClicked(binding.pager.getCurrentItem(),
                    binding.pager.getAdapter().getCount());
        } else if (view.equals(binding.btnDisagree)) {
            presenter.onDisagreeButton(id);
        } else if (view.equals(binding.btnAgree)) {
            // Agree does not navigate here; it asks the presenter for the task details.
            presenter.getTaskDetails(id);
        } else if (view.equals(binding.linearHelp)) {
            // Opens the chat screen with the arguments 1 and an empty string.
            App.openChatActivity(this, 1, "");
        } else if (view.equals(binding.close)) {
            finish();
        }
    }


    private void downloadFileInChunks(String fileUrl) {

        // The local name is the URL's last path segment, so a URL ending in /docs/consent.pdf?x=1
        // is saved as consent.pdf under App.filePath(), because the query is not part of the path.
        String fileName = Uri.parse(fileUrl).getLastPathSegment();
        String[] filePath = new String[1];
        filePath[0] = App.filePath() + File.separator + fileName;


        // Kept in the field so onChanged, onResume and onPause can reach the same download.
        request = new Request(fileUrl, filePath[0]);
        request.setPriority(Priority.HIGH);
        request.setNetworkType(NetworkType.ALL);

        // The observer is attached before enqueueing so every status change reaches onChanged; an
        // enqueue error is logged and the request id retried.
        fetch.attachFetchObserversForDownload(request.getId(), this)
                .enqueue(request,
                        request -> Log.d("TAG", "onenque " + request.toString()),
                        error -> {
                            Log.d("Error", error.toString());
                            if (request != null) {
                                fetch.retry(request.getId());
                            }
                        });
    }

    private void initProgressDialog() {
        progressDialog = new ProgressDialog(this);
        // A maximum of 100 matches the download percentage onChanged feeds in; the message starts
        // at 0.
        progressDialog.setMax(100);
        progressDialog.setMessage(String.format(Utils.getStringKeyValue(DocumentSignActivity.this,
                        getString(R.string.file_download_alert)),
                0));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setIndeterminate(false);
        // Not cancellable, so the user cannot dismiss it during a download.
        progressDialog.setCancelable(false);
    }

    @Override
    public void onChanged(Download download, Reason reason) {
        // A failed download closes the dialog, shows the localized file-not-found error and
        // returns before any progress is applied.
        if (download.getStatus() == Status.FAILED) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            showError(Utils.getStringKeyValue(DocumentSignActivity.this,
                    getString(R.string.file_not_found)));
            return;
        }
        // The dialog appears on the first non-failed update and stays up while progress arrives.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

        // Null formats hide the built-in number and percent labels; the percentage appears only in
        // the message.
        progressDialog.setProgressNumberFormat(null);
        progressDialog.setProgressPercentFormat(null);
        // Negative progress is shown as 0 in the message.
        progressDialog.setMessage(String.format(Utils.getStringKeyValue
                        (DocumentSignActivity.this,
                                getString(R.string.file_download_alert)),
                Math.max(download.getProgress(), 0)));
        progressDialog.setProgress(download.getProgress());
        // Only an exact match with the maximum of 100 closes the dialog and opens the file at the
        // path stored in request.
        if (download.getProgress() == progressDialog.getMax()) {
            progressDialog.dismiss();
            setUpPdfView(request.getFile(), "");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reattaches the observer so updates reached in the background are picked up again.
        if (request != null) {
            fetch.attachFetchObserversForDownload(request.getId(), this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (request != null) {
            // Detaches while paused so no dialog or view updates run for a paused activity.
            fetch.removeFetchObserversForDownload(request.getId(), this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Fetch instance when the activity is destroyed.
        fetch.close();
    }


    private void showInfantPrompt(long taskId, String taskDetails) {
        // Parses the task details JSON to read the popup configuration that supplies every label,
        // hint and button text of the dialog.
        Gson gson = new Gson();
        TaskDetails task = gson.fromJson(taskDetails, TaskDetails.class);
        PopUpDetails popUpDetails = task.getPopUpDetails();
        Dialog dialog = new Dialog(DocumentSignActivity.this,
                R.style.DialogTheme);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(DocumentSignActivity.this)
                .inflate(R.layout.dialog_infant_prompt, viewGroup,
                        false);
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);

        TextView title = dialogView.findViewById(R.id.tvPopupTitle);
        title.setText(Utils.getStringKeyValue(DocumentSignActivity.this, popUpDetails.getPopUpTitle()));
        TextView infantNameTv = dialogView.findViewById(R.id.tvEnterInfantLabel);
        TextView parentNameTV = dialogView.findViewById(R.id.tvEnterParentLabel);
        parentNameTV.setText(Utils.getStringKeyValue(DocumentSignActivity.this, popUpDetails.getPopUpBody()));
        TextView dobTv = dialogView.findViewById(R.id.tvDateLabel);
        dobTv.setText(Utils.getStringKeyValue(DocumentSignActivity.this, popUpDetails.getDateFieldTile()));

        //to be shown only when on popup details, infant name is required.
        ConstraintLayout constraintLayout = dialogView.findViewById(R.id.constraintLayout);
        EditText infantName = dialogView.findViewById(R.id.infantName);
        // When the infant name is not required its label and field are hidden, and the empty field
        // text is passed on as the infant name.
        if (!popUpDetails.isRequiredInfantName()) {
            infantNameTv.setVisibility(View.GONE);
            infantName.setVisibility(View.GONE);
        } else {
            infantNameTv.setText(Utils.getStringKeyValue(DocumentSignActivity.this,
                    popUpDetails.getInfantNameFieldTile()));
            infantName.setInputType(InputType.TYPE_CLASS_TEXT);
            infantName.setHint(Utils.getStringKeyValue(DocumentSignActivity.this,
                    popUpDetails.getPlaceholderInfantName()));
        }

        EditText parentName = dialogView.findViewById(R.id.parentName);
        parentName.setInputType(InputType.TYPE_CLASS_TEXT);
        parentName.setHint(Utils.getStringKeyValue(DocumentSignActivity.this,
                popUpDetails.getPlaceholderParentName()));
        EditText date = dialogView.findViewById(R.id.date);
        // The date field cannot take focus or a cursor, so it can only be filled by the picker,
        // always in the picker's format.
        date.setInputType(InputType.TYPE_CLASS_TEXT);
        date.setClickable(true);
        date.setCursorVisible(false);
        date.setFocusable(false);
        date.setFocusableInTouchMode(false);
        date.setHint(Utils.getStringKeyValue(DocumentSignActivity.this, popUpDetails.getPlaceholderDateField()));

        Button btnCancel = dialogView.findViewById(R.id.btnCancelDialog);
        btnCancel.setText(Utils.getStringKeyValue(DocumentSignActivity.this, popUpDetails.getNegativeButtonText()));
        Button btnContinue = dialogView.findViewById(R.id.btnContinue);
        btnContinue.setText(Utils.getStringKeyValue(DocumentSignActivity.this, popUpDetails.getPositiveButtonText()));
        // Cancel closes the prompt only; the user stays on this screen.
        date.setOnClickListener(v -> showDateDialog(date));
        btnCancel.setOnClickListener(v -> dialog.dismiss());
        btnContinue.setOnClickListener(v -> {
            // Checks run in order and stop at the first failure: infant name when required, parent
            // name, a chosen date, then the date must be today.
            if (popUpDetails.isRequiredInfantName() && TextUtils.isEmpty(Utils.getText(infantName))) {
                Utils.showSnackBar(constraintLayout, Utils.getStringKeyValue(DocumentSignActivity.this, getString(R.string.pleaseEnterInfantName)), Snackbar.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(Utils.getText(parentName))) {
                Utils.showSnackBar(constraintLayout, Utils.getStringKeyValue(DocumentSignActivity.this, getString(R.string.pleaseEnterParentName)), Snackbar.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(Utils.getText(date))) {
                Utils.showSnackBar(constraintLayout, Utils.getStringKeyValue(DocumentSignActivity.this, getString(R.string.pleaseSelectDate)), Snackbar.LENGTH_SHORT).show();
            } else if (!validateDate(Utils.getText(date))) {
                // A date other than today shows an alert and keeps the prompt open.
                AlertDialogUtils.showSingleButtonAlertDialog(
                        DocumentSignActivity.this,
                        Utils.getStringKeyValue(DocumentSignActivity.this, getString(R.string.cancel_upper_case)),
                        Utils.getStringKeyValue(DocumentSignActivity.this, getString(R.string.alert)),
                        Utils.getStringKeyValue(DocumentSignActivity.this, getString(R.string.dateSelectionError)),
                        (dialog1, which) -> dialog1.dismiss()
                ).show();
            } else {
                // The first dialog is handed on so that confirming can close both dialogs.
                showNameConfirmationDialog(dialog, popUpDetails.getPositiveButtonText(), Utils.getText(infantName)
                        , Utils.getText(parentName), Utils.getText(date), taskDetails);
            }
        });
        dialog.show();
    }

    private void showNameConfirmationDialog(Dialog dialog, String strBtnContinue, String infantName,
                                            String parentName, String date, String taskDetails) {
        Dialog dialogInfantPrompt = new Dialog(DocumentSignActivity.this,
                R.style.DialogTheme);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        Gson gson = new Gson();
        // The JSON is parsed again here for this dialog's own popup details.
        TaskDetails task = gson.fromJson(taskDetails, TaskDetails.class);
        PopUpDetails popUpDetails = task.getPopUpDetails();

        View dialogView = LayoutInflater.from(DocumentSignActivity.this)
                .inflate(R.layout.dialog_infant_prompt_confirmation, viewGroup,
                        false);
        dialogInfantPrompt.setContentView(dialogView);
        dialogInfantPrompt.setCancelable(false);
        TextView tvPopupHeader = dialogView.findViewById(R.id.tvPopupHeader);
        tvPopupHeader.setText(Utils.getStringKeyValue(DocumentSignActivity.this, popUpDetails.getConfirmationPopUpTitle()));
        TextView tvPopupTitle = dialogView.findViewById(R.id.tvPopupTitle);
        tvPopupTitle.setText(Utils.getStringKeyValue(DocumentSignActivity.this, popUpDetails.getConfirmationPopUpBody()));
        TextView tvInfantName = dialogView.findViewById(R.id.tvInfantName);
        tvInfantName.setText(infantName);
        TextView tvParentName = dialogView.findViewById(R.id.tvParentName);
        tvParentName.setText(parentName);

        TextView tvDate = dialogView.findViewById(R.id.tvDate);
        tvDate.setText(date);


        TextView tvParentNameLabel = dialogView.findViewById(R.id.tvParentNameLabel);
        tvParentNameLabel.setText(Utils.getStringKeyValue(DocumentSignActivity.this, popUpDetails.getConfirmationParentNameLabel()));

        TextView tvInfantNameLabel = dialogView.findViewById(R.id.tvInfantNameLabel);

        // Mirrors the prompt: the infant row is shown only when the popup requires an infant name.
        if (popUpDetails.isRequiredInfantName()) {
            tvInfantNameLabel.setText(Utils.getStringKeyValue(DocumentSignActivity.this, popUpDetails.getConfirmationInfantNameLabel()));
        } else {
            tvInfantNameLabel.setVisibility(View.GONE);
            tvInfantName.setVisibility(View.GONE);
        }
        TextView tvDateLabel = dialogView.findViewById(R.id.tvDateLabel);
        tvDateLabel.setText(Utils.getStringKeyValue(DocumentSignActivity.this, popUpDetails.getConfirmationDateLabel()));

        Button btnBack = dialogView.findViewById(R.id.btnBackDialog);
        btnBack.setText(Utils.getStringKeyValue(DocumentSignActivity.this, getString(R.string.dialogButtonBack)));
        Button btnContinue = dialogView.findViewById(R.id.btnContinue);
        btnContinue.setText(Utils.getStringKeyValue(DocumentSignActivity.this, getString(R.string.dialogButtonConfirm)));
        // Back closes only the confirmation, leaving the entry dialog open for edits.
        btnBack.setOnClickListener(v -> dialogInfantPrompt.dismiss());
        btnContinue.setOnClickListener(v -> {
                    dialogInfantPrompt.dismiss();
                    dialog.dismiss();
                    // Names are saved before moving on; the checklist flag picks the next screen
                    // and this one finishes.
                    presenter.saveNames(infantName, parentName, date);
                    startActivity(isShowCheckListScren ? DocumentSignChoicesActivity.getCallingIntent(DocumentSignActivity.this,
                            id, taskId, taskDetails, taskTitle) : ConsentSignActivity.getCallingIntent(DocumentSignActivity.this,
                            id, taskId));
                    finish();
                }
        );
        dialogInfantPrompt.show();
    }

    private void showDateDialog(EditText date) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        ShowDatePickerDialog dialog = new ShowDatePickerDialog();
        dialog.show(fragmentManager, dialog.getClass().getCanonicalName());
        dialog.setUpListener(new ShowDatePickerDialog.OnClickListener() {
            @Override
            public void onOkClick(DialogFragment dialog, int year, int month, int day) {
                dialog.dismiss();
                // The picker month is zero-based, so day 5 with month index 2 gives "05-03-"
                // followed by the year.
                String strDate = String.format("%02d-%02d-%02d", day, month + 1, year);
                DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("dd-MM-yyyy");
                DateTime dateTime = DateTime.parse(strDate, dateTimeFormatter);
                // The parsed date is written back with a short month name, the text validateDate
                // later parses with the same pattern.
                strDate = dateTime.toString("dd-MMM-YYYY");
                date.setText(strDate);
            }

            @Override
            public void onCancelClick(DialogFragment dialog) {
                dialog.dismiss();
            }
        });
    }

    private boolean validateDate(String dateTimeAsString) {
        DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("dd-MMM-YYYY");
        // Formatting now with the pattern and parsing it back drops the time of day, so the
        // comparison sees only the date fields.
        DateTime now = DateTime.parse(String.valueOf(new DateTime()));
        String nowAsString = now.toString("dd-MMM-YYYY");
        DateTime nowAsDateTime = dateTimeFormatter.parseDateTime(nowAsString);
        DateTime selectedDate = dateTimeFormatter.parseDateTime(dateTimeAsString);
        // True only when the selected date formats to the same day, month and year as today.
        return nowAsDateTime.equals(selectedDate);
    }

}
