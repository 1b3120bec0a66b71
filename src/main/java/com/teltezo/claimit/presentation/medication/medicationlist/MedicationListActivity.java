/*
 * Shows the medication entries recorded for one task and lets the user add, edit, remove and
 * submit them. The intent supplies the task id and an optional episode time. onResume asks the
 * presenter to load, and the presenter calls back into the View methods to set labels, fill the
 * list and report errors. The inner adapter renders the shared mMedicationList and makes a row
 * editable only when its task id matches this screen's. Removal and submission pass through
 * confirmation dialogs into the presenter, and an UploadEvent on the main thread closes the screen
 * only after callUpdateAPI has set isFinish.
 */
package com.teltezo.claimit.presentation.medication.medicationlist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ActivityMedicationListBinding;
import com.teltezo.claimit.databinding.ItemMedicationBinding;
import com.teltezo.claimit.framework.api.entity.event.UploadEvent;
import com.teltezo.claimit.framework.persistance.db.Medication;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.common.utils.AlertDialogUtils;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.teltezo.claimit.presentation.medication.MedicationActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

public class MedicationListActivity extends BaseActivity implements MedicationListContract.View, View.OnClickListener {
    private ActivityMedicationListBinding binding;
    /**
     * Task id read from the "id" extra, defaulting to 1 when the extra is missing. It is sent with
     * every presenter request and compared against each row's task id to decide whether the row is
     * editable.
     */
    private long pId;
    /**
     * Set only by callUpdateAPI; it makes the next UploadEvent finish the activity.
     */
    private boolean isFinish;
    /**
     * Episode time rebuilt from the "millis" extra. It stays null when the extra is absent or
     * zero, and is forwarded unchanged to MedicationActivity and presenter.onComplete.
     */
    private DateTime dateTime;
    @Inject
    MedicationListContract.Presenter presenter;
    /**
     * A single list instance shared with the adapter, so updates must change it in place and then
     * notify the adapter.
     */
    private final List<Medication> mMedicationList = new ArrayList<>();

    private MedicationAdapter adapter;
    private int trialId;
    /**
     * True when the no-entry message resolves to empty text. It switches checkEmpty to a mode that
     * never shows the empty-confirmation block or the button row, and it stops the options menu
     * from being inflated.
     */
    private boolean isNeedToHideCheckBox;
    /**
     * Last flag received in setUpMessage; it is passed to MedicationActivity both when adding and
     * when editing.
     */
    private boolean disableWHOAPI;


    /**
     * Builds the intent that onCreate reads. The "millis" extra is left out for a null episode
     * date, which onCreate treats the same as a missing date.
     */
    public static Intent getCallingIntent(Context context, long pID, DateTime episodeDate) {
        Intent callingIntent = new Intent(context, MedicationListActivity.class);
        callingIntent.putExtra("id", pID);
        if (episodeDate != null) {
            callingIntent.putExtra("millis", episodeDate.getMillis());
        }
        return callingIntent;
    }

    /**
     * Renders rows directly from the list it is given and keeps no copy, so changes to
     * mMedicationList appear after a notify call.
     */
    class MedicationAdapter extends RecyclerView.Adapter<MedicationAdapter.MyViewHolder> {

        List<Medication> medicationList;
        Context context;

        MedicationAdapter(List<Medication> medicationList) {
            this.medicationList = medicationList;

        }

