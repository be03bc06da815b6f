package com.torlavan.app.model;

/**
 * One row of the sort dialog: a sort option name and its direction, and whether it is the order
 * in force.
 */
public class SortItem {

    private String name;
    private boolean isAsc;
    private boolean selected;

    public String getName() {
        return name;
    }

    public boolean isAsc() {
        return isAsc;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIsAsc(boolean isAsc) {
        this.isAsc = isAsc;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
