/*
 * Shows a task's checklist of choices and lets the user tick them under one of three selection
 * rules. On confirm, it passes an answer JSON to the consent signing screen. onCreate reads the
 * ids, task JSON and title from the intent, fills the texts and binds the checklist to
 * ChoicesAdapter. The adapter and the presenter both work on the same choiceList, so ticks made in
 * the rows are what the presenter later validates and serialises. The stored selection type
 * decides both how row clicks behave and whether the confirm button starts disabled.
 */
package com.teltezo.claimit.presentation.documentsign.documentsignchoices;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ActivityDocumentSignChoicesBinding;
import com.teltezo.claimit.databinding.ItemEicChoiceBinding;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.api.entity.stagetask.CheckListDetail;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.teltezo.claimit.presentation.consent.ConsentSignActivity;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

public class DocumentSignChoicesActivity extends BaseActivity implements DocumentSignChoiceContract.View, View.OnClickListener {
    /**
     * Set when injectView runs through the subcomponent. Every click path that reaches the
     * presenter depends on this field being filled.
     */
    @Inject
    DocumentSignChoiceContract.Presenter presenter;

    private ActivityDocumentSignChoicesBinding binding;
    /**
     * Parsed from the intent and kept for the life of the screen. Its checklist detail supplies
     * the texts, the selection type and the choice list.
     */
    TaskDetails taskDetails;
    /**
     * The same list object the adapter mutates, so selection state is shared rather than copied
     * between adapter and presenter calls.
     */
    List<CheckListDetail.DocChoice> choiceList;
    long id;
    long taskID;
    String selectionType;
    String taskTitle;

    @Inject
    ISettingsRepository mISettingsRepository;


