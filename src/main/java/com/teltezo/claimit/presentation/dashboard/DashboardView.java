/*
 * Hosts the dashboard screen. It is a custom LinearLayout that gets its presenter through Dagger
 * in init, inflates its binding, and then acts as the view half of DashboardContract: it shows
 * calendar events, a timeline and status messages, and the status messages share one message area.
 * Whenever the view becomes shown, it resyncs through the presenter and restarts a five-minute
 * refresh timer, and it stops that timer when hidden or detached. It also listens to the
 * expandable panel, the week and timeline views and EventBus notifications. It forwards dates and
 * sync requests to the presenter, and navigation requests to the DashboardViewListener set by its
 * host.
 */
package com.teltezo.claimit.presentation.dashboard;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.google.android.material.snackbar.Snackbar;
import com.teltezo.claimit.R;
import com.teltezo.claimit.WebActivity;
import com.teltezo.claimit.databinding.ViewDashboardBinding;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.CurrentTaskModel;
import com.teltezo.claimit.framework.api.entity.event.EICDocEvent;
import com.teltezo.claimit.framework.api.entity.event.EventTypeNotification;
import com.teltezo.claimit.framework.api.entity.stagetask.SectionModel;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.common.utils.FontCache;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.teltezo.claimit.presentation.main.MainActivity;
import com.teltezo.claimit.presentation.timeline.TimelineView;
import com.teltezo.claimit.presentation.views.ExpandablePanel;
import com.teltezo.claimit.presentation.week.WeekView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalDate;

public class DashboardView extends LinearLayout implements DashboardContract.View, ExpandablePanel.ExpandableEventListener, WeekView.DateChangedListener, TimelineView.TimelineViewListener, View.OnClickListener {

    /**
     * Filled by the Dagger injection at the start of init; every presenter call in this class
     * relies on init having run first.
     */
    @Inject
    DashboardContract.Presenter presenter;

    /**
     * Dialog opened by the last showProgress call, or null; kept so hideProgress can cancel it.
     */
    private ProgressDialog progressDialog;

    /**
     * Host callbacks; most uses check it for null, but fetchNextTasks and the EICDocEvent handler
     * call it directly, so it must be set before those run.
     */
    private DashboardViewListener listener;

    private ExpandablePanel expandablePanel;

    private ViewDashboardBinding binding;

    /**
     * Set by onSync when it starts a sync; fetchNextTasks, hideRetryView and showRetryView clear
     * it again.
     */
    private boolean isSyncAPIRunning;

    /**
     * The timer and its task are created together in refreshView and released together in
     * cancelTimerTask.
     */
    private TimerTask timerTask;

    private Timer timer;

    public interface DashboardViewListener {
        void dateChanged(LocalDate date);

        void showRetryView();

        void hideRetryView();

        void refreshDrawer();

        void navigateToSignedDocument();
    }

    public DashboardView(Context context) {
        super(context);
        init();
    }

