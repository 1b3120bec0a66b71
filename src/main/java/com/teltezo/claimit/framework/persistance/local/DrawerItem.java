/*
 * Mutable holder for one drawer entry's id, label, drawable name, count and selected flag; the
 * no-argument constructor leaves every field at its Java default (0, null, false) until the
 * setters fill it.
 */
package com.teltezo.claimit.framework.persistance.local;

/**
 * One entry of the navigation drawer. icon is the name of a drawable.
 */
public class DrawerItem {

    private int id;
    private String name;
    private String icon;
    private int count;
    private boolean selected;

    public DrawerItem() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getCount() {
        return count;
    }

    /**
     * Stored as given with no range check, so a negative count passes through.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
