/*
 * A self-inflating ConstraintLayout that shows the task list, a pending-task count, and a message
 * area used for either the trial-hold text or a retry prompt. Each time it becomes visible it
 * resets the completed-tasks checkbox and asks the injected presenter to load. The presenter then
 * calls back into the display, message and navigate methods. The checkbox, a tap on the message
 * area and each row's start button are routed to the presenter, and each navigate method starts
 * its activity from this view's context.
 */
package com.teltezo.claimit.presentation.tasks;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.teltezo.claimit.R;
import com.teltezo.claimit.WebActivity;
import com.teltezo.claimit.databinding.ItemTaskBinding;
import com.teltezo.claimit.databinding.ViewTasksBinding;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.bladder_reminder.diaryreminder.DiaryReminderActivity;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.teltezo.claimit.presentation.dashboard.EIcDocumentMessageActivity;
import com.teltezo.claimit.presentation.displaymessage.DisplayMessageActivity;
import com.teltezo.claimit.presentation.documentsign.DocumentSignActivity;
import com.teltezo.claimit.presentation.healthcompliant.HealthCompliantListActivity;
import com.teltezo.claimit.presentation.ihealth.IHealthActivity;
import com.teltezo.claimit.presentation.installedapplication.AnglesAppCheckActivity;
import com.teltezo.claimit.presentation.main.MainActivity;
import com.teltezo.claimit.presentation.medication.allergies.allergieslist.AllergiesListActivity;
import com.teltezo.claimit.presentation.medication.medicationlist.MedicationListActivity;
import com.teltezo.claimit.presentation.participatetrainingmodule.TrainingMediaListActivity;
import com.teltezo.claimit.presentation.pdfviewer.PdfViewerActivity;
import com.teltezo.claimit.presentation.phoneschedule.PhoneCallScheduleListActivity;
import com.teltezo.claimit.presentation.questionnaire.QuestionnaireActivity;
import com.teltezo.claimit.presentation.videoplayer.VideoPlayerActivity;
import com.teltezo.claimit.presentation.visitscheduling.VisitSchedulingActivity;

import java.util.List;

import javax.inject.Inject;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

import org.joda.time.DateTime;

