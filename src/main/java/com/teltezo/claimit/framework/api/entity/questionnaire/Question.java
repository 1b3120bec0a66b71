/*
 * Holds one questionnaire question, which Gson reads from JSON and which can be passed between
 * Android components as a Parcelable. There is no declared constructor, so Gson and CREATOR both
 * start from the implicit no-argument one. Gson matches each JSON key to a field's @SerializedName
 * value, or to the field's own name when there is no annotation. writeToParcel and readIn are a
 * pair that must list the same fields in the same order, and CREATOR rebuilds an object by running
 * readIn on a fresh instance. The queModelPos comparator orders questions by their position field.
 */
package com.teltezo.claimit.framework.api.entity.questionnaire;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.Comparator;
import java.util.List;

/**
 * With no constructor declared, every instance starts from the implicit no-argument one, which
 * runs the field initializers, so result begins as an empty string.
 */
public class Question implements Parcelable {
    /**
     * The JSON key "question" fills questionText, which getQuestion and setQuestion expose under a
     * shorter name.
     */
    @SerializedName("question")
    private String questionText;
    @SerializedName("question_eng")
    private String questionEng;
    private String label;
    @SerializedName("input_type")
    private String inputType;

    private boolean multiple;
    /**
     * Starts as "" so the answer is non-null until JSON, readIn or setResult replaces it.
     * setResult(null) or a null written to the Parcel can still make it null.
     */
    private String result = "";
    private boolean required;
    private List<Choice> choices;
    private List<Conditions> conditions;
    private String choicesTitle;

    private String checkLimit;
    /**
     * This boolean has no annotation and its name starts with "is", so Gson expects the key
     * "isConditional", not "conditional". isMultiSelect and isShowConfirmButton follow the same
     * rule.
     */
    private boolean isConditional;
    private String conditionalType;
    private String conditionalId;
    private String conditionalValue;
    private boolean isMultiSelect;
    /**
     * Filled from the key "validations". When that key is absent, the field stays null.
     */
    @SerializedName("validations")
    private List<Validation> mValidationList;
    @SerializedName("placeHolders")
    private List<PlaceHolder> placeHoldersList;
    private String info;
    @SerializedName("placeHolder")
    private String placeholder;
    /**
     * Filled from the key "no_of_textfields". When the key is absent, the int stays at 0.
     */
    @SerializedName("no_of_textfields")
    private int numberOfTextFields;
    private String id;
    @SerializedName("formate")
    private List<String> formate;
    @SerializedName("is_24_hour")
    private boolean is24Hour;
    @SerializedName("time_formatter")
    private String timeFormatter;
    @SerializedName("maxChar")
    private String maxChar;
    @SerializedName("detail_header")
    private String detailHeader;
    @SerializedName("detail_text")
    private String detailText;
    @SerializedName("detail_button")
    private String detailButtonTitle;

    /**
     * There is no annotation, so this comes from the key "position". queModelPos sorts by it, and
     * it is parcelled as an int.
     */
    private int position;

    private String dynamicTag;

    @SerializedName("showAtEnd")
    private boolean showAtEnd;

    @SerializedName("imageURL")
    private String imageURL;

    @SerializedName("alignStatementCenter")
    private boolean alignStatementCenter;

    @SerializedName("hideQuestionNumber")
    private boolean hideQuestionNumber;

    @SerializedName("allowDecimal")
    private boolean allowDecimal;

    @SerializedName("allowAllDay")
    private boolean allowAllDay;

    @SerializedName("allowFutureTime")
    private boolean allowFutureTime;

    @SerializedName("stopDynamicTagUpdate")
    private boolean stopDynamicTagUpdate;

    /**
     * minSelectableDate and maxSelectableDate use their field names as JSON keys. Both default to
     * 0 when the key is absent, and both are parcelled.
     */
    private int minSelectableDate;

    private int maxSelectableDate;

    @SerializedName("isPositive")
    private boolean isPositive;

    @SerializedName("hideFaces")
    private boolean hideFaces;

