/*
 * Shows the health-complaint entries logged for one task and lets the user add, view, edit or
 * delete them. The activity is the View for a presenter injected through a Dagger subcomponent.
 * onCreate hands the task id to the presenter and onResume asks it to fetch the log, and the
 * presenter answers through setData, showLog, showDialog, updateList and the edit and removal
 * callbacks. Row taps in the inner adapter go back to the presenter instead of acting directly.
 * The list field and the adapter hold one shared List object, so a removal from the field is what
 * the adapter shows after notifyDataSetChanged.
 */
package com.teltezo.claimit.presentation.healthcompliant;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ActivityHealthCompliantListBinding;
import com.teltezo.claimit.databinding.RowHealthCompliantItemBinding;
import com.teltezo.claimit.framework.api.entity.event.UploadEvent;
import com.teltezo.claimit.framework.persistance.db.HealthCompliantModel;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.common.utils.AlertDialogUtils;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.teltezo.claimit.presentation.healthcompliant.addhealthcompliant.HealthCompliantAddActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.json.JSONObject;

public class HealthCompliantListActivity extends BaseActivity implements HealthCompliantListContract.View, View.OnClickListener {

    private ActivityHealthCompliantListBinding binding;

    @Inject
    HealthCompliantListContract.Presenter presenter;

    /**
     * Replaced by the presenter's list in showLog; from then on the same object is held by
     * compliantAdapter, so removals here reach the adapter.
     */
    List<HealthCompliantModel> healthCompliantModelList = new ArrayList<>();

    /**
     * Format pattern key taken from the task configuration in setData; when it is empty, rows and
     * dialogs fall back to the compliant_number string.
     */
    private String entryTitle;

    HealthCompliantAdapter compliantAdapter;

    /**
     * Both start true, so the edit and delete icons stay hidden until setData reads the
     * configuration.
     */
    private boolean disableEditOption = true;
    private boolean disableDeleteOption = true;

    /**
     * Primary id of the task, read from the "id" extra (0 when absent) and passed to the presenter
     * and to the add screen.
     */
    private long mID;

    /**
     * Optional date from the "millis" extra; it is null when the extra is missing or 0, and it is
     * forwarded to the edit screen only when set.
     */
    private DateTime dateTime;

    /**
     * Builds the launch intent; the "millis" extra is written only for a non-null datetime, and
     * onCreate reads it back into dateTime.
     */
    public static Intent getCallingIntent(Context context, long pID, DateTime datetime) {
        Intent intent = new Intent(context, HealthCompliantListActivity.class);
        intent.putExtra("id", pID);
        if (datetime != null)
            intent.putExtra("millis", datetime.getMillis());
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHealthCompliantListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mID = getIntent().getLongExtra("id", 0);
        // presenter must already be injected here, since the task id is handed over straight away.
        presenter.onCreate(mID);

        if (getIntent().hasExtra("millis")) {
            long timeinMillis = getIntent().getLongExtra("millis", 0);
            // A stored value of 0 counts as no date, so dateTime stays null.
            if (timeinMillis != 0) {
                dateTime = new DateTime(timeinMillis);
            }
        }
        binding.btnAddEntry.setOnClickListener(this);
    }

    @Override
    protected void injectView() {
        // Builds the subcomponent with this activity as the View, which fills the presenter field.
        App.getAppComponent().plus(new HealthCompliantListModule(this)).inject(this);
    }

    @Override
    public void showError(String error) {
        Utils.showSnackBar(findViewById(android.R.id.content), error, -1).show();
    }

    @Override
    public void setData(String taskTitle, JSONObject jsonObject) {
        setTitle(Utils.getStringKeyValue(this, taskTitle));
        // entryTitle is kept for numbering the rows and for the details dialog title.
        entryTitle = jsonObject.optString("entryTitle");
        // Every label is a key resolved through Utils.getStringKeyValue, and descriptionText is
        // then rendered as HTML.
        binding.tvDescriptionMessage.setText(Html.fromHtml(Utils.getStringKeyValue(this, jsonObject.optString("descriptionText"))));
        binding.tvDescriptionTitle.setText(Utils.getStringKeyValue(this, jsonObject.optString("descriptionTitle")));
        binding.btnAddEntry.setText(Utils.getStringKeyValue(this, jsonObject.optString("addButtonTitle")));

        // optBoolean gives false for a missing key, so a configuration without disableEdit or
        // disableDelete shows the icons.
        disableEditOption = jsonObject.optBoolean("disableEdit");
        disableDeleteOption = jsonObject.optBoolean("disableDelete");

    }

