package com.teltezo.claimit.framework.api.entity.request;

/**
 * Reading progress of a document or media task, e.g. current "3" of total "10", type "page".
 */
public class ProgressModel {
    private String current;
    private String total;
    private String type;

    public ProgressModel() {
    }

    public ProgressModel(String current, String total, String type) {
        this.current = current;
        this.total = total;
        this.type = type;
    }

    public String getCurrent() {
        return current;
    }
}
