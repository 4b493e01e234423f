package com.bralelin.IntentionMotivator.model;

/**
 * One analysis line shown on the experience screen; status 1 marks it chosen ("Yes").
 */
public class Category {
    /**
     * name is fixed at construction; only status can change later.
     */
    private String name;
    private int status;

    public Category(String name, int status) {
        this.name = name;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
