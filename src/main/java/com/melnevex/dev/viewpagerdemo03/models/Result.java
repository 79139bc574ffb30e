package com.melnevex.dev.viewpagerdemo03.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Every collection and nested object is pre-built, so a reader of an unset Result gets empty
 * values, never null.
 */
public class Result {
    /**
     * The indices start at -1, which marks them as unset. Being of type Number, they hold whatever
     * numeric type a setter passes.
     */
    private Number chapterIndex         = -1;
    private List<Chapters> chapters     = new ArrayList<>();
    private String currentLanguage      = "";
    /**
     * A raw list with no element type, so its contents need casts.
     */
    private List languages              = new ArrayList<>();
    private Manga manga                 = new Manga();
    private MatureImageUrlsMapping matureImageUrlsMapping       = new MatureImageUrlsMapping();
    private boolean maturityDisplay;
    private Number pageIndex            = -1;
    private List<Pages> pages           = new ArrayList<>();
    private boolean privateView;
    private String profileUpdatePageUrl = "";
    private Share share                 = new Share();
    private Analytics analytics         = new Analytics();

    public Number getChapterIndex() {
        return chapterIndex;
    }
    public void setChapterIndex(Number chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    public List<Chapters> getChapters() {
        return chapters;
    }
    /**
     * The raw List parameters on these setters skip element type checks. A wrong element type
     * fails only later, when the element is read through the typed getter.
     */
    public void setChapters(List chapters) {
        this.chapters = chapters;
    }

    public String getCurrentLanguage() {
        return currentLanguage;
    }
    public void setCurrentLanguage(String currentLanguage) {
        this.currentLanguage = currentLanguage;
    }

    public List getLanguages() {
        return languages;
    }
    public void setLanguages(List languages) {
        this.languages = languages;
    }

    public Manga getManga() {
        return manga;
    }
    public void setManga(Manga manga) {
        this.manga = manga;
    }

    public MatureImageUrlsMapping getMatureImageUrlsMapping() {
        return matureImageUrlsMapping;
    }

    public void setMatureImageUrlsMapping(MatureImageUrlsMapping matureImageUrlsMapping) {
        this.matureImageUrlsMapping = matureImageUrlsMapping;
    }

    public boolean getMaturityDisplay() {
        return maturityDisplay;
    }
    public void setMaturityDisplay(boolean maturityDisplay) {
        this.maturityDisplay = maturityDisplay;
    }

    public Number getPageIndex() {
        return pageIndex;
    }
    public void setPageIndex(Number pageIndex) {
        this.pageIndex = pageIndex;
    }

    public List<Pages> getPages() {
        return pages;
    }
    public void setPages(List pages) {
        this.pages = pages;
    }

    public boolean getPrivateView() {
        return privateView;
    }
    public void setPrivateView(boolean privateView) {
        this.privateView = privateView;
    }

    public String getProfileUpdatePageUrl() {
        return profileUpdatePageUrl;
    }
    public void setProfileUpdatePageUrl(String profileUpdatePageUrl) {
        this.profileUpdatePageUrl = profileUpdatePageUrl;
    }

    public Share getShare() {
        return share;
    }
    public void setShare(Share share) {
        this.share = share;
    }

    public Analytics getAnalytics() {
        return analytics;
    }

    public void setAnalytics(Analytics analytics) {
        this.analytics = analytics;
    }
}