    /**
     * interval, minValue and maxValue default to 0 when their keys are absent. All three are
     * carried through the Parcel as ints.
     */
    @SerializedName("interval")
    private int interval;

    @SerializedName("minValue")
    private int minValue;

    @SerializedName("maxValue")
    private int maxValue;

    @SerializedName("formatDynamicVariableNormally")
    private boolean formatDynamicVariableNormally;

    @SerializedName("makeChangesIn")
    private String makeChangesIn;

    @SerializedName("valueToReplace")
    private String valueToReplace;

    @SerializedName("replaceWith")
    private String replaceWith;

    @SerializedName("leftDetail")
    private String leftDetail;

    @SerializedName("rightDetail")
    private String rightDetail;

    @SerializedName("isEditable")
    private boolean isEditable;

    @SerializedName("hideRulerPercentage")
    private boolean hideRulerPercentage;

    @SerializedName("imageAlignTop")
    private boolean imageAlignTop;

    @SerializedName("disableAutoCorrect")
    private boolean disableAutoCorrect;

    @SerializedName("adHocQuestionDetails")
    private AdHocQuestionDetails adHocQuestionDetails;

    @SerializedName("currentValue")
    private int currentValue;

    @SerializedName("hideValue")
    private boolean hideValue;

    @SerializedName("skipDay")
    private List<String> skipDay;

    @SerializedName("showInWebView")
    private boolean showInWebView;

    @SerializedName("prePopulatedValue")
    private String prePopulatedValue;

    @SerializedName("showScaleLabel")
    private boolean showScaleLabel;

    @SerializedName("disableEdit")
    private boolean disableEdit;

    /**
     * There is no annotation, so this comes from the key "showCurrentTime". It is parcelled just
     * before isShowConfirmButton.
     */
    private boolean showCurrentTime;

    private boolean isShowConfirmButton;

    public boolean isShowConfirmButton() {
        return isShowConfirmButton;
    }

    public void setShowConfirmButton(boolean showConfirmButton) {
        isShowConfirmButton = showConfirmButton;
    }

    public boolean isShowCurrentTime() {
        return showCurrentTime;
    }

    public void setShowCurrentTime(boolean showCurrentTime) {
        this.showCurrentTime = showCurrentTime;
    }

    public boolean isDisableEdit() {
        return disableEdit;
    }

    public void setDisableEdit(boolean disableEdit) {
        this.disableEdit = disableEdit;
    }

    /**
     * Gson keeps the whole "scaleValues" object as a raw JsonObject without binding it to a class,
     * so whoever calls getScaleValues reads its members.
     */
    @SerializedName("scaleValues")
    private JsonObject scaleValues;

    private String choicesTitleScore;

   public int getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(int currentValue) {
        this.currentValue = currentValue;
    }

    public boolean isHideFaces() {
        return hideFaces;
    }

    public void setHideFaces(boolean hideFaces) {
        this.hideFaces = hideFaces;
    }

    public JsonObject getScaleValues() {
        return scaleValues;
    }

    public void setScaleValues(JsonObject scaleValues) {
        this.scaleValues = scaleValues;
    }

    public boolean isPositive() {
        return isPositive;
    }

