package com.melnevex.dev.viewpagerdemo03.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Uses the org.codehaus annotations, so only a codehaus mapper binds these fields and ignores
 * unknown keys.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Pagination {

    @JsonProperty
    private long currentPage;
    @JsonProperty
    private boolean isNextPageAvailable;
    @JsonProperty
    private boolean isPaginationAvailable;
    @JsonProperty
    private boolean isPreviousPageAvailable;
    /**
     * Page numbers are plain longs with no range check. Unset values read as 0, which cannot be
     * told apart from a real page 0.
     */
    @JsonProperty
    private long lastPage;
    @JsonProperty
    private long nextPage;
    @JsonProperty
    private long previousPage;

    public long getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(long currentPage) {
        this.currentPage = currentPage;
    }

    public boolean isNextPageAvailable() {
        return isNextPageAvailable;
    }

    /**
     * Follows the setIsX naming that matches the field name, not the getter name.
     */
    public void setIsNextPageAvailable(boolean isNextPageAvailable) {
        this.isNextPageAvailable = isNextPageAvailable;
    }

    public boolean isPaginationAvailable() {
        return isPaginationAvailable;
    }

    public void setIsPaginationAvailable(boolean isPaginationAvailable) {
        this.isPaginationAvailable = isPaginationAvailable;
    }

    public boolean isPreviousPageAvailable() {
        return isPreviousPageAvailable;
    }

    public void setIsPreviousPageAvailable(boolean isPreviousPageAvailable) {
        this.isPreviousPageAvailable = isPreviousPageAvailable;
    }

    public long getLastPage() {
        return lastPage;
    }

    public void setLastPage(long lastPage) {
        this.lastPage = lastPage;
    }

    public long getNextPage() {
        return nextPage;
    }

    public void setNextPage(long nextPage) {
        this.nextPage = nextPage;
    }

    public long getPreviousPage() {
        return previousPage;
    }

    public void setPreviousPage(long previousPage) {
        this.previousPage = previousPage;
    }
}
