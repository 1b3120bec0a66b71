/*
 * Runs one questionnaire task as the view side of a presenter contract: onCreate reads the task
 * id, parent task id, completion message and optional start time from the intent, then hands id
 * and time to the injected presenter, which calls back to fill the screen. A flipper moves between
 * an intro page, the question page and a finish page, and isBackToMain records whether back should
 * close the screen or flip back one page. Questions sit in a horizontal RecyclerView that the user
 * cannot swipe, so only showQuestion changes the visible item, and each bound QuestionView reports
 * answers through a ResultListener to presenter.addResult. Finishing goes through
 * presenter.questionnaireFinish; an UploadEvent then leads to presenter.showEmailConfirmation,
 * either straight away on failure or after the success dialog, and that step may open the email
 * popup.
 */
package com.teltezo.claimit.presentation.questionnaire;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ActivityQuestionnaireBinding;
import com.teltezo.claimit.framework.api.entity.ConfirmationPopupDetails;
import com.teltezo.claimit.framework.api.entity.event.UploadEvent;
import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.framework.api.entity.questionnaire.Type;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.common.utils.AlertDialogUtils;
import com.teltezo.claimit.presentation.common.utils.NetworkUtil;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.teltezo.claimit.presentation.questionnaire.views.QuestionView;
import com.teltezo.claimit.presentation.questionnaire.views.ResultListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

