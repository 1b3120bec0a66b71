package com.teltezo.claimit.framework.api.entity.stagetask;

/**
 * A section header of the timeline: icon name, colour "#RRGGBB", texts and the tag that tasks
 * name to be listed under it.
 */
public class SectionModel {
    private String sectionHeader;
    private String sectionDescription;
    private String sectionIcon;
    private String sectionTag;
    private String color;

    public String getSectionHeader() {
        return sectionHeader;
    }

    public String getSectionDescription() {
        return sectionDescription;
    }

    public String getSectionIcon() {
        return sectionIcon;
    }

    public String getSectionTag() {
        return sectionTag;
    }

    public String getColor() {
        return color;
    }
}
