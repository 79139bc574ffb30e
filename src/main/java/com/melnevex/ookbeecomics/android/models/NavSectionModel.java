package com.melnevex.ookbeecomics.android.models;

/**
 * One navigation drawer row; type selects the row layout through the VIEW_TYPE constants.
 */
public class NavSectionModel
{
    /**
     * Marks a row with no drawable resource. It is not final, so a reassignment would also change
     * what later rows store.
     */
    public static int NO_RESOURCE = -1;

    public static final int VIEW_TYPE_FEATURE = 1;
    public static final int VIEW_TYPE_PROFILE = 2;
    public static final int VIEW_TYPE_LINE_SEPARATOR = 3;
    public static final int VIEW_TYPE_DEVICE = 4;

    private int type;
    private String tag;
    private String title;
    private int resource;
    private String urlResource;

    public NavSectionModel(int type, String tag, String title, int resource)
    {
        this.type = type;
        this.tag = tag;
        this.title = title;
        this.resource = resource;
        // Drawable-based rows get an empty URL, not the "-1" text used by the constructors below.
        urlResource = "";
    }

    public NavSectionModel(int type, String tag, String title, String urlResource)
    {
        this.type = type;
        this.tag = tag;
        this.title = title;
        this.resource = NO_RESOURCE;
        this.urlResource = urlResource;
    }

    public NavSectionModel(int type, String tag, String title)
    {
        this.type = type;
        this.tag = tag;
        this.title = title;
        this.resource = NO_RESOURCE;
        // Stores the text "-1", so a caller checking for a missing URL must compare against
        // NO_RESOURCE + "" rather than an empty string.
        this.urlResource = NO_RESOURCE + "";
    }

    /**
     * For rows such as separators that carry only a type; tag and title are empty, never null.
     */
    public NavSectionModel(int type)
    {
        this.type = type;
        this.tag = "";
        this.title = "";
        this.resource = NO_RESOURCE;
        this.urlResource = NO_RESOURCE + "";
    }

    public int getType()
    {
        return type;
    }

    public String getTitle()
    {
        return title;
    }

    public int getResource()
    {
        return resource;
    }

    public String getTag()
    {
        return tag;
    }

    public String getUrlResource() {
        return urlResource;
    }
}