public class QuestionnaireActivity extends BaseActivity implements QuestionnaireContract.View,
        View.OnClickListener {
    /**
     * Replaced by setQuestions, which passes the same list to the adapter, so resetData's in-place
     * edits show up once the adapter is notified; the help button also reads from this list.
     */
    private List<Question> questions = new ArrayList<>();
    private DateTime dateTime;
    /**
     * Set only by showQuestion; the help button uses it to pick which question's info to show.
     */
    private int currentPosition;
    private QuestionsAdapter mAdapter;
    /**
     * Decides what btnOK does: go to the question page when true, or finish the questionnaire
     * directly when false.
     */
    private boolean hasQuestion;
    private long id;
    /**
     * Read by onCreateViewHolder, so only QuestionViews created after setIsIdInDynamicTag see the
     * new value.
     */
    private boolean isIdInDynamicTag;
    private String parentTaskID;
    private String parentTaskCompletionMsg;
    ActivityQuestionnaireBinding binding;

    @Inject
    QuestionnaireContract.Presenter presenter;
    /**
     * True while back or home should close the screen; showQuestionnaireDone sets it false so back
     * returns from the finish page to the questions.
     */
    boolean isBackToMain = true;

    /**
     * The millis extra is added only for a non-null dateTime, and onCreate checks hasExtra before
     * reading it, so a null time arrives as null rather than as epoch zero.
     */
    public static Intent getCallingIntent(Context context, long id, DateTime dateTime, String parentTaskID, String parentTaskCompletionMsg) {
        Intent intent = new Intent(context, QuestionnaireActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("parent_task_id", parentTaskID);
        intent.putExtra("msg", parentTaskCompletionMsg);
        if (dateTime != null) {
            intent.putExtra("millis", dateTime.getMillis());
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQuestionnaireBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The presenter must already be injected at this point, because it is dereferenced before
        // any intent data is read.
        presenter.setContext(this);

        setViewTest();

        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A missing id extra falls back to 0.
        id = getIntent().getLongExtra("id", 0);
        parentTaskID = getIntent().getStringExtra("parent_task_id");
        parentTaskCompletionMsg = getIntent().getStringExtra("msg");
        if (getIntent().hasExtra("millis")) {
            dateTime = new DateTime(getIntent().getLongExtra("millis", 0));
        }
        // Called only after id and dateTime are read, since the presenter loads the task from them
        // and then drives the view callbacks.
        presenter.onTask(id, dateTime);
        binding.btnOK.setOnClickListener(this);
        binding.finishBTN.setOnClickListener(this);
        binding.nextQuestionBTN.setOnClickListener(this);
        binding.previousQuestionBTN.setOnClickListener(this);
        binding.questionnaireHelp.setOnClickListener(this);
        binding.confirmQuestion.setOnClickListener(this);
        binding.previousQuestion.setOnClickListener(this);
        // Both navigation pairs start disabled; the first bind in onBindViewHolder and
        // showQuestion then set their real state.
        enablePrevButton(false);
        enableNextButton(false);
    }

    @Override
    public void hideHomeButton(boolean visibility) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(visibility);
    }

    /**
     * Each label is looked up through Utils.getStringKeyValue with the resource string as key;
     * setIntroScreen and setFinishScreenText may later overwrite the btnOK, finish message and
     * finishBTN texts.
     */
    private void setViewTest() {
        binding.btnOK.setText(Utils.getStringKeyValue(this, getString(R.string.finish)));
        binding.percentageTV.setText(Utils.getStringKeyValue(this, getString(R.string.percent_completed)));
        binding.tvFinishMessage.setText(Utils.getStringKeyValue(this, getString(R.string.questionnaire_done)));
        binding.finishBTN.setText(Utils.getStringKeyValue(this, getString(R.string.finish)));

        binding.confirmQuestion.setText(Utils.getStringKeyValue(this, getString(R.string.confirm_question)));
        binding.previousQuestion.setText(Utils.getStringKeyValue(this, getString(R.string.previous_question)));
    }

    @Override
    protected void injectView() {
        App.getAppComponent().plus(new QuestionnaireModule(this)).inject(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Same handling as onBackPressed: leaving the finish page also re-enables next so the last
        // question can be confirmed again. The event is still passed to super afterwards.
        if (item.getItemId() == android.R.id.home) {
            if (isBackToMain) {
                finish();
            } else {
                binding.flipper.showPrevious();
                isBackToMain = true;
                enableNextButton(true);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setQuestions(List<Question> questions) {
        this.questions = questions;
        // Horizontal scrolling is switched off so the user cannot swipe between questions; only
        // scrollToPosition in showQuestion moves the list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        binding.questionsRV.setLayoutManager(layoutManager);
        binding.questionsRV.setNestedScrollingEnabled(false);
        mAdapter = new QuestionsAdapter(questions);
        binding.questionsRV.setAdapter(mAdapter);
    }

    @Override
    public void setQuestionNumberTitle(int questionNumber, int total) {

        // Only questionNumber is shown: the resolved question label followed by the number, so 3
        // gives the label, a space and 3.
        binding.questionNumberTV.setText(String.format(App.getCurrentLocale(), "%s %d", Utils.getStringKeyValue(this, getString(R.string.question)), questionNumber));
    }

    @Override
    public void hideQuestionNumber() {
        binding.questionNumberTV.setVisibility(View.INVISIBLE);
        binding.imageView8.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showQuestionNumber() {
        binding.questionNumberTV.setVisibility(View.VISIBLE);
        binding.imageView8.setVisibility(View.VISIBLE);
    }

    @Override
    public void showQuestion(int pos) {
        this.currentPosition = pos;
        // Previous is disabled only on the first question, position 0.
        enablePrevButton(pos != 0);
        binding.questionsRV.scrollToPosition(pos);
        // Rebinding the item reruns onBindViewHolder, which recomputes the next button, the help
        // button and which navigation pair is visible.
        mAdapter.notifyItemChanged(pos);
        // Both calls put the enclosing scroll view back at the top so a new question is not shown
        // part way down.
        binding.nestedScrollView.fullScroll(View.FOCUS_UP);
        binding.nestedScrollView.scrollTo(0, 0);
    }

    /**
     * Toggles both previous controls together, since onBindViewHolder shows only one of the two
     * pairs at a time; the tint is color_slate1 when enabled and color_slate3 when disabled.
     */
    private void enablePrevButton(boolean shouldEnable) {
        binding.previousQuestionBTN.setEnabled(shouldEnable);
        binding.previousQuestion.setEnabled(shouldEnable);
        if (shouldEnable) {
            binding.previousQuestionBTN.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.color_slate1));
            binding.previousQuestion.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.color_slate1));
        } else {
            binding.previousQuestionBTN.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.color_slate3));
            binding.previousQuestion.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.color_slate3));
        }
    }

    /**
     * Same pairing and tinting as enablePrevButton, but for next and confirm.
     */
    private void enableNextButton(boolean shouldEnable) {
        binding.nextQuestionBTN.setEnabled(shouldEnable);
        binding.confirmQuestion.setEnabled(shouldEnable);
        if (shouldEnable) {
            binding.nextQuestionBTN.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.color_slate1));
            binding.confirmQuestion.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.color_slate1));
        } else {
            binding.nextQuestionBTN.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.color_slate3));
            binding.confirmQuestion.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.color_slate3));
        }
    }

    @Override
    public void hideKeyboard() {
        Utils.hideKeyboard(this, getCurrentFocus());
    }

    @Override
    public void showKeyboard() {
        Utils.showKeyboard(this, getCurrentFocus());
    }

    @Override
    public void showRequiredText() {
        Snackbar.make(binding.rootCL, Utils.getStringKeyValue(this, getString(R.string.user_input_required)), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showRequiredDropDown() {
        Snackbar.make(binding.rootCL, Utils.getStringKeyValue(this, getString(R.string.select_valid_option)), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showDateError() {
        Snackbar.make(binding.rootCL, Utils.getStringKeyValue(this, getString(R.string.error_valid_date)), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void setDateTitle(String title, int dateFormatType) {
        String date;
        // This local shadows the field, so the title shows today's date rather than the task's
        // time.
        DateTime dateTime = new DateTime();
        // Format type 11 shows the date in ISO form
        if (dateFormatType == 11) {
            date = dateTime.toLocalDate().toString("YYYY-MM-dd")
                    .toUpperCase();
        } else {
            // Other format types use a day, short month and year pattern in the app locale,
            // upper-cased.
            date = dateTime.toLocalDate().toString("dd MMM, yyyy",
                    App.getCurrentLocale()).toUpperCase();
            // Short month names carry a trailing period in some locales; it is removed.
            if (date.contains(".")) {
                date = date.replace(".", "");
            }
        }
        binding.dateTV.setText(date);
    }

    @Override
    public void showPercentage(int percentage) {
        // A percentage of 40 gives "40% " followed by the resolved completion label.
        binding.percentageTV.setText(String.format(App.getCurrentLocale(), "%d%% %s", percentage, Utils.getStringKeyValue(this, getString(R.string.percent_completed))));
        binding.progressBar.setProgress(percentage);
        binding.progressBar.setMax(100);
    }

    @Override
    public void setToolBarTitle(String Name) {
        setTitle(Name);
    }

    /**
     * The keyboard is hidden before flipping forward to the finish page; back from there returns
     * to the question page.
     */
    @Override
    public void showQuestionnaireDone() {
        hideKeyboard();
        isBackToMain = false;
        binding.flipper.showNext();
    }

    /**
     * The dialog cannot be cancelled or dismissed by an outside touch, so the only way on is OK,
     * which asks the presenter for the email confirmation step.
     */
    public void showSubmittedMessage() {
        AlertDialog dialog = AlertDialogUtils.showSingleButtonAlertDialog(this, Utils.getStringKeyValue(this, getString(R.string.ok_uppercase)), Utils.getStringKeyValue(this, getString(R.string.success)), Utils.getStringKeyValue(this, getString(R.string.answers_successfully_submitted)), (dialogInterface, i) -> {
            dialogInterface.dismiss();
            presenter.showEmailConfirmation(id);
        });

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void navigateToMain(boolean shouldShowDialog) {
        if (shouldShowDialog) {
            showSubmittedMessage();
        } else {
            finish();
        }
    }

    @Override
    public void showError(String rowErrorString) {
        // The error string is itself used as a lookup key for getStringKeyValue.
        Utils.showSnackBar(binding.rootCL, Utils.getStringKeyValue(this, rowErrorString), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void startUpdateService() {
        startService();
    }

    /**
     * On the finish page, back flips to the questions instead of leaving and re-enables next,
     * since the last question had been answered.
     */
    @Override
    public void onBackPressed() {
        if (isBackToMain) {
            super.onBackPressed();
        } else {
            binding.flipper.showPrevious();
            isBackToMain = true;
            enableNextButton(true);
        }
    }

    /**
     * Delivered on the main thread because of the subscribe annotation, so the view can be changed
     * directly.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final UploadEvent event) {
        hideProgress();
        // The success dialog follows only when the upload succeeded. A failure shows a toast with
        // event.error and goes on as the dialog's OK would; the answers stay saved for a later
        // upload.
        if (!event.success) {
            Utils.showToast(this, event.error);
            presenter.showEmailConfirmation(id);
        } else {
            showSubmittedMessage();
        }
    }

    @Override
    public void showErrorMessage() {
        Snackbar.make(binding.rootCL, Utils.getStringKeyValue(this,
                        getString(R.string.error_occurred)), Snackbar.LENGTH_SHORT)
                .show();
    }

    @Override
    public void showKitErrorMessage(String kitError) {
        Snackbar.make(binding.rootCL, kitError, Snackbar.LENGTH_SHORT)
                .show();
    }

    @Override
    public void updateQuestions(List<Question> questions) {
        mAdapter.setItems(questions);
    }

    @Override
    public void setFinishScreenText(String finishScreenText, String finishButtonText, int dynamicTagId) {
        // A null or empty value falls back to finishScreenText.
        if (!TextUtils.isEmpty(parentTaskCompletionMsg)) {
            binding.tvFinishMessage.setText(HtmlCompat.fromHtml(Utils.getStringKeyValue(getApplicationContext(), parentTaskCompletionMsg),
                    HtmlCompat.FROM_HTML_MODE_LEGACY));
        } else
            binding.tvFinishMessage.setText(HtmlCompat.fromHtml(Utils.getStringKeyValue(getApplicationContext(), finishScreenText),
                    HtmlCompat.FROM_HTML_MODE_LEGACY));
        binding.finishBTN.setText(Utils.getStringKeyValue(getApplicationContext(), finishButtonText));
        // An id of 0 leaves the layout's own image in place.
        if (dynamicTagId != 0)
            binding.imgDone.setImageResource(dynamicTagId);
    }


    @Override
    public void setIsIdInDynamicTag(boolean isIdInDynamicTag) {
        this.isIdInDynamicTag = isIdInDynamicTag;
    }

    /**
     * The dialog cannot be cancelled, so one of its two buttons must be tapped: Yes asks the
     * presenter to send the questionnaire mail, No closes the screen through
     * navigateToMain(false).
     */
    @Override
    public void showQuestionnaireEmailPopup(String bodyMessage) {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // The content view is passed only for layout parameters; with false the view is not
        // attached to it.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_doc_success,
                viewGroup, false);
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);

        TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
        tvTitle.setText(Utils.getStringKeyValue(this,
                getString(R.string.confirmation)));
        TextView tvBody = dialogView.findViewById(R.id.tvBody);

        tvBody.setText(Utils.getStringKeyValue(this,
                bodyMessage));
        Button btnCancel = dialogView.findViewById(R.id.btnCancelDialog);
        Button btnYes = dialogView.findViewById(R.id.btnYes);

        btnYes.setText(Utils.getStringKeyValue(this,
                getString(R.string.yes)));
        btnCancel.setText(Utils.getStringKeyValue(this,
                getString(R.string.no)));
        btnCancel.setOnClickListener((v) -> {
            navigateToMain(false);
            dialog.dismiss();
        });
        btnYes.setOnClickListener((v) -> {
            presenter.sendQuestionnaireMail(id);
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public void showQuestionnaireEmailStatus(String msg) {
        Utils.showToast(this, msg);
    }

    @Override
    public void showQuestionInfoDialog(String info) {
        AlertDialog dialog = AlertDialogUtils.showSingleButtonAlertDialogHTML(this, Utils.getStringKeyValue(this, getString(R.string.ok_uppercase)), Utils.getStringKeyValue(this, getString(R.string.info)), HtmlCompat.fromHtml(info,
                HtmlCompat.FROM_HTML_MODE_LEGACY), (dialogInterface, i) -> {
            dialogInterface.dismiss();
        });
        dialog.show();
    }

    @Override
    public void showEnterValidEmail() {
        Snackbar.make(binding.rootCL, Utils.getStringKeyValue(this, getString(R.string.error_wrong_email)), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showConfirmEmailError() {
        Snackbar.make(binding.rootCL, Utils.getStringKeyValue(this, getString(R.string.error_confirm_wrong_email)), Snackbar.LENGTH_SHORT).show();
    }

    /**
     * The welcome text is resolved as a key, its font sizes adjusted, then loaded as HTML;
     * introNext becomes the label of btnOK.
     */
    @Override
    public void setIntroScreen(String introWelcome, String introNext, boolean hasQuestion) {
        this.hasQuestion = hasQuestion;
        binding.introWebView.loadHtml(Utils.replaceFontSize(Utils.getStringKeyValue(getApplicationContext(), introWelcome)));
        binding.btnOK.setText(Utils.getStringKeyValue(getApplicationContext(), introNext));
    }

    @Override
    public void showQuestionChild(boolean hasQuestion) {
        // Flips from the intro page to the question page and updates the flag that btnOK reads.
        binding.flipper.showNext();
        this.hasQuestion = hasQuestion;
    }

    @Override
    public void resetData(List<Question> questions) {
        // Each question in this.questions whose id matches one in the given list, ignoring case,
        // gets an empty result, which invalidAnswer then counts as unanswered when the question is
        // required.
        for (Question questionToBeCleared : questions
        ) {
            for (Question question : this.questions) {
                if (question.getId().equalsIgnoreCase(questionToBeCleared.getId()))
                    question.setResult("");
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showPopupDialog(ConfirmationPopupDetails confirmationPopupDetails) {
        // The popup has an empty title; its body and button text come from the details object.
        AlertDialogUtils.showSingleButtonAlertDialog(this,
                confirmationPopupDetails.getButtonText(), "",
                confirmationPopupDetails.getPopupBody(), (DialogInterface.OnClickListener) (dialogInterface, i) -> dialogInterface.dismiss()).show();
    }

    @Override
    public void showSelectionError() {
        Snackbar.make(binding.rootCL, Utils.getStringKeyValue(this, getString(R.string.selection_error)), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showEnterZipcode() {
        Snackbar.make(binding.rootCL, Utils.getStringKeyValue(this, getString(R.string.enter_zip_code)), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showPhoneValidation() {
        Snackbar.make(binding.rootCL, Utils.getStringKeyValue(this, getString(R.string.phone_validation)), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showRangeError(String message) {
        Snackbar.make(binding.rootCL, Utils.getStringKeyValue(this, message), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // The tapped view is disabled right away and re-enabled 700 ms later, so a second tap in
        // that window is ignored.
        synchronized (v) {
            v.setEnabled(false);
            v.setClickable(false);
            if (v.equals(binding.nextQuestionBTN) || v.equals(binding.confirmQuestion)) {
                presenter.nextQuestion();
            } else if (v.equals(binding.previousQuestionBTN) || v.equals(binding.previousQuestion)) {
                presenter.previousQuestion();
            } else if (v.equals(binding.btnOK)) {
                // Without questions, btnOK ends the questionnaire straight away, which needs a
                // connection like finishBTN below.
                if (hasQuestion)
                    presenter.navigateToQuestionView();
                else {
                    if (!NetworkUtil.isNetworkConnected(this))
                        showInternetDialog();
                    else
                        presenter.questionnaireFinish(id, dateTime, hasQuestion, parentTaskID);
                }

            } else if (v.equals(binding.finishBTN)) {
                if (!NetworkUtil.isNetworkConnected(this))
                    showInternetDialog();
                else
                    presenter.questionnaireFinish(id, dateTime, hasQuestion, parentTaskID);

            } else if (v.equals(binding.questionnaireHelp))
                presenter.showQuestionnaireHelpDialog(questions.get(currentPosition));
            // Re-enable the view after a short delay to prevent double taps
            new Handler().postDelayed(new Runnable() {
                                          @Override
                                          public void run() {
                                              v.setEnabled(true);
                                              v.setClickable(true);
                                          }
                                      },
                    700);
        }

    }

    @Override
    public void handleHelpBtnVisibility(boolean isHelpTextAvailable) {
        if (isHelpTextAvailable) {
            binding.questionnaireHelp.setVisibility(View.VISIBLE);
        } else
            binding.questionnaireHelp.setVisibility(View.GONE);
    }

    @Override
    public void showRequiredText(String surveyTitle) {
        Utils.showSnackBar(binding.rootCL, Utils.getStringKeyValue(this,
                getString(R.string.error_please_enter)) + " " + surveyTitle, Snackbar.LENGTH_LONG).show();
    }


    /**
     * One item per question; the view type is the question's Type ordinal and each holder wraps a
     * QuestionView built for that type. Binding also changes activity-level controls: the next
     * state, help visibility and which navigation pair is shown.
     */
    private class QuestionsAdapter extends RecyclerView.Adapter<QuestionsAdapter.QuestionViewHolder> {
        private List<Question> items;

        public void setItems(List<Question> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        QuestionsAdapter(List<Question> items) {
            this.items = items;
        }

        @Override
        public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            QuestionView view = new QuestionView(parent.getContext
                    ());
            view.setTaskID(id);
            view.setIsIdInDynamicTag(isIdInDynamicTag);
            // Reverses getItemViewType, which returns the Type ordinal.
            view.setType(Type.values()[viewType]);

            QuestionViewHolder holder = new QuestionViewHolder(view);
            // Holders are never reused, so a QuestionView and the listener set on it are not
            // carried over to a different question.
            holder.setIsRecyclable(false);
            return holder;
        }

        @Override
        public void onBindViewHolder(final QuestionViewHolder holder, final int position) {
            final Question item = items.get(position);
            // invalidAnswer returns true when the answer is non-empty or the question is optional,
            // so a required question with an empty result leaves next disabled.
            enableNextButton(invalidAnswer(item));
            handleHelpBtnVisibility(item.getInfo() != null && !TextUtils.isEmpty(item.getInfo()));

            // A non-empty pre-populated value or the confirm flag switches to the confirm and
            // previous pair; INVISIBLE rather than GONE keeps that pair's space in the layout.
            if ((item.getPrePopulatedValue() != null && !item.getPrePopulatedValue().isEmpty()) || item.isShowConfirmButton()) {
                binding.confirmQuestion.setVisibility(View.VISIBLE);
                binding.previousQuestion.setVisibility(View.VISIBLE);
                binding.nextQuestionBTN.setVisibility(View.GONE);
                binding.previousQuestionBTN.setVisibility(View.GONE);
            } else {
                binding.confirmQuestion.setVisibility(View.INVISIBLE);
                binding.previousQuestion.setVisibility(View.INVISIBLE);
                binding.nextQuestionBTN.setVisibility(View.VISIBLE);
                binding.previousQuestionBTN.setVisibility(View.VISIBLE);
            }

            holder.mQuestionView.setOnResultListener(item, new ResultListener() {
                @Override
                public void showZoomImage(String imagePath, boolean shouldZoom) {

                }

                @Override
                public void onResult(String result) {
                    // The result is written onto the item so a later rebind sees it through
                    // invalidAnswer, and also passed to the presenter.
                    item.setResult(result);
                    presenter.addResult(item, result);
                    // Only required questions toggle next here; optional ones keep the enabled
                    // state set at bind time.
                    if (item.isRequired()) {
                        enableNextButton(!result.isEmpty());
                    }
                }

                @Override
                public void onDone() {
                    // Advances through the presenter first, then disables next for a required
                    // question.
                    presenter.nextQuestion();
                    if (item.isRequired())
                        enableNextButton(false);
                }

                @Override
                public void onError(String rowErrorString) {
                    showError(rowErrorString);
                }
            });

            // Every error from the view shows the fixed check_select_error text; the message
            // passed in is not displayed.
            holder.mQuestionView.showError(errorMsg -> {
                Snackbar.make(binding.rootCL,
                        Utils.getStringKeyValue(QuestionnaireActivity.this, getString(R.string.check_select_error))
                        , Snackbar.LENGTH_LONG).show();
            });
        }

        private boolean invalidAnswer(Question item) {
            // getResult must not return null here; resetData and onResult set strings, with ""
            // meaning no answer.
            return !item.getResult().isEmpty() || !item.isRequired();
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).getType().ordinal();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class QuestionViewHolder extends RecyclerView.ViewHolder {
            private final QuestionView mQuestionView;

            QuestionViewHolder(View mRootView) {
                super(mRootView);
                mQuestionView = (QuestionView) mRootView;
            }
        }
    }

    /**
     * Answers staged as temporary dynamic tags are dropped once the screen is left for good; a
     * save has already stored its own.
     */
    @Override
    protected void onDestroy() {
        // Restores drop the screen instead of rebuilding it, so a recreated activity never shows a
        // half-restored questionnaire.
        if (isFinishing()) Utils.clearTempDynamicTag();
        super.onDestroy();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The saved state is not used; the screen closes right after the base class restores.
        finish();
    }
}
