/*
 * Shows one day's stage tasks in a vertical list and turns the presenter's callbacks into screen
 * launches or into messages for a host listener. init(date, listener) asks the presenter to load a
 * day, and the presenter answers through initStageAdapter, which fills the shared task list and
 * tells the adapter to redraw. Binding a task row may start that task at once when its JSON
 * details ask for a popup, and tapping a row hands the task back to the presenter. Before any
 * load, the host must register a TimelineViewListener with setUpDashboardListener and a Listener
 * through init(date, listener), because most callbacks use both without a null check.
 */
package com.teltezo.claimit.presentation.timeline;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ItemEmptyMsgBinding;
import com.teltezo.claimit.databinding.ItemTaskHeaderBinding;
import com.teltezo.claimit.databinding.ItemTimelineTaskBinding;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.stagetask.SectionModel;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.bladder_reminder.diaryreminder.DiaryReminderActivity;
import com.teltezo.claimit.presentation.common.utils.FontCache;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.teltezo.claimit.presentation.dashboard.EIcDocumentMessageActivity;
import com.teltezo.claimit.presentation.displaymessage.DisplayMessageActivity;
import com.teltezo.claimit.presentation.documentsign.DocumentSignActivity;
import com.teltezo.claimit.presentation.healthcompliant.HealthCompliantListActivity;
import com.teltezo.claimit.presentation.ihealth.IHealthActivity;
import com.teltezo.claimit.presentation.installedapplication.AnglesAppCheckActivity;
import com.teltezo.claimit.presentation.medication.allergies.allergieslist.AllergiesListActivity;
import com.teltezo.claimit.presentation.medication.medicationlist.MedicationListActivity;
import com.teltezo.claimit.presentation.participatetrainingmodule.TrainingMediaListActivity;
import com.teltezo.claimit.presentation.pdfviewer.PdfViewerActivity;
import com.teltezo.claimit.presentation.phoneschedule.PhoneCallScheduleListActivity;
import com.teltezo.claimit.presentation.questionnaire.QuestionnaireActivity;
import com.teltezo.claimit.presentation.videoplayer.VideoPlayerActivity;
import com.teltezo.claimit.presentation.visitscheduling.VisitSchedulingActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.json.JSONException;
import org.json.JSONObject;

public class TimelineView extends RecyclerView implements TimelineContract.View {

    /**
     * Filled by the component call in init(); it is null while the super constructor runs.
     */
    @Inject
    TimelineContract.Presenter presenter;

    private TimelineAdapter adapter;

    /**
     * The adapter holds this same list object, so any change made here must be followed by a
     * notifyDataSetChanged call to keep the RecyclerView consistent.
     */
    private final List<TaskTable> mStageTaskItems = new ArrayList<>();

    // Ids of popup tasks already started from a bind, so re-binding a row, also after a reload
    // that builds new task objects, does not start them again.
    private final Set<Long> startedPopupTasks = new HashSet<>();

    /**
     * Gets onNext(true) whenever a load finishes, whether it shows tasks, the empty-day message or
     * the on-hold message.
     */
    private Listener<Boolean> listener;

    /**
     * Host callbacks for the messages shown outside the list; set through setUpDashboardListener.
     */
    private TimelineViewListener timelineViewListener;

    public TimelineView(Context context) {
        super(context);
        init();
    }

    public TimelineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TimelineView(Context context, @Nullable AttributeSet attrs,
                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor runs this. It injects the presenter through a TimelineModule bound to this
     * view, then sets up a linear layout and an adapter built on mStageTaskItems.
     */
    private void init() {
        App.getAppComponent().plus(new TimelineModule(this)).inject(this);

        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_beige));

        setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new TimelineAdapter(mStageTaskItems);
        setAdapter(adapter);
    }

    /**
     * The listener is stored before the presenter is asked to load, because initStageAdapter and
     * the message callbacks call it as soon as results arrive.
     */
    public void init(LocalDate date, Listener<Boolean> listener) {
        this.listener = listener;
        presenter.loadItemsForDate(date);
    }

    /**
     * The list is replaced in place instead of reassigned, so the adapter keeps seeing the same
     * object.
     */
    @Override
    public void initStageAdapter(List<TaskTable> items) {
        mStageTaskItems.clear();
        mStageTaskItems.addAll(items);
        // When the list is empty, setNoActiveTaskMessage also calls listener.onNext(true), so the
        // listener receives it twice for that load: once there and once below.
        if (!items.isEmpty()) {
            timelineViewListener.hideTextView();
        } else {
            setNoActiveTaskMessage();
        }
        notifyAdapter();
        listener.onNext(true);
    }

    /**
     * Only id and taskId go to the sign screen; dateTime is not forwarded.
     */
    @Override
    public void navigateToDocumentSignScreen(long id, DateTime dateTime, long taskId) {
        Intent intent = DocumentSignActivity.getCallingIntent(getContext(), id, taskId);
        getContext().startActivity(intent);
    }

    @Override
    public void showNextTaskMsg(boolean showLink, String url) {
        timelineViewListener.showTaskWaitingMsg(showLink, url);
    }

    @Override
    public void showNonActiveDayMsg(String nonActiveDayMsg) {
        timelineViewListener.showNonActiveDayMsg(nonActiveDayMsg);
    }

    @Override
    public void setUpDashboardListener(TimelineViewListener timelineViewListener) {
        this.timelineViewListener = timelineViewListener;
    }

    @Override
    public void navigateToQuestionnaireScreen(long id, DateTime scheduledDate) {
        Intent intent = QuestionnaireActivity.getCallingIntent(getContext(),
                id, scheduledDate, "", "");
        getContext().startActivity(intent);
    }

    @Override
    public void navigateToVisitSchedulingScreen(long id, DateTime scheduledDate) {
        Intent intent = VisitSchedulingActivity.getCallingIntent(getContext(), id, scheduledDate);
        getContext().startActivity(intent);
    }

    /**
     * getNinaUrl is read twice here, once for the empty check and once for the URI. A non-empty
     * value is opened with ACTION_VIEW in a new task. An empty value makes the presenter create
     * the user instead of opening anything.
     */
    @Override
    public void navigateToNinaApp() {
        if (!presenter.getNinaUrl().isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(presenter.getNinaUrl()));
            getContext().startActivity(intent);
        } else {
            presenter.createNinaUser();
        }
    }

    @Override
    public void showEndTrialMsg(String msg) {
        // The message is passed through Utils.getStringKeyValue before the host shows it, so msg
        // is used as a key rather than shown as is.
        timelineViewListener.showEndTrialMsg(Utils.getStringKeyValue(getContext(), msg));
    }

    @Override
    public void navigateToDisplayScreen(Bundle bundle) {
        Intent intent = DisplayMessageActivity.getCallingIntent(getContext(), bundle);
        getContext().startActivity(intent);
    }

    @Override
    public void navigateToMedicineScreen(long id, DateTime scheduledDate) {
        Intent intent = MedicationListActivity.getCallingIntent(getContext(),
                id, scheduledDate);
        getContext().startActivity(intent);
    }

    @Override
    public void navigateToAllergyScreen(long id, DateTime scheduledDate) {
        Intent intent = AllergiesListActivity.getCallingIntent(getContext(), id);
        getContext().startActivity(intent);
    }

    /**
     * The listener is told the load is done before the host shows the on-hold text.
     */
    @Override
    public void showTrialOnHold(String s) {
        listener.onNext(true);
        timelineViewListener.showTrialOnHoldMsg(s);
    }

    /**
     * Reached from initStageAdapter when the list is empty, and also called by the presenter. The
     * English text is passed to the host directly, not looked up through getStringKeyValue.
     */
    @Override
    public void setNoActiveTaskMessage() {
        listener.onNext(true);
        timelineViewListener.showNonActiveDayMsg("There is no task in your to-do list.");
    }

    @Override
    public void navigateToVideoPlayerTask(long id, DateTime dateTime) {
        Intent intent = VideoPlayerActivity.getCallingIntent(getContext(), id, dateTime);
        getContext().startActivity(intent);
    }

    @Override
    public void navigateToPDFScreen(long id, DateTime dateTime) {
        Intent intent = PdfViewerActivity.getCallingIntent(getContext(), id);
        getContext().startActivity(intent);
    }

    /**
     * The phone schedule list is opened with taskId and dateTime; id is not passed on.
     */
    @Override
    public void navigateToPhoneSchedule(long id, long taskId, DateTime dateTime) {
        Intent intent = PhoneCallScheduleListActivity.getCallingIntent(getContext(), taskId, dateTime);
        getContext().startActivity(intent);
    }

    @Override
    public void navigateToApplicationCheckScreen(long id, DateTime dateTime) {
        Intent intent = AnglesAppCheckActivity.getCallingIntent(getContext(), id, dateTime);
        getContext().startActivity(intent);
    }

    /**
     * The snackbar is anchored to this RecyclerView, so it is shown in the nearest suitable parent
     * of the list.
     */
    @Override
    public void showError(String message) {
        Snackbar.make(this, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void navigateToIHealth(long id, DateTime dateTime) {
        Intent intent = IHealthActivity.getCallingIntent(getContext(), id);
        getContext().startActivity(intent);
    }

    @Override
    public void navigateToParticipateTraining(long id, DateTime dateTime) {
        Intent intent = TrainingMediaListActivity.getCallingIntent(getContext(), id, dateTime);
        getContext().startActivity(intent);
    }

    @Override
    public void navigateToHealthCompliant(long id, DateTime now) {
        Intent intent = HealthCompliantListActivity.getCallingIntent(getContext(), id, now);
        getContext().startActivity(intent);
    }

    @Override
    public void navigateToDiaryReminder(long id, long reminderId, DateTime now) {
        Intent intent = DiaryReminderActivity.getCallingIntent(getContext(), id, now);
        getContext().startActivity(intent);
    }

    /**
     * This is the only host callback here that checks for a missing listener first.
     */
    @Override
    public void syncAgain() {
        if (null != timelineViewListener) {
            timelineViewListener.syncAgain();
        }
    }

    /**
     * When auto refresh is on, the list is not redrawn here: a toast is shown and the host runs
     * its refresh check. Otherwise the current items are rebound as they are.
     */
    public void updateList() {
        if (presenter.isAutoRefreshEnable()) {
            Utils.showToast(getContext(), Utils.getStringKeyValue(getContext(), getContext().getString(R.string.fetching_data)));
            timelineViewListener.checkForAutoRefresh();
        } else {
            notifyAdapter();
        }
    }

    /**
     * Only the task list is emptied. startedPopupTasks is kept, so a popup task that was started
     * before is not started again when the same id comes back after a reload.
     */
    public void clearData() {
        if (adapter != null) {
            mStageTaskItems.clear();
            adapter.notifyDataSetChanged();
        }
    }

    private void notifyAdapter() {
        checkForAnyPopup();

        if (null != adapter)
            adapter.notifyDataSetChanged();
    }

    private void checkForAnyPopup() {
        for (TaskTable taskModel : mStageTaskItems) {
            if (isPopupScreen(taskModel.getTaskDetails())) break;
        }
    }

    /**
     * Returns the value of showAsPopUp from a task's JSON details. Null or empty text, bad JSON,
     * or a missing key all give false.
     */
    private boolean isPopupScreen(String taskDetails) {
        if (TextUtils.isEmpty(taskDetails)) return false;
        try {
            JSONObject jsonObject = new JSONObject(taskDetails);
            // optBoolean accepts a JSON boolean or the strings "true" and "false" in any case, and
            // gives false for anything else. For example {"showAsPopUp":"TRUE"} gives true, while
            // {"showAsPopUp":1} gives false.
            if (jsonObject.has("showAsPopUp")) {
                return jsonObject.optBoolean("showAsPopUp");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Each row's view type comes from the headerType of its TaskTable. Header and empty rows come
     * from section or message data, while task rows can be clicked and may start their task on
     * bind.
     */
    class TimelineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TASK_HEADER = 1;
        private static final int TYPE_ITEM = 2;
        private static final int TYPE_EMPTY = 3;

        /**
         * This is the outer view's mStageTaskItems, handed in by reference.
         */
        private final List<TaskTable> mStageTaskItems;

        TimelineAdapter(List<TaskTable> items) {
            this.mStageTaskItems = items;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TASK_HEADER) {
                return new TaskHeaderViewHolder(ItemTaskHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            } else if (viewType == TYPE_EMPTY) {
                return new EmptyTaskViewHolder(ItemEmptyMsgBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            } else {
                return new TimelineViewHolder(ItemTimelineTaskBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            // The same typeface draws both header and task icons as glyphs. It is fetched from
            // FontCache on each bind, whatever the row type.
            Typeface typeFace = FontCache.get("fonts/fa-regular-400.ttf", getContext());


            if (holder instanceof TaskHeaderViewHolder) {
                SectionModel sectionData = getItem(position).getSectionModel();
                TaskHeaderViewHolder taskHeaderViewHolder = (TaskHeaderViewHolder) holder;
                taskHeaderViewHolder.itemTaskHeaderBinding.tvSectionIcon.setTypeface(typeFace);
                // Hyphens in the icon name are changed to underscores before the lookup, so
                // "calendar-check" is looked up as "calendar_check". This suits resource names,
                // which cannot contain hyphens.
                taskHeaderViewHolder.itemTaskHeaderBinding.tvSectionIcon.setText(Utils.byIdName(getContext(), sectionData.getSectionIcon().replace("-", "_")));
                // Color.parseColor throws IllegalArgumentException for text it cannot read, such
                // as an empty string or a name it does not know. An unreadable section color
                // therefore fails the bind.
                taskHeaderViewHolder.itemTaskHeaderBinding.tvSectionIcon.setTextColor(Color.parseColor(sectionData.getColor()));
                taskHeaderViewHolder.itemTaskHeaderBinding.tvSectionTitle.setText(Utils.getStringKeyValue(getContext(), sectionData.getSectionHeader()));
                taskHeaderViewHolder.itemTaskHeaderBinding.tvDescription.setText(Utils.getStringKeyValue(getContext(), sectionData.getSectionDescription()));
            }

            if (holder instanceof EmptyTaskViewHolder) {
                EmptyTaskViewHolder emptyTaskViewHolder = (EmptyTaskViewHolder) holder;
                TaskTable emptyMsgModel = getItem(position);

                // A row without its own message shows the default empty to-do text. Both texts go
                // through getStringKeyValue.
                if (TextUtils.isEmpty(emptyMsgModel.getEmptyMessage())) {
                    emptyTaskViewHolder.itemEmptyMsgBinding.tvTitle.setText(Utils.getStringKeyValue(getContext(), getContext().getString(R.string.empty_to_do_message)));
                } else {
                    emptyTaskViewHolder.itemEmptyMsgBinding.tvTitle.setText(Utils.getStringKeyValue(getContext(), emptyMsgModel.getEmptyMessage()));
                }

                // The click listener is set or cleared on every bind. Without this, a recycled
                // holder would keep the listener from an earlier bind after the redirect status
                // changes.
                if (presenter.getDocumentRedirectStatus()) {
                    emptyTaskViewHolder.itemEmptyMsgBinding.tvTitle.setOnClickListener(v -> {
                        Intent intent = new Intent(getContext(), EIcDocumentMessageActivity.class);
                        getContext().startActivity(intent);
                    });
                } else {
                    emptyTaskViewHolder.itemEmptyMsgBinding.tvTitle.setOnClickListener(null);
                }
            }


            if (holder instanceof TimelineViewHolder) {
                TimelineViewHolder taskViewHolder = (TimelineViewHolder) holder;
                TaskTable taskModels = getItem(position);

                // Visibility is set on every bind in both branches, because a recycled holder may
                // still be hidden from an earlier row.
                if (TextUtils.isEmpty(taskModels.getTaskDescAL())) {
                    taskViewHolder.itemTimelineTaskBinding.tvDescription.setVisibility(GONE);
                } else {
                    taskViewHolder.itemTimelineTaskBinding.tvDescription.setVisibility(VISIBLE);
                }
                // The first bind of a task whose details carry showAsPopUp starts that task through
                // the presenter; later re-binds of the same task, e.g. after
                // notifyDataSetChanged or scrolling back into view, do not start it again.
                // Display-message tasks go to startDisplayMessage and all other types to
                // stageTaskItemClick.
                if (isPopupScreen(taskModels.getTaskDetails()) && startedPopupTasks.add(taskModels.getId())) {
                    if (taskModels.getTaskType().equals(TaskTable.TaskType.display_message)) {
                        presenter.startDisplayMessage(taskModels);
                    } else {
                        presenter.stageTaskItemClick(taskModels);
                    }
                }
                // The lambda captures this bind's holder and task, so a tap reports the task that
                // is shown now.
                taskViewHolder.itemTimelineTaskBinding.rootCL.setOnClickListener(v -> onItemSelected(taskViewHolder, taskModels));
                // onItemSelected disables the row after a tap, so each bind enables it again.
                // Without this, a recycled holder would stay unclickable.
                taskViewHolder.itemTimelineTaskBinding.rootCL.setEnabled(true);
                taskViewHolder.itemTimelineTaskBinding.tvIcon.setTypeface(typeFace);
                taskViewHolder.itemTimelineTaskBinding.tvIcon.setText(Utils.byIdName(getContext(), taskModels.getTaskIcon().replace("-", "_")));
                // A task color that parseColor cannot read throws here, the same as for section
                // colors.
                taskViewHolder.itemTimelineTaskBinding.tvIcon.setTextColor(Color.parseColor(taskModels.getColor()));
                taskViewHolder.itemTimelineTaskBinding.tvTitle.setText(taskModels.getTaskTitleAL());
                taskViewHolder.itemTimelineTaskBinding.tvDescription.setText(taskModels.getTaskDescAL());
            }
        }

        /**
         * The task goes to the presenter, then the row is disabled so a second tap cannot start it
         * again. The row stays disabled until it is bound again.
         */
        private void onItemSelected(TimelineViewHolder timelineViewHolder, TaskTable taskTable) {
            presenter.stageTaskItemClick(taskTable);
            timelineViewHolder.itemTimelineTaskBinding.rootCL.setEnabled(false);
        }

        /**
         * headerType 1 gives a section header and 2 gives an empty-message row. Any other value,
         * for example 0, gives a normal task row.
         */
        @Override
        public int getItemViewType(int position) {
            if (getItem(position).getHeaderType() == 1) {
                return TASK_HEADER;
            } else if (getItem(position).getHeaderType() == 2) {
                return TYPE_EMPTY;
            } else {
                return TYPE_ITEM;
            }
        }

        private TaskTable getItem(int position) {
            return mStageTaskItems.get(position);
        }

        @Override
        public int getItemCount() {
            return mStageTaskItems.size();
        }

        class TimelineViewHolder extends RecyclerView.ViewHolder {

            ItemTimelineTaskBinding itemTimelineTaskBinding;

            TimelineViewHolder(ItemTimelineTaskBinding itemTimelineTaskBinding) {
                super(itemTimelineTaskBinding.getRoot());
                this.itemTimelineTaskBinding = itemTimelineTaskBinding;
            }
        }

        class TaskHeaderViewHolder extends RecyclerView.ViewHolder {

            ItemTaskHeaderBinding itemTaskHeaderBinding;

            TaskHeaderViewHolder(ItemTaskHeaderBinding itemTaskHeaderBinding) {
                super(itemTaskHeaderBinding.getRoot());
                this.itemTaskHeaderBinding = itemTaskHeaderBinding;
            }
        }

        class EmptyTaskViewHolder extends RecyclerView.ViewHolder {
            ItemEmptyMsgBinding itemEmptyMsgBinding;

            EmptyTaskViewHolder(ItemEmptyMsgBinding itemEmptyMsgBinding) {
                super(itemEmptyMsgBinding.getRoot());
                this.itemEmptyMsgBinding = itemEmptyMsgBinding;
            }
        }
    }

    /**
     * Implemented by the host that shows this list. It shows the waiting, non-active-day,
     * end-of-trial and on-hold messages outside the list, and handles sync and auto-refresh
     * requests.
     */
    public interface TimelineViewListener {

        /**
         * showLink tells the host whether to offer url along with the waiting message.
         */
        void showTaskWaitingMsg(boolean showLink, String url);

        void showNonActiveDayMsg(String nonActiveDayMsg);

        void showEndTrialMsg(String msg);

        void showTrialOnHoldMsg(String s);

        /**
         * Called when a load returns at least one item, so the host hides its message text and the
         * list shows.
         */
        void hideTextView();

        void syncAgain();

        /**
         * Called from updateList only while the presenter reports auto refresh as enabled.
         */
        void checkForAutoRefresh();
    }

}
