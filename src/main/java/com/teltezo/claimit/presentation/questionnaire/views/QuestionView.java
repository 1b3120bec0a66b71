/*
 * Builds one questionnaire row as a vertical stack of a title, a tappable definition header, an
 * optional image and one answer view chosen by question type. Callers set the task id and the
 * task-suffix flag first. They then call setType, which appends the answer view at child index 3,
 * and then setOnResultListener. That call fills {{name}} placeholders in the question text from
 * temporary or stored dynamic tags, fills the title, header and image, and passes the question and
 * result listener to the answer view. showError later passes an error listener to a trailing list
 * view.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.framework.api.entity.questionnaire.Type;
import com.teltezo.claimit.framework.persistance.db.DynamicTags;
import com.teltezo.claimit.presentation.common.utils.AlertDialogUtils;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.squareup.picasso.Picasso;

public class QuestionView extends LinearLayout {
    private TextView mQuestionTV;
    private TextView mDefinitionTv;
    private ImageView mKitImgView;
    /**
     * Passed to the date and date-time answer views when they are built, and used as the tag-name
     * suffix, so it must be set before setType and setOnResultListener.
     */
    private long taskID;
    /**
     * Raw question key, saved before the question's text is overwritten with resolved text and
     * written back before the question reaches the answer view.
     */
    private String questionKey;
    /**
     * When true, dynamic tags are looked up as name_taskID instead of the bare name.
     */
    private boolean isIdInDynamicTag;
    OnErrorListener onErrorListener;
    ResultListener mResultListener;
    private Question question;
    private WebView questionTextWebView;

    public QuestionView(Context context) {
        super(context);
        init();
    }

    public QuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QuestionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        mQuestionTV = new TextView(getContext());
        mQuestionTV.setTextSize(18);
        mQuestionTV.setFocusable(true);
        mQuestionTV.setGravity(Gravity.CENTER_HORIZONTAL);
        mQuestionTV.setTextColor(ContextCompat.getColor(getContext(), R.color.color_black));
        mQuestionTV.setFocusableInTouchMode(true);
        mDefinitionTv = new TextView(getContext());
        mDefinitionTv.setTextSize(20);
        mDefinitionTv.setGravity(Gravity.CENTER_HORIZONTAL);
        mDefinitionTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_pink2));
        mDefinitionTv.setTypeface(null, Typeface.BOLD);
        // Header and image stay hidden until setOnResultListener finds a detail header or an image
        // URL.
        mDefinitionTv.setVisibility(GONE);

        // Created here but added as a child only when the question asks for web rendering, so it
        // does not shift the answer view's index.
        questionTextWebView = new WebView(getContext());
        questionTextWebView.setVisibility(GONE);

        mKitImgView = new ImageView(getContext());
        mKitImgView.setVisibility(GONE);
        setTitleParams(mQuestionTV);
        setDefinitionParams(mDefinitionTv);
        setTestKitParams(mKitImgView);

        // Fixed order: title at 0, definition at 1, image at 2, so the answer view added by
        // setType lands at index 3, where setOnResultListener and its reordering look for it.
        addView(mQuestionTV);
        addView(mDefinitionTv);
        addView(mKitImgView);
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Adds one answer view per call for the listed types; the default case adds nothing, which
     * leaves no child at index 3. Call it once, after setTaskID, because the date views read
     * taskID when they are built.
     */
    public void setType(Type type) {

        switch (type) {
            case RATING:
                addView(new RatingQView(getContext()));
                break;

            case DATE:
                DateQView dateView = new DateQView(getContext(), taskID);
                addView(dateView);

                break;

            case TIME:
                addView(new TimeQView(getContext()));
                break;

            case YES_NO:
                addView(new YesNoQView(getContext()));
                break;

            case TEXT_AREA:
                addView(new TextAreaQView(getContext()));
                break;

            case TEXT_FIELD:
            case ADDRESS:
                addView(new TextFieldQView(getContext()));
                break;
            case EMAIL:
                addView(new TextFieldQView(getContext(), true));
                break;
            case DYNAMIC_TEXT_FIELD:
                addView(new DynamicTextFieldQView(getContext()));
                break;
            case PHONE:
                addView(new PhoneNumberQView(getContext()));
                break;

            case NUMBER:
                addView(new NumberQView(getContext()));
                break;

            case LIST:
                addView(new ListQView(getContext()));
                break;

            case STATEMENT:
                // Statements start-align the title here, but setOnResultListener later sets the
                // title gravity again.
                mQuestionTV.setGravity(Gravity.START);
                addView(new StatementQView(getContext()));
                break;

            case RANGE:
                addView(new RangeQView(getContext()));
                break;

            case DROP_DOWN:
                // Both drop-down types use the same view and pass the type through.
                DropDownQView dropDownQView = new DropDownQView(getContext(), type);
                addView(dropDownQView);

                break;
            case YEAR_DROP_DOWN:
                DropDownQView yearView = new DropDownQView(getContext(), type);
                addView(yearView);

                break;
            case MEASUREMENT:
                addView(new MeasurementQView(getContext()));
                break;

            case ADHOCPOPUP:
                addView(new PopUpQuestionnaireView(getContext()));
                break;
            case PAIN_SCALE:
                addView(new VerticalSeekBarQView(getContext()));
                break;
            case IMAGE_SELECTION:
                addView(new ImageSelectionQView(getContext()));
                break;
            case CALENDAR:
                addView(new CalendarQView(getContext()));
                break;
            case DATE_TIME:
                DateTimeQView dateTimeQView = new DateTimeQView(getContext(), taskID);
                addView(dateTimeQView);
                break;
            default:
                break;
        }

        // Replaces the layout params set in init with ones that carry margins of 16, 8, 16 and 0,
        // passed through Utils.dpToPx.
        setLayoutParams(getParams());
    }

    public void setTitleParams(View view) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(Utils.dpToPx(8), Utils.dpToPx(15), Utils.dpToPx(8), Utils.dpToPx(16));
        view.setLayoutParams(params);
    }

    public void setDefinitionParams(View view) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The negative top margin pulls the header up into the title's 16 bottom margin.
        params.setMargins(Utils.dpToPx(8), Utils.dpToPx(-8), Utils.dpToPx(8), Utils.dpToPx(16));
        view.setLayoutParams(params);
    }

    public LayoutParams getParams() {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(Utils.dpToPx(16), Utils.dpToPx(8), Utils.dpToPx(16), 0);
        return params;
    }

    public void setTestKitParams(View view) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(Utils.dpToPx(8), Utils.dpToPx(-8), Utils.dpToPx(8), Utils.dpToPx(16));
        view.setLayoutParams(params);
    }


    /**
     * Resolves only the first {{name}} placeholder, looking its tag up with Utils.getDynamicTag. A
     * tag with keys joined by ~~ becomes a bullet list: for example a~~b gives bullet A, a line
     * break, then bullet B, where each key is localised through Utils.getStringKeyValue. A tag
     * without ~~ gives a single bullet. An empty name or tag leaves the text unchanged.
     */
    private String getTextIfDynamicVariable(String questionText) {
        if (questionText.contains("{{")) {
            String dynamicVariableName = Utils.getDynamicVariableName(questionText);
            if (!TextUtils.isEmpty(dynamicVariableName)) {
                String dynamicTag = Utils.getDynamicTag(dynamicVariableName);
                if (!TextUtils.isEmpty(dynamicTag)) {
                    String dynamicTagValue = null;
                    if (dynamicTag.contains("~~")) {
                        String[] strings = dynamicTag.split("~~");
                        for (String string : strings) {
                            if (dynamicTagValue == null)
                                dynamicTagValue = " \u2022 " + Utils.getStringKeyValue(getContext(), string);
                            else
                                dynamicTagValue = dynamicTagValue.concat("<br> \u2022 " + Utils.getStringKeyValue(getContext(), string));
                        }
                    }
                    if (dynamicTagValue == null) {
                        dynamicTagValue = " \u2022 " + Utils.getStringKeyValue(getContext(), dynamicTag);
                    }
                    questionText = questionText.replace("{{" + dynamicVariableName + "}}", dynamicTagValue);
                }
            }
        }
        return questionText;
    }

    private String getTextIfDynamicVariable(String questionText, Question question) {
        // Repeats until no {{ remains or the first placeholder gives an empty name; each pass
        // replaces every occurrence of one placeholder.
        while (questionText.contains("{{")) {
            String dynamicVariableName = Utils.getDynamicVariableName(questionText);
            if (TextUtils.isEmpty(dynamicVariableName)) {
                break;
            }
            // Tags may be stored per task, with the task id as suffix
            String tagName;
            if (isIdInDynamicTag) {
                // For name meds and taskID 42 the lookup uses meds_42.
                tagName = dynamicVariableName + "_" + taskID;
            } else {
                tagName = dynamicVariableName;
            }
            DynamicTags dynamicTag = null;
            // A temporary tag takes precedence over the stored one.
            if (Utils.getTempDynamicTag(tagName) != null)
                dynamicTag = Utils.getTempDynamicTag(tagName);
            else
                dynamicTag = Utils.getDynamicTagValue(tagName);
            if (dynamicTag != null && !TextUtils.isEmpty(dynamicTag.getValue())) {
                String value = dynamicTag.getValue();
                // The plain variable name is passed on, so makeChangesIn is compared without any
                // task suffix.
                if (question.getMakeChangesIn() != null && !question.getMakeChangesIn().isEmpty()) {
                    value = replaceValues(dynamicVariableName, value, question);
                }
                String dynamicTagValue = null;
                // Values joined by ~~ are expanded. With normal formatting a~~b becomes "a, b";
                // otherwise each part becomes its own bullet, joined by <br>.
                if (value.contains("~~")) {
                    String[] strings = value.split("~~");
                    for (String string : strings) {
                        if (dynamicTagValue == null)
                            dynamicTagValue = question.isFormatDynamicVariableNormally() ? string : "\u2022 " + string;
                        else
                            dynamicTagValue = dynamicTagValue.concat(question.isFormatDynamicVariableNormally() ? ", " + string : "<br> \u2022 " + string);
                    }
                }
                if (dynamicTagValue == null)
                    dynamicTagValue = question.isFormatDynamicVariableNormally() ? value : "\u2022 " + value;
                questionText = questionText.replace("{{" + dynamicVariableName + "}}", dynamicTagValue);
            } else {
                // Unresolved placeholders are removed, and a leftover ", ," from a removed item is
                // collapsed to one comma.
                questionText = questionText.replace("{{" + dynamicVariableName + "}}", "");
                if (questionText.contains(", ,")) {
                    questionText = questionText.replace(", ,", ",");
                }
            }
        }

        return questionText;
    }

    /**
     * Acts only when the variable named in makeChangesIn matches the current variable, ignoring
     * case. Every occurrence of valueToReplace in the value is then replaced by the value of the
     * tag named in replaceWith, with the temporary tag checked first. If that tag is missing, the
     * value is returned unchanged.
     */
    private String replaceValues(String dynamicVariable, String value, Question question) {
        String valueToBeReplaced = Utils.getDynamicVariableName(question.getMakeChangesIn());
        String replaceValue = Utils.getDynamicVariableName(question.getReplaceWith());
        if (valueToBeReplaced.equalsIgnoreCase(dynamicVariable)) {
            DynamicTags dynamicTag2 = null;
            if (Utils.getTempDynamicTag(replaceValue) != null)
                dynamicTag2 = Utils.getTempDynamicTag(replaceValue);
            else
                dynamicTag2 = Utils.getDynamicTagValue(replaceValue);
            if (dynamicTag2 != null) {
                value = value.replace(question.getValueToReplace(), dynamicTag2.getValue());
            }
        }
        return value;
    }

    /**
     * Must run after setType. The question is changed in place: its question field holds the
     * resolved display text while rendering and is reset to the raw key only when the answer view
     * is a QuestionListener.
     */
    public void setOnResultListener(Question question, ResultListener listener) {
        this.question = question;
        // The image is moved on top; the answer view added by setType is kept at index 3.
        if (question.isImageAlignTop()) {
            // The answer view is fetched before removeAllViews so it can be added back; if setType
            // added none, only the three fixed views return.
            View answerView = getChildAt(3);
            removeAllViews();
            addView(mKitImgView);
            addView(mQuestionTV);
            addView(mDefinitionTv);
            if (answerView != null) addView(answerView);
        }
        questionKey = question.getQuestion();
        // The key is first localised with Utils.getStringKeyValue, then its placeholders are
        // filled.
        String questionTitle = Utils.getStringKeyValue(getContext(), question.getQuestion());
        String questionText = getTextIfDynamicVariable(questionTitle, question);
        // div tags become p tags both in the stored question and before Html.fromHtml renders the
        // title.
        question.setQuestion(questionText.replaceAll("<div", "<p").replaceAll("div>", "p>"));
        // Gravity rules: a customLogic tag gives left; a statement gives center when
        // alignStatementCenter is set and left otherwise; every other type gives center.
        if (!TextUtils.isEmpty(question.getDynamicTag()) && question.getDynamicTag().equalsIgnoreCase("customLogic")) {
            mQuestionTV.setGravity(Gravity.LEFT);
        } else if (question.isAlignStatementCenter() && question.getType().equals(Type.STATEMENT)) {
            mQuestionTV.setGravity(Gravity.CENTER);
        } else if (question.getType().equals(Type.STATEMENT)) {
            mQuestionTV.setGravity(Gravity.LEFT);
        } else {
            mQuestionTV.setGravity(Gravity.CENTER);
        }
        if (question.isShowInWebView()) {
            // Added after the answer view, so the web view sits at index 4 or later and takes the
            // place of the hidden title text.
            addView(questionTextWebView);
            mQuestionTV.setVisibility(GONE);
            questionTextWebView.setVisibility(VISIBLE);
            questionTextWebView.loadData(questionText, "text/html; charset=utf-8", "utf-8");
        } else {
            questionTextWebView.setVisibility(GONE);
            mQuestionTV.setVisibility(VISIBLE);
            mQuestionTV.setText(Html.fromHtml(questionText.replaceAll("<div", "<p").replaceAll("div>", "p>")));
        }

        if (question.getDetailHeader() != null) {
            mDefinitionTv.setVisibility(VISIBLE);
            mDefinitionTv.setText(question.getDetailHeader());
            if (question.getDetailText() != null) {
                // The header is tappable only when detail text exists. A tap opens a one-button
                // dialog that only dismisses, and the context is cast to Activity for it.
                mDefinitionTv.setOnClickListener(view -> {
                    AlertDialogUtils.showSingleButtonAlertDialog((Activity) getContext(), question.getDetailButtonTitle(), question.getDetailHeader(), question.getDetailText(), (dialogInterface, i) -> {
                        dialogInterface.dismiss();

                    }).show();
                });


            }
        }

        if (question.getImageURL() != null) {
            mKitImgView.setVisibility(VISIBLE);
            // The image URL is itself a key, resolved through Utils.getStringKeyValue before
            // Picasso loads it.
            Picasso.get().load(Utils.getStringKeyValue(getContext(), question.getImageURL())).into(mKitImgView);
        }

        mResultListener = listener;

        View child = getChildAt(3);
        if (child instanceof QuestionListener) {
            // Restoring the raw key means the answer view gets the original question key rather
            // than the display text.
            question.setQuestion(questionKey);
            ((QuestionListener) child).addListener(question, mResultListener);
        }
    }

    public void showError(OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
        // Only the last child is checked, so the error listener reaches a ListQView only when that
        // view is the final child.
        View child = getChildAt(getChildCount() - 1);
        if (child instanceof ListQView) {
            ((ListQView) child).setOnErrorListener(onErrorListener);
        }
    }

    public void setTaskID(long taskID) {
        this.taskID = taskID;
    }

    public void setIsIdInDynamicTag(boolean isIdInDynamicTag) {
        this.isIdInDynamicTag = isIdInDynamicTag;
    }


}
