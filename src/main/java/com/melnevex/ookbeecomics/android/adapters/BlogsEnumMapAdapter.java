package com.melnevex.ookbeecomics.android.adapters;

import android.app.Activity;
import android.view.Display;

import com.binder.adapter.EnumMapAdapter;
import com.octo.android.robospice.SpiceManager;
import com.melnevex.dev.viewpagerdemo03.binders.CommentListItem;
import com.melnevex.dev.viewpagerdemo03.binders.DefaultItem;
import com.melnevex.dev.viewpagerdemo03.binders.PostCommentBox;
import com.melnevex.dev.viewpagerdemo03.binders.SeeAllCommentsItem;
import com.melnevex.dev.viewpagerdemo03.data.CommentData;
import com.melnevex.dev.viewpagerdemo03.data.PostCommentData;
import com.melnevex.dev.viewpagerdemo03.models.ComicDetailCommentInfo;
import com.melnevex.ookbeecomics.android.binders.BlogDetailItem;
import com.melnevex.ookbeecomics.android.models.BlogDetailInfo;

import java.util.ArrayList;

/**
 * List adapter for a blog page that picks a binder per row from the BlogsViewType enum.
 */
public class BlogsEnumMapAdapter
  extends EnumMapAdapter
{
  private String blogKey;
  private long blogId;
  private final CommentListItem commentsItem;
  
  @Override
  public Enum enumForOrdinal(int paramInt)
  {
    return getViewTypeAt(paramInt);
  }
  
  @Override
  public Enum enumForPosition(int paramInt)
  {
    return getViewType(paramInt);
  }
  
  public BlogsEnumMapAdapter(Activity paramActivity, SpiceManager paramSpiceManager, String key, long id)
  {
    blogKey = key;
    blogId = id;

    // The default display is handed to the detail binder along with the activity.
    Display display = paramActivity.getWindowManager().getDefaultDisplay();
    registerBinder(BlogsEnumMapAdapter.BlogsViewType.BLOGS_DETAIL, new BlogDetailItem(paramActivity, display, this));
    registerBinder(BlogsEnumMapAdapter.BlogsViewType.POST_COMMENT_BOX, new PostCommentBox(paramActivity, paramSpiceManager, this, blogKey, blogId));
    // The comment binder is kept in a field because getViewType needs its item count to find where
    // the comment rows end.
    commentsItem = new CommentListItem(paramActivity, paramSpiceManager, this, blogKey, blogId);
    registerBinder(BlogsEnumMapAdapter.BlogsViewType.COMMENTS, commentsItem);
    registerBinder(BlogsEnumMapAdapter.BlogsViewType.SEE_ALL_COMMENTS, new SeeAllCommentsItem(paramActivity, this, blogKey, blogId));
    // Every enum constant gets a binder here, so any type getViewType returns has one registered.
    registerBinder(BlogsEnumMapAdapter.BlogsViewType.DEFAULT, new DefaultItem(paramActivity, this));
  }
  
  public void showBlogDetail(BlogDetailInfo paramBlogDetailInfo)
  {
    ((BlogDetailItem)getBinder(BlogsEnumMapAdapter.BlogsViewType.BLOGS_DETAIL)).setBlogDetail(paramBlogDetailInfo);
  }
  
  public void setBlogDetailCallback(BlogDetailItem.BlogDetailEvent paramBlogDetailEvent)
  {
    ((BlogDetailItem)getBinder(BlogsEnumMapAdapter.BlogsViewType.BLOGS_DETAIL)).setBlogDetailEvent(paramBlogDetailEvent);
  }
  
  public void setCommentBoxMode(int paramInt)
  {
    ((PostCommentBox)getBinder(BlogsEnumMapAdapter.BlogsViewType.POST_COMMENT_BOX)).setMode(paramInt);
  }
  
  public void setCommentBoxData(PostCommentData paramPostCommentData)
  {
    ((PostCommentBox)getBinder(BlogsEnumMapAdapter.BlogsViewType.POST_COMMENT_BOX)).setPostCommentData(paramPostCommentData);
  }
  
  public void setComments(ArrayList<ComicDetailCommentInfo> paramArrayList)
  {
    ((CommentListItem)getBinder(BlogsEnumMapAdapter.BlogsViewType.COMMENTS)).setComments(paramArrayList);
  }
  
  public void setCommentsSource(CommentData paramCommentData)
  {
    ((CommentListItem)getBinder(BlogsEnumMapAdapter.BlogsViewType.COMMENTS)).setCommentData(paramCommentData);
  }
  
  public void setSeeAllEnabled(boolean paramBoolean)
  {
    // Passing false leaves the current state as it is; nothing here ever sets the button back to
    // disabled.
    if (paramBoolean) {
      ((SeeAllCommentsItem)getBinder(BlogsEnumMapAdapter.BlogsViewType.SEE_ALL_COMMENTS)).setEnabled(true);
    }
  }
  
  public void setSeeAllLabel(String paramString)
  {
    ((SeeAllCommentsItem)getBinder(BlogsEnumMapAdapter.BlogsViewType.SEE_ALL_COMMENTS)).setLabel(paramString);
  }
  
  public BlogsEnumMapAdapter.BlogsViewType getViewType(int paramInt)
  {
    // Position 0 is the detail row and 1 the comment box; positions 2 up to the comment count plus
    // 1 are comments. Example: with 3 comments, positions 2 to 4 are COMMENTS. After that, the
    // last position is SEE_ALL_COMMENTS and anything between is DEFAULT.
    return paramInt == 0 ? BlogsEnumMapAdapter.BlogsViewType.BLOGS_DETAIL : paramInt == 1 ? BlogsEnumMapAdapter.BlogsViewType.POST_COMMENT_BOX : (paramInt > 1) && (paramInt < commentsItem.getItemCount() + 2) ? BlogsEnumMapAdapter.BlogsViewType.COMMENTS : paramInt == getItemCount() - 1 ? BlogsEnumMapAdapter.BlogsViewType.SEE_ALL_COMMENTS : BlogsEnumMapAdapter.BlogsViewType.DEFAULT;
  }
  
  public BlogsEnumMapAdapter.BlogsViewType getViewTypeAt(int paramInt)
  {
    // Maps a view-type ordinal back to its enum, so the constant order below must stay fixed; an
    // ordinal outside 0 to 4 throws.
    return BlogsEnumMapAdapter.BlogsViewType.values()[paramInt];
  }
  
  enum BlogsViewType
  {
    /**
     * Ordinals are used as view-type ids through getViewTypeAt, so reordering or inserting
     * constants changes those ids.
     */
    BLOGS_DETAIL,  POST_COMMENT_BOX,  COMMENTS,  SEE_ALL_COMMENTS,  DEFAULT;
  }
}
