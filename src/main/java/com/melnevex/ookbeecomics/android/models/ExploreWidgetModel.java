package com.melnevex.ookbeecomics.android.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * One explore widget. widgetTypeId selects one of the WIDGET_TYPE values, and itemLayoutTypeId
 * selects one of the ITEM_LAYOUT_TYPE values.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExploreWidgetModel {
    public static final int ITEM_LAYOUT_TYPE_RECTANGLE = 1;
    public static final int ITEM_LAYOUT_TYPE_CIRCLE = 2;
    public static final int ITEM_LAYOUT_TYPE_ADS = 3;
    /**
     * Marks a widget with no specific item layout.
     */
    public static final int ITEM_LAYOUT_TYPE_NOT_SPECIFIC = -1;

    public static final int WIDGET_TYPE_FIX_BANNER = 2;
    public static final int WIDGET_TYPE_FIX_ITEM = 4;
    public static final int WIDGET_TYPE_SCROLL_ITEM = 3;
    /**
     * Marks spacing rows rather than content.
     */
    public static final int WIDGET_TYPE_SPACE_ITEM = -1;
    public static final int WIDGET_TYPE_SLIDE_BANNER = 1;
    public static final int WIDGET_TYPE_WATERFALL_ITEM = 5;
    public static final int WIDGET_TYPE_TABLE_ITEM = 6;
    public static final int WIDGET_TYPE_TABLE_INDEX_ITEM = 7;

    @JsonProperty
    private int widgetTypeId;
    @JsonProperty
    private String displayName;
    @JsonProperty
    private String linkUrl;
    @JsonProperty
    private String headerBgColor;
    @JsonProperty
    private String headerFontColor;
    @JsonProperty
    private String headImage;
    @JsonProperty
    private String bodyBgColor;
    @JsonProperty
    private String bodyBgImage;
    /**
     * Kept as an int because JSON sends a number. Read it through isRandom.
     */
    @JsonProperty
    private int random;
    @JsonProperty
    private int rowsDisplay;

    @JsonProperty
    private int itemLayoutTypeId;

    @JsonProperty
    private ArrayList<ExploreSubWidgetModel> items;

    public ExploreWidgetModel() {

    }

    public int getWidgetTypeId() {
        return widgetTypeId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    /**
     * Reads headerBgColor. The getter name differs from the field name.
     */
    public String getHeadBgColor() {
        return headerBgColor;
    }

    public String getHeadFontColor() {
        return headerFontColor;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getBodyBgColor() {
        return bodyBgColor;
    }

    public String getBodyBgImage() {
        return bodyBgImage;
    }

    /**
     * Only the value 1 means true. Zero, 2 or -1 all give false.
     */
    public boolean isRandom() {
        return random == 1;
    }

    public int getRowDisplay() {
        return rowsDisplay;
    }

    public int getItemLayoutTypeId() {
        return itemLayoutTypeId;
    }

    /**
     * Returns the stored list itself, not a copy, so changes by the caller affect this widget.
     */
    public ArrayList<ExploreSubWidgetModel> getItems() {
        return items;
    }


    public void setWidgetTypeId(int widgetTypeId) {
        this.widgetTypeId = widgetTypeId;
    }

    public void setItemLayoutTypeId(int itemLayoutTypeId) {
        this.itemLayoutTypeId = itemLayoutTypeId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setHeaderBgColor(String headerBgColor) {
        this.headerBgColor = headerBgColor;
    }

    public void setHeaderFontColor(String headerFontColor) {
        this.headerFontColor = headerFontColor;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setBodyBgColor(String bodyBgColor) {
        this.bodyBgColor = bodyBgColor;
    }

    public void setBodyBgImage(String bodyBgImage) {
        this.bodyBgImage = bodyBgImage;
    }

    public void setRandom(int random) {
        this.random = random;
    }

    public void setRowsDisplay(int rowsDisplay) {
        this.rowsDisplay = rowsDisplay;
    }

    public void setItems(ArrayList<ExploreSubWidgetModel> items) {
        this.items = items;
    }
}
