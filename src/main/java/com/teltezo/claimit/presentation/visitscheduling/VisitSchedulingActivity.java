/*
 * Runs a screen where the user picks visit timeslots: a horizontal strip of days, a four-column
 * grid of the chosen day's timeslots, and a numbered list with one row per allowed entry. During
 * onCreate the presenter pushes the day list, the entry limit and the labels through the View
 * callbacks, and initViews then reads them. The three adapters share the activity's selectedSlots
 * list, so a toggle in the grid or a removal in the list refreshes the other adapter. Continue
 * sends the task id, the optional date and the chosen slots to the presenter, and an UploadEvent
 * then flips the layout to the completion view, whose Finish button closes the screen.
 */
package com.teltezo.claimit.presentation.visitscheduling;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ActivityVisitSchedulingBinding;
import com.teltezo.claimit.databinding.ItemDayBinding;
import com.teltezo.claimit.databinding.ItemSelectedTimeslotBinding;
import com.teltezo.claimit.databinding.ItemTimeslotBinding;
import com.teltezo.claimit.framework.api.entity.Timeslot;
import com.teltezo.claimit.framework.api.entity.VisitDay;
import com.teltezo.claimit.framework.api.entity.event.UploadEvent;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.common.utils.AlertDialogUtils;
import com.teltezo.claimit.presentation.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

public class VisitSchedulingActivity extends BaseActivity implements VisitSchedulingContract.View,View.OnClickListener{
    ActivityVisitSchedulingBinding binding;
    @Inject
    VisitSchedulingContract.Presenter presenter;
    TimeslotAdapter timeslotAdapter;
    SelectedSlotsAdapter selectedSlotsAdapter;

    /**
     * Set by the presenter through setVisitDays; initViews needs it non-null and non-empty because
     * it reads element 0.
     */
    public List<VisitDay> visitDayList;
    /**
     * Caps how many slots the grid lets the user add and sets the exact count that enables
     * Continue.
     */
    public int numberOfEntriesAllowed ;
    /**
     * One list object shared by all adapters; removals and additions anywhere are seen everywhere
     * without copying.
     */
    public List<Timeslot> selectedSlots;
    /**
     * True until the first day row is bound, so the default day selection happens once per
     * activity instance.
     */
    boolean isEntryPoint;
    /**
     * Task id from the intent, 0 when the extra is absent.
     */
    private long id;
    /**
     * Stays null when the intent had no "millis" extra, and is passed to onSubmit as it is.
     */
    private DateTime dateTime;
    /**
     * Stored by the presenter and only shown as the screen title after an upload event arrives.
     */
    private String taskTitle;

    /**
     * The "millis" extra is written only for a non-null dateTime, so the hasExtra check in
     * onCreate leaves dateTime null in that case.
     */
    public static Intent getCallingIntent(Context context, long id, DateTime dateTime) {
        Intent intent = new Intent(context, VisitSchedulingActivity.class);
        intent.putExtra("id", id);
        if (dateTime != null) {
            intent.putExtra("millis", dateTime.getMillis());
        }
        return intent;
    }

