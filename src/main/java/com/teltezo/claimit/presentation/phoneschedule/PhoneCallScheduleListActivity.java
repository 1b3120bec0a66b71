/*
 * Lists the scheduled phone calls of one task and lets the user start rescheduling a call.
 * onCreate takes the task id from the intent and passes it to the injected presenter. It also sets
 * up a RecyclerView whose adapter reads the activity's callResponseList directly. Each onResume or
 * refresh asks the presenter to fetchLog, and showLog copies the result into that list and redraws
 * it. A row's reschedule button goes to presenter.onCallDetails, and the navigate call that
 * follows swaps the list for a fragment in the container. When the fragment back stack empties
 * again, a listener shows the list and re-checks whether it is empty.
 */
package com.teltezo.claimit.presentation.phoneschedule;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ActivityScheduleCallsBinding;
import com.teltezo.claimit.databinding.ItemCallSchedulingBinding;
import com.teltezo.claimit.framework.persistance.db.CallItem;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.BaseFragment;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.teltezo.claimit.presentation.phoneschedule.calendarevent.PhoneCallCalendarEventFragment;
import com.teltezo.claimit.presentation.phoneschedule.pickcallscheduledate.CallScheduleDateFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class PhoneCallScheduleListActivity extends BaseActivity implements BaseFragment.FragmentNavigation, PhoneCallScheduleListContract.View {
    @Inject
    PhoneCallScheduleListContract.Presenter presenter;
    private ActivityScheduleCallsBinding binding;
    private long taskID;
    /**
     * Last fragment passed to switchFragment. onBackPressed checks it, and popping the back stack
     * does not reset it.
     */
    private Fragment fragment;
    /**
     * Both values are filled by setData. screenTitle is handed to the date fragment as "title",
     * and rescheduleButtonTile is the label on every row's button.
     */
    private String screenTitle, rescheduleButtonTile;
    PhoneCallAdapter phoneCallAdapter;

    /**
     * Backing list for the adapter. showLog changes it in place with clear and addAll, and then
     * checkEmpty notifies the adapter.
     */
    List<CallItem> callResponseList = new ArrayList<>();
    /**
     * Handed to CallScheduleDateFragment under the "bundle" key. It must be an ArrayList of
     * Parcelable items because putParcelableArrayList only accepts that type.
     */
    ArrayList<CallItem> callResponseToReschedule = new ArrayList<>();

    /**
     * Only the id extra is read by this activity. millis is written only when dateTime is
     * non-null.
     */
    public static Intent getCallingIntent(Context context, long id, DateTime dateTime) {
        Intent intent = new Intent(context, PhoneCallScheduleListActivity.class);
        intent.putExtra("id", id);
        if (dateTime != null) {
            intent.putExtra("millis", dateTime.getMillis());
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScheduleCallsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar.toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Falls back to 0 when the intent has no "id" extra. The presenter field has to be filled
        // before this line, which is what injectView does.
        taskID = getIntent().getLongExtra("id", 0);
        presenter.onCreate(taskID, this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        phoneCallAdapter = new PhoneCallAdapter();
        binding.recyclerView.setAdapter(phoneCallAdapter);

        // Runs on every back stack change, but acts only when the count reaches 0. For example,
        // after popping the single date fragment, the list becomes visible again and the
        // description visibility is re-checked.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                handleFragmentVisibility(false);
                checkEmpty();
            }
        });
    }

    @Override
    protected void injectView() {
        // Creates the screen's subcomponent from PhoneCallScheduleListModule and injects this
        // activity's fields, including presenter.
        App.getAppComponent().plus(new PhoneCallScheduleListModule(this)).inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the calls each time the screen returns to the front, so changes made in the
        // reschedule flow appear when the user comes back.
        presenter.fetchLog();
    }

    @Override
    public void showError(String error) {
        Utils.showSnackBar(findViewById(android.R.id.content), error, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void setData(String title, String description, String rescheduleButtonTitle) {
        setTitle(title);
        screenTitle = title;
        rescheduleButtonTile = rescheduleButtonTitle;
        // The description is HTML. checkEmpty shows this view only while there are no calls.
        binding.tvDescriptionMessage.setText(HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE);
    }

    /**
     * With no calls, the description message is shown. Otherwise it is hidden. In both cases every
     * row is redrawn.
     */
    private void checkEmpty() {
        if (callResponseList.isEmpty()) {
            binding.tvDescriptionMessage.setVisibility(View.VISIBLE);
        } else {
            binding.tvDescriptionMessage.setVisibility(View.GONE);
        }
        phoneCallAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces whatever is in the container and records the new fragment for onBackPressed. The
     * back stack entry is named after the fragment's class. commitAllowingStateLoss lets the
     * commit go ahead even after the activity state has been saved.
     */
    public void switchFragment(Fragment newFragment, boolean addToBackStack) {
        fragment = newFragment;

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out);
        transaction.replace(R.id.container, newFragment);
        if (addToBackStack) transaction.addToBackStack(newFragment.getClass().getName());
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void navigateToCallScheduleDateFragment(int callNumber, int appointmentId) {
        // A null tag pops every back stack entry first, so the date fragment ends up as the only
        // entry. Its arguments carry the call number, appointment id, reschedule list, task id and
        // screen title.
        clearStack(null);
        handleFragmentVisibility(true);
        Fragment fragment = new CallScheduleDateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("call_number", callNumber);
        bundle.putInt("appointment_id", appointmentId);
        bundle.putParcelableArrayList("bundle", callResponseToReschedule);
        bundle.putLong("id", taskID);
        bundle.putString("title", screenTitle);
        fragment.setArguments(bundle);
        switchFragment(fragment, true);
    }

    @Override
    public void handleFragmentVisibility(boolean state) {
        if (state) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.container.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.container.setVisibility(View.GONE);
        }
    }

    @Override
    public void showConnectionError() {
        Utils.showSnackBar(findViewById(android.R.id.content), Utils.getStringKeyValue(this, getString(R.string.connection_alert)), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void pushFragment(Fragment fragment) {
        switchFragment(fragment, true);
    }

    @Override
    public void clearStack(String tag) {
        // With POP_BACK_STACK_INCLUSIVE, a null tag pops the whole back stack, while a named tag
        // pops down to and including that entry.
        getSupportFragmentManager().popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void refresh() {
        presenter.fetchLog();
    }

    /**
     * show list of phone call
     */
    @Override
    public void showLog(List<CallItem> callResponseList) {
        // The parameter shadows the field, so this.callResponseList is the adapter's list, which
        // is refilled here rather than replaced.
        this.callResponseList.clear();
        this.callResponseList.addAll(callResponseList);
        checkEmpty();
    }

    /**
     * When the last fragment shown was the calendar event fragment, the whole activity finishes.
     * Otherwise the default behaviour pops the back stack or closes the activity.
     */
    @Override
    public void onBackPressed() {
        if (fragment instanceof PhoneCallCalendarEventFragment) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Preventing multiple clicks, using threshold of 1 second
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return super.onOptionsItemSelected(item);
        }
        // Example: a tap accepted at 5000 ms of elapsed time makes a tap at 5600 ms fall inside
        // the 1000 ms window, so it is ignored; a tap at 6100 ms is accepted. elapsedRealtime
        // counts time since boot and does not change when the wall clock is changed.
        mLastClickTime = SystemClock.elapsedRealtime();

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts at 0, so the first tap passes the check whenever more than one second has passed
     * since boot.
     */
    private long mLastClickTime = 0;

    /**
     * Keeps no data of its own. It reads the outer callResponseList and rescheduleButtonTile and
     * sends row clicks to the outer presenter.
     */
    private class PhoneCallAdapter extends RecyclerView.Adapter<PhoneCallAdapter.MyViewHolder> {
        private Context context;

        public PhoneCallAdapter() {
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Stores the parent's context for onBindViewHolder, which uses it for strings and
            // drawables. RecyclerView always creates a holder before binding it.
            context = parent.getContext();
            return new MyViewHolder(ItemCallSchedulingBinding.inflate(getLayoutInflater(), parent, false));

        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

            // position indexes callResponseList directly, which matches the count returned by
            // getItemCount.
            CallItem item = callResponseList.get(position);

            // The format string is looked up through Utils.getStringKeyValue and then filled with
            // the call number and day using the app's current locale.
            holder.itemCallSchedulingBinding.tvCallNoDay.setText(String.format(App.getCurrentLocale(), Utils.getStringKeyValue(context, getString(R.string.call_no_day_no)), item.getCallNo(), item.getDay()));
            holder.itemCallSchedulingBinding.tvCallDate.setText(item.getDate());
            holder.itemCallSchedulingBinding.tvCallTimeRange.setText(String.format(App.getCurrentLocale(), Utils.getStringKeyValue(context, getString(R.string.call_between_day)), item.getStartTime(), item.getEndTime()));
            holder.itemCallSchedulingBinding.callStatusLabel.setText(Utils.getStringKeyValue(context, item.getStatus()));
            holder.itemCallSchedulingBinding.reScheduleBtn.setText(rescheduleButtonTile);


            // Rows are recycled, so the time range and reschedule button are reset here before a
            // branch sets them.
            holder.itemCallSchedulingBinding.tvCallTimeRange.setPaintFlags(holder.itemCallSchedulingBinding.tvCallTimeRange.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.itemCallSchedulingBinding.reScheduleBtn.setBackground(ContextCompat.getDrawable(context, R.drawable.pink_border));
            holder.itemCallSchedulingBinding.reScheduleBtn.setClickable(true);
            holder.itemCallSchedulingBinding.reScheduleBtn.setEnabled(true);
            // Switching on a String throws NullPointerException when the value is null, so every
            // item needs a non-null status.
            switch (item.getStatus()) {
                // Rescheduled call: the time range is struck through, the button is greyed and
                // disabled, and the row gets the yellow pending icon and label.
                case "TXT_TASK_PHONE_SCHEDULE_CALL_RESCHEDULED":
                    holder.itemCallSchedulingBinding.tvCallRescheduleTimeRange.setVisibility(View.GONE);
                    holder.itemCallSchedulingBinding.tvCallTimeRange.setPaintFlags(holder.itemCallSchedulingBinding.tvCallRescheduleTimeRange.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.itemCallSchedulingBinding.tvCallTimeRange.setText(String.format(App.getCurrentLocale(), Utils.getStringKeyValue(context, getString(R.string.call_between_day)), item.getStartTime(), item.getEndTime()));
                    holder.itemCallSchedulingBinding.reScheduleBtn.setBackground(ContextCompat.getDrawable(context, R.drawable.solid_gray_pink_border));
                    holder.itemCallSchedulingBinding.reScheduleBtn.setClickable(false);
                    holder.itemCallSchedulingBinding.reScheduleBtn.setEnabled(false);
                    holder.itemCallSchedulingBinding.callStatusImg.setImageResource(R.drawable.ic_call_pending);
                    holder.itemCallSchedulingBinding.callStatusLabel.setTextColor(ContextCompat.getColor(PhoneCallScheduleListActivity.this, R.color.color_yellow));

                    break;

                // Incomplete call: red icon and label. The button stays enabled because of the
                // reset above.
                case "TXT_TASK_PHONE_SCHEDULE_CALL_INCOMPLETED":
                    holder.itemCallSchedulingBinding.tvCallRescheduleTimeRange.setVisibility(View.GONE);
                    holder.itemCallSchedulingBinding.callStatusLabel.setTextColor(ContextCompat.getColor(PhoneCallScheduleListActivity.this, R.color.color_red));
                    holder.itemCallSchedulingBinding.callStatusImg.setImageResource(R.drawable.ic_call_incompleted);
                    break;

                // Pending appointment. When a previous date exists, the old time range is shown
                // struck through above the new one; otherwise it is hidden.
                case "TXT_TASK_APPOINTMENT_PENDING":

                    if (!TextUtils.isEmpty(item.getPreviousDate())) {
                        holder.itemCallSchedulingBinding.tvCallRescheduleTimeRange.setVisibility(View.VISIBLE);
                        holder.itemCallSchedulingBinding.tvCallRescheduleTimeRange.setText(String.format(App.getCurrentLocale(), Utils.getStringKeyValue(context, getString(R.string.call_between_day)), item.getPrevoiusStartTime(), item.getPrevoiusEndTime()));
                        holder.itemCallSchedulingBinding.tvCallRescheduleTimeRange.setPaintFlags(holder.itemCallSchedulingBinding.tvCallRescheduleTimeRange.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        holder.itemCallSchedulingBinding.tvCallRescheduleTimeRange.setVisibility(View.GONE);
                    }

                    holder.itemCallSchedulingBinding.tvCallTimeRange.setPaintFlags(holder.itemCallSchedulingBinding.tvCallTimeRange.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.itemCallSchedulingBinding.reScheduleBtn.setBackground(ContextCompat.getDrawable(context, R.drawable.pink_border));
                    holder.itemCallSchedulingBinding.reScheduleBtn.setClickable(true);
                    holder.itemCallSchedulingBinding.reScheduleBtn.setEnabled(true);
                    holder.itemCallSchedulingBinding.callStatusImg.setImageResource(R.drawable.ic_call_pending);
                    holder.itemCallSchedulingBinding.callStatusLabel.setTextColor(ContextCompat.getColor(PhoneCallScheduleListActivity.this, R.color.color_yellow));
                    break;

                // Completed and expired calls both disable the reschedule button. The inner if
                // then picks the icon and label colour for each status.
                case "TXT_COMPLETED_LOWER_CASE":
                case "TXT_DOCUMENT_EXPIRED_EIC_MSG":
                    holder.itemCallSchedulingBinding.tvCallRescheduleTimeRange.setVisibility(View.GONE);
                    holder.itemCallSchedulingBinding.tvCallTimeRange.setPaintFlags(holder.itemCallSchedulingBinding.tvCallTimeRange.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.itemCallSchedulingBinding.reScheduleBtn.setBackground(ContextCompat.getDrawable(context, R.drawable.solid_gray_pink_border));
                    holder.itemCallSchedulingBinding.reScheduleBtn.setClickable(false);
                    holder.itemCallSchedulingBinding.reScheduleBtn.setEnabled(false);
                    if (item.getStatus().equalsIgnoreCase("TXT_COMPLETED_LOWER_CASE")) {


                        holder.itemCallSchedulingBinding.callStatusImg.setImageResource(R.drawable.ic_call_completed);
                        holder.itemCallSchedulingBinding.callStatusLabel.setTextColor(ContextCompat.getColor(PhoneCallScheduleListActivity.this, R.color.color_green));
                    } else if (item.getStatus().equalsIgnoreCase("TXT_DOCUMENT_EXPIRED_EIC_MSG")) {
                        holder.itemCallSchedulingBinding.callStatusImg.setImageResource(R.drawable.ic_call_expired);
                        holder.itemCallSchedulingBinding.callStatusLabel.setTextColor(ContextCompat.getColor(PhoneCallScheduleListActivity.this, R.color.color_red));

                        // An expired call that had been moved to a new date shows its time range
                        // struck through.
                        if (!TextUtils.isEmpty(item.getPreviousDate())) {
                            holder.itemCallSchedulingBinding.tvCallTimeRange.setPaintFlags(holder.itemCallSchedulingBinding.tvCallRescheduleTimeRange.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        } else {
                            holder.itemCallSchedulingBinding.tvCallTimeRange.setPaintFlags(holder.itemCallSchedulingBinding.tvCallTimeRange.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                        }


                    } else {
                        holder.itemCallSchedulingBinding.callStatusImg.setImageResource(R.drawable.ic_call_pending);
                        holder.itemCallSchedulingBinding.callStatusLabel.setTextColor(ContextCompat.getColor(PhoneCallScheduleListActivity.this, R.color.color_yellow));
                    }
                    break;


                // Any other status only hides the previous time range. The button stays enabled
                // from the reset above.
                default:

                    holder.itemCallSchedulingBinding.tvCallRescheduleTimeRange.setVisibility(View.GONE);

                    break;

            }

            // A new listener is set on every bind, so a recycled row always acts on its current
            // item. getCallNo is parsed with Integer.parseInt, which throws NumberFormatException
            // for text that is not a number.
            holder.itemCallSchedulingBinding.reScheduleBtn.setOnClickListener(v -> presenter.onCallDetails(Integer.parseInt(item.getCallNo()), item.getId()));

        }

        @Override
        public int getItemCount() {
            // Count comes from the same list the rows read, so the two stay in step after each
            // notifyDataSetChanged.
            return callResponseList.size();
        }

        /**
         * Keeps the inflated row binding so that binding a row never has to look up its views
         * again.
         */
        private class MyViewHolder extends RecyclerView.ViewHolder {

            ItemCallSchedulingBinding itemCallSchedulingBinding;

            public MyViewHolder(ItemCallSchedulingBinding itemCallSchedulingBinding) {
                super(itemCallSchedulingBinding.getRoot());
                this.itemCallSchedulingBinding = itemCallSchedulingBinding;
            }

        }
    }
}
