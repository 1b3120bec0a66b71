/*
 * Shows a task message or video in a web view, with an OK button, an optional help row and an
 * optional footer, and on OK either completes the task through the presenter or first walks a
 * chain of popup dialogs. onCreate reads every setting from the Bundle stored under the "bundle"
 * extra. The "eula" flag chooses between using the text as given and resolving it through Utils
 * with {{tag}} substitution. The presenter calls back into the View methods here. popupModelList
 * and popupPosition are shared by managePopup, showPopup and the dialog callbacks, which advance
 * the position. A successful UploadEvent, delivered on the main thread, closes the screen.
 */
package com.teltezo.claimit.presentation.displaymessage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.teltezo.claimit.R;
import com.teltezo.claimit.WebActivity;
import com.teltezo.claimit.databinding.ActivityDisplayMessageBinding;
import com.teltezo.claimit.framework.api.entity.event.UploadEvent;
import com.teltezo.claimit.framework.api.entity.stagetask.PopupModel;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.framework.persistance.db.DynamicTags;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.common.utils.AlertDialogUtils;
import com.teltezo.claimit.presentation.common.utils.NetworkUtil;
import com.teltezo.claimit.presentation.common.utils.Utils;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

public class DisplayMessageActivity extends BaseActivity implements DisplayMessageContract.View, View.OnClickListener {
    private ActivityDisplayMessageBinding binding;
    /**
     * popups holds the raw popup JSON and is never null after onCreate; an empty value means OK
     * completes the task with no popups. videoURL stays null unless a video_url key is supplied.
     */
    private String msg, videoURL = null, popups;
    private long id;
    private String helpLabelText = null;
    private List<PopupModel> popupModelList;
    /**
     * Index into popupModelList of the next popup to consider; showPopups resets it to 0, and
     * every dialog answer that moves on increments it.
     */
    private int popupPosition;
    /**
     * Stays null on the eula path, because getTaskDetails is only called when "eula" is false;
     * onClick checks for null before using it for the OK button.
     */
    private TaskDetails taskDetails;
    /**
     * Null unless a nonzero "millis" extra is supplied; it is passed unchanged to every
     * onButtonClick call.
     */
    private DateTime dateTime;

    @Inject
    DisplayMessageContract.Presenter presenter;

    /**
     * Every other key this screen reads must sit inside this nested bundle, because onCreate only
     * looks under the "bundle" extra.
     */
    public static Intent getCallingIntent(Context context, Bundle bundle) {
        Intent intent = new Intent(context, DisplayMessageActivity.class);
        intent.putExtra("bundle", bundle);
        return intent;
    }

