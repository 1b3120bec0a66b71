/*
 * Collects a handwritten signature on a consent document and walks it through authentication, PDF
 * generation, upload, an optional email copy and a download of the updated PDF. Intent extras fill
 * the task ids, the optional DocumentData and the optional choice JSON, which go to the presenter
 * in onCreate. From then on the presenter drives the screen through the contract's View callbacks:
 * permission and biometric or password checks, authSuccess to build the PDF, the email prompt, and
 * finally a Fetch download whose progress arrives in onChanged. The inProgress flag is shared
 * across these steps and blocks all touches while it is set.
 */
package com.teltezo.claimit.presentation.consent;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.text.HtmlCompat;

import com.google.android.material.snackbar.Snackbar;
import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ActivityConsentSignBinding;
import com.teltezo.claimit.framework.api.entity.User;
import com.teltezo.claimit.framework.api.entity.event.UploadEvent;
import com.teltezo.claimit.framework.api.entity.response.DocumentData;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.common.biometricauth.BiometricAuthHelper;
import com.teltezo.claimit.presentation.common.utils.NetworkUtil;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.teltezo.claimit.presentation.views.signaturepad.views.SignaturePad;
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
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's View, as the click listener for Done, Clear and the help row, and as the
 * Fetch observer that receives download progress for the current request.
 */
