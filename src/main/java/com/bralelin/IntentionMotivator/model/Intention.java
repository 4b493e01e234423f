/*
 * Holds a grid cell's name and icon drawable id, both fixed at construction, and a mutable
 * progress value.
 */
package com.bralelin.IntentionMotivator.model;

/**
 * A cell of the customize grid; progress 1 marks it chosen.
 */
public class Intention {
    private String name;
    private int iconResId;
    /**
     * Defaults to 0, so every new cell starts unchosen.
     */
    private int progress;

    public Intention(String name, int iconResId) {
        this.name = name;
        this.iconResId = iconResId;
    }

    public String getName() {
        return name;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
