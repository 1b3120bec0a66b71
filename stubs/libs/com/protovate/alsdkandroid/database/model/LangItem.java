// Stand-in for the vendor localisation SDK's LangItem (proprietary, not served): one named text.
package com.protovate.alsdkandroid.database.model;

public class LangItem {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