        @Override
        public MedicationAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The parent's context is cached here for the colour lookups done later in
            // onBindViewHolder.
            context = parent.getContext();
            return new MedicationAdapter.MyViewHolder(ItemMedicationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(MedicationAdapter.MyViewHolder holder, int position) {

            Medication item = medicationList.get(position);
            holder.itemMedicationBinding.tvMedicineName.setText(item.getName());
            holder.itemMedicationBinding.tvReason.setPaintFlags(holder.itemMedicationBinding.tvReason.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            holder.itemMedicationBinding.tvReason.setOnClickListener(view -> presenter.onTapReason(item));
            // Rows created under another task are greyed out, lose their edit and remove icons,
            // and show the not-editable notice. Both branches set every colour and visibility
            // because a holder can be recycled between the two kinds of row.
            if (pId == item.getTaskID()) {
                holder.itemMedicationBinding.ivEdit.setVisibility(View.VISIBLE);
                holder.itemMedicationBinding.ivRemove.setVisibility(View.VISIBLE);
                holder.itemMedicationBinding.tvNotify.setVisibility(View.GONE);
                setEnabledColor(holder.itemMedicationBinding, context);
            } else {
                setDisabledColor(holder.itemMedicationBinding, context);
                holder.itemMedicationBinding.tvNotify.setVisibility(View.VISIBLE);
                holder.itemMedicationBinding.ivEdit.setVisibility(View.GONE);
                holder.itemMedicationBinding.ivRemove.setVisibility(View.GONE);
            }
            // The listeners capture the position at bind time and pass it to the presenter along
            // with the item.
            holder.itemMedicationBinding.ivEdit.setOnClickListener(view -> presenter.onEdit(item, position));
            holder.itemMedicationBinding.ivRemove.setOnClickListener(view -> presenter.onRemove(item,position));
            // When both day and month are known, the date is shown as day, month and year joined
            // by hyphens. If either is "Unknown", only the year is passed to the same format
            // string.
            if (!item.getStartDay().equals("Unknown") && !item.getStartMonth().equals("Unknown")) {
                holder.itemMedicationBinding.tvStartDate.setText(String.format(Utils.getStringKeyValue(MedicationListActivity.this.originalContext, getString(R.string.medication_start_date)), item.getStartDay() + "-" + item.getStartMonth() + "-" + item.getStartYear()));
            } else {
                holder.itemMedicationBinding.tvStartDate.setText(String.format(Utils.getStringKeyValue(MedicationListActivity.this.originalContext, getString(R.string.medication_start_date)), item.getStartYear()));
            }
            if (!item.getDozeUnit().isEmpty()) {
                holder.itemMedicationBinding.tvMedicineQuantity.setText(String.format("(%s)", item.getDozeUnit()));
            } else {
                holder.itemMedicationBinding.tvMedicineQuantity.setText("");
            }
            if (!item.getRoute().isEmpty()) {
                holder.itemMedicationBinding.tvRoute.setText(String.format(Utils.getStringKeyValue(MedicationListActivity.this.originalContext, getString(R.string.route)) + " : " + item.getRoute()));
            } else {
                holder.itemMedicationBinding.tvRoute.setText("");
            }
            // A value of 1 shows the quantity followed by the currently-taking label. Any other
            // value shows the quantity together with an end date, built the same way as the start
            // date.
            if (item.isCurrentlyTaking() == 1) {
                holder.itemMedicationBinding.tvTimePerDay.setText(String.format("%s %s", item.getQuantity(), Utils.getStringKeyValue(MedicationListActivity.this.originalContext, getString(R.string.medication_currently_taking))));
            } else {
                if (!item.getEndDay().equals("Unknown") && !item.getEndMonth().equals("Unknown")) {
                    holder.itemMedicationBinding.tvTimePerDay.setText(String.format(Utils.getStringKeyValue(MedicationListActivity.this.originalContext, getString(R.string.medication_end_date)), item.getQuantity(), item.getEndDay() + "-" + item.getEndMonth() + "-" + item.getEndYear()));
                } else {
                    holder.itemMedicationBinding.tvTimePerDay.setText(String.format(Utils.getStringKeyValue(MedicationListActivity.this.originalContext, getString(R.string.medication_end_date)), item.getQuantity(), item.getEndYear()));
                }
            }
        }

        @Override
        public int getItemCount() {
            return medicationList.size();
        }

        private void setDisabledColor(ItemMedicationBinding itemMedicationBinding, Context context) {
            itemMedicationBinding.tvMedicineName.setTextColor(ContextCompat.getColor(context, R.color.cancel_btn_tint));
            itemMedicationBinding.tvMedicineQuantity.setTextColor(ContextCompat.getColor(context, R.color.cancel_btn_tint));
            itemMedicationBinding.tvRoute.setTextColor(ContextCompat.getColor(context, R.color.cancel_btn_tint));
            itemMedicationBinding.tvTimePerDay.setTextColor(ContextCompat.getColor(context, R.color.cancel_btn_tint));
            itemMedicationBinding.tvStartDate.setTextColor(ContextCompat.getColor(context, R.color.cancel_btn_tint));
            itemMedicationBinding.tvReason.setTextColor(ContextCompat.getColor(context, R.color.cancel_btn_tint));
            itemMedicationBinding.tvNotify.setTextColor(ContextCompat.getColor(context, R.color.cancel_btn_tint));
        }

        private void setEnabledColor(ItemMedicationBinding itemMedicationBinding, Context context) {
            itemMedicationBinding.tvMedicineName.setTextColor(ContextCompat.getColor(context, R.color.text_primary));
            itemMedicationBinding.tvMedicineQuantity.setTextColor(ContextCompat.getColor(context, R.color.text_primary));
            itemMedicationBinding.tvRoute.setTextColor(ContextCompat.getColor(context, R.color.text_primary));
            itemMedicationBinding.tvTimePerDay.setTextColor(ContextCompat.getColor(context, R.color.text_primary));
            itemMedicationBinding.tvStartDate.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            itemMedicationBinding.tvReason.setTextColor(ContextCompat.getColor(context, R.color.text_primary));
            itemMedicationBinding.tvNotify.setTextColor(ContextCompat.getColor(context, R.color.text_primary));
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            ItemMedicationBinding itemMedicationBinding;

            /**
             * These two texts never change from row to row, so they are set once when the holder
             * is created rather than on every bind.
             */
            MyViewHolder(ItemMedicationBinding itemMedicationBinding) {
                super(itemMedicationBinding.getRoot());
                this.itemMedicationBinding = itemMedicationBinding;
                itemMedicationBinding.tvReason.setText(Utils.getStringKeyValue(MedicationListActivity.this.originalContext, getString(R.string.tap_to_view_reason)));
                this.itemMedicationBinding.tvNotify.setText(Utils.getStringKeyValue(MedicationListActivity.this.originalContext, getString(R.string.not_editable_lbl)));
            }
        }
    }

    @Override
    protected void injectView() {
        App.getAppComponent().plus(new MedicationListModule(this)).inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMedicationListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        pId = getIntent().getLongExtra("id", 1);
        presenter.checkIntroScreen(pId);
        // A millis value of zero is treated like no date and leaves dateTime null.
        if (getIntent().hasExtra("millis")) {
            long millis = getIntent().getLongExtra("millis", 0);
            if (millis != 0) {
                dateTime = new DateTime(millis);
            }
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MedicationAdapter(mMedicationList);
        binding.recyclerView.setAdapter(adapter);
        // The continue button starts grey and unclickable until the confirmation checkbox is
        // ticked (see onClick).
        binding.btnContinue.setBackgroundTintList(ContextCompat.getColorStateList(MedicationListActivity.this, R.color.cancel_btn_tint));
        binding.btnAdd.setOnClickListener(this);
        binding.btnContinue.setOnClickListener(this);
        // This must follow setOnClickListener, because that call makes an unclickable view
        // clickable again.
        binding.btnContinue.setClickable(false);
        binding.btnSubmit.setOnClickListener(this);
        binding.btnYes.setOnClickListener(this);
        binding.btnNo.setOnClickListener(this);
        binding.confirmationCheck.setOnClickListener(this);
        // Sets default texts from resources; setUpMessage later overwrites most of them with the
        // task's own texts.
        setViewText();
    }

    private void setViewText() {
        binding.btnNo.setText(Utils.getStringKeyValue(this, getString(R.string.no)));
        binding.btnYes.setText(Utils.getStringKeyValue(this, getString(R.string.yes)));
        binding.tvNumberOfEntries.setText(Utils.getStringKeyValue(this, getString(R.string.entered_zero_entry)));
        binding.confirmationCheck.setText(Utils.getStringKeyValue(this, getString(R.string.understand_label)));
        binding.btnContinue.setText(Utils.getStringKeyValue(this, getString(R.string.continue_label)));
        binding.tvFooterDescription.setText(Utils.getStringKeyValue(this, getString(R.string.eula_msg)));
        binding.btnSubmit.setText(Utils.getStringKeyValue(this, getString(R.string.submit)));
        binding.tvHeader.setText(Utils.getStringKeyValue(this, getString(R.string.medication_list_header)));
        binding.tvDescriptionTitle.setText(Utils.getStringKeyValue(this, getString(R.string.medication_list)));
        binding.tvMedicationDescription.setText(Utils.getStringKeyValue(getApplicationContext(), getString(R.string.medications_details)));
        binding.btnAdd.setText(Utils.getStringKeyValue(this, getString(R.string.add_medication)));
        binding.tvEmptyConfirmMsg.setText(Utils.getStringKeyValue(getApplicationContext(), getString(R.string.medications_details)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the list and labels reload after returning
        // from MedicationActivity.
        presenter.onCreate(pId);
    }

    @Override
    public void taskCompleted() {

    }

    @Override
    public void showList(List<Medication> medicationList) {
        // Refilled in place because the adapter holds this same list; checkEmpty then adjusts the
        // empty-state views.
        mMedicationList.clear();
        mMedicationList.addAll(medicationList);
        adapter.notifyDataSetChanged();
        checkEmpty();
    }

    @Override
    public void showError(String error) {
        Utils.showSnackBar(findViewById(android.R.id.content), error, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showDialog(Medication item) {
        // Shows the item's reason text in a dialog whose single OK button only dismisses it.
        AlertDialogUtils.showSingleButtonAlertDialog(MedicationListActivity.this, Utils.getStringKeyValue(MedicationListActivity.this, getString(R.string.ok_uppercase)),
                Utils.getStringKeyValue(MedicationListActivity.this, getString(R.string.hint_reason_for_treatment)), item.getReason(), (dialog1, which) -> dialog1.dismiss()).show();
    }

    @Override
    public void onEditMedication(Medication item, int position) {
        // Passes the whole item, its identifier and its row index. The episode time is added only
        // when one is set.
        Intent intent = new Intent(this, MedicationActivity.class);
        intent.putExtra("identifier", item.getIdentifier());
        intent.putExtra("id", pId);
        intent.putExtra("medication_model", item);
        intent.putExtra("disable_who_api", disableWHOAPI);
        intent.putExtra("index", position);
        if (dateTime != null) {
            intent.putExtra("millis", dateTime.getMillis());
        }
        startActivity(intent);
    }

    /**
     * Chooses between two layouts. When the checkbox is hidden, the empty-message block and the
     * button row stay hidden and only the entry-count label follows whether the list is empty.
     * Otherwise an empty list shows the empty message and the count label and hides the buttons,
     * and a non-empty list does the reverse.
     */
    private void checkEmpty() {
        if (isNeedToHideCheckBox) {
            binding.linearEmptyMessage.setVisibility(View.GONE);
            binding.llButtonView.setVisibility(View.GONE);
            if (mMedicationList.isEmpty()) {
                binding.tvNumberOfEntries.setVisibility(View.VISIBLE);
            }else{
                binding.tvNumberOfEntries.setVisibility(View.GONE);
            }
        } else {
            if (mMedicationList.isEmpty()) {
                binding.linearEmptyMessage.setVisibility(View.VISIBLE);
                binding.llButtonView.setVisibility(View.GONE);
                binding.tvNumberOfEntries.setVisibility(View.VISIBLE);
            } else {
                binding.linearEmptyMessage.setVisibility(View.GONE);
                binding.llButtonView.setVisibility(View.VISIBLE);
                binding.tvNumberOfEntries.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRemoved(Medication item,int position) {
        // Deletion is confirmed first. Yes passes the item, the task id and the row position to
        // presenter.onDelete, and No only dismisses.
        AlertDialogUtils.showMultiButtonAlertDialog(MedicationListActivity.this, Utils.getStringKeyValue(MedicationListActivity.this, getString(R.string.yes)), Utils.getStringKeyValue(MedicationListActivity.this, getString(R.string.no)),
                Utils.getStringKeyValue(MedicationListActivity.this, getString(R.string.confirmation)), Utils.getStringKeyValue(MedicationListActivity.this, getString(R.string.remove_message)), (dialog1, which) -> presenter.onDelete(item, pId,position), (di, which) -> di.dismiss()).show();
    }

    @Override
    public void onError(String error) {
        Utils.showSnackBar(findViewById(android.R.id.content), error, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void setUpTitle(String title) {
        binding.toolbar.toolbar.setTitle(Utils.getStringKeyValue(this, title));
    }

    @Override
    public void setUpMessage(String medicationDescriptionTitle, String medicationDescriptionText, String noEntryMessage, String buttonText, String understandMessage, String confirmationText, String footerContainingEulaMessage, boolean disableWHOAPI) {
        binding.tvDescriptionTitle.setText(Utils.getStringKeyValue(this, medicationDescriptionTitle));
        // The description is rendered as HTML, unlike the other labels set here.
        binding.tvMedicationDescription.setText(Html.fromHtml(Utils.getStringKeyValue(this, medicationDescriptionText)));
        binding.btnAdd.setText(Utils.getStringKeyValue(this, buttonText));
        binding.tvEmptyConfirmMsg.setText(Utils.getStringKeyValue(this, noEntryMessage));
        binding.confirmationCheck.setText(Utils.getStringKeyValue(this, understandMessage));
        binding.btnContinue.setText(Utils.getStringKeyValue(this, confirmationText));
        // A null footer hides both the footer text and the submit button.
        if (footerContainingEulaMessage != null) {
            binding.tvFooterDescription.setVisibility(View.VISIBLE);
            binding.btnSubmit.setVisibility(View.VISIBLE);
            binding.tvFooterDescription.setText(Utils.getStringKeyValue(this, footerContainingEulaMessage));
        } else {
            binding.tvFooterDescription.setVisibility(View.GONE);
            binding.btnSubmit.setVisibility(View.GONE);
        }
        // TextUtils.isEmpty also counts null as empty, so a missing or blank no-entry message
        // turns on the hidden-checkbox mode as well.
        if (TextUtils.isEmpty(Utils.getStringKeyValue(this, noEntryMessage))) {
            isNeedToHideCheckBox = true;
        } else {
            isNeedToHideCheckBox = false;
        }
        this.disableWHOAPI = disableWHOAPI;
    }

    @Override
    public void showSubmitAlert() {
        // Yes completes the task with the current dateTime, which may be null; No only dismisses.
        AlertDialogUtils.showMultiButtonAlertDialog(MedicationListActivity.this, Utils.getStringKeyValue(MedicationListActivity.this, getString(R.string.yes)), Utils.getStringKeyValue(MedicationListActivity.this, getString(R.string.no)),
                Utils.getStringKeyValue(MedicationListActivity.this, getString(R.string.confirmation)), Utils.getStringKeyValue(MedicationListActivity.this, getString(R.string.submit_message)), (dialog1, which) -> presenter.onComplete(pId, dateTime), (di, which) -> di.dismiss()).show();
    }

    @Override
    public void setTrialId(int trialId) {
        this.trialId = trialId;
    }

    @Override
    public void updateList(Medication item) {
        // indexOf relies on Medication equality to find the row. The removal is then notified by
        // position, so only that row is removed from the adapter.
        int position = mMedicationList.indexOf(item);
        mMedicationList.remove(position);
        adapter.notifyItemRemoved(position);
        // The empty-state check is posted 200 ms later on a Handler. isFinish is not set here, so
        // the upload started below leaves the screen open.
        new Handler().postDelayed(this::checkEmpty, 200);
        startService();
    }

    @Override
    public void callUpdateAPI() {
        // Setting isFinish before starting the service makes onEvent close the screen once the
        // upload result arrives.
        isFinish = true;
        startService();
    }

    @Override
    public void navigateToView(int viewID) {
        binding.viewSwitcher.setDisplayedChild(viewID);
    }

    @Override
    public void setContent(String description) {
        binding.tvHeader.setText(Html.fromHtml(Utils.getStringKeyValue(this, description)));
    }

    /**
     * Delivered on the main thread. A failed upload shows its error as a toast, and the screen
     * closes only if callUpdateAPI set isFinish, whether or not the upload succeeded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(UploadEvent event) {
        hideProgress();
        if (!event.success) {
            Utils.showToast(this, event.error);
        }

        if (isFinish) {
            finish();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated only when the checkbox is not hidden, and its submit item is hidden
        // at once; checkEmpty is run again here.
        if (!isNeedToHideCheckBox) {
            getMenuInflater().inflate(R.menu.menu_medication, menu);
            if (menu != null) {
                MenuItem menuSubmit = menu.findItem(R.id.action_submit);
                menuSubmit.setVisible(false);
            }
            checkEmpty();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_submit) {
            presenter.showSubmitAlert();
        } else if (itemId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // btnAdd, btnContinue and btnSubmit share this branch. Add opens MedicationActivity. For
        // the other two, a visible and ticked checkbox completes the task directly without a
        // dialog. Otherwise the submit alert appears only when at least one entry exists, and an
        // empty list does nothing.
        if (view.equals(binding.btnAdd)
                || view.equals(binding.btnContinue)
                || view.equals(binding.btnSubmit)) {
            if (view.getId() == R.id.btnAdd) {
                Intent intent = MedicationActivity.getCallingIntent(this, pId, dateTime, disableWHOAPI);
                startActivity(intent);
            } else if (binding.confirmationCheck.isShown() && binding.confirmationCheck.isChecked()) {
                presenter.onComplete(pId, dateTime);
            } else {
                if (!mMedicationList.isEmpty()) {
                    presenter.showSubmitAlert();
                }
            }
        } else if (view.equals(binding.confirmationCheck)) {
            // Ticking the checkbox makes continue clickable and gives it the color_pink2 tint.
            // Unticking restores the grey, unclickable state set in onCreate.
            if (binding.confirmationCheck.isChecked()) {
                binding.btnContinue.setClickable(true);
                binding.btnContinue.setBackgroundTintList(ContextCompat.getColorStateList(MedicationListActivity.this, R.color.color_pink2));
            } else {
                binding.btnContinue.setClickable(false);
                binding.btnContinue.setBackgroundTintList(ContextCompat.getColorStateList(MedicationListActivity.this, R.color.cancel_btn_tint));
            }
        } else if (view.equals(binding.btnNo) || view.equals(binding.btnYes)) {
            // No leaves the screen. Yes moves the view switcher to its second child, the same
            // switch that navigateToView makes by index.
            if (view.getId() == R.id.btnNo) {
                finish();
            } else {
                binding.viewSwitcher.setDisplayedChild(1);
            }
        }
    }
}
