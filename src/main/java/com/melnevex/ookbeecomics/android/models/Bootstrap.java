package com.melnevex.ookbeecomics.android.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Every section is pre-built, so getters return non-null objects even when the JSON omits a
 * section. A JSON null or a setter can still replace one with null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Bootstrap {

    @JsonProperty
    private NavigationBootstrapInfo navigation = new NavigationBootstrapInfo();
    @JsonProperty private ExploreBootstrapInfo explore = new ExploreBootstrapInfo();
    @JsonProperty private ComicsBootstrapInfo comics = new ComicsBootstrapInfo();
    @JsonProperty private IllustrationsBootstrapInfo illustrations = new IllustrationsBootstrapInfo();
    @JsonProperty private BookShelfBootstrapInfo bookshelf = new BookShelfBootstrapInfo();
    @JsonProperty private BadgeBootstrapInfo badge = new BadgeBootstrapInfo();
    @JsonProperty private UtilBootstrapInfo util = new UtilBootstrapInfo();
    @JsonProperty private SettingBootstrapInfo setting = new SettingBootstrapInfo();
    @JsonProperty private BlogsBootstrapInfo blogs = new BlogsBootstrapInfo();
    @JsonProperty private ProfilesBootstrapInfo profiles = new ProfilesBootstrapInfo();

    public NavigationBootstrapInfo getNavigation() {
        return navigation;
    }

    public void setNavigation(NavigationBootstrapInfo navigation) {
        this.navigation = navigation;
    }

    public ExploreBootstrapInfo getExplore() {
        return explore;
    }

    public void setExplore(ExploreBootstrapInfo explore) {
        this.explore = explore;
    }

    public ComicsBootstrapInfo getComics() {
        return comics;
    }

    public void setComics(ComicsBootstrapInfo comics) {
        this.comics = comics;
    }

    public IllustrationsBootstrapInfo getIllustrations() {
        return illustrations;
    }

    public void setIllustrations(IllustrationsBootstrapInfo illustrations) {
        this.illustrations = illustrations;
    }

    public BookShelfBootstrapInfo getBookshelf() {
        return bookshelf;
    }

    public void setBookshelf(BookShelfBootstrapInfo bookshelf) {
        this.bookshelf = bookshelf;
    }

    public BadgeBootstrapInfo getBadge() {
        return badge;
    }

    public void setBadge(BadgeBootstrapInfo badge) {
        this.badge = badge;
    }

    public UtilBootstrapInfo getUtil() {
        return util;
    }

    public void setUtil(UtilBootstrapInfo util) {
        this.util = util;
    }

    public SettingBootstrapInfo getSetting() {
        return setting;
    }

    public void setSetting(SettingBootstrapInfo setting) {
        this.setting = setting;
    }

    public BlogsBootstrapInfo getBlogs() {
        return blogs;
    }

    public void setBlogs(BlogsBootstrapInfo blogs) {
        this.blogs = blogs;
    }

    public ProfilesBootstrapInfo getProfiles() {
        return profiles;
    }
}