    public VisitSchedulingActivity() {
        super();
        isEntryPoint = true;
        // Created here so it exists before any adapter or click handler reads it.
        selectedSlots = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVisitSchedulingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar.toolbar);
        id = getIntent().getLongExtra("id", 0);
        if (getIntent().hasExtra("millis")) {
            dateTime = new DateTime(getIntent().getLongExtra("millis", 0));
        }
        // Must run before initViews: the presenter's callbacks fill visitDayList and
        // numberOfEntriesAllowed, which initViews reads at once.
        presenter.onCreate(id);
        initViews();
    }

    @Override
    protected void injectView() {
      // The module wraps this activity, so the injected presenter is built with this activity as
      // its View.
      App.getAppComponent().plus(new VisitSchedulingModule(this)).inject(this);
    }

    private void initViews() {
        binding.rvDays.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvDays.setAdapter(new DaysAdapter(visitDayList));

        binding.rvTimeslots.setLayoutManager(new GridLayoutManager(this, 4));

        // The grid starts with the first day's slots, matching the day that DaysAdapter marks
        // selected on its first bind.
        timeslotAdapter = new TimeslotAdapter(visitDayList.get(0).getTimeslots());
        binding.rvTimeslots.setAdapter(timeslotAdapter);

        binding.rvSelectedSlots.setLayoutManager(new LinearLayoutManager(this));
        // The entry limit is copied once here, so the list's row count stays fixed even if
        // setNumberOfEntriesAllowed is called later.
        selectedSlotsAdapter = new SelectedSlotsAdapter(selectedSlots, numberOfEntriesAllowed);
        binding.rvSelectedSlots.setAdapter(selectedSlotsAdapter);
    }

    /**
     * Shows the days and keeps exactly one marked selected after a tap; the selected day decides
     * which timeslots the grid shows.
     */
    class DaysAdapter extends RecyclerView.Adapter<DaysAdapter.MyViewHolder> {

        List<VisitDay> visitDays;

        public DaysAdapter(List<VisitDay> visitDays) {
            this.visitDays = visitDays;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(ItemDayBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
            holder.itemDayBinding.tvDay.setText(visitDays.get(position).getDay());
            holder.itemDayBinding.tvMonth.setText(visitDays.get(position).getMonth());
            // The first bound day starts out selected
            if (isEntryPoint) {
                isEntryPoint = false;
                visitDays.get(position).setSelected(true);
            }

            holder.itemDayBinding.getRoot().setOnClickListener(v -> {

                visitDays.get(position).isSelected();

                // Clearing every day before marking the tapped one keeps a single selection, and
                // the full refresh redraws all highlights. Slots already chosen on other days stay
                // in selectedSlots.
                for (VisitDay visitDay : visitDays) {
                    visitDay.setSelected(false);
                }
                visitDays.get(position).setSelected(true);

                // The grid switches lists in place; the new day's slots are highlighted against
                // the same shared selection.
                timeslotAdapter.setSlotsData(visitDays.get(position).getTimeslots());
                timeslotAdapter.notifyDataSetChanged();
                notifyDataSetChanged();

            });

            if (visitDays.get(position).isSelected()) {
                holder.itemDayBinding.llRoot.setBackground(getResources().getDrawable(R.drawable.bg_gray_rounded_filled_pink));
                holder.itemDayBinding.tvDay.setTextColor(Color.WHITE);
                holder.itemDayBinding.tvMonth.setTextColor(Color.WHITE);

            } else {
                holder.itemDayBinding.llRoot.setBackground(getResources().getDrawable(R.drawable.bg_gray_rounded_filled_white));
                holder.itemDayBinding.tvDay.setTextColor(Color.BLACK);
                holder.itemDayBinding.tvMonth.setTextColor(Color.BLACK);
            }
        }

        @Override
        public int getItemCount() {
            return visitDays.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            ItemDayBinding itemDayBinding;


            public MyViewHolder(@NonNull ItemDayBinding itemView) {
                super(itemView.getRoot());
                this.itemDayBinding = itemView;
            }
        }
    }

    /**
     * Shows one day's timeslots and toggles each tapped slot in or out of the shared selection.
     */
    class TimeslotAdapter extends RecyclerView.Adapter<TimeslotAdapter.MyViewHolder> {

        List<Timeslot> timeslotList;

        public TimeslotAdapter(List<Timeslot> timeslotList) {
            this.timeslotList = timeslotList;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(ItemTimeslotBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
            holder.itemTimeslotBinding.tvTimeSlot.setText(timeslotList.get(position).getTitle());

            holder.itemTimeslotBinding.getRoot().setOnClickListener(v -> {
                // Membership goes by Timeslot equality. Example with a limit of 3 and three slots
                // chosen: tapping one of them removes it, while tapping a fourth leaves the list
                // unchanged and shows the alert.
                if (selectedSlots.contains(timeslotList.get(position))) {
                    selectedSlots.remove(timeslotList.get(position));
                } else {
                    if (selectedSlots.size() < numberOfEntriesAllowed) {
                        selectedSlots.add(timeslotList.get(position));
                    } else {
                        showEneriesAlertMessage();
                    }
                }
                // The same shared list is handed over, then both adapters refresh so the numbered
                // rows and the highlights agree.
                selectedSlotsAdapter.setSelectedSlots(selectedSlots);
                selectedSlotsAdapter.notifyDataSetChanged();
                notifyDataSetChanged();
            });

            if (selectedSlots.contains(timeslotList.get(position))) {
                holder.itemTimeslotBinding.llRoot.setBackground(getResources().getDrawable(R.drawable.bg_gray_rounded_filled_primary));
                holder.itemTimeslotBinding.tvTimeSlot.setTextColor(Color.WHITE);
            } else {
                holder.itemTimeslotBinding.llRoot.setBackground(getResources().getDrawable(R.drawable.bg_gray_rounded_filled_white));
                holder.itemTimeslotBinding.tvTimeSlot.setTextColor(Color.BLACK);
            }
        }

        @Override
        public int getItemCount() {
            return timeslotList.size();
        }

        /**
         * Only swaps the list; the caller must notify the adapter for the change to show.
         */
        public void setSlotsData(List<Timeslot> timeslotList) {
            this.timeslotList = timeslotList;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            ItemTimeslotBinding itemTimeslotBinding;

            public MyViewHolder(@NonNull ItemTimeslotBinding itemView) {
                super(itemView.getRoot());
                itemTimeslotBinding = itemView;
            }

        }
    }

    void showEneriesAlertMessage()
    {
        // Each label is looked up by passing a string resource value to Utils.getStringKeyValue;
        // the single button only dismisses the dialog.
        AlertDialogUtils.showSingleButtonAlertDialog(this, Utils.getStringKeyValue(this, getString(R.string.ok_uppercase)), Utils.getStringKeyValue(this, getString(R.string.alert)), Utils.getStringKeyValue(this, getString(R.string.home_visit_alert)), (dialogInterface, i) -> dialogInterface.dismiss()).show();
    }

    /**
     * Lists the chosen slots in numbered rows, always one row per allowed entry, with empty
     * placeholders after the filled rows.
     */
    class SelectedSlotsAdapter extends RecyclerView.Adapter<SelectedSlotsAdapter.MyViewHolder> {

        List<Timeslot> selectedSlots;
        int allowedNumber;
        Context context;

        public SelectedSlotsAdapter(List<Timeslot> selectedSlots, int allowedNumber) {
            this.selectedSlots = selectedSlots;
            this.allowedNumber = allowedNumber;
        }

        public void setSelectedSlots(List<Timeslot> selectedSlots) {
            this.selectedSlots = selectedSlots;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Kept for the ContextCompat drawable lookups in onBindViewHolder, which always runs
            // after a holder has been created.
            context = parent.getContext();
            return new MyViewHolder(ItemSelectedTimeslotBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // Example with an allowed number of 3 and one slot chosen: row "1." shows that slot
            // with a remove icon, and rows "2." and "3." show the empty view without one.
            holder.itemSelectedTimeslotBinding.tvNumber.setText((position + 1) + ".");
            if (position < selectedSlots.size()) {
                holder.itemSelectedTimeslotBinding.viewEmpty.setVisibility(View.INVISIBLE);
                holder.itemSelectedTimeslotBinding.tvSelectedDateTime.setVisibility(View.VISIBLE);
                holder.itemSelectedTimeslotBinding.tvSelectedDateTime.setText(selectedSlots.get(position).getSelectedDateTime());

                holder.itemSelectedTimeslotBinding.ivRemove.setOnClickListener(v -> {
                    // The size is checked again at tap time because the list may have shrunk since
                    // this row was bound.
                    if (position < selectedSlots.size()) {
                        selectedSlots.remove(position);
                        // Removing here also refreshes the grid, so the removed slot loses its
                        // highlight.
                        timeslotAdapter.notifyDataSetChanged();
                        notifyDataSetChanged();
                    }
                });
            } else {
                holder.itemSelectedTimeslotBinding.viewEmpty.setVisibility(View.VISIBLE);
                holder.itemSelectedTimeslotBinding.tvSelectedDateTime.setVisibility(View.INVISIBLE);
            }

            // Continue is enabled only once every allowed slot is picked
            if (selectedSlots.size() == numberOfEntriesAllowed) {
                binding.btnContinue.setClickable(true);
                binding.btnContinue.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_bg_round));
            } else {
                binding.btnContinue.setClickable(false);
                binding.btnContinue.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_bg_gray));
            }

            if (position < selectedSlots.size()) {
                holder.itemSelectedTimeslotBinding.ivRemove.setVisibility(View.VISIBLE);
            } else {
                holder.itemSelectedTimeslotBinding.ivRemove.setVisibility(View.GONE);
            }

        }

        @Override
        public int getItemCount() {
            // The count is the allowed number, not the selection size, which is why bind checks
            // position against selectedSlots.size().
            return allowedNumber;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            ItemSelectedTimeslotBinding itemSelectedTimeslotBinding;

            public MyViewHolder(@NonNull ItemSelectedTimeslotBinding itemView) {
                super(itemView.getRoot());
                itemSelectedTimeslotBinding = itemView;
            }
        }
    }

    /**
     * Every argument is a lookup key resolved through Utils.getStringKeyValue. The button
     * listeners are attached here, so the buttons respond only after the presenter has called
     * this.
     */
    @Override
    public void setTextViewsValues(String dateText, String timeslotText, String selectionText
            , String selectionDescription,String buttonText,String footerMessage) {
        binding.tvDateLabel.setText(Utils.getStringKeyValue(this,dateText));
        binding.tvTimeslotLabel.setText(Utils.getStringKeyValue(this,timeslotText));
        binding.tvSelectionLabel.setText(Utils.getStringKeyValue(this,selectionText));
        binding.tvSelectionDescription.setText(Utils.getStringKeyValue(this,selectionDescription));
        binding.btnContinue.setText(Utils.getStringKeyValue(this,buttonText));
        binding.tvFooterMessage.setText(Utils.getStringKeyValue(this,footerMessage));
        binding.btnContinue.setOnClickListener(this);
        binding.btnFinish.setOnClickListener(this);
    }

    @Override
    public void setToolBarTitle(String title) {
        setTitle(title);
    }

    @Override
    public void setTaskTitle(String title) {
        this.taskTitle = title;
    }

    @Override
    public void setNumberOfEntriesAllowed(int numberOfEntries) {
        // Must be set before initViews builds SelectedSlotsAdapter, which copies the value as its
        // row count.
        this.numberOfEntriesAllowed = numberOfEntries;
    }

    @Override
    public void setVisitDays(List<VisitDay> visitDays) {
        this.visitDayList = visitDays;
    }

    @Override
    public void startUpdateService() {
        // Delegates to the base activity's startService.
        startService();
    }

    /**
     * Delivered on the main thread. A failed upload shows a toast, but both outcomes hide the
     * progress, move the flipper to its next child and show the task title.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UploadEvent event) {
        hideProgress();
        if(!event.success){
            Utils.showToast(this, event.error);
        }
        binding.flipper.showNext();
        setTitle(taskTitle);
    }

    @Override
    public void onClick(View view) {
        // Continue submits the live shared list, so the presenter sees exactly what the numbered
        // rows show.
        if(view.equals(binding.btnContinue)){
         presenter.onSubmit(id,dateTime,selectedSlots);
        }else if(view.equals(binding.btnFinish)){
            finish();
        }
    }

    @Override
    public void showError(String error) {
        Utils.showSnackBar(binding.getRoot(),
                Utils.getStringKeyValue(this, error), -1).show();
    }

    @Override
    public void setCompletionMessage(String translation, String button) {
        // The translated message is parsed as HTML with flag 0, the legacy mode, before display.
        binding.tvFinishMessage.setText(HtmlCompat.fromHtml(Utils.getStringKeyValue(this, translation), 0));
        binding.btnFinish.setText(Utils.getStringKeyValue(this, button));
    }
}
