package com.bralelin.IntentionMotivator.model;

/**
 * An energy track of the enhancement list; progress 1 marks the row chosen.
 */
public class Track {
    private String name;
    private int rawResId;
    /**
     * Starts at 0, unchosen, since the constructor leaves it at the int default.
     */
    private int progress;

    public Track(String name, int rawResId) {
        this.name = name;
        this.rawResId = rawResId;
    }

    public String getName() {
        return name;
    }

    public int getRawResId() {
        return rawResId;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
