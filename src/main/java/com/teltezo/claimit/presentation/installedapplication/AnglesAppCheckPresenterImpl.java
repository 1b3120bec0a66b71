/*
 * Turns a stored task into screen content: onTask loads the task row, parses its details JSON, and
 * pushes a localized title and, when present, intro text and a button label to the view. The intro
 * text passes through getTextIfDynamicVariable, which resolves a string key and expands a
 * placeholder into bullet lines. getSecondAppInfo passes the interactor's value straight through.
 */
package com.teltezo.claimit.presentation.installedapplication;

import android.text.TextUtils;

import com.teltezo.claimit.framework.api.entity.stagetask.SecondAppInfo;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.common.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class AnglesAppCheckPresenterImpl implements AnglesAppCheckContract.Presenter {

    private final AnglesAppCheckContract.View view;
    private final AnglesAppCheckContract.Interactor interactor;

    public AnglesAppCheckPresenterImpl(AnglesAppCheckContract.View view, AnglesAppCheckContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void onTask(long id) {
        TaskTable task = interactor.getTaskFromTaskTable(id);
        String taskDetails = task.getTaskDetails();
        JSONObject taskDetailsJson;
        try {
            taskDetailsJson = new JSONObject(taskDetails);

            // The title is set only after the details parse, so malformed JSON leaves it unset and
            // shows an error instead.
            view.setToolBarTitle(Utils.getStringKeyValue(App.getAppContext(), task.getTaskTitle()));
            // Without descriptionText the intro is skipped entirely; a missing buttonTitle becomes
            // the empty string through optString.
            if (taskDetailsJson.has("descriptionText"))
                view.setIntroScreen(getTextIfDynamicVariable(taskDetailsJson.optString("descriptionText")), taskDetailsJson.optString("buttonTitle"));
        } catch (JSONException e) {
            e.printStackTrace();
            // The exception message reaches showError, which looks it up as a string key.
            view.showError(e.getMessage());
        }

    }

    // Replaces a "{{key}}" placeholder with a bullet list of the values its tag resolves to ("~~"-separated)
    private String getTextIfDynamicVariable(String htmlText) {
        String stringsXMLValue = Utils.getStringKeyValue(App.getAppContext(), htmlText);
        String dynamicStringKey;
        String dynamicTag;
        String dynamicStringValues = null;
        // One key comes from getDynamicVariableName and every "{{key}}" for it is replaced; e.g.
        // resolved text "Needs: {{k}}" whose tag is "a~~b" becomes "Needs:  • A<br> • B", with A
        // and B the resolved values of a and b.
        if (stringsXMLValue.contains("{{")) {
            dynamicStringKey = Utils.getDynamicVariableName(stringsXMLValue);
            if (!TextUtils.isEmpty(dynamicStringKey)) {
                dynamicTag = Utils.getDynamicTag(dynamicStringKey);
                if (!TextUtils.isEmpty(dynamicTag)) {
                    if (dynamicTag.contains("~~")) {
                        String dynamicTagTokens[] = dynamicTag.split("~~");
                        for (String dynamicSubTag : dynamicTagTokens) {
                            if (dynamicStringValues == null) {
                                dynamicStringValues = " \u2022 " + Utils.getStringKeyValue(App.getAppContext(), dynamicSubTag);
                            } else {
                                dynamicStringValues = dynamicStringValues.concat("<br> \u2022 " + Utils.getStringKeyValue(App.getAppContext(), dynamicSubTag));
                            }
                        }
                    }

                    // Covers a tag without "~~", and also one such as "~~" whose split yields no
                    // tokens: the whole tag is then resolved as a single bullet.
                    if (dynamicStringValues == null)
                        dynamicStringValues = " \u2022 " + Utils.getStringKeyValue(App.getAppContext(), dynamicTag);

                    stringsXMLValue = stringsXMLValue.replace("{{" + dynamicStringKey + "}}", dynamicStringValues);
                }
            }
        }


        return stringsXMLValue;
    }

    @Override
    public SecondAppInfo getSecondAppInfo() {
        return interactor.getPackageName();
    }
}
