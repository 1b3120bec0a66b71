/*
 * Shows the allergy entries stored for one task in a list and lets the user add, edit, remove or
 * read the comment of each entry, then submit the task. Each time the screen resumes it asks the
 * presenter to load the list for the task id from the launch intent, and the presenter answers
 * through showList, setUpTitle and setUpMessage. mAllergiesList is the same list object the
 * adapter reads, so every change to it must be followed by an adapter notify call. Removal and
 * submission go through confirmation dialogs to the presenter, and an UploadEvent hides progress
 * and closes the screen once submission has completed.
 */
package com.teltezo.claimit.presentation.medication.allergies.allergieslist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ActivityAllergieslistBinding;
import com.teltezo.claimit.databinding.ItemMedicationBinding;
import com.teltezo.claimit.framework.api.entity.event.UploadEvent;
import com.teltezo.claimit.framework.persistance.db.Allergies;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.common.utils.AlertDialogUtils;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.teltezo.claimit.presentation.medication.allergies.AllergiesActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the contract's View, so the presenter drives it, and as the single click listener for
 * the confirmation check box and the three buttons, all routed through onClick.
 */
public class AllergiesListActivity extends BaseActivity implements AllergiesListContract.View, View.OnClickListener {
    /**
     * Set by injectView through the module built with this activity, so the presenter holds this
     * view; it must be set before onResume calls it.
     */
    @Inject
    AllergiesListContract.Presenter presenter;
    private ActivityAllergieslistBinding binding;
    /**
     * Final and handed to the adapter by reference; showList refills it in place rather than
     * replacing it, so the adapter never reads a stale list.
     */
    private final List<Allergies> mAllergiesList = new ArrayList<>();
    private AllergiesAdapter adapter;
    /**
     * Primary id of the task whose entries are shown; it is read from the "id" extra and passed to
     * every presenter call and to the add and edit screens.
     */
    private long pId;
    /**
     * Set only by taskCompletedNavigateHome; onEvent closes the screen only when it is true, so
     * uploads started after a removal leave the screen open.
     */
    private boolean isFinish;

    /**
     * Puts the task id under the "id" key, the same key onCreate reads back.
     */
    public static Intent getCallingIntent(Context context, long pId) {
        Intent intent = new Intent(context, AllergiesListActivity.class);
        intent.putExtra("id", pId);
        return intent;
    }

