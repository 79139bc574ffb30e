/*
 * Plain serializable bean in which every field is a String with its own getter and setter. All
 * fields start null until set, and nothing here checks one field against another.
 */
package com.app.pokktsdk.model;

import java.io.Serializable;

/**
 * The calendar event a campaign offers after its video (follow-up type CALENDAR).
 */
public class CalendarEventInfo implements Serializable {

    /**
     * Fixed at 1 so that copies saved by Java serialization still read back after compatible field
     * changes; a computed id would change with the class and make old copies fail to load.
     */
    private static final long serialVersionUID = 1L;

    private String title;
    private String description;
    private String bannerSource;
    private String frequency;
    private String frequencyCount;
    /**
     * Start and end times are kept as raw text, and this class neither parses them nor checks
     * their order.
     */
    private String startTime;
    private String endTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBannerSource() {
        return bannerSource;
    }

    public void setBannerSource(String bannerSource) {
        this.bannerSource = bannerSource;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getFrequencyCount() {
        return frequencyCount;
    }

    public void setFrequencyCount(String frequencyCount) {
        this.frequencyCount = frequencyCount;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

}
