package com.teltezo.claimit.framework.api.entity.response;

import java.util.List;

/**
 * One group of the participant's signed documents, as listed by getIcfFile's "data_documents".
 */
public class DocumentContainer {
    private String title;
    private List<DocumentData> documents;

    public String getTitle() {
        return title;
    }

    public List<DocumentData> getDocuments() {
        return documents;
    }
}
