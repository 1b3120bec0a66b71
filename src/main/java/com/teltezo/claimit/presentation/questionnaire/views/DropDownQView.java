/*
 * An auto-complete text field answers one questionnaire question from a list. The list is either
 * the question's looked-up choice labels or, for YEAR_DROP_DOWN, a run of years built from the
 * question's first "range" validation. addListener must be called first: it stores the question
 * and the ResultListener, fills dataList, sets the starting text and installs CustomListAdapter
 * with its prefix filter. After that, text changes, list picks and Enter/Next actions report the
 * text through the ResultListener, and text changes also mark which of the question's conditions
 * match. Touch and Back handling keep the suggestion popup open.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.api.entity.questionnaire.Conditions;
import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.framework.api.entity.questionnaire.Type;
import com.teltezo.claimit.presentation.common.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.LocalDate;

@SuppressLint("ClickableViewAccessibility")
public class DropDownQView extends AppCompatAutoCompleteTextView implements QuestionListener {

    /**
     * <p>A question view for dropdown(single select). It gives list of choices
     * to select.</p>
     *
     * <p>Also supports:</p>
     * <ul>
     * <li>{@link Type#YEAR_DROP_DOWN}</li>
     * </ul>
     */
    Question mQuestion;
    Context context;
    Type type;
    /**
     * Holds the last value from a list pick or an editor action; typing alone does not set it.
     */
    String result;
    /**
     * Rebuilt on every getData call. The editor action signals onDone only for text found here,
     * and the year filter returns this list whole.
     */
    List<String> dataList;
    /**
     * setText here also runs onTextChanged, so the listener is told the trimmed text from there
     * before this call reports the untrimmed pick.
     */
    private AdapterView.OnItemClickListener onItemClickListener = (adapterView, view, i, l) -> {
        result = String.valueOf(adapterView.getItemAtPosition(i));
        setText(result);
        setSelection(result.length());
        this.mResultListener.onResult(result);
    };
    /**
     * Popup height of 150 dp in pixels, rounded to the nearest pixel: at density 2.0 it is
     * (int)(300 + 0.5) = 300.
     */
    public int pixels;
    /**
     * Null until addListener runs; onTextChanged checks it because text can change before then.
     */
    private ResultListener mResultListener;

    /**
     * Only this constructor sets type, so views built from XML attributes never act as year lists.
     * Removing the key listener for YEAR_DROP_DOWN means a year can only be chosen from the popup,
     * not typed.
     */
    public DropDownQView(Context context, Type type) {
        super(context);
        init(context);
        this.type = type;
        if (type == Type.YEAR_DROP_DOWN) {
            setKeyListener(null);
        }
    }

    public DropDownQView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public DropDownQView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(context);
    }

    private void init(Context context1) {
        this.context = context1;
        setMaxLines(1);
        // Suggestions start after a single typed character.
        setThreshold(1);
        pixels = (int) ((150) * getContext().getResources().getDisplayMetrics().density + 0.5f);
        setRawInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        setImeOptions(EditorInfo.IME_ACTION_NEXT);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(80)});
        setSingleLine();
        setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // Read as (Enter key and a listener set) or the Next action. The Next branch calls
            // mResultListener with no null check, so addListener must have run first.
            if (((keyEvent != null && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                    && (mResultListener != null))
                    || (actionId == EditorInfo.IME_ACTION_NEXT)) {
                Utils.hideKeyboard(getContext(), this);
                result = getText().toString();
                mResultListener.onResult(result);
                // onDone needs an exact, case-sensitive match: with "Car" in the list, typing
                // "car" reports the text but does not signal onDone.
                if (dataList.contains(getText().toString())) {
                    mResultListener.onDone();
                }

            }
            // Returning false leaves the default action handling in place, such as moving focus
            // for Next.
            return false;
        });
    }

    /**
     * Every touch opens the popup and the keyboard. Returning true without calling the superclass
     * consumes the event, so the base class's own touch handling, such as placing the cursor by
     * tap, does not run.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        showDropDown();
        setDropDownHeight(pixels);
        post(this::requestFocus);
        Utils.showKeyboard(getContext(), this);
        return true;
    }

    @Override
    protected void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        super.onTextChanged(charSequence, i, i1, i2);
        if (mResultListener != null) {
            // The listener gets the trimmed text on every change, including changes made by
            // setText in this class.
            mResultListener.onResult(charSequence.toString().trim());
            // Only truly empty text reopens the full list; text of spaces alone is reported as
            // empty but does not reopen it.
            if (charSequence.toString().isEmpty()) {
                showDropDown();
                setDropDownHeight(pixels);
            }
            if (mQuestion.getConditions() != null) {
                // The trimmed text must equal the condition's value exactly.
                for (Conditions conditionsQviewHelper : mQuestion.getConditions()) {
                    // A condition's value goes through the same Utils.getStringKeyValue lookup as
                    // the choice labels, so it matches when it equals the shown label; every other
                    // condition is unselected.
                    conditionsQviewHelper.setSelected(charSequence.toString().trim().equals(
                            Utils.getStringKeyValue(context, conditionsQviewHelper.getConditionalValue())));
                }
            }
        }
    }

    @Override
    public void addListener(Question mQuestion, ResultListener mResultListener) {
        this.mQuestion = mQuestion;
        this.mResultListener = mResultListener;
        getData();
        if (mQuestion.isEditable()) {
            setClickable(true);
            setFocusable(true);
        } else {
            setClickable(false);
            setFocusable(false);
        }
        post(this::requestFocus);

        // Starting text comes from the dynamic tag, then the pre-populated value, each only while
        // the stored result is empty; otherwise the stored result is shown.
        if (this.mQuestion.getDynamicTag() != null && this.mQuestion.getResult().isEmpty()) {
            setText(Utils.getDynamicTag(this.mQuestion.getDynamicTag()));
        } else if (this.mQuestion.getPrePopulatedValue() != null && this.mQuestion.getResult().isEmpty()) {
            setText(Utils.getTextForDynamicTag(this.mQuestion.getPrePopulatedValue()));
        } else {
            setText(this.mQuestion.getResult());
        }

        if (!TextUtils.isEmpty(getText())) {
            // Puts the cursor after the starting text.
            Selection.setSelection(getEditableText(), this.length());
        }
        if (this.mQuestion.getPlaceholder() != null) {
            setHint(this.mQuestion.getPlaceholder());
        }
        if (this.mQuestion.getResult() != null) {
            // getData runs again here, so dataList is rebuilt and the adapter receives that fresh
            // list.
            setAdapter(new CustomListAdapter(R.layout.item_drop_down, getData()));
            setOnItemClickListener(onItemClickListener);

            if (!TextUtils.isEmpty(this.mQuestion.getResult()) && TextUtils.isEmpty(getText().toString())){
                showDropDown();
            }

            // Year lists open at once because they cannot be typed into.
            if (type == Type.YEAR_DROP_DOWN) {
                showDropDown();
            }
            setDropDownHeight(pixels);
        }
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Back with the popup open first hides the keyboard and is consumed, so the popup stays.
        // Once the keyboard is already hidden the hide call returns false and the default handling
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && isPopupShowing()) {
            if (((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(findFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS)) {
                return true;
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    /**
     * Builds dataList from the question and returns it. Year lists take their bounds from the
     * first validation entry only when its type is "range"; other questions use their choice
     * labels in order.
     */
    private List<String> getData() {
        dataList = new ArrayList<>();
        if (type == Type.YEAR_DROP_DOWN) {
            LocalDate now = LocalDate.now();
            int minYear = 0;
            int maxYear = 0;
            if (mQuestion.getValidationList() != null && !mQuestion.getValidationList().isEmpty()
                    && mQuestion.getValidationList().get(0).getType().equals("range")) {


                // When minYears is 0, the years run from the current year up to maxYears. When
                // maxYears is 0, they run from minYears up to the current year. With both set, or
                // with no range rule, both bounds stay 0 and the list holds the single entry "0".
                if (mQuestion.getValidationList().get(0).getMinYears() == 0) {
                    minYear = now.getYear();
                    maxYear = mQuestion.getValidationList().get(0).getMaxYears();
                } else if (mQuestion.getValidationList().get(0).getMaxYears() == 0) {
                    minYear = mQuestion.getValidationList().get(0).getMinYears();
                    maxYear = now.getYear();
                }
            }
            for (int i = minYear; i <= maxYear; i++) {
                dataList.add(String.valueOf(i));

            }
            // Reverse string order puts the latest year first. This matches numeric order while
            // all years have the same number of digits.
            Collections.sort(dataList, Collections.reverseOrder());
        } else {
            for (int i = 0; i < this.mQuestion.getChoices().size(); i++) {
                dataList.add(Utils.getStringKeyValue(getContext(), this.mQuestion.getChoices().get(i).getLabel()));
            }
        }
        return dataList;
    }

    /**
     * choiceList is what the popup shows. choiceListAllItems is a copy of the full list taken the
     * first time the filter runs, and every later filter works from that copy.
     */
    public class CustomListAdapter extends ArrayAdapter {

        private int itemLayout;
        private List<String> choiceList;
        private List<String> choiceListAllItems;
        private ListFilter choiceListFilter = new ListFilter();

        /**
         * The list is also passed to ArrayAdapter, but getCount and getItem read choiceList, which
         * the filter replaces.
         */
        CustomListAdapter(int resource, List<String> objects) {
            super(context, resource, objects);
            choiceList = objects;
            itemLayout = resource;
        }

        @Override
        public int getCount() {
            return choiceList.size();
        }

        @Override
        public String getItem(int position) {
            return choiceList.get(position);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            // Inflates a row only when no recycled row is given; a reused row just gets new text.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(itemLayout, parent, false);
            }

            TextView txtItemName = convertView.findViewById(R.id.txtItemName);
            txtItemName.setText(getItem(position));
            return convertView;
        }

        @Override
        public Filter getFilter() {
            return choiceListFilter;
        }

        public class ListFilter extends Filter {

            /**
             * performFiltering runs on the Filter's worker thread; this lock guards the snapshot
             * it takes and reads.
             */
            private final Object lock = new Object();


            @Override
            protected FilterResults performFiltering(CharSequence prefix) {
                FilterResults results = new FilterResults();

                if (choiceListAllItems == null){
                    synchronized (lock) {
                        choiceListAllItems = new ArrayList<>(choiceList);
                    }
                }

                // An empty or null prefix restores the whole snapshot.
                if (prefix == null || prefix.length() == 0) {
                    synchronized (lock) {
                        results.values = choiceListAllItems;
                        results.count = choiceListAllItems.size();
                    }
                } else {
                    // Matching is a case-insensitive prefix test: "ca" keeps "Car" and "cat" but
                    // not "Scar".
                    String prefixString = prefix.toString().toLowerCase();
                    List<String> values = new ArrayList<>();
                    List<String> stringList = choiceListAllItems;
                    for (String value : stringList){
                        String valueText = value.toLowerCase();
                        if (valueText.startsWith(prefixString)) {
                            values.add(value);
                        }
                    }
                    // Year lists ignore the prefix and always return all of dataList.
                    if (type == Type.YEAR_DROP_DOWN) {
                        results.values = dataList;
                        results.count = dataList.size();
                    } else {
                        results.values = values;
                        results.count = values.size();
                    }
                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // On a non-editable question the shown list never changes. With zero matches,
                // choiceList becomes the empty result but no change is announced.
                if (mQuestion.isEditable()) {

                    choiceList = results.values != null ? (ArrayList<String>) results.values : null;
                    if (results.count > 0) {
                        notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