    /**
     * Builds a subcomponent from AllergiesListModule(this) and injects this activity, which fills
     * the presenter field.
     */
    @Override
    protected void injectView() {
        App.getAppComponent()
                .plus(new AllergiesListModule(this))
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAllergieslistBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        setSupportActionBar(binding.toolbar.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // Falls back to task id 1 when the intent carries no "id" extra.
        pId = getIntent().getLongExtra("id", 1L);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AllergiesAdapter(mAllergiesList);
        binding.recyclerView.setAdapter(adapter);
        // Continue starts grey and not clickable; onClick enables it and tints it pink only while
        // the confirmation box is ticked.
        binding.btnContinue.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.cancel_btn_tint));
        binding.confirmationCheck.setOnClickListener(this);
        binding.btnAdd.setOnClickListener(this);
        binding.btnContinue.setOnClickListener(this);
        binding.btnContinue.setClickable(false);
        binding.btnSubmit.setOnClickListener(this);
        // Fills default labels from string resources through Utils.getStringKeyValue; setUpMessage
        // later overwrites most of them with the presenter's texts.
        setViewText();

    }

    private void setViewText() {
        binding.tvNumberOfEntries.setText(Utils.getStringKeyValue(this, getString(R.string.entered_zero_entry)));
        binding.confirmationCheck.setText(Utils.getStringKeyValue(this, getString(R.string.understand_label)));
        binding.btnContinue.setText(Utils.getStringKeyValue(this, getString(R.string.continue_label)));
        binding.tvFooterDescription.setText(Utils.getStringKeyValue(this, getString(R.string.eula_msg)));
        binding.btnSubmit.setText(Utils.getStringKeyValue(this, getString(R.string.submit)));
        binding.tvDescriptionTitle.setText(Utils.getStringKeyValue(this, getString(R.string.medication_list)));
        binding.tvMedicationDescription.setText(Utils.getStringKeyValue(getApplicationContext(), getString(R.string.medications_details)));
        binding.tvEmptyConfirmMsg.setText(Utils.getStringKeyValue(getApplicationContext(), getString(R.string.medications_details)));
        binding.btnAdd.setText(Utils.getStringKeyValue(this, getString(R.string.add_medication)));
    }


    @Override
    protected void onResume() {
        // Loading here rather than in onCreate refreshes the list each time the user comes back
        // from the add or edit screen.
        super.onResume();
        presenter.onCreate(pId);
    }

    @Override
    public void showList(List<Allergies> allergies) {
        // Clears and refills the shared list, redraws all rows, then switches between the empty
        // and non-empty layouts.
        mAllergiesList.clear();
        mAllergiesList.addAll(allergies);
        adapter.notifyDataSetChanged();
        checkEmpty();
    }

    /**
     * An empty list shows the empty message and the entry-count text and hides the button bar; a
     * non-empty list does the reverse.
     */
    private void checkEmpty() {
        if (mAllergiesList.isEmpty()) {
            binding.linearEmptyMessage.setVisibility(View.VISIBLE);
            binding.llButtonView.setVisibility(View.GONE);
            binding.tvNumberOfEntries.setVisibility(View.VISIBLE);
        } else {
            binding.linearEmptyMessage.setVisibility(View.GONE);
            binding.llButtonView.setVisibility(View.VISIBLE);
            binding.tvNumberOfEntries.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(UploadEvent event) {
        // Handled on the main thread. A failed upload shows its error as a toast, and the screen
        // closes only if submission set isFinish.
        hideProgress();
        if (!event.success)
            Utils.showToast(this, event.error);
        if (isFinish)
            finish();
    }

    @Override
    public void showError(String error) {
        Utils.showSnackBar(findViewById(android.R.id.content), error, BaseTransientBottomBar.LENGTH_SHORT).show();
    }

    @Override
    public void onEditMedication(Allergies allergies, int index) {
        // Opens the edit screen with the entry's identifier, the entry itself, its row index and
        // the task id.
        Intent intent = new Intent(this, AllergiesActivity.class);
        intent.putExtra("identifier", allergies.getIdentifier());
        intent.putExtra("allergy_model", allergies);
        intent.putExtra("index", index);
        intent.putExtra("id", pId);
        startActivity(intent);
    }

    @Override
    public void showDialog(Allergies allergies) {
        // Shows the entry's comment in a dialog with a single OK button that only dismisses it.
        AlertDialogUtils.showSingleButtonAlertDialog(AllergiesListActivity.this,
                        Utils.getStringKeyValue(this, getString(R.string.ok_uppercase)),
                        Utils.getStringKeyValue(this, getString(R.string.comment)),
                        allergies.getComment(), (dialogInterface, i) -> dialogInterface.dismiss())
                .show();
    }

    @Override
    public void onRemoved(Allergies allergy, int index) {
        // Yes passes the entry, task id and row index to presenter.onDelete; No only dismisses.
        AlertDialogUtils.showMultiButtonAlertDialog(
                AllergiesListActivity.this,
                Utils.getStringKeyValue(this, getString(R.string.yes)),
                Utils.getStringKeyValue(this, getString(R.string.no)),
                Utils.getStringKeyValue(this, getString(R.string.confirmation)),
                Utils.getStringKeyValue(this, getString(R.string.remove_message)),
                (dialogInterface, i) -> presenter.onDelete(allergy, pId, index),
                (dialogInterface, i) -> dialogInterface.dismiss()
        ).show();
    }

    @Override
    public void taskCompletedNavigateHome() {
        // The flag is set before the service starts so that onEvent closes the screen when the
        // next upload result arrives.
        isFinish = true;
        startService();
    }


    @Override
    public void showSubmitAlert() {
        // Yes completes the task through presenter.onCompleted; No only dismisses.
        AlertDialogUtils.showMultiButtonAlertDialog(
                AllergiesListActivity.this,
                Utils.getStringKeyValue(this, getString(R.string.yes)),
                Utils.getStringKeyValue(this, getString(R.string.no)),
                Utils.getStringKeyValue(this, getString(R.string.confirmation)),
                Utils.getStringKeyValue(this, getString(R.string.submit_message)),
                (dialogInterface, i) -> presenter.onCompleted(pId),
                (dialogInterface, i) -> dialogInterface.dismiss()
        ).show();
    }

    @Override
    public void setUpMessage(String title, String descriptionMsg, String emptyConfMsg, String btnLabel, String checkBoxmsg, String proceedLabel, String footerMsg) {
        // The first argument fills the title; descriptionMsg goes through Html.fromHtml, so any
        // HTML markup in it is rendered as formatting.
        binding.tvDescriptionTitle.setText(Utils.getStringKeyValue(this, title));
        binding.tvMedicationDescription.setText(Html.fromHtml(Utils.getStringKeyValue(this, descriptionMsg)));
        binding.btnAdd.setText(Utils.getStringKeyValue(this, btnLabel));
        binding.tvEmptyConfirmMsg.setText(Utils.getStringKeyValue(this, emptyConfMsg));
        binding.confirmationCheck.setText(Utils.getStringKeyValue(this, checkBoxmsg));
        binding.btnContinue.setText(Utils.getStringKeyValue(this, proceedLabel));
        binding.tvFooterDescription.setText(Utils.getStringKeyValue(this, footerMsg));
    }


    @Override
    public void updateList(Allergies allergy) {
        // Finds the row through indexOf, which relies on Allergies equality, and removes and
        // animates only that row.
        int index = mAllergiesList.indexOf(allergy);
        mAllergiesList.remove(index);
        adapter.notifyItemRemoved(index);

        // Re-check the empty state once the removal animation has had time to run
        final Handler handler = new Handler(getMainLooper());
        handler.postDelayed(() -> {
            checkEmpty();
        }, 200);
        // Starts the service after a removal without setting isFinish, so the screen stays open
        // when the upload finishes.
        startService();

    }

    @Override
    public void setUpTitle(String monthYear) {
        // The presenter supplies the title key, which is looked up through Utils.getStringKeyValue
        // before being shown.
        binding.toolbar.toolbar.setTitle(Utils.getStringKeyValue(this, monthYear));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_medication, menu);
        // Hides the submit menu item, leaving the Continue and Submit buttons as the ways to
        // submit.
        if (menu != null)
            menu.findItem(R.id.action_submit).setVisible(false);
        // Re-applies the empty or non-empty layout when the menu is built.
        checkEmpty();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        // A submit item press still routes to the presenter's confirmation; Up closes the screen.
        if (itemId == R.id.action_submit) {
            presenter.showSubmitAlert();
        } else if (itemId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onClick(View view) {
        // Ticking the box enables and tints Continue; unticking turns it back to grey and not
        // clickable.
        if (view.equals(binding.confirmationCheck)) {
            if (binding.confirmationCheck.isChecked()) {
                binding.btnContinue.setClickable(true);
                binding.btnContinue.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.color_pink2));
            } else {
                binding.btnContinue.setClickable(false);
                binding.btnContinue.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.cancel_btn_tint));
            }
        } else if (view.equals(binding.btnAdd)) {

            // Opens the add screen for the same task.
            startActivity(AllergiesActivity.getCallingIntent(this, pId));
        } else if (view.equals(binding.btnContinue) || view.equals(binding.btnSubmit)) {
            // If the confirmation box is visible and ticked, the task completes with no dialog;
            // otherwise the submit confirmation is shown only when there are entries, so on an
            // empty list the click does nothing.
            if (binding.confirmationCheck.isShown() && binding.confirmationCheck.isChecked()) {
                presenter.onCompleted(pId);
            } else {
                if (!mAllergiesList.isEmpty())
                    presenter.showSubmitAlert();
            }
        }
    }

    /**
     * Reads the activity's list directly and sends row actions to the outer activity's presenter.
     */
    class AllergiesAdapter extends RecyclerView.Adapter<AllergiesAdapter.MyViewHolder> {
        List<Allergies> allergiesList;

        public AllergiesAdapter(List<Allergies> list) {
            allergiesList = list;
        }


        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Inflates one item view per holder, attached to the parent later by RecyclerView.
            return new MyViewHolder(ItemMedicationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            // Rebinds every field on each call, since a recycled holder keeps the previous row's
            // text and visibility.
            Allergies allergies = allergiesList.get(position);
            holder.itemMedicationBinding.tvRoute.setVisibility(View.GONE);
            holder.itemMedicationBinding.tvMedicineName.setText(Utils.getStringKeyValue(originalContext, allergies.getMedicineName()));
            holder.itemMedicationBinding.tvStartDate.setTextColor(ContextCompat.getColor(AllergiesListActivity.this, R.color.color_pink2));
            // Only a value of 1 counts as resolved; any other value shows the not-resolved label
            // and hides the end date.
            if (allergies.isDiagnosisResolved() == 1) {
                holder.itemMedicationBinding.tvStartDate.setText(Utils.getStringKeyValue(originalContext, getString(R.string.resolved)).toUpperCase());
                holder.itemMedicationBinding.tvEndDate.setVisibility(View.VISIBLE);
                // A known end day is shown as day-month-year joined by dashes; an "Unknown" day
                // shows the year alone in the same resolved_on template.
                if (!allergies.getEndDay().equals("Unknown"))
                    holder.itemMedicationBinding.tvEndDate.setText(String.format(Utils.getStringKeyValue(originalContext, getString(R.string.resolved_on)), allergies.getEndDay() + "-" + allergies.getEndMonth() + "-" + allergies.getEndYear()));
                else
                    holder.itemMedicationBinding.tvEndDate.setText(String.format(Utils.getStringKeyValue(originalContext, getString(R.string.resolved_on)), allergies.getEndYear()));
            } else {
                holder.itemMedicationBinding.tvStartDate.setText(Utils.getStringKeyValue(originalContext, getString(R.string.not_resolved)).toUpperCase());
                holder.itemMedicationBinding.tvEndDate.setVisibility(View.GONE);
            }
            // The diagnosed date follows the same rule: the full day-month-year, or the year alone
            // when the start day is "Unknown".
            if (!allergies.getStartDay().equals("Unknown"))
                holder.itemMedicationBinding.tvTimePerDay.setText(String.format(Utils.getStringKeyValue(originalContext, getString(R.string.diagnosed_on)), allergies.getStartDay() + "-" + allergies.getStartMonth() + "-" + allergies.getStartYear()));
            else
                holder.itemMedicationBinding.tvTimePerDay.setText(String.format(Utils.getStringKeyValue(originalContext, getString(R.string.diagnosed_on)), allergies.getStartYear()));

            // The comment link stays hidden, but its text, underline and click handler are still
            // set on every bind.
            holder.itemMedicationBinding.tvReason.setVisibility(View.GONE);
            holder.itemMedicationBinding.tvReason.setText(Utils.getStringKeyValue(originalContext, getString(R.string.tap_to_view_reason)));
            holder.itemMedicationBinding.tvReason.setPaintFlags(holder.itemMedicationBinding.tvReason.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            holder.itemMedicationBinding.tvReason.setOnClickListener((value) -> {
                presenter.onTapComment(allergies);
            });
            // The position captured at bind time is what the presenter receives for edit and
            // remove.
            holder.itemMedicationBinding.ivEdit.setOnClickListener((value) -> {
                presenter.onEdit(allergies, position);
            });
            holder.itemMedicationBinding.ivRemove.setOnClickListener((value) -> {
                presenter.onRemove(allergies, position);
            });
        }

        @Override
        public int getItemCount() {
            // The count follows the shared list, so it changes as soon as showList or updateList
            // changes that list.
            return allergiesList.size();
        }

        /**
         * Sets the fixed texts once, when the holder is created, since they do not depend on the
         * row.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            ItemMedicationBinding itemMedicationBinding;

            public MyViewHolder(ItemMedicationBinding allergiesItemListBinding) {
                super(allergiesItemListBinding.getRoot());
                this.itemMedicationBinding = allergiesItemListBinding;
                itemMedicationBinding.tvReason.setText(Utils.getStringKeyValue(originalContext, getString(R.string.tap_to_view_reason)));
                itemMedicationBinding.tvNotify.setText(Utils.getStringKeyValue(originalContext, getString(R.string.not_editable_lbl)));
            }
        }
    }

}