    @Override
    public void onEditHealthCompliant(HealthCompliantModel
                                              model) {
        // Opens the add screen in edit mode by passing the entry identifier, together with the
        // same task id and date this screen received.
        Intent intent = new Intent(this, HealthCompliantAddActivity.class);
        intent.putExtra("identifier", model.getIdentifier());
        intent.putExtra("id", mID);
        if (dateTime != null)
            intent.putExtra("millis", dateTime.getMillis());
        startActivity(intent);
    }

    @Override
    public void onHealthCompliantRemoved(HealthCompliantModel model) {
        // Asks for confirmation; only the Yes button calls presenter.onDelete, and No just closes
        // the dialog.
        AlertDialogUtils.showMultiButtonAlertDialog(this, Utils.getStringKeyValue(this, getString(R.string.yes)),
                Utils.getStringKeyValue(this, getString(R.string.no)),
                Utils.getStringKeyValue(this, getString(R.string.confirmation)),
                Utils.getStringKeyValue(this, getString(R.string.remove_message)),
                (dialog, which) -> presenter.onDelete(model),
                (dialog, which) -> dialog.dismiss()).show();
    }

    @Override
    public void updateList(HealthCompliantModel healthCompliantModel) {
        // Removes the first element equal to the deleted model from the shared list, then redraws
        // every row so the numbering shifts down.
        healthCompliantModelList.remove(healthCompliantModel);
        // Requires showLog to have created compliantAdapter already.
        compliantAdapter.notifyDataSetChanged();
        // The empty-state check runs on the main looper 200 ms later, while startService is called
        // right away.
        new Handler(getMainLooper()).postDelayed(this::checkEmpty, 200);
        startService();
    }