    public void setPositive(boolean positive) {
        isPositive = positive;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public String getLeftDetail() {
        return leftDetail;
    }

    public void setLeftDetail(String leftDetail) {
        this.leftDetail = leftDetail;
    }

    public String getRightDetail() {
        return rightDetail;
    }

    public void setRightDetail(String rightDetail) {
        this.rightDetail = rightDetail;
    }

    public boolean isHideRulerPercentage() {
        return hideRulerPercentage;
    }

    public void setHideRulerPercentage(boolean hideRulerPercentage) {
        this.hideRulerPercentage = hideRulerPercentage;
    }

    public AdHocQuestionDetails getAdHocQuestionDetails() {
        return adHocQuestionDetails;
    }

    public void setAdHocQuestionDetails(AdHocQuestionDetails adHocQuestionDetails) {
        this.adHocQuestionDetails = adHocQuestionDetails;
    }

    public String getChoicesTitleScore() {
        return choicesTitleScore;
    }

    public void setChoicesTitleScore(String choicesTitleScore) {
        this.choicesTitleScore = choicesTitleScore;
    }

    public boolean isShowAtEnd() {
        return showAtEnd;
    }

    public void setShowAtEnd(boolean showAtEnd) {
        this.showAtEnd = showAtEnd;
    }

    public String getDynamicTag() {
        return dynamicTag;
    }

    /**
     * Returns textField, which is declared further down. Java lets a method use a field declared
     * later in the class.
     */
    public List<TextField> getTextField() {
        return textField;
    }

    public void setTextField(List<TextField> textField) {
        this.textField = textField;
    }

    public boolean isIs24Hour() {
        return is24Hour;
    }

    public String getTimeFormatter() {
        return timeFormatter;
    }

    /**
     * Filled from the key "answerDependencyValidations". It has only a getter and is not
     * parcelled, so Gson is the only thing in this class that sets it.
     */
    @SerializedName("answerDependencyValidations")
    private AnswerDependency answerDependency;

    @SerializedName("textfields")
    private List<TextField> textField;

    public AnswerDependency getAnswerDependency() {
        return answerDependency;
    }

    /**
     * inputType comes from the "input_type" string and is separate from type, which Gson resolves
     * to a Type constant.
     */
    public String getInputType() {
       return inputType;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public Type getType() {
        return type;
    }

    private Type type;

    public List<PlaceHolder> getPlaceHoldersList() {
        return placeHoldersList;
    }

    public List<String> getFormate() {
        return formate;
    }

    public int getNumberOfTextFields() {
        return numberOfTextFields;
    }

    public String getQuestion() {
        return questionText;
    }

    public void setQuestion(String question) {
        this.questionText = question;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public boolean isRequired() {
        return required;
    }

    public int getPosition() {
        return position;
    }

    public boolean isMultiple() {
        return multiple;
    }

    /**
     * Returns null when the JSON has no "choices" key, and on any copy rebuilt from a Parcel.
     */
    public List<Choice> getChoices() {
        return choices;
    }

    public String getResult() {
        return result;
    }

    /**
     * The value set here is parcelled, so an answer recorded before writeToParcel reaches the copy
     * on the other side.
     */
    public void setResult(String result) {
        this.result = result;
    }

    public boolean isConditional() {
        return isConditional;
    }

    public String getConditionalType() {
        return conditionalType;
    }

    public String getConditionalId() {
        return conditionalId;
    }

    public String getConditionalValue() {
        return conditionalValue;
    }

    public String getCheckLimit() {
        return checkLimit;
    }

    public List<Conditions> getConditions() {
        return conditions;
    }

    public void setConditions(List<Conditions> conditions) {
        this.conditions = conditions;
    }

    public String getChoicesTitle() {
        return choicesTitle;
    }

    /**
     * Returns the list Gson stored from "validations", or null. Copies rebuilt from a Parcel
     * always return null here.
     */
    public List<Validation> getValidationList(){
        return mValidationList;
    }

    public String getPlaceholder(){
        return placeholder;
    }

    public String getDetailHeader() { return detailHeader; }

    public String getDetailText() { return detailText; }

    public String getDetailButtonTitle() { return detailButtonTitle; }

    public String getQuestionEng() { return questionEng; }

    public String getMaxChar() {
        return maxChar;
    }

    public boolean isAllowDecimal() {
        return allowDecimal;
    }

    public void setAllowDecimal(boolean allowDecimal) {
        this.allowDecimal = allowDecimal;
    }

    public boolean isAllowAllDay() {
        return allowAllDay;
    }

    public void setAllowAllDay(boolean allowAllDay) {
        this.allowAllDay = allowAllDay;
    }

    public boolean isAllowFutureTime() {
        return allowFutureTime;
    }

    public void setAllowFutureTime(boolean allowFutureTime) {
        this.allowFutureTime = allowFutureTime;
    }

    public boolean isStopDynamicTagUpdate() {
        return stopDynamicTagUpdate;
    }

    public void setStopDynamicTagUpdate(boolean stopDynamicTagUpdate) {
        this.stopDynamicTagUpdate = stopDynamicTagUpdate;
    }

    /**
     * skipDay is one of only two lists written to the Parcel, so unlike choices or conditions it
     * survives the trip.
     */
    public List<String> getSkipDay() {
        return skipDay;
    }

    public void setSkipDay(List<String> skipDay) {
        this.skipDay = skipDay;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel holds no field names,
     * so an extra, missing or moved line on one side makes every later read take bytes meant for
     * another field. For example, an added readString before position would make position decode
     * the wrong value.
     */
    private void readIn(Parcel source) {
        this.questionText = source.readString();
        this.questionEng = source.readString();
        this.label = source.readString();
        this.checkLimit = source.readString();
        // Any non-zero byte counts as true, which matches the 1 or 0 that writeToParcel emits for
        // each boolean.
        this.required = source.readByte() != 0;
        this.position = source.readInt();
        this.multiple = source.readByte() != 0;
        this.result = source.readString();
        this.id = source.readString();
        this.isConditional = source.readByte() != 0;
        this.conditionalType = source.readString();
        this.conditionalId = source.readString();
        this.conditionalValue = source.readString();
        this.choicesTitle = source.readString();
        this.choicesTitleScore = source.readString();
        this.info = source.readString();
        this.placeholder = source.readString();
        this.numberOfTextFields = source.readInt();
        this.inputType = source.readString();
        // createStringArrayList builds a new ArrayList from the length-prefixed strings. A list
        // written as null comes back as null.
        this.formate = source.createStringArrayList();
        this.is24Hour = source.readByte() != 0;
        this.timeFormatter = source.readString();
        this.dynamicTag = source.readString();
        this.detailHeader =source.readString();
        this.detailText =source.readString();
        this.detailButtonTitle =source.readString();
        this.maxChar = source.readString();
        this.showAtEnd = source.readByte() != 0;
        this.imageURL = source.readString();
        this.alignStatementCenter = source.readByte() != 0;
        this.hideQuestionNumber = source.readByte() != 0;
        this.allowDecimal = source.readByte() != 0;
        this.allowAllDay = source.readByte() != 0;
        this.allowFutureTime = source.readByte() != 0;
        this.stopDynamicTagUpdate = source.readByte() != 0;
        // isMultiSelect is a separate flag from multiple: it comes from the key "isMultiSelect",
        // and both are parcelled on their own.
        this.isMultiSelect = source.readByte() != 0;
        this.minSelectableDate = source.readInt();
        this.maxSelectableDate = source.readInt();
        this.isPositive = source.readByte() != 0;
        this.hideFaces = source.readByte() != 0;
        this.interval = source.readInt();
        this.minValue = source.readInt();
        this.maxValue = source.readInt();
        this.formatDynamicVariableNormally = source.readByte() != 0;
        this.makeChangesIn = source.readString();
        this.valueToReplace = source.readString();
        this.replaceWith = source.readString();
        this.leftDetail = source.readString();
        this.rightDetail = source.readString();
        this.isEditable = source.readByte() != 0;
        this.hideRulerPercentage = source.readByte() != 0;
        this.hideValue = source.readByte() != 0;
        this.imageAlignTop = source.readByte() != 0;
        this.disableAutoCorrect = source.readByte() != 0;
        this.skipDay = source.createStringArrayList();
        this.showInWebView = source.readByte() != 0;
        this.showScaleLabel = source.readByte() != 0;
        this.disableEdit = source.readByte() != 0;
        this.showCurrentTime = source.readByte() != 0;
        this.isShowConfirmButton = source.readByte() != 0;
        // prePopulatedValue is read last. Any new field must be appended after it here and after
        // the matching write in writeToParcel.
        this.prePopulatedValue = source.readString();

    }

    /**
     * Android looks up this static field by name to unparcel a Question. It builds a blank
     * instance, whose result is first "", and then lets readIn overwrite every parcelled field.
     * The fields that are not parcelled keep their defaults.
     */
    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel source) {
            Question model = new Question();
            model.readIn(source);
            return model;
        }

        @Override
        public Question[] newArray(int i) {
            return new Question[i];
        }
    };


    /**
     * Sorts by ascending position using subtraction. Positions 3 and 5 give -2, so 3 comes first.
     * Equal positions give 0, and a stable sort such as List.sort keeps them in their existing
     * order.
     */
    public static Comparator<Question> queModelPos = (first, second) -> first.getPosition() - second.getPosition();

    @Override
    public String toString() {
        // Returns the question text followed by four lines for the conditional id, flag, type and
        // value. Any null field prints as the text "null".
        return questionText + "\n"+ "CONDITIONAL_ID: " + conditionalId
                + "\n"+ "CONDITIONAL: " + isConditional + "\n" + "CONDITIONAL TYPE: " +
                conditionalType + "\n" + "CONDITIONAL VALUE: " + conditionalValue;
    }

    public boolean isAlignStatementCenter() {
        return alignStatementCenter;
    }

    public void setAlignStatementCenter(boolean alignStatementCenter) {
        this.alignStatementCenter = alignStatementCenter;
    }

    public boolean isHideQuestionNumber() {
        return hideQuestionNumber;
    }

    public void setHideQuestionNumber(boolean hideQuestionNumber) {
        this.hideQuestionNumber = hideQuestionNumber;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
    }

    public boolean isFormatDynamicVariableNormally() {
        return formatDynamicVariableNormally;
    }

    public String getMakeChangesIn() {
        return makeChangesIn;
    }

    public void setMakeChangesIn(String makeChangesIn) {
        this.makeChangesIn = makeChangesIn;
    }

    public String getValueToReplace() {
        return valueToReplace;
    }

    public void setValueToReplace(String valueToReplace) {
        this.valueToReplace = valueToReplace;
    }

    public String getReplaceWith() {
        return replaceWith;
    }

    public void setReplaceWith(String replaceWith) {
        this.replaceWith = replaceWith;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public boolean isMultiSelect() {
        return isMultiSelect;
    }

    public void setMultiSelect(boolean multiSelect) {
        isMultiSelect = multiSelect;
    }

    public int getMinSelectableDate() {
        return minSelectableDate;
    }

    public void setMinSelectableDate(int minSelectableDate) {
        this.minSelectableDate = minSelectableDate;
    }

    public int getMaxSelectableDate() {
        return maxSelectableDate;
    }

    public void setMaxSelectableDate(int maxSelectableDate) {
        this.maxSelectableDate = maxSelectableDate;
    }

    public boolean isImageAlignTop() {
        return imageAlignTop;
    }

    public void setImageAlignTop(boolean imageAlignTop) {
        this.imageAlignTop = imageAlignTop;
    }

    public boolean isHideValue() {
        return hideValue;
    }

    public void setHideValue(boolean hideValue) {
        this.hideValue = hideValue;
    }

    public boolean isDisableAutoCorrect() {
        return disableAutoCorrect;
    }

    public void setDisableAutoCorrect(boolean disableAutoCorrect) {
        this.disableAutoCorrect = disableAutoCorrect;
    }

    public boolean isShowInWebView() {
        return showInWebView;
    }

    public void setShowInWebView(boolean showInWebView) {
        this.showInWebView = showInWebView;
    }

    public String getPrePopulatedValue() {
        return prePopulatedValue;
    }

    public void setPrePopulatedValue(String prePopulatedValue) {
        this.prePopulatedValue = prePopulatedValue;
    }

    public boolean isShowScaleLabel() {
        return showScaleLabel;
    }

    public void setShowScaleLabel(boolean showScaleLabel) {
        this.showScaleLabel = showScaleLabel;
    }

    /**
     * The order of these writes defines the layout that readIn decodes. Only strings, ints,
     * booleans, formate and skipDay are written. choices, conditions, validations, placeholders,
     * text fields, answer dependency, ad hoc details, scale values, type and currentValue are left
     * out, so the copy on the receiving side has them at null or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.questionText);
        dest.writeString(this.questionEng);
        dest.writeString(this.label);
        dest.writeString(this.checkLimit);
        dest.writeByte((byte) (this.required ? 1 : 0));
        dest.writeInt(this.position);
        dest.writeByte((byte) (this.multiple ? 1 : 0));
        dest.writeString(this.result);
        dest.writeString(this.id);
        dest.writeByte((byte) (this.isConditional ? 1 : 0));
        dest.writeString(this.conditionalType);
        dest.writeString(this.conditionalId);
        dest.writeString(this.conditionalValue);
        dest.writeString(this.choicesTitle);
        dest.writeString(this.choicesTitleScore);
        dest.writeString(this.info);
        dest.writeString(this.placeholder);
        dest.writeInt(this.numberOfTextFields);
        dest.writeString(this.inputType);
        // writeStringList writes the list length and then each string. A null list is written as
        // -1, which readIn turns back into null.
        dest.writeStringList(this.formate);
        dest.writeByte((byte) (this.is24Hour ? 1 : 0));
        dest.writeString(this.timeFormatter);
        dest.writeString(this.dynamicTag);
        dest.writeString(this.detailHeader);
        dest.writeString(this.detailText);
        dest.writeString(this.detailButtonTitle);
        dest.writeString(this.maxChar);
        dest.writeByte((byte) (this.showAtEnd ? 1 : 0));
        dest.writeString(this.imageURL);
        dest.writeByte((byte) (this.alignStatementCenter ? 1 : 0));
        dest.writeByte((byte) (this.hideQuestionNumber ? 1 : 0));
        dest.writeByte((byte) (this.allowDecimal ? 1 : 0));
        dest.writeByte((byte) (this.allowAllDay ? 1 : 0));
        dest.writeByte((byte) (this.allowFutureTime ? 1 : 0));
        dest.writeByte((byte) (this.stopDynamicTagUpdate ? 1 : 0));
        dest.writeByte((byte) (this.isMultiSelect ? 1 : 0));
        dest.writeInt(this.minSelectableDate);
        dest.writeInt(this.maxSelectableDate);
        dest.writeByte((byte) (this.isPositive ? 1 : 0));
        dest.writeByte((byte) (this.hideFaces ? 1 : 0));
        dest.writeInt(this.interval);
        dest.writeInt(this.minValue);
        dest.writeInt(this.maxValue);
        dest.writeByte((byte) (this.formatDynamicVariableNormally ? 1 : 0));
        dest.writeString(this.makeChangesIn);
        dest.writeString(this.valueToReplace);
        dest.writeString(this.replaceWith);
        dest.writeString(this.leftDetail);
        dest.writeString(this.rightDetail);
        dest.writeByte((byte) (this.isEditable ? 1 : 0));
        dest.writeByte((byte) (this.hideRulerPercentage ? 1 : 0));
        dest.writeByte((byte) (this.hideValue ? 1 : 0));
        dest.writeByte((byte) (this.imageAlignTop ? 1 : 0));
        dest.writeByte((byte) (this.disableAutoCorrect ? 1 : 0));
        // skipDay uses the same length-prefixed format as formate, so its position in the write
        // order must match the createStringArrayList call in readIn.
        dest.writeStringList(this.skipDay);
        dest.writeByte((byte) (this.showInWebView ? 1 : 0));
        dest.writeByte((byte) (this.showScaleLabel ? 1 : 0));
        dest.writeByte((byte) (this.disableEdit ? 1 : 0));
        dest.writeByte((byte) (this.showCurrentTime ? 1 : 0));
        dest.writeByte((byte) (this.isShowConfirmButton ? 1 : 0));
        // This is the last field in the layout and must stay in step with the final read in
        // readIn.
        dest.writeString(this.prePopulatedValue);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the parcelled fields are file descriptors.
        return 0;
    }
}
