/*
 * Runs a bladder-diary reminder screen whose ViewFlipper steps through two time questions, an
 * episode list and a finish message. Pages 0 and 1 ask for the two times. Page 2 lists recorded
 * episodes and page 3 shows the finish text. The presenter drives which page shows and what text
 * fills it through the View callbacks. Picked times are kept as timestamp strings in sleepTimeAPI
 * and wakeUpTimeAPI and handed to the presenter on the second submit. Returning from the
 * questionnaire triggers one data refresh in onResume.
 */
package com.teltezo.claimit.presentation.bladder_reminder.diaryreminder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ActivityDiaryReminderBinding;
import com.teltezo.claimit.databinding.ItemBladderEpisodeBinding;
import com.teltezo.claimit.framework.api.entity.event.UploadEvent;
import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.bladder_reminder.episodedetails.EpisodeDetailsActivity;
import com.teltezo.claimit.presentation.common.timepicker.ShowTimePickerDialog;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.teltezo.claimit.presentation.questionnaire.QuestionnaireActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

/**
 * Implements the View callbacks for the presenter and is the single click listener for every
 * button and time field on the screen.
 */
public class DiaryReminderActivity extends BaseActivity implements DiaryReminderContract.View, View.OnClickListener {

    ActivityDiaryReminderBinding binding;
    @Inject
    DiaryReminderContract.Presenter presenter;
    /**
     * Holds the most recent question list from the presenter; its size is the total shown in each
     * "n of total" title.
     */
    List<Question> questions;
    /**
     * Set when the questionnaire is opened so that the next onResume refreshes the data exactly
     * once.
     */
    boolean isNeedToCallAPI;
    ShowTimePickerDialog showTimePickerDialog;
    /**
     * Both start empty and are filled only when a time picker is confirmed, so submitting without
     * picking sends the empty strings.
     */
    String sleepTimeAPI = "", wakeUpTimeAPI = "";
    SimpleDateFormat saveDateTimeFormatter = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
    /**
     * Timestamp with a numeric zone offset, used for the values sent to the presenter; the 12-hour
     * pattern below is only for the on-screen field.
     */
    SimpleDateFormat myDateFormate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.ENGLISH);
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
    private DateTime dateTime;
    private long id;

    /**
     * The millis extra is added only for a non-null dateTime, so onCreate can tell an absent date
     * from epoch zero by using hasExtra.
     */
    public static Intent getCallingIntent(Context context, long id, DateTime dateTime) {
        Intent intent = new Intent(context, DiaryReminderActivity.class);
        intent.putExtra("id", id);
        if (dateTime!=null){
            intent.putExtra("millis", dateTime.getMillis());
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDiaryReminderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A missing id falls back to 0, and dateTime stays null unless the millis extra was
        // supplied.
        id = getIntent().getLongExtra("id", 0);
        if (getIntent().hasExtra("millis")) {
            dateTime = new DateTime(getIntent().getLongExtra("millis", 0));
        }
        // The binding and layout manager are set up before presenter.onCreate so that any view
        // callback the presenter makes during it finds the views ready.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        presenter.onCreate(id, dateTime);
        binding.tpFirst.setOnClickListener(this);
        binding.tpSecond.setOnClickListener(this);
        binding.btnSubmitFirst.setOnClickListener(this);
        binding.btnSubmitSecond.setOnClickListener(this);
        binding.btnNoEpisode.setOnClickListener(this);
        binding.btnAddEpisode.setOnClickListener(this);
        binding.finishBTN.setOnClickListener(this);
    }

    @Override
    protected void injectView() {
        // Fills the presenter field from the app component; presenter is null until this has run.
        App.getAppComponent().plus(new DiaryReminderModule(this)).inject(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the screen, and the event is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Delivered on the main thread; on failure the error is shown as a toast, but the finish page
     * is displayed either way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(UploadEvent event) {
        hideProgress();
        if (!event.success)
            Utils.showToast(this, event.error);
        moveToFinishMessage();
    }

    @Override
    public void startUpdateService() {
        startService();
    }

    @Override
    public void setToolBarTitle(String title) {
        setTitle(Utils.getStringKeyValue(getApplicationContext(), title));
    }

    @Override
    public void setMorningQuestions(List<Question> questions) {
        this.questions = questions;
        // The first page always titles itself as question 1 of the list size.
        setQuestionNumberTitle(binding.questionNumberTV, 1, this.questions.size());

        // Reads indexes 0 and 1, so the morning list must hold at least two questions; the second
        // one is prewritten into the second page's text view.
        binding.tvQuestionFirst.setText(Html.fromHtml(Utils.getStringKeyValue(getApplicationContext(), questions.get(0).getQuestion())));
        binding.tvQuestionSecond.setText(Html.fromHtml(Utils.getStringKeyValue(getApplicationContext(), questions.get(1).getQuestion())));
    }

    @Override
    public void setEveningQuestion(List<Question> questions) {
        this.questions = questions;
        setQuestionNumberTitle(binding.questionNumberTV2, 1, this.questions.size());
        // Skips straight to the second page and puts question 0 into that page's text, titled 1 of
        // the list size.
        binding.flipper.showNext();
        binding.tvQuestionSecond.setText(Html.fromHtml(Utils.getStringKeyValue(getApplicationContext(), this.questions.get(0).getQuestion())));

    }

    @Override
    public void setEpisodesList(List<DiaryEpisodeModel> diaryEpisodeModelList) {
        // A new adapter replaces the old one on each call, so refreshed lists rebind from scratch.
        EpisodeAdapter adapter = new EpisodeAdapter(diaryEpisodeModelList);
        binding.recyclerView.setAdapter(adapter);

        // The divider lines are only switched on here for a non-empty list; an empty list leaves
        // them as they were.
        if (diaryEpisodeModelList.size() > 0) {
            binding.ivDividerLineFirst.setVisibility(View.VISIBLE);
            binding.ivDividerLineSecond.setVisibility(View.VISIBLE);
        }
        // Only counts above one get the plural wording, for example 3 gives "You have 3 entries so
        // far during this time".
        if (diaryEpisodeModelList.size() > 1)
            binding.tvNumberOfEntries.setText("You have " + diaryEpisodeModelList.size() + " entries so far during this time");
        else
            binding.tvNumberOfEntries.setText("You have " + diaryEpisodeModelList.size() + " entry so far during this time");
    }

    @Override
    public void moveToListView() {
        // Page index 2 is the episode list; page 3 is the finish message.
        binding.flipper.setDisplayedChild(2);
    }

    @Override
    public void setDateTimes(String firstDateTime, String secondDateTime) {
        binding.tvFirstDateTime.setText(secondDateTime);
        binding.tvSecondDateTime.setText(firstDateTime);
    }

    @Override
    public void showError(String error) {
        Utils.showSnackBar(binding.rootCL, Utils.getStringKeyValue(this, error), Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Views are matched by identity in a fixed order, and a click on any other view does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.equals(binding.tpFirst)) {
            showTimeDialog(binding.tpFirst, true);
        } else if (v.equals(binding.tpSecond)) {
            showTimeDialog(binding.tpSecond, false);
        } else if (v.equals(binding.btnSubmitFirst)) {
            // The first time must be picked before the flipper moves on; the second page title
            // then becomes question 2.
            if (binding.tpFirst.getText().toString().isEmpty()) {
                showError("Please select time");
            } else {
                setQuestionNumberTitle(binding.questionNumberTV2, 2, this.questions.size());
                binding.flipper.showNext();
            }
        } else if (v.equals(binding.btnSubmitSecond)) {
            // Sends the stored timestamp strings rather than the displayed text, which holds only
            // hour, minute and AM/PM.
            if (binding.tpSecond.getText().toString().isEmpty()) {
                showError("Please select time");
            } else
                presenter.saveTime(sleepTimeAPI, wakeUpTimeAPI);
        } else if (v.equals(binding.btnNoEpisode)) {
            presenter.finishTask(id, dateTime);
        } else if (v.equals(binding.btnAddEpisode)) {
            presenter.navigateToBladderQuestionnaire();
        } else if (v.equals(binding.finishBTN)) {
            finish();
        }
    }

    @Override
    public void showProgress() {
        super.showProgress();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
    }

    /**
     * A fresh 12-hour picker is created on each tap; OK writes the formatted time into the tapped
     * field and records its timestamp through getTimeString.
     */
    private void showTimeDialog(AppCompatEditText tpEditText, boolean isMorning) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        showTimePickerDialog = new ShowTimePickerDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is24Hour", false);
        showTimePickerDialog.setArguments(bundle);
        showTimePickerDialog.show(fragmentManager, showTimePickerDialog.getClass().getCanonicalName());
        showTimePickerDialog.setUpListener(new ShowTimePickerDialog.OnClickListener() {
            @Override
            public void onOkClick(DialogFragment dialog, int hourOfDay, int minute) {
                dialog.dismiss();
                tpEditText.setText(getTimeString(hourOfDay, minute, isMorning));
            }

            @Override
            public void onCancelClick(DialogFragment dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds today's date at the picked hour and minute and stores a full timestamp, returning the
     * 12-hour display string. Seconds and milliseconds keep the current clock values. For example,
     * a first-picker time of 22:30 becomes yesterday at 22:30 in sleepTimeAPI and shows "10:30
     * PM". 01:30 or 12:15 stay on today.
     */
    private String getTimeString(int hourOfDay, int minute, boolean isMorning) {
        Calendar datetime = Calendar.getInstance();
        datetime.set(Calendar.HOUR_OF_DAY, hourOfDay);
        datetime.set(Calendar.MINUTE, minute);
        Date dateObj = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        // This copy is moved back one day and is used only for the 13 to 23 hour range on the
        // first picker.
        calendar.add(Calendar.DATE, -1);
        if (isMorning) {
            // An afternoon or evening hour on the first picker refers to the previous day
            if (hourOfDay >= 13 && hourOfDay <= 23) {
                saveDateTimeFormatter.format(calendar.getTime());
                sleepTimeAPI = myDateFormate.format(calendar.getTime());
            } else {
                saveDateTimeFormatter.format(dateObj);
                sleepTimeAPI = myDateFormate.format(datetime.getTime());
            }
        } else {
            // The second picker is always stored on today's date, whatever its hour.
            wakeUpTimeAPI = myDateFormate.format(datetime.getTime());
        }
        return simpleDateFormat.format(datetime.getTime());
    }

    @Override
    public void moveToFinishMessage() {
        binding.flipper.setDisplayedChild(3);
    }

    /**
     * Joins the localized "question" and "of" words with the two numbers, separated by single
     * spaces and formatted in the app's current locale.
     */
    public void setQuestionNumberTitle(TextView questionNumberTV, int questionNumber, int totalQuestions) {
        String questionNumberText = String.format(App.getCurrentLocale(), "%s %d %s %d",
                Utils.getStringKeyValue(this, getString(R.string.question)),
                questionNumber,
                Utils.getStringKeyValue(this, getString(R.string.of)),
                totalQuestions);

        questionNumberTV.setText(questionNumberText);
    }

    @Override
    public void setFinishScreenText(String message, String btnText) {
        // The message is rendered as legacy-mode HTML, so markup in the localized string shows as
        // styled text.
        binding.tvFinishMessage.setText(HtmlCompat.fromHtml(Utils.getStringKeyValue(getApplicationContext(), message), HtmlCompat.FROM_HTML_MODE_LEGACY));
        binding.finishBTN.setText(Utils.getStringKeyValue(getApplicationContext(), btnText));
    }

    @Override
    public void setTextViewsData(String firstText, String secondText, String thirdText) {
        binding.tvTopText.setText(Utils.getStringKeyValue(getApplicationContext(), firstText));
        binding.tvMiddleText.setText(Utils.getStringKeyValue(getApplicationContext(), secondText));
        // Both submit buttons get the same localized label on every call.
        binding.btnSubmitFirst.setText(Utils.getStringKeyValue(getApplicationContext(), getString(R.string.submit)));
        binding.btnSubmitSecond.setText(Utils.getStringKeyValue(getApplicationContext(), getString(R.string.submit)));
        binding.tvBottomText.setText(HtmlCompat.fromHtml(Utils.getStringKeyValue(getApplicationContext(), thirdText), HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    @Override
    public void navigateToBladderQuestionnaire(long moduleId, DateTime dateTime, String title, String answerJson) {
        // The task id travels to the questionnaire as a string; the passed title is not used here.
        startActivity(QuestionnaireActivity.getCallingIntent(this, moduleId, dateTime, String.valueOf(id), answerJson));
        isNeedToCallAPI = true;
    }

    @Override
    public void navigateToEpisodeDetails(String title, String answerJson) {
        startActivity(EpisodeDetailsActivity.getCallingIntent(this, title, answerJson));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the refresh so that later resumes, such as after episode
        // details, do not reload.
        if (isNeedToCallAPI) {
            isNeedToCallAPI = false;
            presenter.refreshData();
        }
    }

    /**
     * Inner class so that row clicks can reach the activity's presenter; it shows the list it was
     * given and keeps it as is.
     */
    class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.MyViewHolder> {
        List<DiaryEpisodeModel> bladderDiaryEpisodeList;

        public EpisodeAdapter(List<DiaryEpisodeModel> bladderDiaryEpisodeList) {
            this.bladderDiaryEpisodeList = bladderDiaryEpisodeList;
        }

        @NonNull
        @Override
        public EpisodeAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new EpisodeAdapter.MyViewHolder(ItemBladderEpisodeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull EpisodeAdapter.MyViewHolder holder, int position) {
            DiaryEpisodeModel diaryEpisodeModel = bladderDiaryEpisodeList.get(position);
            holder.itemBladderEpisodeBinding.tvName.setText(diaryEpisodeModel.getTitle());
            // Prefixes the model's event date-time string as given, with no reformatting here.
            holder.itemBladderEpisodeBinding.tvReportedDate.setText("Reported on " + diaryEpisodeModel.getEventDateTime());
            // Each bind replaces the row's click listener, so recycled rows always open the
            // episode now bound to them.
            holder.itemBladderEpisodeBinding.getRoot().setOnClickListener(v -> {
                String title = diaryEpisodeModel.getTitle();
                // The presenter first turns the episode's answers into JSON, then receives it with
                // the title to open the details.
                presenter.navigateToEpisodeDetails(title, presenter.createAnswerJSON(diaryEpisodeModel.getAnswers()));
            });
        }

        @Override
        public int getItemCount() {
            return bladderDiaryEpisodeList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            ItemBladderEpisodeBinding itemBladderEpisodeBinding;

            public MyViewHolder(ItemBladderEpisodeBinding binding) {
                super(binding.getRoot());
                this.itemBladderEpisodeBinding = binding;
            }
        }
    }
}
