package com.melnevex.dev.viewpagerdemo03.listadapters;

import android.app.Activity;

import com.octo.android.robospice.SpiceManager;
import com.melnevex.dev.viewpagerdemo03.binders.ComicDetailItem;
import com.melnevex.dev.viewpagerdemo03.binders.CommentListItem;
import com.melnevex.dev.viewpagerdemo03.binders.DefaultItem;
import com.melnevex.dev.viewpagerdemo03.binders.PostCommentBox;
import com.melnevex.dev.viewpagerdemo03.binders.SeeAllCommentsItem;
import com.melnevex.dev.viewpagerdemo03.data.CommentData;
import com.melnevex.dev.viewpagerdemo03.data.PostCommentData;
import com.melnevex.dev.viewpagerdemo03.models.ComicDetailCommentInfo;
import com.melnevex.dev.viewpagerdemo03.models.ComicDetailInfo;
import com.viewtypes.adapter.EnumMapAdapter;

import java.util.ArrayList;

/**
 * Maps each list position to one of five row kinds, each drawn by its own binder registered in the
 * constructor.
 */
public class ComicDetailEnumMapAdapter extends EnumMapAdapter<ComicDetailEnumMapAdapter.ComicViewType> {

    /**
     * Ordinals are used to rebuild the type in getViewTypeByOrdinal, so reordering these constants
     * changes which binder an ordinal resolves to.
     */
    enum ComicViewType
    {
        COMIC_DETAIL,
        POST_COMMENT_BOX,
        COMMENTS,
        SEE_ALL_COMMENTS,
        DEFAULT
    }

    private String comicId;
    private long comicKey;
    private final CommentListItem commentsAdapter;

    // Position 0 is the detail, 1 the comment box, then the comments, and the last row links to all comments
    @Override
    public ComicViewType getViewType(int position)
    {
        ComicViewType result;
        if(position==0)
        {
            result = ComicViewType.COMIC_DETAIL;
        }
        else if(position==1)
        {
            result = ComicViewType.POST_COMMENT_BOX;
        }
        else if(position>1 && position < commentsAdapter.getCommentCount()+2)
        {
            result = ComicViewType.COMMENTS;
        }
        else if(position==getItemCount()-1)
        {
            result = ComicViewType.SEE_ALL_COMMENTS;
        }
        else
        {
            result = ComicViewType.DEFAULT;
        }
        return result;
    }

    @Override
    public ComicViewType getViewTypeByOrdinal(int ordinal)
    {
        // Throws ArrayIndexOutOfBoundsException for an ordinal outside 0 to 4.
        return ComicViewType.values()[ordinal];
    }

    public ComicDetailEnumMapAdapter(Activity activity, SpiceManager spiceManager, String comicId, long comicKey)
    {
        super();
        this.comicId=comicId;
        this.comicKey=comicKey;
        putBinder(ComicViewType.COMIC_DETAIL,new ComicDetailItem(activity,spiceManager,this));
        putBinder(ComicViewType.POST_COMMENT_BOX,new PostCommentBox(activity,spiceManager,this,this.comicId,this.comicKey));
        // Kept in a field as well as registered, because getViewType needs its comment count on
        // every call.
        commentsAdapter = new CommentListItem(activity,spiceManager,this,this.comicId,this.comicKey);
        putBinder(ComicViewType.COMMENTS,commentsAdapter);
        putBinder(ComicViewType.SEE_ALL_COMMENTS,new SeeAllCommentsItem(activity,this,this.comicId,this.comicKey));
        putBinder(ComicViewType.DEFAULT,new DefaultItem(activity,this));
    }

    public void setDetailInfo(ComicDetailInfo info)
    {
        ((ComicDetailItem)getBinder(ComicViewType.COMIC_DETAIL)).setDetailInfo(info);
    }

    public void setDetailCallback(ComicDetailItem.DetailCallback callback)
    {
        ((ComicDetailItem)getBinder(ComicViewType.COMIC_DETAIL)).setDetailCallback(callback);
    }

    public void setCommentBoxState(int state)
    {
        ((PostCommentBox)getBinder(ComicViewType.POST_COMMENT_BOX)).setState(state);
    }

    public void setCommentBoxData(PostCommentData data)
    {
        ((PostCommentBox)getBinder(ComicViewType.POST_COMMENT_BOX)).setData(data);
    }

    public void setComments(ArrayList<ComicDetailCommentInfo> comments)
    {
        ((CommentListItem)getBinder(ComicViewType.COMMENTS)).setComments(comments);
    }

    public void setCommentsCore(CommentData core)
    {
        ((CommentListItem)getBinder(ComicViewType.COMMENTS)).setCommentData(core);
    }

    /**
     * Passing false leaves the current visibility unchanged; this method can only turn the row on.
     */
    public void setSeeAllVisible(boolean state)
    {
        if(state)
        {
            ((SeeAllCommentsItem)getBinder(ComicViewType.SEE_ALL_COMMENTS)).setVisible(true);
        }
    }

    public void setSeeAllText(String text)
    {
        ((SeeAllCommentsItem)getBinder(ComicViewType.SEE_ALL_COMMENTS)).setText(text);
    }
}
