/*
 * Compound view for a scale question with two layouts. In the face layout, verticalRangeSeekBar's
 * position is the reported value. In the labelled layout, verticalRangeSeekBarView's position
 * indexes into keys parsed from the question. initView inflates the layout, collects eleven labels
 * and eleven lines per layout plus six faces into lists, and installs a listener on each bar that
 * highlights the matching entry and reports the value. addListener chooses the visible layout,
 * builds listOfKeys and listOfValues from the scale JSON, sends a default result and moves the
 * slider to a saved result.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.VerticalSeekbarBinding;
import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.teltezo.claimit.presentation.views.verticalseekbar.OnRangeChangedListener;
import com.teltezo.claimit.presentation.views.verticalseekbar.RangeSeekBar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class VerticalSeekBarQView extends ConstraintLayout implements QuestionListener {

    /**
     * Labels tvValue0 to tvValue10 of the face layout; the highlight loop relies on list index
     * equalling the slider value.
     */
    private final ArrayList<TextView> valuesLabel1 = new ArrayList<>();
    private final ArrayList<TextView> valuesLabel2 = new ArrayList<>();
    /**
     * Tick lines of each layout, parallel to the matching label list, so index i tints the line
     * beside label i.
     */
    private final ArrayList<View> horizontalScaleLine1 = new ArrayList<>();
    private final ArrayList<View> horizontalScaleLine2 = new ArrayList<>();
    /**
     * Six faces, one for every second value 0, 2, 4, 6, 8 and 10; faceON and faceOFF hold the lit
     * and dim drawable for the same index.
     */
    private final ArrayList<ImageView> faces = new ArrayList<>();
    int[] faceON = {R.drawable.face_icon_0, R.drawable.face_icon_2, R.drawable.face_icon_4,
            R.drawable.face_icon_6, R.drawable.face_icon_8, R.drawable.face_icon_10};
    int[] faceOFF = {R.drawable.face_icon_off_0, R.drawable.face_icon_off_2, R.drawable.face_icon_off_4,
            R.drawable.face_icon_off_6, R.drawable.face_icon_off_8, R.drawable.face_icon_off_10};
    /**
     * Scale keys in display order and their label strings, filled by addListener; index i of both
     * lists refers to position i of the labelled bar.
     */
    ArrayList<Integer> listOfKeys;
    ArrayList<String> listOfValues;
    private ResultListener mResultListener;
    private VerticalSeekbarBinding binding;

    public VerticalSeekBarQView(Context context) {
        super(context);
        initView();
    }

    public VerticalSeekBarQView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VerticalSeekBarQView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = VerticalSeekbarBinding.inflate(inflater, this, true);
        valuesLabel1.add(binding.tvValue0);
        valuesLabel1.add(binding.tvValue1);
        valuesLabel1.add(binding.tvValue2);
        valuesLabel1.add(binding.tvValue3);
        valuesLabel1.add(binding.tvValue4);
        valuesLabel1.add(binding.tvValue5);
        valuesLabel1.add(binding.tvValue6);
        valuesLabel1.add(binding.tvValue7);
        valuesLabel1.add(binding.tvValue8);
        valuesLabel1.add(binding.tvValue9);
        valuesLabel1.add(binding.tvValue10);


        valuesLabel2.add(binding.tvVal0);
        valuesLabel2.add(binding.tvVal1);
        valuesLabel2.add(binding.tvVal2);
        valuesLabel2.add(binding.tvVal3);
        valuesLabel2.add(binding.tvVal4);
        valuesLabel2.add(binding.tvVal5);
        valuesLabel2.add(binding.tvVal6);
        valuesLabel2.add(binding.tvVal7);
        valuesLabel2.add(binding.tvVal8);
        valuesLabel2.add(binding.tvVal9);
        valuesLabel2.add(binding.tvVal10);

        horizontalScaleLine1.add(binding.line0);
        horizontalScaleLine1.add(binding.line1);
        horizontalScaleLine1.add(binding.line2);
        horizontalScaleLine1.add(binding.line3);
        horizontalScaleLine1.add(binding.line4);
        horizontalScaleLine1.add(binding.line5);
        horizontalScaleLine1.add(binding.line6);
        horizontalScaleLine1.add(binding.line7);
        horizontalScaleLine1.add(binding.line8);
        horizontalScaleLine1.add(binding.line9);
        horizontalScaleLine1.add(binding.line10);

        horizontalScaleLine2.add(binding.lineView0);
        horizontalScaleLine2.add(binding.lineView1);
        horizontalScaleLine2.add(binding.lineView2);
        horizontalScaleLine2.add(binding.lineView3);
        horizontalScaleLine2.add(binding.lineView4);
        horizontalScaleLine2.add(binding.lineView5);
        horizontalScaleLine2.add(binding.lineView6);
        horizontalScaleLine2.add(binding.lineView7);
        horizontalScaleLine2.add(binding.lineView8);
        horizontalScaleLine2.add(binding.lineView9);
        horizontalScaleLine2.add(binding.lineView10);

        faces.add(binding.ivPainLevel0);
        faces.add(binding.ivPainLevel2);
        faces.add(binding.ivPainLevel4);
        faces.add(binding.ivPainLevel6);
        faces.add(binding.ivPainLevel8);
        faces.add(binding.ivPainLevel10);

        binding.verticalRangeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {

            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // The float slider value is truncated by keeping the text before the decimal
                // point, so 7.0 becomes "7" and then 7.
                String result = String.valueOf(leftValue);
                String[] arrayOfResult = result.split("\\.");
                int faceValue = Integer.parseInt(arrayOfResult[0]);
                // Before addListener the listener is null, so only the colours change.
                if (mResultListener != null) {
                    mResultListener.onResult(String.valueOf(faceValue));
                    binding.tvSelectedValue.setText(String.valueOf(faceValue));
                }
                // Exactly one label and line, the one at the current value, turns pink; all others
                // reset to black text on grey lines.
                for (int i = 0; i < valuesLabel1.size(); i++) {
                    if (i == faceValue) {
                        valuesLabel1.get(i).setTextColor(ContextCompat.getColor(getContext(), R.color.color_pink2));
                        horizontalScaleLine1.get(i).setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.color_pink2));
                    } else {
                        valuesLabel1.get(i).setTextColor(ContextCompat.getColor(getContext(), R.color.color_black));
                        horizontalScaleLine1.get(i).setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.color_grey1));
                    }
                }
                // one face per two scale steps
                for (int i = 0; i < faces.size(); i++) {
                    // Example: value 7 gives 7 / 2 = 3, lighting faces[3], the face for 6.
                    if (i == faceValue / 2)
                        faces.get(i).setImageResource(faceON[i]);
                    else
                        faces.get(i).setImageResource(faceOFF[i]);
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        binding.verticalRangeSeekBarView.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                String result = String.valueOf(leftValue);
                String[] arrayOfResult = result.split("\\.");
                int faceValue = Integer.parseInt(arrayOfResult[0]);
                // Before addListener has built the keys, moving this bar only recolours the
                // labels.
                if (listOfKeys != null && !listOfKeys.isEmpty() && mResultListener != null) {
                    // Reports the key at this position, not the position itself; with a descending
                    // scale of 0 to 10, position 0 reports 10.
                    String key = String.valueOf(listOfKeys.get(faceValue));
                    mResultListener.onResult(key);
                    binding.tvSelectedValue.setText(key);
                }

                for (int i = 0; i < valuesLabel2.size(); i++) {
                    if (i == faceValue) {
                        valuesLabel2.get(i).setTextColor(ContextCompat.getColor(getContext(), R.color.color_pink2));
                        horizontalScaleLine2.get(i).setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.color_pink2));
                    } else {
                        valuesLabel2.get(i).setTextColor(ContextCompat.getColor(getContext(), R.color.color_black));
                        horizontalScaleLine2.get(i).setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.color_grey1));
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
    }

    @Override
    public void addListener(Question mQuestion, ResultListener resultListener) {
        this.mResultListener = resultListener;
        if (mQuestion.isShowScaleLabel()) {
            binding.tvSelectedValue.setVisibility(VISIBLE);
        } else {
            binding.tvSelectedValue.setVisibility(GONE);
        }
        if (mQuestion.getScaleValues() != null) {

            // Gson parses the scale JSON into a map with string keys; each key must be an integer
            // string, or Integer.parseInt throws NumberFormatException.
            Map<String, String> map = new Gson().fromJson(mQuestion.getScaleValues().toString(), HashMap.class);

            Map<Integer, String> newScaleMap = new HashMap<>();
            for (Map.Entry<String, String> entry : map.entrySet()) {

                if (entry.getKey() instanceof String) {
                    newScaleMap.put(Integer.parseInt(entry.getKey()), entry.getValue());
                }
            }
            Map sortedMap;
            // isPositive sorts the keys ascending, otherwise they are sorted descending, which
            // sets both the label order and the default result; keys 0 to 10 reversed put 10 at
            // index 0.
            if (mQuestion.isPositive())
                sortedMap = new TreeMap<Integer, String>();
            else
                sortedMap = new TreeMap<Integer, String>(Collections.reverseOrder());

            sortedMap.putAll(newScaleMap);
            Set keys = sortedMap.keySet();
            // Keys and values come from the same sorted map, so listOfKeys.get(i) and
            // listOfValues.get(i) stay a pair.
            listOfKeys = new ArrayList<>(keys);
            Collection values = sortedMap.values();
            listOfValues = new ArrayList<>(values);

            // With no saved answer, the first key in sort order is reported at once as the
            // default.
            if (TextUtils.isEmpty(mQuestion.getResult()))
                mResultListener.onResult(String.valueOf(listOfKeys.get(0)));

            if (mQuestion.isHideFaces()) {
                binding.constraintLayoutWithFaces.setVisibility(INVISIBLE);
                binding.constraintLayoutWithoutFaces.setVisibility(VISIBLE);
                // The labelled layout needs at least eleven scale entries, one per label tvVal0 to
                // tvVal10, or get throws IndexOutOfBoundsException; each label shows the value
                // text passed through Utils.getStringKeyValue, then the key.
                binding.tvVal0.setText(Utils.getStringKeyValue(getContext(), listOfValues.get(0)) + " " + String.valueOf(listOfKeys.get(0)));
                binding.tvVal1.setText(Utils.getStringKeyValue(getContext(), listOfValues.get(1)) + " " + String.valueOf(listOfKeys.get(1)));
                binding.tvVal2.setText(Utils.getStringKeyValue(getContext(), listOfValues.get(2)) + " " + String.valueOf(listOfKeys.get(2)));
                binding.tvVal3.setText(Utils.getStringKeyValue(getContext(), listOfValues.get(3)) + " " + String.valueOf(listOfKeys.get(3)));
                binding.tvVal4.setText(Utils.getStringKeyValue(getContext(), listOfValues.get(4)) + " " + String.valueOf(listOfKeys.get(4)));
                binding.tvVal5.setText(Utils.getStringKeyValue(getContext(), listOfValues.get(5)) + " " + String.valueOf(listOfKeys.get(5)));
                binding.tvVal6.setText(Utils.getStringKeyValue(getContext(), listOfValues.get(6)) + " " + String.valueOf(listOfKeys.get(6)));
                binding.tvVal7.setText(Utils.getStringKeyValue(getContext(), listOfValues.get(7)) + " " + String.valueOf(listOfKeys.get(7)));
                binding.tvVal8.setText(Utils.getStringKeyValue(getContext(), listOfValues.get(8)) + " " + String.valueOf(listOfKeys.get(8)));
                binding.tvVal9.setText(Utils.getStringKeyValue(getContext(), listOfValues.get(9)) + " " + String.valueOf(listOfKeys.get(9)));
                binding.tvVal10.setText(Utils.getStringKeyValue(getContext(), listOfValues.get(10)) + " " + String.valueOf(listOfKeys.get(10)));
            } else {
                binding.constraintLayoutWithFaces.setVisibility(VISIBLE);
                binding.constraintLayoutWithoutFaces.setVisibility(INVISIBLE);
                // The face layout ignores the parsed labels and names only 0, 5 and 10 from string
                // resources.
                binding.tvValue0.setText(Utils.getStringKeyValue(getContext(), getContext().getString(R.string.no_pain)) + " 0");
                binding.tvValue5.setText(Utils.getStringKeyValue(getContext(), getContext().getString(R.string.moderate_pain)) + " 5");
                binding.tvValue10.setText(Utils.getStringKeyValue(getContext(), getContext().getString(R.string.worst_pain)) + " 10");
            }
        } else {
            // Without scale values, listOfKeys is still null on a first call, so the restore step
            // below is skipped.
            binding.tvValue0.setText(Utils.getStringKeyValue(getContext(), getContext().getString(R.string.no_pain)) + " 0");
            binding.tvValue5.setText(Utils.getStringKeyValue(getContext(), getContext().getString(R.string.moderate_pain)) + " 5");
            binding.tvValue10.setText(Utils.getStringKeyValue(getContext(), getContext().getString(R.string.worst_pain)) + " 10");
        }

        if (!TextUtils.isEmpty(mQuestion.getResult()) && listOfKeys != null) {
            for (int i = 0; i < listOfKeys.size(); i++) {
                // The saved result must parse as an int. The labelled bar moves to the matching
                // index, while the face bar moves to the key itself because its positions are the
                // values; with descending keys 10 to 0, a saved 8 puts the labelled bar at
                // position 2.
                if (Integer.parseInt(mQuestion.getResult()) == listOfKeys.get(i)) {
                    if (mQuestion.isHideFaces())
                        binding.verticalRangeSeekBarView.setProgress(i);
                    else
                        binding.verticalRangeSeekBar.setProgress(listOfKeys.get(i));
                }
            }
        }
    }

}
