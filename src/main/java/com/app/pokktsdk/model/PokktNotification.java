/*
 * Serializable bean made only of String fields, each with a getter and setter, and all of them
 * null until set. It holds the notification's text, its image as both a remote URL and a local
 * path, and the fields that schedule it. serialVersionUID is fixed at 1 so that stored copies
 * survive compatible class changes.
 */
package com.app.pokktsdk.model;

import java.io.Serializable;

/**
 * A notification pulled from the Pokkt server, scheduled on the device and kept in the notification table.
 */
public class PokktNotification implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String appId;
    private String header;
    private String body;
    private String imageUrl;
    /**
     * The two image fields are independent strings, so setting one never changes the other.
     */
    private String imageLocalPath;
    private String timeStamp;
    private String uuid;
    /**
     * All the schedule fields are kept as raw text, and nothing here parses or checks them, so a
     * bad value only shows up where they are read.
     */
    private String repeatBy;
    private String frequency;
    private String dates;
    private String hour;
    private String days;
    /**
     * Kept as text like timeStamp; this class does no comparison or ordering on it.
     */
    private String updatedTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageLocalPath() {
        return imageLocalPath;
    }

    public void setImageLocalPath(String imageLocalPath) {
        this.imageLocalPath = imageLocalPath;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * The accessors spell UUID in capitals while the field is uuid, so tools that name properties
     * from getters see UUID, and tools that read fields see uuid.
     */
    public String getUUID() {
        return uuid;
    }

    public void setUUID(String uuid) {
        this.uuid = uuid;
    }

    public String getRepeatBy() {
        return repeatBy;
    }

    public void setRepeatBy(String repeatBy) {
        this.repeatBy = repeatBy;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getDates() {
        return dates;
    }

    public void setDates(String dates) {
        this.dates = dates;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

}
