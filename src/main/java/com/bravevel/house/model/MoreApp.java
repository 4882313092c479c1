package com.bravevel.house.model;

public class MoreApp {

    private String title;
    private String icon;
    /** The store id of the app, opened by IntentHelper.startGp. */
    private String download;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getDownload() {
        return download;
    }
}
