package com.melnevex.dev.viewpagerdemo03.models;

/**
 * Strings default to empty and both mappings are created in the constructor, so a fresh instance
 * has no null fields.
 */
public class Pages {
    private boolean commentAvailable;
    private String createTranslationPageUrl                     = "";
    private String imageUrl                                     = "";
    /**
     * Built in the constructor rather than at its declaration; a setter can still replace it with
     * null.
     */
    private ImageUrlsMapping imageUrlsMapping;
    /**
     * The index is stored as a String, not a number.
     */
    private String index                                        = "";
    private String markPageReadUrl                              = "";
    /**
     * This is a String too, so it is compared as text rather than as a number.
     */
    private String nextTranslatedChapterIndex                   = "";
    private String notificationType                             = "";
    private String originalLanguageCode                         = "";
    private String originalReadUrl                              = "";
    private String pageId                                       = "";
    private String pageType                                     = "";
    private String readUrl                                      = "";
    private String selectedLanguage                             = "";

    /**
     * No initializer, so this reads as 0 when unset.
     */
    private long viewTypeKey;
    /**
     * Set to empty in the constructor instead of at its declaration; the effect is the same.
     */
    private String viewTypeString;
    /**
     * The timestamp is kept as a String, unlike the long timestamps in Manga.
     */
    private String imageLastUpdatedTimestamp = "";

    private ImagePropertiesMapping imagePropertiesMapping;

    public Pages()
    {
        imageUrlsMapping = new ImageUrlsMapping();
        imagePropertiesMapping = new ImagePropertiesMapping();
        viewTypeString = "";
    }

    /**
     * getCommentAvailable and isCommentAvailable read the same field.
     */
    public boolean getCommentAvailable() {
        return commentAvailable;
    }
    public void setCommentAvailable(boolean commentAvailable) {
        this.commentAvailable = commentAvailable;
    }

    public String getCreateTranslationPageUrl() {
        return createTranslationPageUrl;
    }
    public void setCreateTranslationPageUrl(String createTranslationPageUrl) {
        this.createTranslationPageUrl = createTranslationPageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public ImageUrlsMapping getImageUrlsMapping() {
        return imageUrlsMapping;
    }
    public void setImageUrlsMapping(ImageUrlsMapping imageUrlsMapping) {
        this.imageUrlsMapping = imageUrlsMapping;
    }

    public String getIndex() {
        return index;
    }
    public void setIndex(String index) {
        this.index = index;
    }

    public String getMarkPageReadUrl() {
        return markPageReadUrl;
    }
    public void setMarkPageReadUrl(String markPageReadUrl) {
        this.markPageReadUrl = markPageReadUrl;
    }

    public String getNextTranslatedChapterIndex() {
        return nextTranslatedChapterIndex;
    }
    public void setNextTranslatedChapterIndex(String nextTranslatedChapterIndex) {
        this.nextTranslatedChapterIndex = nextTranslatedChapterIndex;
    }

    public String getNotificationType() {
        return notificationType;
    }
    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public String getOriginalLanguageCode() {
        return originalLanguageCode;
    }
    public void setOriginalLanguageCode(String originalLanguageCode) {
        this.originalLanguageCode = originalLanguageCode;
    }

    public String getOriginalReadUrl() {
        return originalReadUrl;
    }
    public void setOriginalReadUrl(String originalReadUrl) {
        this.originalReadUrl = originalReadUrl;
    }

    public String getPageId() {
        return pageId;
    }
    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getPageType() {
        return pageType;
    }
    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public String getReadUrl() {
        return readUrl;
    }
    public void setReadUrl(String readUrl) {
        this.readUrl = readUrl;
    }

    public String getSelectedLanguage() {
        return selectedLanguage;
    }
    public void setSelectedLanguage(String selectedLanguage) {
        this.selectedLanguage = selectedLanguage;
    }

    public long getViewTypeKey() {
        return viewTypeKey;
    }

    public void setViewTypeKey(long viewTypeKey) {
        this.viewTypeKey = viewTypeKey;
    }

    public String getViewTypeString() {
        return viewTypeString;
    }

    public void setViewTypeString(String viewTypeString) {
        this.viewTypeString = viewTypeString;
    }

    public String getImageLastUpdatedTimestamp() {
        return imageLastUpdatedTimestamp;
    }

    public void setImageLastUpdatedTimestamp(String imageLastUpdatedTimestamp) {
        this.imageLastUpdatedTimestamp = imageLastUpdatedTimestamp;
    }

    /**
     * A second accessor for commentAvailable, returning the same value as getCommentAvailable.
     */
    public boolean isCommentAvailable() {
        return commentAvailable;
    }

    public ImagePropertiesMapping getImagePropertiesMapping() {
        return imagePropertiesMapping;
    }

    public void setImagePropertiesMapping(ImagePropertiesMapping imagePropertiesMapping) {
        this.imagePropertiesMapping = imagePropertiesMapping;
    }
}
