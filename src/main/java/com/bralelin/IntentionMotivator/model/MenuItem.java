package com.bralelin.IntentionMotivator.model;

/**
 * A row of the side or profile menu.
 */
public class MenuItem {
    /**
     * Both fields are set once in the constructor and have no setters.
     */
    private String title;
    private int iconResId;

    public MenuItem(String title, int iconResId) {
        this.title = title;
        this.iconResId = iconResId;
    }

    public String getTitle() {
        return title;
    }

    public int getIconResId() {
        return iconResId;
    }
}