    /**
     * These extra keys must match the ones onCreate reads back: "id", "task_id", "bundle" for the
     * task JSON, and "title".
     */
    public static Intent getCallingIntent(Context context, long id, long taskID, String taskDataJSON, String taskName) {
        Intent intent = new Intent(context, DocumentSignChoicesActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("task_id", taskID);
        intent.putExtra("bundle", taskDataJSON);
        intent.putExtra("title", taskName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDocumentSignChoicesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Missing ids default to 0.
        id = getIntent().getLongExtra("id", 0);
        taskID = getIntent().getLongExtra("task_id", 0);
        // Gson rebuilds TaskDetails from the JSON string placed by getCallingIntent.
        taskDetails = new Gson().fromJson(getIntent().getStringExtra("bundle"), TaskDetails.class);
        taskTitle =  getIntent().getStringExtra("title");
        setViewText();
        setAdapterData();

        binding.tvNeedHelp.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
        binding.close.setOnClickListener(this);

    }

    private void setViewText() {
        // Each task text goes through Utils.getStringKeyValue before display. The footer and the
        // header are then parsed as HTML.
        binding.tvTitle.setText(Utils.getStringKeyValue(this,taskTitle));
        binding.tvNeedHelp.setText(HtmlCompat.fromHtml(Utils.getStringKeyValue(this,taskDetails.getCheckListDetail().getFooterDescription()), HtmlCompat.FROM_HTML_MODE_LEGACY));
        binding.btnConfirm.setText(Utils.getStringKeyValue(this,taskDetails.getCheckListDetail().getCompletionButtonText()));
        binding.headerDescription.setText(Html.fromHtml(Utils.getStringKeyValue(this,taskDetails.getCheckListDetail().getTopLabelDescriptionText())));
        // The RecyclerView needs this layout manager to lay out the rows the adapter supplies.
        binding.recyclerViewChoices.setLayoutManager(new LinearLayoutManager(this));
    }

    private void setAdapterData() {
        selectionType = taskDetails.getCheckListDetail().getSelectionType();
        // In "all" mode the confirm button starts disabled and grey. showSubmitButton enables it
        // once every choice is ticked.
        if(selectionType.equals("all")) {
            binding.btnConfirm.setEnabled(false);
            binding.btnConfirm.setBackgroundTintList(ContextCompat.getColorStateList(this,R.color.color_grey1));
        }
        choiceList = taskDetails.getCheckListDetail().getCheckList();
        // The adapter receives choiceList itself, so ticks in the rows change the list that
        // onClick later hands to the presenter.
        ChoicesAdapter adapter = new ChoicesAdapter(choiceList);
        binding.recyclerViewChoices.setAdapter(adapter);
    }

    @Override
    protected void injectView() {
        // Builds the subcomponent from the app component, with a module wrapping this activity,
        // and fills presenter and mISettingsRepository.
        App.getAppComponent().plus(new DocumentSignChoiceModule(this)).inject(this);
    }

    @Override
    public void onClick(View v) {
        if (v.equals(binding.btnConfirm)) {
            // Based on the current ticks, the presenter either calls back
            // createChoicesAnswerObject or shows the checklist error message passed here.
            presenter.checkIsChoicesValid(taskDetails.getCheckListErrorMessage(), choiceList);
        } else if (v.equals(binding.tvNeedHelp)) {
            App.openChatActivity(this, 1, "");
        } else if (v.equals(binding.close)){
            finish();
        }
    }

    @Override
    public void showErrorCheckListError(String errorMessage) {
        // An empty message falls back to the task's own checklist error text. For example, an
        // error whose message is empty still shows that text.
        Snackbar.make(binding.rootCL, Utils.getStringKeyValue(this,errorMessage.isEmpty() ? taskDetails.getCheckListErrorMessage() : errorMessage), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void createChoicesAnswerObject() {
        presenter.createChoicesAnswer(taskDetails, choiceList);
    }

    @Override
    public void navigateToConsentSign(JSONObject answer) {
        // The answer JSON travels as a string, and finish removes this screen so going back from
        // consent signing skips it.
        startActivity(ConsentSignActivity.getCallingIntent(this, id, taskID, answer.toString()));
        finish();
    }

    @Override
    public void showSubmitButton(boolean selected) {
        binding.btnConfirm.setEnabled(selected);
        // Pink marks an enabled button and grey a disabled one, matching the grey set at start in
        // "all" mode.
        if (selected)
        binding.btnConfirm.setBackgroundTintList(ContextCompat.getColorStateList(this,R.color.color_pink2));
        else
            binding.btnConfirm.setBackgroundTintList(ContextCompat.getColorStateList(this,R.color.color_grey1));
    }



    /**
     * Renders each DocChoice as a checkbox row, applies taps to the shared list and then refreshes
     * the rows that changed.
     */
    class ChoicesAdapter extends RecyclerView.Adapter<ChoicesAdapter.ViewHolder> {
     private List<CheckListDetail.DocChoice> items;

    ChoicesAdapter(List<CheckListDetail.DocChoice> items) {
        this.items = items;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemEicChoiceBinding itemEicChoiceBinding;

        public ViewHolder(ItemEicChoiceBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemEicChoiceBinding = itemBinding;
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemEicChoiceBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
      CheckListDetail.DocChoice choice = items.get(position);
        holder.itemEicChoiceBinding.checkBoxLabel.setText(Utils.getStringKeyValue(DocumentSignChoicesActivity.this,choice.getLabel()));
        holder.itemEicChoiceBinding.choiceCheckBox.setChecked(choice.isSelected());
        // The click listener captures the choice and position of this bind; a later rebind
        // replaces it.
        holder.itemEicChoiceBinding.layoutChoiceButton.setOnClickListener(v-> onChoiceClick(choice,holder,position));
    }

    private void onChoiceClick(CheckListDetail.DocChoice choice,ViewHolder holder,int position) {
        // "multiple" toggles one item on its own. "all" toggles the same way and then asks the
        // presenter whether every item is now ticked. Any other type is treated as single
        // selection.
        if(selectionType.equals("multiple")) {
            items.get(position).setSelected(!choice.isSelected());
            notifyItemChanged(position);
        }else if(selectionType.equals("all")) {
            items.get(position).setSelected(!choice.isSelected());
            notifyItemChanged(position);
            presenter.checkAllItemSelected(items);
        } else {
            // Single selection: clear every choice before toggling the clicked one
            for (CheckListDetail.DocChoice choice1:items) {
                choice1.setSelected(false);
            }
            // choice was read from items at this position, so the loop has already cleared it. The
            // toggle then sets it to true, and a tap on the selected row keeps it selected.
            items.get(position).setSelected(!choice.isSelected());
            // The whole list is refreshed because the previously selected row could be anywhere in
            // it.
            notifyDataSetChanged();
        }
    }
}
}