public class ConsentSignActivity extends BaseActivity implements ConsentSignContract.View, View.OnClickListener,
        FetchObserver<Download> {

    /**
     * Created in setUpFetchObjects during onCreate and closed in onDestroy, so it must not be used
     * after the activity is destroyed.
     */
    Fetch fetch ;
    FetchConfiguration fetchConfiguration;
    /**
     * Holds the most recent download request; onResume and onPause use its id to attach and detach
     * this observer, and the enqueue error path retries it.
     */
    Request request ;

    @Inject
    ConsentSignContract.Presenter presenter;
    private ActivityConsentSignBinding binding;
    /**
     * Set when authentication succeeds, the password is accepted or the email prompt opens. Reset
     * by showError, a cancelled password dialog and a failed upload event. Read only by
     * dispatchTouchEvent.
     */
    private boolean inProgress = false;
    private String firstName;
    private String lastName;
    /**
     * id and taskID come from the "id" and "task_id" extras, or both from DocumentData's task id.
     * When neither source supplies a value they stay 0.
     */
    private long id;
    private long taskID;
    private DocumentData documentData;
    private TaskTable taskTable;

    /**
     * Carries only names, so onCreate takes the non-bundle branch and reads id and taskID as 0.
     */
    public static Intent getCallingIntent(Context context, String firstName, String lastName) {
        Intent intent = new Intent(context, ConsentSignActivity.class);
        intent.putExtra("first_name", firstName);
        intent.putExtra("last_name", lastName);
        return intent;
    }

    /**
     * Set on each download request. When true, onChanged never opens the progress dialog, but it
     * still updates the dialog and navigates when the download ends.
     */
    boolean isAfterProcessing;

    @Override
    public void downloadPdfFileWithChunks(String url, boolean isAfterProcessing){
        this.isAfterProcessing = isAfterProcessing;
        String filename = Uri.parse(url).getLastPathSegment();
        String[] filePaths = {App.filePath() + File.separator + filename};
        request = new Request(url, filePaths[0]);
        request.setPriority(Priority.HIGH);
        request.setNetworkType(NetworkType.ALL);

        // The observer is attached before enqueueing so onChanged sees progress from the first
        // change. A successful enqueue only means the request was queued, so onChanged leaves the
        // screen through navigate() once the download has ended.
        fetch.attachFetchObserversForDownload(request.getId(), this)
                .enqueue(request, updatedRequest -> {
                    //Request was successfully enqueued for download.
                }, error -> {
                    //An error occurred enqueuing the request.
                    Log.d("Error",error.toString());
                    // An enqueue failure retries the same request id instead of reporting to the
                    // user; the error is only logged.
                    if (request != null)
                        fetch.retry(request.getId());
                });
    }

    /**
     * Built once by initProgressDialog. onChanged dereferences it without a null check, so it must
     * exist before any download update arrives.
     */
    ProgressDialog progressDialog;

    /**
     * The DocumentData travels as a parcelable under "bundle". Its presence alone makes onCreate
     * take the DocumentData branch and ignore any id or task_id extras.
     */
    public static Intent getCallingIntent(final Context context, String firstName, String lastName, DocumentData documentData) {

        Intent intent = new Intent(context, ConsentSignActivity.class);
        intent.putExtra("first_name", firstName);
        intent.putExtra("last_name", lastName);
        intent.putExtra("bundle",documentData);
        return intent;
    }

    public static Intent getCallingIntent(final Context context, long id, long taskID) {
        Intent intent = new Intent(context, ConsentSignActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("task_id", taskID);

        return intent;
    }

    /**
     * "list" must be a JSON object string. onCreate parses it into choiceObject, which is later
     * passed to PDF generation and to sendMail.
     */
    public static Intent getCallingIntent(final Context context, long id, long taskID, String list) {
        Intent intent = new Intent(context, ConsentSignActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("task_id", taskID);
        intent.putExtra("list",list);
        return intent;
    }

    public static Intent getCallingIntent(final Context context, String firstname, String lastname, long id, long taskID) {
        Intent intent = new Intent(context, ConsentSignActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("task_id", taskID);
        intent.putExtra("first_name", firstname);
        intent.putExtra("last_name", lastname);

        return intent;
    }

    /**
     * Stays null unless a "list" extra parses as JSON; downstream presenter calls receive it
     * either way.
     */
    private JSONObject choiceObject;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConsentSignBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Runs before any download can be requested, so fetch and the progress dialog exist by the
        // time the presenter calls downloadPdfFileWithChunks.
        setUpFetchObjects();

        // On API 30 and above both system bars are hidden and reappear only briefly on a swipe.
        // Older versions lay content out under the status bar and tint that bar translucent grey
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().setDecorFitsSystemWindows(false);
            if (getWindow().getInsetsController() != null) {
                getWindow().getInsetsController().hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                getWindow().getInsetsController().setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.grey_transparent));
        }
        this.firstName = getIntent().getStringExtra("first_name");
        this.lastName = getIntent().getStringExtra("last_name");
        /*Toolbar*/
        binding.toolbarText.setText(Utils.getStringKeyValue(this,getString(R.string.signature)));
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.toolbar.setNavigationOnClickListener(view -> finish());
        binding.textView4.setText(Utils.getStringKeyValue(this,getString(R.string.please_sign)));
        binding.tvNeedHelp.setText(HtmlCompat.fromHtml(Utils.getStringKeyValue(this,getString(R.string.need_help)),HtmlCompat.FROM_HTML_MODE_LEGACY));
        binding.btnClear.setText(Utils.getStringKeyValue(this,getString(R.string.clear)));
        binding.btnDone.setText(Utils.getStringKeyValue(this,getString(R.string.done)));
        binding.btnDone.setOnClickListener(this);
        binding.btnClear.setOnClickListener(this);
        binding.linearHelp.setOnClickListener(this);
        binding.signaturePad.setOnSignedListener(signatureListener);

        // There are two setup paths. With DocumentData, a non-zero task id becomes both id and
        // taskID and the presenter receives the data through setTaskDetails; a zero task id leaves
        // both ids at 0 and tells the presenter nothing. Without it, the ids come from the extras
        // and the presenter starts through onCreate(id).
        if (getIntent().hasExtra("bundle")) {
            documentData = getIntent().getParcelableExtra("bundle");
            // requireNonNull throws if the "bundle" extra exists but does not yield a
            // DocumentData.
            if (Objects.requireNonNull(documentData).getTaskID() != 0) {
                this.id = documentData.getTaskID();
                this.taskID = documentData.getTaskID();
                presenter.setTaskDetails(documentData);
            }
        } else {
            this.id = getIntent().getLongExtra("id", 0);
            this.taskID = getIntent().getLongExtra("task_id", 0);
            // A malformed "list" string only prints a stack trace; choiceObject stays null and
            // setup continues.
            try {
                if (getIntent().getStringExtra("list") != null) {
                    String list = Objects.requireNonNull(getIntent().getStringExtra("list"));
                    choiceObject = new JSONObject(list);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            presenter.onCreate(id);
        }
    }

    /**
     * Only a completed stroke is forwarded, which lets the presenter track that something was
     * signed. Starting or clearing a stroke does nothing here.
     */
    private SignaturePad.OnSignedListener signatureListener = new SignaturePad.OnSignedListener() {
        @Override
        public void onStartSigning() {
        }

        @Override
        public void onSigned() {
            presenter.signed();
        }

        @Override
        public void onClear() {
        }
    };

    @Override
    protected void injectView() {
        // Builds a Dagger subcomponent from the app component with a ConsentSignModule bound to
        // this activity, which fills the presenter field.
        App.getAppComponent().plus(new ConsentSignModule(this)).inject(this);
    }

    private void setUpFetchObjects(){
        // Retries downloads automatically when the network returns and allows at most three
        // concurrent downloads.
        fetchConfiguration = new FetchConfiguration.Builder(App.getAppContext())
                .enableRetryOnNetworkGain(true)
                .setDownloadConcurrentLimit(3)
                .build();

        fetch = Fetch.Impl.getInstance(fetchConfiguration);
        // isAfterProcessing still has its default false here, because only
        // downloadPdfFileWithChunks sets it.
        if (!isAfterProcessing)
            initProgressDialog();
    }

    @Override
    public void requestPermissions(final TaskDetails details, String participantIDWithFormat) {
        // requestEachCombined emits one combined result: granted only when both storage
        // permissions are granted. Rationale is flagged when at least one was denied without
        // "don't ask again". A permanent denial matches neither branch, so nothing is shown.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        if (presenter.isFingerPrintEnableFromLogin()) {
                            fingerCheck(details,participantIDWithFormat);
                        } else {
                            showPasswordPrompt(details, participantIDWithFormat);
                        }
                    } else if (permission.shouldShowRequestPermissionRationale) {

                        // The snackbar's OK action calls this method again with the same
                        // arguments, so the user can retry as many times as needed. Five lines
                        // keep a long translated message from being cut off.
                        Snackbar snackBar = Utils.showSnackBar(findViewById(android.R.id.content),
                                Utils.getStringKeyValue(this,getString(R.string.allow_storage_permission)),
                                Snackbar.LENGTH_LONG)
                                .setAction(Utils.getStringKeyValue(this,getString(R.string.ok_uppercase)),
                                        view -> requestPermissions(details, participantIDWithFormat));
                        TextView textView = snackBar.getView().findViewById(R.id.snackbar_text);
                        textView.setMaxLines(5);
                        snackBar.show();
                    }
                }, (Throwable e)-> {
                    Utils.showSnackBar(findViewById(android.R.id.content),e.getMessage(),Snackbar.LENGTH_SHORT).show();
                    e.printStackTrace();
                });
    }

    /**
     * Shows the biometric prompt. Only a success continues the signing flow; its callbacks decide
     * between the password fallback and a toast.
     */
    private void fingerCheck(TaskDetails taskDetails, String participantIDWithFormat) {
            /*Show biometrics prompt*/
            BiometricAuthHelper.from(this, new BiometricPrompt.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                    super.onAuthenticationError(errorCode, errString);
                    /*Negative button or lockout falls back to the password prompt*/
                    if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                        showPasswordPrompt(taskDetails,participantIDWithFormat);
                    } else if (errorCode == BiometricPrompt.ERROR_LOCKOUT){
                        showPasswordPrompt(taskDetails,participantIDWithFormat);
                    } else {
                        Utils.showToast(getApplicationContext(), Utils.getStringKeyValue(getApplicationContext(), getString(R.string.fingerprint_operation_canceled_by_user)));
                    }
                }

                @Override
                public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                    super.onAuthenticationSucceeded(result);

                    // Touches are blocked before the presenter is asked to authenticate. An empty
                    // string goes where the password dialog would pass the typed text.
                    inProgress = true;
                    Utils.showToast(getApplicationContext(), Utils.getStringKeyValue(getApplicationContext(), getString(R.string.biometric_success)));
                    presenter.setAuthenticateDocument("");
                }

                @Override
                public void onAuthenticationFailed() {
                    // Called for a single rejected attempt; the biometric prompt stays open, so
                    // this only toasts.
                    super.onAuthenticationFailed();
                    Utils.showToast(getApplicationContext(), Utils.getStringKeyValue(getApplicationContext(), getString(R.string.authentication_failed)));
                }
            }).showBiometricPrompt();
    }

    @Override
    public void navigate() {
     // Local files are deleted first. The screen then hands off to startService() when a network
     // is connected and otherwise just finishes.
     presenter.deleteLocalFiles(this);
        if(NetworkUtil.isNetworkConnected(this)) {
            startService();
        }else {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing after super discards everything super saved, including view state, so a
        // recreated activity starts with an empty signature pad and is rebuilt from the intent
        // extras alone.
        outState.clear();
    }

    @Override
    public void showError(String message) {
        // Re-enables touches so the user can retry after any reported error.
        inProgress = false;
        Snackbar.make(binding.rootCL,Utils.getStringKeyValue(this,message),Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void clearSignature() {
        binding.signaturePad.clear();
    }

    @Override
    public void showSignatureRequired() {
        Snackbar.make(binding.rootCL,Utils.getStringKeyValue(this,getString(R.string.signature_required)),Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showPromptEmail(File file, TaskDetails details) {
        // Touches stay blocked while the email dialog is open. That dialog is not cancelable, so
        // one of its two buttons must be pressed.
        inProgress = true;
        showEmailPrompt(file,details.getPromptText());

    }

    @Override
    public void showMailSuccess(File pdfFile) {
        // A null file is ignored silently. The subject reads taskTable, so setStageModel must have
        // been called before this runs.
        if(pdfFile !=null){
            try {
                String subject = Utils.getStringKeyValue(this,getString(R.string.signed_copy_of)) +taskTable.getTaskTitle();

                final Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                emailIntent.putExtra(Intent.EXTRA_TEXT, Utils.getFormattedString(this,getString(R.string.pdf_protection_msg)));
                // The file is shared through a FileProvider URI with a fixed authority.
                // getUriForFile throws IllegalArgumentException when the file lies outside that
                // provider's configured paths, and the catch below turns this into a "file not
                // found" error.
                emailIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this ,"com.obvio.claimit.otrivine.study.fileprovider", pdfFile));
                emailIntent.setType("message/rfc822");
                startActivity(Intent.createChooser(emailIntent,Utils.getStringKeyValue(this,getString(R.string.send_mail))));
                // Clear is hidden once the mail chooser has opened.
                binding.btnClear.setVisibility(View.GONE);
            }catch (IllegalArgumentException e){
                Log.getStackTraceString(e);
                showError(Utils.getStringKeyValue(this,getString(R.string.file_not_found)));
            }
        }
    }

    @Override
    public void setStageModel(TaskTable stage) {
        this.taskTable = stage;
    }

    @Override
    public void showProgress(boolean toShow) {
        // Both buttons are disabled while progress shows, so Done cannot be pressed twice during a
        // request.
        binding.progressBar.setVisibility((toShow)? View.VISIBLE : View.GONE);
        binding.btnDone.setEnabled(!toShow);
        binding.btnClear.setEnabled(!toShow);
    }

    @Override
    public void authSuccess(User user) {
        Snackbar.make(binding.rootCL,
                Utils.getStringKeyValue(this,getString(R.string.uploading_sign)),
                Snackbar.LENGTH_LONG).show();
        // Names come from the presenter's User, not from the intent extras. id fills the taskID
        // parameter and this activity's taskID fills stageTaskId. The pad supplies its transparent
        // bitmap.
        presenter.generatePdfDocument(this, user.getFirstName(),
                user.getLastName(), id,
                binding.signaturePad.getTransparentSignatureBitmap(), documentData, taskID, choiceObject);
    }

    private void showPasswordPrompt(TaskDetails details, String participantIDWithFormat) {
        // The dialog is non-cancelable, so only Cancel or Continue closes it; Cancel also
        // re-enables touches.
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        @SuppressLint("InflateParams") View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_password_prompt, viewGroup, false);
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);

        TextView tvTitle = dialogView.findViewById(R.id.tvPasswordTitle);
        tvTitle.setText(Utils.getStringKeyValue(this, details.getPromptTitle()));

        TextView tvDesc = dialogView.findViewById(R.id.tvBody);
        tvDesc.setText(HtmlCompat.fromHtml(Utils.getStringKeyValue(this, details.getPromptTextForReAuth()),HtmlCompat.FROM_HTML_MODE_LEGACY));
        tvDesc.append("\n\n");
        // The participant id is appended after the HTML body as plain text, under a blank line.
        tvDesc.append(Utils.getStringKeyValue(this, getString(R.string.password_for)) + " " + participantIDWithFormat);

        EditText editText = dialogView.findViewById(R.id.etPassword);
        editText.setHint(Utils.getStringKeyValue(this, getString(R.string.enter_password_hint)));

        Button btnCancel = dialogView.findViewById(R.id.btnCancelDialog);
        btnCancel.setText(Utils.getStringKeyValue(this, getString(R.string.cancel)));

        Button btnContinue = dialogView.findViewById(R.id.btnContinue);
        btnContinue.setText(Utils.getStringKeyValue(this, getString(R.string.continue_label)));

        btnCancel.setOnClickListener(view -> {
            inProgress = false;
            dialog.dismiss();
        });
        btnContinue.setOnClickListener(view -> {
            // An empty entry shakes the field and keeps the dialog open, so the presenter never
            // receives an empty password from here.
            if (TextUtils.isEmpty(Utils.getText(editText))) {
                Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_animation);
                editText.startAnimation(shakeAnimation);
                return;
            }

            // Touches are blocked before the presenter call, so nothing on screen can be pressed
            // until it answers through showError, authSuccess or a later callback.
            inProgress = true;
            dialog.dismiss();

            presenter.setAuthenticateDocument(Utils.getText(editText));
        });

        dialog.show();

    }

    /**
     * Delivered by EventBus on the main thread. A failed upload re-enables touches and toasts the
     * error; a successful one deletes local files and closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(UploadEvent event) {

        hideProgress();
        if (!event.success) {
            inProgress = false;
            Utils.showToast(this, event.error);
        } else {
            presenter.deleteLocalFiles(this);
            finish();
        }
    }

    /**
     * Both buttons dismiss the dialog and call sendMail with the same task, file and choices. Only
     * the isSendRequired flag differs: true for Yes, false for No.
     */
    private void showEmailPrompt(File file,String text) {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        @SuppressLint("InflateParams") View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_doc_success, viewGroup, false);
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);

        TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
        tvTitle.setText(Utils.getStringKeyValue(this, getString(R.string.success)));

        TextView tvBody = dialogView.findViewById(R.id.tvBody);
        tvBody.setText(Utils.getStringKeyValue(this, text));

        Button btnNo = dialogView.findViewById(R.id.btnCancelDialog);

        Button btnYes = dialogView.findViewById(R.id.btnYes);
        btnYes.setText(Utils.getStringKeyValue(this,getString(R.string.yes)));
        btnNo.setText(Utils.getStringKeyValue(this,getString(R.string.no)));

        btnNo.setOnClickListener(view -> {
          dialog.dismiss();
            presenter.sendMail(taskID,file, false ,choiceObject);
        });

        btnYes.setOnClickListener(view -> {
            dialog.dismiss();
            presenter.sendMail(taskID,file,true ,choiceObject);
        });

        dialog.show();

    }

    @Override
    public void onClick(View view) {
        // A Done label equal to "Complete", ignoring case, skips the presenter and calls navigate
        // directly; any other label starts the normal done flow for id.
        if (view.equals(binding.btnDone)) {
            if (binding.btnDone.getText().toString().equalsIgnoreCase("Complete")){
                navigate();
            }else {
                presenter.onDoneClick(id);
            }
        } else if (view.equals(binding.btnClear)) {
            presenter.onClearSignatureClick();
        } else if (view.equals(binding.linearHelp)) {
            App.openChatActivity(this ,1,"");
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches are swallowed while authentication or upload is in progress
        if (!inProgress) {
            return super.dispatchTouchEvent(ev);
        } else {
            // Returning true marks the touch as handled, so no view in the window receives it.
            return true;
        }
    }




    /**
     * A maximum of 100 lets the download's percentage be used directly as progress. The message
     * starts at 0 and the dialog cannot be dismissed by the user.
     */
    private void initProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMax(100);
        progressDialog.setMessage(String.format(Utils.getStringKeyValue(this,getString(R.string.file_download_alert)), 0));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
    }

    @Override
    public void onChanged(@NonNull Download download, @NonNull Reason reason) {

        // The dialog opens on the first update it receives. Later updates only refresh it, and
        // isAfterProcessing keeps it hidden throughout.
        if (!progressDialog.isShowing() && !isAfterProcessing) {
            progressDialog.show();
        }

        // Null formats remove the "n/100" and percent labels, leaving the formatted message as the
        // only progress text.
        progressDialog.setProgressNumberFormat(null);
        progressDialog.setProgressPercentFormat(null);
        progressDialog.setMessage(
                String.format(
                        Utils.getStringKeyValue(this,getString(R.string.file_download_alert)), Math.max(download.getProgress(), 0)));
         progressDialog.setProgress(download.getProgress());

        // On reaching 100 the dialog closes and navigate() deletes local files and leaves the
        // screen. A failed download leaves it too, as the signed copy is already uploaded.
        if (download.getProgress() == progressDialog.getMax() || download.getStatus() == Status.FAILED) {
           progressDialog.dismiss();
            // Re-enables the Done and Clear buttons before leaving the screen.
            showProgress(false);
            navigate();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-attaches the observer after a pause so progress updates resume. Attaching happens
        // only once a download has been requested.
        if (request != null)
            fetch.attachFetchObserversForDownload(request.getId(), this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Detaching stops updates from reaching a paused screen; it does not cancel the download.
        if (request != null)
            fetch.removeFetchObserversForDownload(request.getId(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the Fetch instance created in setUpFetchObjects; the observer methods above
        // must not run after this.
        fetch.close();
    }
}
