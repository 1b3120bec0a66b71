/*
 * Shows a question's choices as a vertical, tappable list and reports the selected choice labels,
 * joined with "~~", to a ResultListener. addListener must run first: it stores the question and
 * listener, then either preselects choices matching the dynamic tag or clears every selection when
 * no result is saved, and setAdapterData restores any saved result and installs the adapter. The
 * view and its inner adapter share two selection sets, raw labels and their display texts, plus
 * display flags read when rows are created and bound. A tap first clears other selections where
 * the question or choice demands it, then toggles the tapped choice, refreshes condition flags and
 * emits the joined labels.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ItemQuestionChoiceBinding;
import com.teltezo.claimit.framework.api.entity.questionnaire.Choice;
import com.teltezo.claimit.framework.api.entity.questionnaire.Conditions;
import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.framework.api.entity.questionnaire.Type;
import com.teltezo.claimit.presentation.common.utils.Utils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class ListQView extends RecyclerView implements QuestionListener
{
    Context mContext;
    private Question mQuestion;
    private ResultListener mResultListener;
    private OnErrorListener onErrorListener;
    /**
     * Set in setAdapterData before the adapter exists, and read by every ViewHolder constructor
     * and bind, so they stay fixed for the whole list.
     */
    private boolean isNumber, isScore, isCheckBox, hideCheckBox;
    /**
     * Row letters used when neither a position nor a score title is set; row 0 gets "A", and rows
     * past 26 get no letter.
     */
    private String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * Display texts of the selected labels, from Utils.getStringKeyValue, the same text the rows
     * show; only condition matching reads them.
     */
    private Set<String> resultsALValues = new HashSet<>();
    /**
     * Raw labels of the selected choices, joined into the reported answer. As a HashSet it keeps
     * each label once, and the joined order follows hashing, not tap order.
     */
    private Set<String> resultsALKeys = new HashSet<>();

    public ListQView(Context context)
    {
        super(context);
        init(context);
    }

    private void init(Context context)
    {
        mContext = context;
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public void addListener(Question question, ResultListener listener)
    {
        mQuestion = question;
        mResultListener = listener;
        // A dynamic tag is applied only while no result is saved; a saved result wins and is
        // restored in setAdapterData.
        if (mQuestion.getDynamicTag() != null && mQuestion.getResult().isEmpty())
        {
            setAnswerValue();
        }
        else if (TextUtils.isEmpty(mQuestion.getResult()))
        {
            for (Choice choice : mQuestion.getChoices())
            {
                choice.setSelected(false);
            }
        }
        setAdapterData();
    }

    private void setAdapterData()
    {
        setLayoutManager(new LinearLayoutManager(getContext()));
        // Any non-empty choices title turns on position numbers, so the titles "hide" and
        // "checkbox" also show positions in the letter slot.
        isNumber = !TextUtils.isEmpty(mQuestion.getChoicesTitle());
        isScore = !TextUtils.isEmpty(mQuestion.getChoicesTitleScore());
        hideCheckBox = !TextUtils.isEmpty(mQuestion.getChoicesTitle()) && mQuestion.getChoicesTitle().equalsIgnoreCase("hide");
        isCheckBox = !TextUtils.isEmpty(mQuestion.getChoicesTitle()) && mQuestion.getChoicesTitle().equalsIgnoreCase("checkbox");
        if (!TextUtils.isEmpty(mQuestion.getResult()))
        {
            // A saved "Yes~~No" restores keys Yes and No, resolves each display text separately
            // and re-sends the saved string unchanged to the listener.
            String[] prePopulateResults = mQuestion.getResult().split("~~");
            for (String selectedValue : prePopulateResults)
            {
                // Adds every key on each pass; the set keeps each label once, so the outcome
                // equals adding them once.
                resultsALKeys.addAll(Arrays.asList(prePopulateResults));
                resultsALValues.add(Utils.getStringKeyValue(getContext(), selectedValue));
            }
            mResultListener.onResult(mQuestion.getResult());
        }
        ((SimpleItemAnimator) Objects.requireNonNull(getItemAnimator())).setSupportsChangeAnimations(false);
        setNestedScrollingEnabled(false);
        // The adapter holds the question's own choice list, so selection flags set on Choice
        // objects show on the next bind.
        setAdapter(new ListQAdapter(mQuestion.getChoices()));
    }

    private void setAnswerValue()
    {
        String dynamicTag = Utils.getDynamicTag(mQuestion.getDynamicTag());
        // The value from Utils.getDynamicTag is matched part by part when it holds "~~", as "A~~B"
        // gives "A" and "B"; otherwise it is matched whole.
        String[] values  = dynamicTag.contains("~~") ?
                dynamicTag.split("~~") : null;
        if (values != null)
        {
            for (String value : values)
            {
                matchAndSelectAnswer(value);
            }
        }
        else
        {
            matchAndSelectAnswer(dynamicTag);
        }
    }

    /**
     * Selects the first choice whose label equals value ignoring case and records value as given,
     * not in the label's casing. With several tag parts the listener is called once per match with
     * a growing answer; a value matching no choice changes nothing.
     */
    private void matchAndSelectAnswer(String value)
    {
        for (Choice choice : mQuestion.getChoices())
        {
            if (!choice.getLabel().equalsIgnoreCase(value))
            {
                continue;
            }
            choice.setSelected(true);
            resultsALKeys.add(value);
            resultsALValues.add(Utils.getStringKeyValue(getContext(), choice.getLabel()));
            String answer = StringUtils.join(resultsALKeys, "~~");
            mResultListener.onResult(answer);
            break;
        }
    }

    public void setOnErrorListener(OnErrorListener onErrorListener)
    {
        this.onErrorListener = onErrorListener;
    }

    class ListQAdapter extends Adapter<ListQAdapter.ViewHolder>
    {
        private List<Choice> items;

        ListQAdapter(List<Choice> choices)
        {
            items = choices;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            return new ViewHolder(ItemQuestionChoiceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position)
        {
            Choice choice = items.get(position);
            holder.itemQuestionChoiceBinding.choiceTV.setText(Utils.getStringKeyValue(mContext, choice.getLabel()), Type.LIST);
            holder.itemQuestionChoiceBinding.choiceTV.setSelected(choice.isSelected());
            // Marker priority: position number, then score, then letter by row index.
            if (isNumber)
            {
                holder.itemQuestionChoiceBinding.choiceTV.setLetter(String.valueOf(choice.getPosition()), Type.LIST);
            }
            else if (isScore)
            {
                holder.itemQuestionChoiceBinding.choiceTV.setLetter(choice.getScore(), Type.LIST);
            }
            else
            {
                // Letter labels cover at most 26 rows, A to Z. Later rows get no letter.
                holder.itemQuestionChoiceBinding.choiceTV.setLetter(position < letters.length ? letters[position] : "",Type.LIST);
            }
            // onChoiceClick runs before setResult. In a single-choice question, tapping the
            // selected choice first deselects it and setResult toggles it back on, so it stays
            // selected.
            holder.itemQuestionChoiceBinding.choiceTV.setOnClickListener(v ->
            {
                onChoiceClick(choice);
                setResult(choice, holder);

            });
        }

        @Override
        public int getItemCount()
        {
            return items.size();
        }

        /**
         * Clears selections ahead of the toggle. A single-choice question or a deselect-other
         * choice clears both sets and every selection. Otherwise, in a multiple question, a
         * selected deselect-other choice is deselected and both sets are cleared, so picking
         * another choice drops it.
         */
        private void onChoiceClick(Choice choice)
        {
            if (!mQuestion.isMultiple())
            {
                clearResults();
                for (Choice choices : items)
                {
                    choices.setSelected(false);
                    notifyItemChanged(items.indexOf(choices));
                }
            }

            if (choice.isDeselectOther())
            {
                clearResults();
                for (Choice choices : items)
                {
                    choices.setSelected(false);
                    notifyItemChanged(items.indexOf(choices));
                }
            }
            else if (mQuestion.isMultiple())
            {
                for (Choice choices : items)
                {
                    if (choices.isDeselectOther() && choices.isSelected())
                    {
                        clearResults();
                        choices.setSelected(false);
                        notifyItemChanged(items.indexOf(choices));
                        break;
                    }
                }
            }
        }

        private void clearResults()
        {
            resultsALValues.clear();
            resultsALKeys.clear();
        }

        /**
         * Selecting is refused when a check limit is set and already reached: with limit "2" and
         * two choices selected, a third tap reports the max error through onErrorListener, which
         * must be set, and changes nothing. Deselecting is never limited.
         */
        private void setResult(Choice choice, ViewHolder holder)
        {
            if (!choice.isSelected() && !TextUtils.isEmpty(mQuestion.getCheckLimit()))
            {
                int counter = 0;
                for (Choice choice1 : mQuestion.getChoices())
                {
                    if (choice1.isSelected())
                    {
                        counter++;
                    }
                }
                if (counter >= Integer.parseInt(mQuestion.getCheckLimit()))
                {
                    onErrorListener.onError(Utils.getStringKeyValue(getContext(), getContext().getString(R.string.can_select_max_error)));
                    return;
                }
            }
            choice.setSelected(!choice.isSelected());
            // Only the tapped row is refreshed here; rows changed in onChoiceClick were rebound
            // through notifyItemChanged.
            holder.itemQuestionChoiceBinding.choiceTV.setSelected(choice.isSelected());
            if (choice.isSelected())
            {
                resultsALKeys.add(choice.getLabel());
                resultsALValues.add(Utils.getStringKeyValue(getContext(), choice.getLabel()));
            }
            else
            {
                resultsALKeys.remove(choice.getLabel());
                resultsALValues.remove(Utils.getStringKeyValue(getContext(), choice.getLabel()));
            }

            //update conditional questions
            if (mQuestion.getConditions() != null)
            {
                for (Conditions condition : mQuestion.getConditions())
                {
                    // Conditions compare display texts, so a condition's value matches any
                    // selected label that maps to the same text.
                    condition.setSelected(resultsALValues.contains(Utils.getStringKeyValue(getContext(),condition.getConditionalValue())));
                }
            }

            // With nothing selected the join gives an empty string, which is reported as the
            // answer.
            String answer = StringUtils.join(resultsALKeys, "~~");
            mResultListener.onResult(answer);
        }

        public class ViewHolder extends RecyclerView.ViewHolder
        {
            ItemQuestionChoiceBinding itemQuestionChoiceBinding;

            public ViewHolder(ItemQuestionChoiceBinding itemQuestionChoiceBinding)
            {
                super(itemQuestionChoiceBinding.getRoot());
                this.itemQuestionChoiceBinding = itemQuestionChoiceBinding;
                this.itemQuestionChoiceBinding.choiceTV.setSize(ChoiceButton.Size.MATCH_PARENT);
                // Checkbox mode wins over hide; any other title, or none, goes to hideCheckBox.
                if (isCheckBox)
                {
                    this.itemQuestionChoiceBinding.choiceTV.showCheckBox();
                }
                else if (hideCheckBox)
                {
                    this.itemQuestionChoiceBinding.choiceTV.hideAllCheckbox();
                }
                else
                {
                    this.itemQuestionChoiceBinding.choiceTV.hideCheckBox();
                }
            }
        }
    }

}