    @Override
    protected void injectView() {
        // Builds a subcomponent bound to this activity through DisplayMessageModule and fills the
        // @Inject presenter field, which onCreate uses right away.
        App.getAppComponent().plus(new DisplayMessageModule(this)).inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityDisplayMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        Bundle bundle = getIntent().getBundleExtra("bundle");
        popups = bundle.getString("POPUP_JSON", "");

        msg = bundle.getString("msg");
        id = bundle.getLong("id");
        String footerMsg = bundle.getString("footer_msg");
        helpLabelText = bundle.getString("help_label_text");

        boolean hasVideo = bundle.getBoolean("has_video");
        boolean showFooterText = bundle.getBoolean("show_footer_text");


        // The supplied value is treated as a string key and resolved through
        // Utils.getStringKeyValue, not used as a URL directly.
        if (bundle.getString("video_url") != null) {
            videoURL = Utils.getStringKeyValue(this, bundle.getString("video_url"));
        }

        // This runs before the HTML is loaded below, so a message already stored through
        // setCompletionMessage by then is the one that line reads.
        presenter.checkCompletionMessage(msg, id);
        binding.webView.setMixedContentAllowed(true);
        binding.webView.setWebChromeClient(new MyChrome());
        if (!bundle.getBoolean("eula")) {
            taskDetails = presenter.getTaskDetails(id);
            // The help row is shown when the task enables chat or the presenter reports a study
            // coordinator. On the eula path it keeps its layout default.
            binding.linearHelp.setVisibility(taskDetails.getShowChat() || presenter.isStudyCoordinator() ? View.VISIBLE : View.GONE);

            // The video is used only when has_video is set and the resolved URL is non-empty.
            // Otherwise the message key is resolved, its font sizes are rewritten, and its
            // {{tags}} are replaced.
            if (hasVideo && !TextUtils.isEmpty(videoURL)) {
                binding.webView.loadUrl(videoURL);
            } else {
                binding.webView.loadHtml(getTextForDynamicTag(Utils.replaceFontSize(Utils.getStringKeyValue(getApplicationContext(), msg))));
            }
            setTitle(Utils.getStringKeyValue(this, bundle.getString("title")));
            binding.btnOk.setText(Utils.getStringKeyValue(getApplicationContext(), bundle.getString("text")));
            // Later steps can still override this footer: the "Study Overview" check and
            // show_footer_text both run afterwards, on either path.
            binding.tvEulaMsg.setVisibility(bundle.getString("title").contains("End-User") ? View.VISIBLE : View.GONE);
        } else {
            setTitle(bundle.getString("title"));
            binding.webView.loadHtml(msg);
            binding.btnOk.setText(bundle.getString("text"));
        }

        if (bundle.getString("title").contains("Study Overview")) {
            binding.tvEulaMsg.setVisibility(View.VISIBLE);

            binding.tvEulaMsg.setText(Html.fromHtml(Utils.getStringKeyValue(this, getString(R.string.study_overview_msg))));
        }

        // Because this runs after the "Study Overview" step, footer_msg replaces that text when
        // both apply.
        if (showFooterText) {
            binding.tvEulaMsg.setVisibility(View.VISIBLE);
            binding.tvEulaMsg.setText(Html.fromHtml(Utils.getStringKeyValue(getApplicationContext(), footerMsg)));
        }
        // The button bar turns beige only when the footer is visible and has non-blank text. For
        // example, a visible footer holding only spaces trims to empty, so the bar stays white.
        if (binding.tvEulaMsg.getVisibility() == View.VISIBLE &&
                !TextUtils.isEmpty(binding.tvEulaMsg.getText().toString().trim())) {
            binding.llButtonView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_beige));
        } else {
            binding.llButtonView.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        }
        // show_button defaults to true, so the button is hidden only when the key is explicitly
        // false.
        if (!bundle.getBoolean("show_button", true)) {
            binding.btnOk.setVisibility(View.GONE);
        }
        // Zero means no time was supplied, and dateTime stays null.
        long millis = bundle.getLong("millis", 0);
        if (millis != 0) {
            dateTime = new DateTime(millis);
        }
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                } else if (url.startsWith("https")) {
                    Intent intent = WebActivity.getCallingIntent(DisplayMessageActivity.this, url);
                    intent.putExtra("open", true);
                    startActivity(intent);
                }
                return true;
            }
        });
        // Only a null label falls back to R.string.need_help; an empty but non-null label is used
        // as given.
        if (helpLabelText == null) {
            binding.tvNeedHelp.setText(Html.fromHtml(Utils.getFormattedString(this, getString(R.string.need_help))));
        } else {
            binding.tvNeedHelp.setText(Html.fromHtml(Utils.getFormattedString(this, helpLabelText)));
        }
        binding.btnOk.setOnClickListener(this);
        binding.linearHelp.setOnClickListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Web view state is saved and restored only while the web view is shown.
        if (binding.webView.isShown()) {
            binding.webView.saveState(outState);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (binding.webView.isShown()) {
            binding.webView.restoreState(savedInstanceState);
        }
    }

    @Override
    public void onClick(View view) {
        // The OK button is handled in priority order. A chat-enabled task completes with the chat
        // flag set and ignores popups. An empty popup string completes the task directly.
        // Otherwise the presenter gets the raw JSON and is expected to call showPopups.
        if (view.equals(binding.btnOk)) {
            if (taskDetails != null && taskDetails.getShowChat()) {
                presenter.onButtonClick(id, dateTime, true);
            } else if (TextUtils.isEmpty(popups)) {
                presenter.onButtonClick(id, dateTime, false);
            } else {
                presenter.showPopups(popups);
            }
        } else if (view.equals(binding.linearHelp)) {
            // A null showChat counts as false. The chat screen is opened with 2 when the task
            // enables chat and with 1 otherwise, both with empty text.
            if (taskDetails.getShowChat() != null && taskDetails.getShowChat()) {
                App.openChatActivity(this, 2, "");
            } else {
                App.openChatActivity(this, 1, "");
            }
        }
    }

    @Override
    public void navigateToChatScreen() {
        // Uses the task's own chat text, so taskDetails must already be loaded, which only happens
        // on the non-eula path.
        App.openChatActivity(this, 2, taskDetails.getChatText());
    }

    @Override
    public void navigateToMain() {
        // When connected, the screen calls startService instead of finishing, and onEvent closes
        // it once a successful UploadEvent arrives. When offline, it finishes at once.
        if (NetworkUtil.isNetworkConnected(this)) {
            startService();
        } else {
            finish();
        }
    }

    @Override
    public void showPopups(List<PopupModel> popupModels) {
        // The chain starts at index 0 against NONE, so the first popup appears only if its
        // dependency state is null or matches NONE. An empty list completes the task straight
        // away.
        if (!popupModels.isEmpty()) {
            this.popupModelList = popupModels;
            popupPosition = 0;
            managePopup(PopupModel.dependencyStage.NONE);
        } else {
            presenter.onButtonClick(id, dateTime, false);
        }
    }

    @Override
    public void showError(String errorMsg) {
        Snackbar snackbar = Utils.showSnackBar(findViewById(android.R.id.content), errorMsg, Snackbar.LENGTH_SHORT);
        snackbar.show();
    }

    @Override
    public void setCompletionMessage(String msg) {
        // This only replaces the stored text; content already loaded into the web view is not
        // reloaded.
        this.msg = msg;
    }

    /**
     * Walks the list from popupPosition, one recursive call per skipped popup. A popup whose
     * dependency state differs (case-insensitive text compare) from the given outcome is skipped,
     * and the next one is checked against NONE, not the original outcome. Example: after a FAILURE
     * answer, with the next popups being [SUCCESS-dependent, FAILURE-dependent], both are skipped.
     * Running past the end saves the task.
     */
    private void managePopup(PopupModel.dependencyStage dependencyStage) {
        if (popupModelList.size() > popupPosition) {
            PopupModel popupModel = popupModelList.get(popupPosition);
            // A popup with no dependency state is always shown, whatever outcome led to it.
            if (popupModel.getDependencyState() != null) {
                if (popupModel.getDependencyState().toString().equalsIgnoreCase(dependencyStage.toString())) {
                    showPopup(popupModel);
                } else {
                    popupPosition++;
                    managePopup(PopupModel.dependencyStage.NONE);
                }
            } else {
                showPopup(popupModel);
            }
        } else {
            presenter.onButtonClick(id, dateTime, false);
        }
    }

    private void showPopup(PopupModel popupModel) {
        // The completion value is compared case-insensitively with "success" or "failure" in the
        // button callbacks below.
        String status = popupModel.getTaskCompletion();
        // Two buttons are shown only when failure-button text is present; otherwise a single
        // success button is shown.
        if (!TextUtils.isEmpty(popupModel.getFailureButton())) {
            AlertDialogUtils.showMultiButtonAlertDialog(this,
                    Utils.getStringKeyValue(getApplicationContext(), popupModel.getSuccessButton()),
                    Utils.getStringKeyValue(getApplicationContext(), popupModel.getFailureButton()),
                    Utils.getStringKeyValue(getApplicationContext(), popupModel.getTitle()),
                    Utils.getStringKeyValue(getApplicationContext(), popupModel.getBody()),
                    (dialog, which) -> {
                        dialog.dismiss();
                        // If the popup has no dynamic tag and its completion is not "success", the
                        // chain moves on and the next popup is checked against SUCCESS. For
                        // example, with no tag and completion "failure", it moves on. Otherwise it
                        // saves the tag and completes the task.
                        if (TextUtils.isEmpty(popupModel.getDynamicTag()) && !status.equalsIgnoreCase("success")) {
                            popupPosition++;
                            managePopup(PopupModel.dependencyStage.SUCCESS);
                        } else {
                            // saveTag returns early when the tag is empty, so a popup with
                            // completion "success" and no tag completes without writing anything.
                            saveTag(popupModel, "success");
                            presenter.onButtonClick(id, dateTime, false);
                        }
                    }, (dialog, which) -> {
                        dialog.dismiss();
                        // This mirrors the success button: the chain moves on with FAILURE unless
                        // a tag exists or the completion is "failure".
                        if (TextUtils.isEmpty(popupModel.getDynamicTag()) && !status.equalsIgnoreCase("failure")) {
                            popupPosition++;
                            managePopup(PopupModel.dependencyStage.FAILURE);
                        } else {
                            saveTag(popupModel, "failure");
                            presenter.onButtonClick(id, dateTime, false);
                        }
                    }).show();
        } else {
            AlertDialogUtils.showSingleButtonAlertDialog(this,
                    Utils.getStringKeyValue(getApplicationContext(), popupModel.getSuccessButton()),
                    Utils.getStringKeyValue(getApplicationContext(), popupModel.getTitle()),
                    Utils.getStringKeyValue(getApplicationContext(), popupModel.getBody()),
                    (dialog, which) -> {
                        dialog.dismiss();
                        // A single-button popup never saves a tag or completes on its own; it
                        // always advances with SUCCESS, and completion happens only when
                        // managePopup runs past the last popup.
                        popupPosition++;
                        managePopup(PopupModel.dependencyStage.SUCCESS);
                    }).show();
        }
    }

    /**
     * The row stores the tag name, the clicked outcome string, this task's id and the current
     * time, and is handed to the presenter for insertion.
     */
    private void saveTag(PopupModel popupModel, String status) {
        if (TextUtils.isEmpty(popupModel.getDynamicTag())) {
            return;
        }
        DynamicTags dynamicTags = new DynamicTags();
        dynamicTags.setDynamicVariable(popupModel.getDynamicTag());
        dynamicTags.setValue(status);
        dynamicTags.setTaskID(id);
        dynamicTags.setTimestamp(new DateTime());
        presenter.onSaveDynamicTag(dynamicTags);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UploadEvent event) {
        hideProgress();
        // Progress is hidden either way. On failure the error is shown as a toast and the screen
        // stays open.
        if (!event.success) {
            Utils.showToast(this, event.error);
        } else {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow behaves like back, and the item is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Web view lifecycle calls are forwarded. onPause and onDestroy reach the web view before
        // super, and onResume reaches it after super.
        this.binding.webView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        this.binding.webView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.binding.webView.onResume();
    }

    /**
     * Handles full-screen video by laying the web view's custom view over the whole window decor
     * view. It saves the previous system UI visibility and orientation so they can be restored
     * when the view is hidden.
     */
    private class MyChrome extends WebChromeClient {
        private View mCustomView;
        private WebChromeClient.CustomViewCallback mCustomViewCallback;
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;

        @Override
        public Bitmap getDefaultVideoPoster() {
            // A poster bitmap is returned only while a custom view is being shown; otherwise null
            // is returned.
            if (mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.logo_splash);
        }

        @Override
        public void onHideCustomView() {
            ((FrameLayout) getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            // Restores the values captured in onShowCustomView, then tells the web view the custom
            // view is gone and drops the callback.
            getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            setRequestedOrientation(this.mOriginalOrientation);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            // A second show request while one view is up hides the current view and does not show
            // the new one.
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }
            this.mCustomView = view;
            // These values are captured before anything changes, so onHideCustomView can put them
            // back.
            this.mOriginalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            this.mOriginalOrientation = getRequestedOrientation();
            this.mCustomViewCallback = callback;
            ((FrameLayout) getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // A fixed set of system UI visibility flags is applied here; the value saved above is
            // restored on hide.
            getWindow().getDecorView().setSystemUiVisibility(3846);
        }
    }

    /**
     * The parameter holds message text, not a TaskDetails object, and it shadows the field of that
     * name.
     */
    private String getTextForDynamicTag(String taskDetails) {
        // Each pass finds one tag name and replaces every "{{name}}" occurrence of it. The loop
        // ends when no "{{" remains or no name can be extracted. For example, "Hi {{name}}" with
        // the stored value "Ann" gives "Hi Ann", and with no value it gives "Hi ".
        while (taskDetails.contains("{{")) {
            String tag = Utils.getDynamicVariableName(taskDetails);
            if (TextUtils.isEmpty(tag)) {
                break;
            }

            DynamicTags dynamicTags;

            // A temporary tag value takes precedence over the stored one for the same name.
            if (Utils.getTempDynamicTag(tag) != null) {
                dynamicTags = Utils.getTempDynamicTag(tag);
            } else {
                dynamicTags = Utils.getDynamicTagValue(tag);
            }

            if (dynamicTags == null || TextUtils.isEmpty(dynamicTags.getValue())) {
                taskDetails = taskDetails.replace("{{" + tag + "}}", "");
            } else {
                String replacedValue = dynamicTags.getValue();
                taskDetails = taskDetails.replace("{{" + tag + "}}", replacedValue);
            }
        }
        return taskDetails;
    }
}
