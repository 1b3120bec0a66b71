/*
 * Lists the kinds of question a questionnaire can contain, and Question holds one of them in its
 * type field. Gson matches the JSON text to each constant's @SerializedName value rather than to
 * the constant's name, so "textarea" becomes TEXT_AREA.
 */
package com.teltezo.claimit.framework.api.entity.questionnaire;

import com.google.gson.annotations.SerializedName;

public enum Type {
    /**
     * A JSON value that matches none of these names leaves Question.type null.
     */
    @SerializedName("date")
    DATE
    , @SerializedName("time")
    TIME
    , @SerializedName("datetime")
    DATE_TIME
    , @SerializedName("statement")
    STATEMENT
    , @SerializedName("rating")
    RATING
    , @SerializedName("yes-no")
    YES_NO
    , @SerializedName("list")
    LIST
    , @SerializedName("number")
    NUMBER
    , @SerializedName("textarea")
    TEXT_AREA
    , @SerializedName("textfield")
    TEXT_FIELD
    , @SerializedName("address")
    ADDRESS
    , @SerializedName("email")
    EMAIL
    , @SerializedName("phone")
    PHONE
    , @SerializedName("skip")
    SKIP
    , @SerializedName("dynamic_textfield")
    DYNAMIC_TEXT_FIELD
    , @SerializedName("range")
    RANGE
    , @SerializedName("radio")
    RADIO
    , @SerializedName("drop_down")
    DROP_DOWN
    ,@SerializedName("measurement")
    MEASUREMENT
    ,@SerializedName("pain_scale")
    PAIN_SCALE
    ,@SerializedName("adhoc_popup")
    ADHOCPOPUP
    ,@SerializedName("image_selection")
    IMAGE_SELECTION
    ,@SerializedName("calendar")
    CALENDAR
    ,@SerializedName("year_drop_down")
    YEAR_DROP_DOWN
}