public class TasksView extends ConstraintLayout implements TasksContract.View, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Supplied by injection in init through a TasksModule built with this view, so it can only be
     * used after init has run.
     */
    @Inject
    TasksContract.Presenter presenter;
    private ViewTasksBinding binding;
    TaskViewListener taskViewListener;

    public TasksView(Context context) {
        super(context);
        init();
    }


    public TasksView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TasksView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Shared by all three constructors. It inflates the binding into this layout, wires the click
     * and checked listeners, injects the presenter and then sets the localized labels.
     */
    private void init() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = ViewTasksBinding.inflate(layoutInflater, this, true);
        binding.tvEndTrialMsg.setOnClickListener(this);
        binding.showCompletedTasksCB.setOnCheckedChangeListener(this);
        App.getAppComponent().plus(new TasksModule(this)).inject(this);
        setViewText();
    }

    private void setViewText() {
        // Labels are looked up through Utils.getStringKeyValue, using the resource string as the
        // key.
        binding.showCompletedTasksCB.setText(Utils.getStringKeyValue(getContext(),getContext().getString(R.string.show_completed_tasks)));
        binding.txtDay.setText(Utils.getStringKeyValue(getContext(),getContext().getString(R.string.today)));
    }

    public void setListener(TaskViewListener taskViewListener) {
        this.taskViewListener = taskViewListener;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Every time the view becomes visible, the checkbox is re-enabled and unchecked and tasks
        // are reloaded. Unchecking first means the list always starts in pending mode.
        if (visibility == View.VISIBLE) {
            setCompletedTaskCB(true);
            presenter.init();
        }
    }

    @Override
    public void displayTasks(List<TaskTable> taskTables, boolean isCompleted) {
        binding.tvEndTrialMsg.setVisibility(View.GONE);
        binding.tasksRV.setVisibility(View.VISIBLE);
        binding.tasksRV.setAdapter(new TasksAdapter(taskTables, isCompleted));
        binding.tasksRV.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Unchecking a checked box fires onCheckedChanged, which calls
     * presenter.showCompletedTasks(false). When the box is already unchecked, no callback runs.
     */
    private void setCompletedTaskCB(boolean isClickable) {
        binding.showCompletedTasksCB.setClickable(isClickable);
        binding.showCompletedTasksCB.setChecked(false);
    }


    @Override
    public void showPendingTasks(int pendingTasks) {
        // The count is both the plural selector and the format argument. For example, 1 picks the
        // singular form and 5 picks the plural form.
        binding.pendingTasksTV.setText(getContext().getResources().getQuantityString(R.plurals.num_pending_tasks, pendingTasks, pendingTasks));
    }

    @Override
    public void navigateToDocumentSignScreen(long id, DateTime dateSelected, long taskId) {
        // The document screen is opened with the row id and the task id only.
        Intent intent = DocumentSignActivity.getCallingIntent(getContext(), id, taskId);
        getContext().startActivity(intent);
    }

    @Override
    public void navigateToQuestionnaireScreen(long id, DateTime dateSelected) {
        Intent intent = QuestionnaireActivity.getCallingIntent(getContext(), id, dateSelected, "", "");
        getContext().startActivity(intent);
    }

    @Override
    public void navigateToVisitSchedulingScreen(long id, DateTime dateSelected) {
        Intent intent = VisitSchedulingActivity.getCallingIntent(getContext(), id, dateSelected);
        getContext().startActivity(intent);
    }

    @Override
    public void navigateToMedicineScreen(long id, long taskId, DateTime dateSelected) {
        Intent intent = MedicationListActivity.getCallingIntent(getContext(), id, dateSelected);
        getContext().startActivity(intent);
    }

    @Override
    public void navigateToDiaryReminder(long id, long taskId, DateTime dateSelected) {
        Intent intent = DiaryReminderActivity.getCallingIntent(getContext(), id, dateSelected);
        getContext().startActivity(intent);
    }

    @Override
    public void showTrialOnHoldMessage(String endTrialText) {

        Linkify.addLinks(binding.tvEndTrialMsg, Linkify.WEB_URLS | Linkify.PHONE_NUMBERS);
        binding.tasksRV.setVisibility(View.GONE);
        // The hold text is treated as HTML, so markup in it is rendered rather than shown
        // literally.
        binding.tvEndTrialMsg.setText(Html.fromHtml(endTrialText));
        binding.tvEndTrialMsg.setTextColor(ContextCompat.getColor(getContext(), R.color.text_primary));
        binding.tvEndTrialMsg.setVisibility(View.VISIBLE);
        // Links in the rendered text, such as web URLs and phone numbers, are made clickable
        // through BetterLinkMovementMethod so that taps can be intercepted below.
        BetterLinkMovementMethod movementMethod = BetterLinkMovementMethod.linkify(Linkify.ALL, binding.tvEndTrialMsg);
        movementMethod.setOnLinkClickListener((textView, url) -> {
            // Only http and https links open in WebActivity. Returning false for any other link,
            // such as a phone number, leaves it to the movement method's default handling.
            if (!url.startsWith("https://") && !url.startsWith("http://")) {
                return false;
            }
            getContext().startActivity(new Intent(getContext(), WebActivity.class).putExtra("url", url).putExtra("open", true));
            return true;
        });
    }

    @Override
    public void showError(String message) {
        // Shows the error text from a failed task load in a short snackbar.
        Snackbar snackbar = Utils.showSnackBar(this, message, Snackbar.LENGTH_SHORT);
        snackbar.show();
    }

    @Override
    public void showRetryView(Throwable e) {
        // Ignored when the view is hidden or detached, and when its host is anything other than
        // MainActivity, so other hosts never enter the retry state.
        if (!isShown() || !isAttachedToWindow()) {
            return;
        }
        if (!(getContext() instanceof MainActivity)) {
            // Handle error only for main activity
            return;
        }
        // The retry state is recorded through the presenter before the UI changes. The checkbox is
        // then unchecked and made unclickable, the list is hidden, and the localized retry text is
        // shown in red in the message area.
        presenter.showRetryError(true);
        setCompletedTaskCB(false);
        binding.tasksRV.setVisibility(View.GONE);
        binding.tvEndTrialMsg.setText(String.format("%s", Utils.getStringKeyValue(getContext(), getContext().getString(R.string.retry_api))));
        binding.tvEndTrialMsg.setVisibility(View.VISIBLE);
        binding.tvEndTrialMsg.setTextColor(ContextCompat.getColor(getContext(), R.color.light_red));
        // The host is notified last, and only if it registered through setListener.
        if (taskViewListener != null) {
            taskViewListener.showRetryView();
        }
    }

    @Override
    public void navigateToDisplayScreen(Bundle bundle) {
        Intent intent = DisplayMessageActivity.getCallingIntent(getContext(), bundle);
        getContext().startActivity(intent);
    }

    @Override
    public void navigateToAllergyScreen(long id, DateTime dateSelected) {
        Intent intent = AllergiesListActivity.getCallingIntent(getContext(), id);
        getContext().startActivity(intent);
    }

    @Override
    public void navigateToIHealth(long id, DateTime dateSelected) {
        Intent intent = IHealthActivity.getCallingIntent(getContext(), id);
        getContext().startActivity(intent);
    }

    @Override
    public void navigateToParticipateTraining(long id, DateTime dateSelected) {
        Intent intent = TrainingMediaListActivity.getCallingIntent(getContext(), id, dateSelected);
        getContext().startActivity(intent);
    }

    @Override
    public void navigateToHealthCompliant(long id, DateTime dateSelected) {
        Intent intent = HealthCompliantListActivity.getCallingIntent(getContext(), id, dateSelected);
        getContext().startActivity(intent);
    }

    @Override
    public void navigateToPDFScreen(long id, DateTime dateSelected) {
        Intent intent = PdfViewerActivity.getCallingIntent(getContext(), id);
        getContext().startActivity(intent);
    }

    @Override
    public void navigateToPhoneSchedule(long id, long taskId, DateTime dateSelected) {
        // The phone schedule list is opened with the task id, not the row id.
        Intent intent = PhoneCallScheduleListActivity.getCallingIntent(getContext(), taskId, dateSelected);
        getContext().startActivity(intent);
    }

    @Override
    public void navigateToApplicationCheckScreen(long id, DateTime dateSelected) {
        Intent intent = AnglesAppCheckActivity.getCallingIntent(getContext(), id, dateSelected);
        getContext().startActivity(intent);
    }

    @Override
    public void navigateToVideoPlayerTask(long id, DateTime dateSelected) {
        Intent intent = VideoPlayerActivity.getCallingIntent(getContext(), id, dateSelected);
        getContext().startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // The message area is the only view wired to this listener. A tap opens the document
        // message screen only when the presenter reports a document redirect, and otherwise does
        // nothing.
        if (v.equals(binding.tvEndTrialMsg)) {
            if (presenter.isDocumentRedirect()) {
                Intent intent = new Intent(getContext(), EIcDocumentMessageActivity.class);
                getContext().startActivity(intent);
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking the box shows completed tasks and unchecking it shows pending ones, both
        // through the presenter.
        if (buttonView.getId() == R.id.showCompletedTasksCB) {
            presenter.showCompletedTasks(isChecked);
        }
    }

    /**
     * Renders one row per task. selected is fixed for each adapter, so switching between pending
     * and completed creates a new adapter through displayTasks.
     */
    public class TasksAdapter extends RecyclerView.Adapter<TasksAdapter.ViewHolderTask> {
        private List<TaskTable> items;
        private boolean selected;

        public TasksAdapter(List<TaskTable> taskTables, boolean isCompleted) {
            this.items = taskTables;
            this.selected = isCompleted;
        }

        @Override
        public TasksAdapter.ViewHolderTask onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolderTask(ItemTaskBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(TasksAdapter.ViewHolderTask holder, int position) {
            TaskTable taskTable = items.get(position);
            holder.itemTaskBinding.startBTN.setText(Utils.getStringKeyValue(getContext(),getContext().getString(R.string.start)));
            holder.itemTaskBinding.completedTV.setText(Utils.getStringKeyValue(getContext(),getContext().getString(R.string.completed)));
            // getColor must return a string that Color.parseColor accepts, such as #RRGGBB, or
            // binding the row throws IllegalArgumentException.
            holder.itemTaskBinding.titleTV.setTextColor(Color.parseColor(taskTable.getColor()));
            holder.itemTaskBinding.titleTV.setText(taskTable.getTaskTitle());
            // Pending lists show flipper child 0 and completed lists show child 1, the same for
            // every row.
            if (!selected) {
                holder.itemTaskBinding.flipperVF.setDisplayedChild(0);
            } else {
                holder.itemTaskBinding.flipperVF.setDisplayedChild(1);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ViewHolderTask extends RecyclerView.ViewHolder implements View.OnClickListener {

            ItemTaskBinding itemTaskBinding;

            public ViewHolderTask(ItemTaskBinding itemTaskBinding) {
                super(itemTaskBinding.getRoot());
                this.itemTaskBinding = itemTaskBinding;
                // Only the start button reacts to taps, and the row itself gets no listener here.
                itemTaskBinding.startBTN.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // The holder's current adapter position picks the task, and the presenter chooses
                // the screen from its task type.
                TaskTable taskTable = items.get(getAdapterPosition());
                presenter.onStart(taskTable);
            }
        }
    }

    /**
     * Lets the host react when the retry view replaces the task list.
     */
    public interface TaskViewListener {
        void showRetryView();
    }
}