    /**
     * EventBus delivers upload results on the main thread, so the progress and toast calls here
     * run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(UploadEvent event) {
        hideProgress();
        if (!event.success) {
            Utils.showToast(this, event.error);
        }
    }

    @Override
    public void showDialog(HealthCompliantModel healthCompliantModel) {
        // Numbering is 1-based like the rows: the entry at index 2 is shown as 3, and a model not
        // in the list gives indexOf -1 and so 0.
        int position = healthCompliantModelList.indexOf(healthCompliantModel) + 1;
        String dialogMessage;
        // The resolved title is used as a format pattern with the position as its argument; the
        // entry's complaint description becomes the dialog body.
        if (!TextUtils.isEmpty(entryTitle))
            dialogMessage = String.format(Utils.getStringKeyValue(originalContext, entryTitle), position);
        else
            dialogMessage = String.format(Utils.getStringKeyValue(originalContext, getString(R.string.compliant_number)), position);
        AlertDialogUtils.showSingleButtonAlertDialog(this, Utils.getStringKeyValue(this, HealthCompliantListActivity.this.getString(R.string.ok_uppercase)), dialogMessage, healthCompliantModel.getComplaintDescription(), (dialog, which) -> dialog.dismiss()).show();
    }

    /**
     * Shows the zero-entries message and hides the divider when the list is empty; otherwise it
     * does the reverse.
     */
    private void checkEmpty() {
        if (healthCompliantModelList.isEmpty()) {
            binding.tvCount.setText(Utils.getStringKeyValue(this, getString(R.string.entered_zero_entry)));
            binding.tvCount.setVisibility(View.VISIBLE);
            binding.viewDivider.setVisibility(View.GONE);
        } else {
            binding.tvCount.setVisibility(View.GONE);
            binding.viewDivider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so entries added or edited in
        // HealthCompliantAddActivity are reloaded through showLog.
        presenter.fetchLog(mID);
    }

    @Override
    public void showLog(List<HealthCompliantModel> healthCompliantModels) {
        // Adopts the presenter's list object itself and builds a new layout manager and adapter
        // over it on each load.
        healthCompliantModelList = healthCompliantModels;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        compliantAdapter = new HealthCompliantAdapter(healthCompliantModelList);
        binding.recyclerView.setAdapter(compliantAdapter);
        checkEmpty();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, and super still runs afterwards.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onClick(View view) {
        // Opens the add screen for a new entry with no date; the id is read again from the intent,
        // which is the same value as mID.
        startActivity(HealthCompliantAddActivity.getCallingIntent(this, getIntent().getLongExtra("id", 0), null));
    }

    /**
     * An inner class, so rows can read the activity's option flags, entryTitle, originalContext
     * and presenter.
     */
    class HealthCompliantAdapter extends RecyclerView.Adapter<HealthCompliantAdapter.ViewHolder> {

        List<HealthCompliantModel> healthCompliantModelList;

        HealthCompliantAdapter(List<HealthCompliantModel> healthCompliantModelList) {
            this.healthCompliantModelList = healthCompliantModelList;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(RowHealthCompliantItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            HealthCompliantModel model = healthCompliantModelList.get(position);

            // Visibility is set in both branches because a recycled holder may still carry the
            // state of an earlier row.
            if (disableEditOption)
                holder.rowHealthCompliantItemBinding.ivEdit.setVisibility(View.GONE);
            else
                holder.rowHealthCompliantItemBinding.ivEdit.setVisibility(View.VISIBLE);

            if (disableDeleteOption)
                holder.rowHealthCompliantItemBinding.ivRemove.setVisibility(View.GONE);
            else
                holder.rowHealthCompliantItemBinding.ivRemove.setVisibility(View.VISIBLE);

            holder.rowHealthCompliantItemBinding.txtViewDetails.setText(Utils.getStringKeyValue(originalContext, getString(R.string.tap_to_view_details)));
            holder.rowHealthCompliantItemBinding.txtViewDetails.setPaintFlags(holder.rowHealthCompliantItemBinding.txtViewDetails.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            // Details, edit and remove taps are all routed to the presenter.
            holder.rowHealthCompliantItemBinding.txtViewDetails.setOnClickListener(v -> presenter.onTapDetails(model));

            // The row label is the format pattern with a 1-based number, so position 0 shows 1.
            if (!TextUtils.isEmpty(entryTitle))
                holder.rowHealthCompliantItemBinding.txtCompliant.setText(String.format(Utils.getStringKeyValue(originalContext, entryTitle), position + 1));
            else
                holder.rowHealthCompliantItemBinding.txtCompliant.setText(String.format(Utils.getStringKeyValue(originalContext, getString(R.string.compliant_number)), position + 1));
            // The submission date is formatted with the Joda pattern MMM dd, yyyy and inserted
            // into the reported_date pattern.
            holder.rowHealthCompliantItemBinding.txtReportDate.setText(String.format(Utils.getStringKeyValue(originalContext, getString(R.string.reported_date)),
                    model.getSubmittedOn().toString("MMM dd, yyyy")));

            // The updated line appears only for entries that have an update time, shown as a date
            // with 12-hour time.
            if (model.getUpdatedOn() != null) {
                holder.rowHealthCompliantItemBinding.tvUpdatedOn.setVisibility(View.VISIBLE);
                holder.rowHealthCompliantItemBinding.tvUpdatedOn.setText(Utils.getStringKeyValue(originalContext, getString(R.string.last_updated_on)).concat(" : ")
                        .concat(model.getUpdatedOn().toString("MMM dd, yyyy hh:mm a")));
            } else {
                holder.rowHealthCompliantItemBinding.tvUpdatedOn.setVisibility(View.GONE);
            }

            // These lambdas look up the entry by the position captured when the row was bound.
            holder.rowHealthCompliantItemBinding.ivEdit.setOnClickListener(v -> presenter.onEdit(healthCompliantModelList.get(position)));
            holder.rowHealthCompliantItemBinding.ivRemove.setOnClickListener(v -> presenter.onRemove(healthCompliantModelList.get(position)));

        }

        @Override
        public int getItemCount() {
            return healthCompliantModelList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            RowHealthCompliantItemBinding rowHealthCompliantItemBinding;

            public ViewHolder(RowHealthCompliantItemBinding rowHealthCompliantItemBinding) {
                super(rowHealthCompliantItemBinding.getRoot());
                this.rowHealthCompliantItemBinding = rowHealthCompliantItemBinding;
            }
        }
    }
}
