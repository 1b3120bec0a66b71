package com.teltezo.claimit.framework.api.entity.stagetask;

import java.util.List;

/**
 * The check list of a document-sign task's details: texts around the list and its choices.
 * selectionType is "multiple", "all" or anything else for a single choice.
 */
public class CheckListDetail {
    private String topLabelDescriptionText;
    private String footerDescription;
    private String completionButtonText;
    private String selectionType;
    private List<DocChoice> checkList;

    public String getTopLabelDescriptionText() {
        return topLabelDescriptionText;
    }

    public String getFooterDescription() {
        return footerDescription;
    }

    public String getCompletionButtonText() {
        return completionButtonText;
    }

    public String getSelectionType() {
        return selectionType;
    }

    public List<DocChoice> getCheckList() {
        return checkList;
    }

    /**
     * One entry of the check list.
     */
    public static class DocChoice {
        private String label;
        private boolean selected;

        public String getLabel() {
            return label;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