    public DashboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DashboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        // Injection comes first because the presenter is needed by the listeners wired below, such
        // as the click handler on the message text.
        App.getAppComponent()
                .plus(new DashboardModule(this))
                .inject(this);
        // attachToParent is true, so the inflated layout is added as a child of this LinearLayout.
        binding = ViewDashboardBinding.inflate((LayoutInflater)
                getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), this, true);
        setExpandableLayout();
        // Set before the first sync, as MainActivity.onResume may already ask the timeline to refresh.
        binding.timelineView.setUpDashboardListener(this);
        binding.tvEndTrialMsg.setOnClickListener(this);
        binding.tvEndTrialMsg.setMovementMethod(BetterLinkMovementMethod.newInstance());
    }

    // Refreshes the list every five minutes while the view is shown
    private void refreshView() {
        timer = new Timer();
        // First run after 300000 ms, then every 5 * 60000 = 300000 ms, so the delay and the period
        // are both five minutes; run itself executes on the Timer's own thread.
        timer.schedule(timerTask = new TimerTask() {
            @Override
            public void run() {
                ((MainActivity) getContext()).runOnUiThread(() -> {
                    // This check runs on the UI thread, posted through the host, so the context
                    // must be a MainActivity; a tick that fires while the view is hidden is
                    // skipped.
                    if (DashboardView.this.isShown()) {
                        presenter.refreshAdapter();
                    }
                });
            }
        }, 300000L, 5 * 60000L);
    }

    /**
     * Nulling the fields makes a repeated call a no-op.
     */
    private void cancelTimerTask() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void onSync() {
        // A call made while the flag is set does not sync: it only clears the flag, so the call
        // after it syncs again.
        if(isSyncAPIRunning){
            isSyncAPIRunning = false;
            return;
        }
        isSyncAPIRunning = true;
        presenter.onSync();
        binding.compactCalendarView.invalidate();

        // Each sync marks today in white on the primary colour and resets the calendar's current
        // date and locale.
        binding.compactCalendarView.setCurrentSelectedDayTextColor(Color.WHITE);
        binding.compactCalendarView.setCurrentSelectedDayBackgroundColor(ContextCompat.getColor(getContext(), com.teltezo.claimit.R.color.colorPrimary));
        binding.compactCalendarView.setCurrentDate(new Date());
        binding.compactCalendarView.setLocale(TimeZone.getDefault(), App.getCurrentLocale());
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // isShown is false if this view or any ancestor is not visible, so hiding a parent also
        // reaches the else branch and stops the timer.
        if (isShown()) {
            onSync();
            // Cancelling before refreshView keeps at most one timer running, since each shown
            // transition starts a new one.
            if (timerTask != null) {
                cancelTimerTask();
            }
            refreshView();
        }else{
            cancelTimerTask();
        }
    }

    @Override
    public void setExpandableLayout() {
        // The null guard means the panel is built and the calendar overview listener is set only
        // once, however often this is called.
        if (expandablePanel == null) {
            expandablePanel = new ExpandablePanel(binding.expandableLayout,
                    (LinearLayout.LayoutParams) binding.expandableLayout.getLayoutParams(),
                    getContext(), this);
            expandablePanel.init();

            binding.calendarOverview.setListener(this);
        }
    }

    @Override
    public void setCurrentMonthTitle(String title) {
        binding.currentMonth.setText(title);
    }

    @Override
    public void setCalendarListeners() {
        binding.compactCalendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                // Only when the current locale's string form equals fr, ignoring case, are the
                // stored event dates re-parsed before the comparison below.
                if(String.valueOf(App.getCurrentLocale()).equalsIgnoreCase("fr")){
                    try {
                        changeDateFormatEvents();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // Formatting both dates as day text compares calendar days and ignores the time of
                // day: two instants on the same local day give the same string.
                SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
                String currentTimeString = sdf.format(dateClicked);
                String currentTimeString2 = sdf.format(new Date());

                if(currentTimeString.equals(currentTimeString2)) {
                    binding.compactCalendarView.setCurrentSelectedDayTextColor(Color.WHITE);
                    binding.compactCalendarView.setCurrentSelectedDayBackgroundColor(ContextCompat.getColor(getContext(), com.teltezo.claimit.R.color.colorPrimary));
                }else  if(events.contains(dateClicked)){
                    binding.compactCalendarView.setCurrentSelectedDayBackgroundColor(ContextCompat.getColor(getContext(), com.teltezo.claimit.R.color.window_bg));
                    binding.compactCalendarView.setCurrentSelectedDayTextColor(Color.BLACK);
                } else {
                    binding.compactCalendarView.setCurrentSelectedDayTextColor(Color.BLACK);
                    binding.compactCalendarView.setCurrentSelectedDayBackgroundColor(Color.TRANSPARENT);
                }
            }

            private void changeDateFormatEvents() throws ParseException {
                if(events != null){
                    for(int i = 0; i < events.size(); i++) {
                        // Digits are not pattern letters, so 00:00:00 is literal text: a date
                        // whose toString time is not midnight makes parse throw ParseException,
                        // which ends the loop and leaves the remaining entries as they were.
                        SimpleDateFormat originalFormat = new SimpleDateFormat("EEE MMM dd 00:00:00 z yyyy", Locale.ENGLISH);
                        // Each entry is rebuilt by parsing its own English toString text and
                        // stored back in place.
                        Date simpledateObj = originalFormat.parse(String.valueOf(events.get(i)));
                        events.set(i, simpledateObj);
                    }
                }
            }

            @Override
            public void onMonthScroll(Date date) {
                // Scrolling to another month is forwarded so the presenter can reload that month's
                // data.
                presenter.monthChanged(date);
            }
        });
    }

    @Override
    public void shouldSelectFirstDayOfMonthOnScroll(boolean status) {
        binding.compactCalendarView.shouldSelectFirstDayOfMonthOnScroll(status);
    }

    @Override
    public CompactCalendarView getCalendar() {
        return binding.compactCalendarView;
    }

    @Override
    public void setListener(DashboardViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void changeMainTitle(LocalDate date) {
        if (listener != null)
            listener.dateChanged(date);
    }

    @Override
    public void setCalendarPreview(String calendar) {
    }

    /**
     * setEvents only appends to this list and nothing here removes from it, so dates from repeated
     * calls accumulate, duplicates included; onDayClick reads it.
     */
    List<Date> events = new ArrayList<>();
    @Override
    public void setEvents(List<Date> dates, CurrentTaskModel currentTaskModel) {
        events.addAll(dates);
        // This local list shadows the field and holds only the calendar markers, which are built
        // only when the task model is highlighted.
        List<Event> events = new ArrayList<>();
        for (Date date : dates) {
            if(currentTaskModel.isHighlight()) {
                events.add(new Event(ContextCompat.getColor(getContext(), com.teltezo.claimit.R.color.window_bg), date.getTime()));
            }
        }
        // The overview and the field still get every date, whether or not the model is
        // highlighted.
        binding.calendarOverview.reinit(dates);
        binding.compactCalendarView.addEvents(events);

    }

    @Override
    public void showProgress() {
        try {
            // A dialog opens only while the view is shown, and any earlier one is cancelled first
            // so the field refers to the one on screen.
            if(isShown()) {
                hideProgress();
                progressDialog = Utils.showLoadingDialog(getContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showError(String message) {
        Snackbar.make(this, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showAPIError(Throwable error) {
    }

    @Override
    public void fetchNextTasks() {
        // Clearing the flag lets the next onSync start a fresh sync.
        isSyncAPIRunning = false;
        showProgress();
        listener.refreshDrawer();
        hideRetryView();
        binding.timelineView.setUpDashboardListener(this);
        // Loads the timeline from today. Only on success is the presenter given the calendar
        // month's first day and told that listeners are set; a failure hides the dialog and shows
        // the error text in a Snackbar.
        binding.timelineView.init(LocalDate.now(), new Listener<Boolean>() {
            @Override
            public void onNext(Boolean success) {
                super.onNext(success);
                hideProgress();
                presenter.onCreate(binding.compactCalendarView.getFirstDayOfCurrentMonth());
                presenter.listenerSet();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
                hideProgress();
                showError(e.getMessage());
            }
        });
    }

    private void showEmptyHeaderWithMsg(boolean isVisible) {
        // Showing makes the container, the section header and the message visible; hiding touches
        // only the container and leaves the other two as they were.
        if(isVisible) {
            binding.linearNoMessage.setVisibility(VISIBLE);
            binding.itemTaskHeader.sectionRootView.setVisibility(VISIBLE);
            binding.tvEndTrialMsg.setVisibility(VISIBLE);
        }else{
            binding.linearNoMessage.setVisibility(GONE);
        }
    }

    private void hideRetryView() {
        isSyncAPIRunning = false;
        // Reverses showRetryView: empties the text, hides the message area, clears the presenter's
        // retry state and restores the normal text colour in place of light red.
        binding.tvEndTrialMsg.setText("");
        showEmptyHeaderWithMsg(false);
        presenter.showRetryError(false);
        binding.tvEndTrialMsg.setTextColor(ContextCompat.getColor(getContext(), com.teltezo.claimit.R.color.text_primary));
        if (listener != null) {
            listener.hideRetryView();
        }
    }

    @Override
    public void showRetryView(Throwable error) {
        isSyncAPIRunning = false;
        // Nothing is drawn unless the view is shown, attached and hosted by MainActivity, though
        // the sync flag is cleared in every case.
        if (isShown() && isAttachedToWindow()) {
            if (getContext() instanceof MainActivity) {
                // The timeline is cleared so the retry message appears in place of the previous
                // tasks.
                binding.timelineView.clearData();
                presenter.showRetryError(true);
                binding.tvEndTrialMsg.setText(String.format("%s", Utils.getStringKeyValue(getContext(), getContext().getString(com.teltezo.claimit.R.string.retry_api))));
                showEmptyHeaderWithMsg(true);
                binding.tvEndTrialMsg.setTextColor(ContextCompat.getColor(getContext(), com.teltezo.claimit.R.color.light_red));
                if (listener != null) {
                    listener.showRetryView();
                }
            }
        }
    }

    @Override
    public void setUpSectionStage(SectionModel sectionModal) {
        if (sectionModal != null) {
            Typeface regularFont = FontCache.get("fonts/fa-regular-400.ttf", getContext());
            binding.itemTaskHeader.tvSectionIcon.setTypeface(regularFont);
            // Hyphens in the icon name become underscores before the lookup, so arrow-left is
            // looked up as arrow_left; Color.parseColor throws IllegalArgumentException on a
            // colour string it cannot read.
            binding.itemTaskHeader.tvSectionIcon.setText(Utils.byIdName(getContext(), sectionModal.getSectionIcon().replace("-", "_")));
            binding.itemTaskHeader.tvSectionIcon.setTextColor(Color.parseColor(sectionModal.getColor()));
            binding.itemTaskHeader.tvSectionTitle.setText(Utils.getStringKeyValue(getContext(), sectionModal.getSectionHeader()));
            binding.itemTaskHeader.tvDescription.setText(Utils.getStringKeyValue(getContext(), sectionModal.getSectionDescription()));
        }
    }

    @Override
    public void closed() {
        // When the panel closes, the compact overview is shown and the arrow points down; opened
        // does the opposite.
        binding.calendarOverview.setVisibility(VISIBLE);
        binding.bottomArrow.setBackground(ContextCompat
                .getDrawable(getContext(), com.teltezo.claimit.R.drawable.ic_arrow_down));
    }

    @Override
    public void opened() {
        binding.calendarOverview.setVisibility(INVISIBLE);
        binding.bottomArrow.setBackground(ContextCompat
                .getDrawable(getContext(), com.teltezo.claimit.R.drawable.ic_arrow_up));
    }

    @Override
    public void dateChanged(Date date) {
        // A date picked in the week view goes straight to the presenter.
        presenter.daySelected(date);
    }

    @Override
    public void showTaskWaitingMsg(boolean needToShow, String msg) {
        // An empty message falls back to the task_complete string; a non-empty one is looked up by
        // key and then rendered as HTML.
        if (needToShow) {
            showEmptyHeaderWithMsg(true);
            if (!TextUtils.isEmpty(msg)) {
                binding.tvEndTrialMsg.setText(androidx.core.text.HtmlCompat.fromHtml(Utils.getStringKeyValue(getContext(), msg), androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY));
            } else {
                binding.tvEndTrialMsg.setText(Utils.getStringKeyValue(getContext(), getContext().getString(com.teltezo.claimit.R.string.task_complete)));
            }
        } else {
            showEmptyHeaderWithMsg(false);
        }
    }

    @Override
    public void showEndTrialMsg(String msg) {
        showEmptyHeaderWithMsg(true);
        // The presenter decides whether the message goes to the web view as HTML or to the
        // TextView with clickable links; showWebView makes only the chosen one visible.
        if(presenter.getShowWebVIew()){
            showWebView(true);
            binding.displayMsgWebView.loadHtml(Utils.replaceFontSize(Utils.getStringKeyValue(getContext(), msg)));
        } else {
            if (!TextUtils.isEmpty(msg)) {
                showWebView(false);
                binding.tvEndTrialMsg.setLinkTextColor(Color.BLUE);
                Linkify.addLinks(binding.tvEndTrialMsg, Linkify.WEB_URLS | Linkify.PHONE_NUMBERS);
                binding.tvEndTrialMsg.setText(HtmlCompat.fromHtml(Utils.getStringKeyValue(getContext(), msg), 0));
                BetterLinkMovementMethod method = BetterLinkMovementMethod.linkify(Linkify.ALL, binding.tvEndTrialMsg);
                // Web links open in the in-app browser; other links are handled by default
                method.setOnLinkClickListener((textView, url) -> {
                    if (url.startsWith("https://") || url.startsWith("http://")) {
                        getContext().startActivity(new Intent(getContext(), WebActivity.class).putExtra("url", url).putExtra("open", true));
                        return true;
                    }
                    return false;
                });

            } else {
                // An empty message falls back to end_trial_msg, and the link setup above is
                // skipped.
                binding.tvEndTrialMsg.setText(Utils.getStringKeyValue(getContext(), getContext().getString(com.teltezo.claimit.R.string.end_trial_msg)));
            }
        }
    }

    private void showWebView(boolean status){
        if(status){
            binding.displayMsgWebView.setVisibility(VISIBLE);
            binding.tvEndTrialMsg.setVisibility(GONE);
        }else{
            binding.displayMsgWebView.setVisibility(GONE);
            binding.tvEndTrialMsg.setVisibility(VISIBLE);
        }
    }

    @Override
    public void showNonActiveDayMsg(String msg) {
        showEmptyHeaderWithMsg(true);
        if(!TextUtils.isEmpty(msg)){
            binding.tvEndTrialMsg.setText(HtmlCompat.fromHtml(Utils.getStringKeyValue(getContext(), msg), 0));
        }else{
            // Empty text falls back to non_active_task_day through getFormattedString rather than
            // getStringKeyValue.
            binding.tvEndTrialMsg.setText(Utils.getFormattedString(getContext(), getResources().getString(R.string.non_active_task_day)));
        }
    }

    @Override
    public void showTrialOnHoldMsg(String message) {
        showEmptyHeaderWithMsg(true);
        if(presenter.getShowWebVIew()){
            showWebView(true);
            binding.displayMsgWebView.loadHtml(Utils.replaceFontSize(Utils.getStringKeyValue(getContext(), message)));
        } else {
            // Unlike showEndTrialMsg, this branch runs even for an empty message and has no
            // fallback text.
            showWebView(false);
            Linkify.addLinks(binding.tvEndTrialMsg, Linkify.WEB_URLS | Linkify.PHONE_NUMBERS);
            binding.tvEndTrialMsg.setText(HtmlCompat.fromHtml(Utils.getStringKeyValue(getContext(), message), 0));
            BetterLinkMovementMethod method = BetterLinkMovementMethod.linkify(Linkify.ALL, binding.tvEndTrialMsg);
            // Same routing as in showEndTrialMsg: http and https links open in WebActivity, and
            // returning false leaves other links to the default handling.
            method.setOnLinkClickListener((textView, url) -> {
                if (url.startsWith("https://") || url.startsWith("http://")) {
                    getContext().startActivity(new Intent(getContext(), WebActivity.class).putExtra("url", url).putExtra("open", true));
                    return true;
                }
                return false;
            });
        }
    }

    @Override
    public void hideTextView() {
        showEmptyHeaderWithMsg(false);
    }

    @Override
    public void showErrorSomethingWentWrong() {
        Snackbar.make(this, Utils.getStringKeyValue(getContext(), getContext().getString(com.teltezo.claimit.R.string.error_something_went_wrong)), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorCheckNetwork() {
        Snackbar.make(this, Utils.getStringKeyValue(getContext(), getContext().getString(com.teltezo.claimit.R.string.offline)), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorUnauthorized() {
        Snackbar.make(this, Utils.getStringKeyValue(getContext(), getContext().getString(com.teltezo.claimit.R.string.error_wrong_password)), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void getTasksByDate(Date date) {
    }

    public void updateList() {
       binding.timelineView.updateList();
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister in onDetachedFromWindow; EventBus throws if the same
        // subscriber is registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        // A later attach calls onVisibilityChanged, which starts the refresh again.
        cancelTimerTask();
        super.onDetachedFromWindow();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventTypeNotification event) {
        // Runs on the main thread. Every notification hides the dialog, and a chat notification
        // does nothing more.
        hideProgress();
        // The else belongs to the inner if: a non-chat notification resyncs when the view is
        // shown, and otherwise restarts MainActivity as a new task, clearing the existing one.
        if (!event.mNotificationType.equalsIgnoreCase("chat"))
            if (isShown()) {
                onSync();
            } else {
                Intent intent = new Intent(getContext(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                getContext().startActivity(intent);
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EICDocEvent event) {
        // Only events with navigate set are forwarded, and the listener must already be set.
        if (event.navigate)
            listener.navigateToSignedDocument();
    }

    @Override
    public void checkForAutoRefresh() {
        presenter.checkForAutoRefresh();
    }

    @Override
    public void syncAgain() {
        // Goes through onSync, so a call made while the sync flag is set only clears it.
        onSync();
    }

    @Override
    public void onClick(View v) {
        // Only the message TextView uses this listener. It opens EIcDocumentMessageActivity when
        // the presenter asks for a document redirect and a host listener has been set.
        if(presenter.isDocumentRedirect()) {
            if (listener != null) {
                Intent intent = new Intent(getContext(), EIcDocumentMessageActivity.class);
                getContext().startActivity(intent);
            }
        }
    }
}
