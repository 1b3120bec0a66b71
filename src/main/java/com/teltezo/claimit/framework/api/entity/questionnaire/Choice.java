package com.teltezo.claimit.framework.api.entity.questionnaire;

/**
 * One answer choice of a list, image or drop-down question.
 */
public class Choice {
    private String label;
    private String imageURL;
    private int position;
    private String score;
    /**
     * Selecting this choice clears every other selection.
     */
    private boolean deselectOther;
    private boolean selected;

    public String getLabel() {
        return label;
    }

    public String getImageURL() {
        return imageURL;
    }

    public int getPosition() {
        return position;
    }

    public String getScore() {
        return score;
    }

    public boolean isDeselectOther() {
        return deselectOther;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
