/*
 * Holds one ad entry as received from the ad server and stored in the FEED_AD table, keyed by its
 * package id. It also carries a link, an image, a priority, a category and flags for urgent,
 * deleted and new. Gson fills it through the no-argument constructor and its fields, while
 * FeedAdDao uses the full constructor and the setters.
 */
package com.teltario.customframework.custom.dao;

import android.support.annotation.Keep;

@Keep
public class FeedAd {

    @com.google.gson.annotations.Expose
    private String packageId;

    /**
     * Must be non-null when stored, because FeedAdDao binds it without a null check into a NOT
     * NULL column.
     */
    private String appId;

    private boolean urgent;

    private String downLoadLink;

    private String imageUrl;

    /**
     * Queries sort ascending on this value, so lower numbers come first.
     */
    private int priority;

    private boolean delete;

    private String category;

    private boolean isNew;

    public FeedAd(String packageId, String appId, boolean urgent, String downLoadLink,
                  String imageUrl, int priority, boolean delete, String category, boolean isNew) {
        this.packageId = packageId;
        this.appId = appId;
        this.urgent = urgent;
        this.downLoadLink = downLoadLink;
        this.imageUrl = imageUrl;
        this.priority = priority;
        this.delete = delete;
        this.category = category;
        this.isNew = isNew;
    }

    public FeedAd() {
    }

    /**
     * getImageURL/setImageURL and getImageUrl/setImageUrl are aliases for the same imageUrl field;
     * FeedAdDao uses the lower-case pair.
     */
    public String getImageURL() {
        return this.imageUrl;
    }

    public String getAppId() {
        return this.appId;
    }

    public String getDownLoadLink() {
        return this.downLoadLink;
    }

    public String getPackageId() {
        return this.packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public boolean getUrgent() {
        return this.urgent;
    }

    public void setUrgent(boolean urgent) {
        this.urgent = urgent;
    }

    public void setDownLoadLink(String downLoadLink) {
        this.downLoadLink = downLoadLink;
    }

    public void setImageURL(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getPriority() {
        return this.priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean getIsNew() {
        return this.isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public boolean getDelete() {
        return this.delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCategory() {
        return this.category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
