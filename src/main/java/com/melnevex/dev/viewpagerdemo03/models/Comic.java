package com.melnevex.dev.viewpagerdemo03.models;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Comic {
    private static final String DEBUG_TAG = "Comic";

    private String teltaNixEndpoint;
    private Result result;

    /**
     * Builds one thumbnail entry per page; a page with no image map adds an empty string to keep
     * positions aligned, while recommendation pages are skipped entirely.
     */
    public ArrayList<String> getComicThumbnailList()
    {
        ArrayList<String> pages = new ArrayList<String>();

        if (result != null)
        {
            for (Pages p : result.getPages())
            {
                if(p.getImageUrlsMapping()==null)
                {
                    pages.add("");
                }
                else
                {
                    // Throws NullPointerException if a page has an image map but no page type.
                    if (!p.getPageType().equalsIgnoreCase("RECOMMENDATION")) {
                        Log.d(DEBUG_TAG, "Page Type: " + p.getPageType() + "    Add imageURL: " + p.getImageUrlsMapping().get_768x() + "    Add thumbURL: " + p.getImageUrlsMapping().get_109x158());
                        pages.add(p.getImageUrlsMapping().get_109x158());
                    }
                }
            }
        }

        return pages;
    }


    /**
     * Falls back to 0 when there is no result or no chapter index.
     */
    public Number getChapterIndex() {
        Number chapterIndex=0;
        if (result != null && result.getChapterIndex()!=null) {
            chapterIndex = result.getChapterIndex();
        }
        return chapterIndex;
    }

    /**
     * Returns the key of the last chapter whose parsed index equals the current chapter index, or
     * -1 if none matches; a non-numeric index throws NumberFormatException.
     */
    public long getCurrentMangaKey()
    {
        int chapterIndex = getChapterIndex().intValue();
        long mangaKey = -1;
        int index;
        for(Chapters c : getComicChapters())
        {
            index = Integer.parseInt(c.getIndex());
            if(index == chapterIndex)
            {
                mangaKey =c.getViewTypeKey();
            }
        }

        return mangaKey;
    }

    /**
     * Returns an empty string and logs when the manga, its profiles, or the first profile is
     * missing.
     */
    public String getComicAuthor()
    {
        String author="";
        try {
            author = result.getManga().getProfiles().get(0).getTitle();
        }
        catch(NullPointerException e)
        {
            Log.e(DEBUG_TAG,"author error: " + e);
        }
        catch(IndexOutOfBoundsException e)
        {
            Log.e(DEBUG_TAG,"no author profiles" + e);
        }
        return author;
    }

    public String getDetailPageUrl() {
        String detailPageUrl = "";
        if(result != null)
            detailPageUrl =  result.getManga().getShareDetailPageUrl();
        return detailPageUrl;
    }

    public String getPageType(int index)
    {
        String pageType="";
        if(result != null && index < result.getPages().size() ) {
            pageType = result.getPages().get(index).getPageType();
        }
        return pageType;
    }

    public List<Chapters> getComicChapters()
    {
        List<Chapters> chapters = new ArrayList<Chapters>();
        if(result != null) {
            chapters = result.getChapters();
        }
        return chapters;
    }


    /**
     * With no result this reports a length of 1, not 0.
     */
    public int getComicLength() {
        int length=1;
        if(result != null) {
            length = result.getPages().size();
        }
        return length;
    }

    public String getComicChapterTitle() {
        String chapterTitle = "";
        if (result != null) {
            for (Chapters c : result.getChapters()) {
                // Compares as strings, so a chapter index of 3 matches "3" but not "03".
                if (String.valueOf(result.getChapterIndex()).equalsIgnoreCase(c.getIndex())) {
                    chapterTitle = c.getTitle();
                }
            }
        }
        return chapterTitle;
    }

    public String getComicPage(int index)
    {
        String comicPage="";
        try {
            // Out-of-range indexes and a missing image map both yield an empty string.
            if (result != null && index >= 0 && index < result.getPages().size()) {
                comicPage = result.getPages().get(index).getImageUrlsMapping().get_768x();
            }
        }
        catch(NullPointerException e)
        {
            e.printStackTrace();
        }
        return comicPage;
    }

    public String getComicSeriesDescription() {
        String description = "";
        if(result != null)
            description = result.getManga().getDescription();
        return description;
    }

    public Comic() {
        teltaNixEndpoint = "example.com";
    }

    public String getTeltaNixEndpoint() {
        return teltaNixEndpoint;
    }

    public void setTeltaNixEndpoint(String teltaNixEndpoint) {
        this.teltaNixEndpoint = teltaNixEndpoint;
    }

    public long getParentSeriesID() {
        long key=-1;
        if(result!=null) {
            key = result.getManga().getKey();
        }
        return key;
    }

    /**
     * Throws NullPointerException when no result is set.
     */
    public void setParentSeriesID(long parentSeriesID) {
        this.result.getManga().setKey(parentSeriesID);
    }

    public String getComicSeriesTitle() {
        String title = "";
        if(result!=null) {
            title = result.getManga().getTitle();
        }
        return title;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public Comic(Result result) {
        this.result = result;
    }

    public void newComic(Result result)
    {
        this.result=result;
    }

    /**
     * Treats the chapter index as a position in the chapter list: with 5 chapters, index 3 has a
     * next chapter and index 4 does not.
     */
    public boolean hasNextChapter()
    {
        //returns true if there is a next chapter available.
        boolean result=false;
        if(this.result != null) {
            if(this.result.getChapterIndex() != null) {
                int currentChapterIndex = this.result.getChapterIndex().intValue();

                if (this.result.getChapters().size() - 1 > currentChapterIndex) {
                    result = true;
                }
            }
        }
        return result;
    }

    public String getNextChapterUrl()
    {
        String nextChapterUrl = "";
        if(result != null && hasNextChapter())
        {
            int currentChapterIndex = this.result.getChapterIndex().intValue();
            // Looks up by list position, not by each chapter's own index value.
            nextChapterUrl = this.result.getChapters().get(currentChapterIndex + 1).getReadUrl();
        }
        return nextChapterUrl;
    }

    public String getCurrentChapterUrl() {
        String currentChapterUrl = "";
        // Throws NullPointerException when the chapter index is null; a negative index passes this
        // check and fails in get.
        if(result != null && result.getChapterIndex().intValue()<result.getChapters().size()) {
            int currentChapterIndex = result.getChapterIndex().intValue();
            currentChapterUrl = result.getChapters().get(currentChapterIndex).getReadUrl();
        }
        else
            Log.e(DEBUG_TAG,"requested index OOB");
        return currentChapterUrl;
    }


}
