// Stand-in for the vendor localisation SDK's Language (proprietary, not served): the texts of one
// key per language and per site, and a default.
package com.protovate.alsdkandroid.database.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Language {

    private List<LangItem> lang;
    private List<LangItem> sites;
    @SerializedName("default")
    private String jsonMemberDefault;

    public List<LangItem> getLang() {
        return lang;
    }

    public List<LangItem> getSites() {
        return sites;
    }

    public String getJsonMemberDefault() {
        return jsonMemberDefault;
    }
}
