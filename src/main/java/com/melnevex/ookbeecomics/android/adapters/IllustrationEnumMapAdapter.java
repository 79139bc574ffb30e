package com.melnevex.ookbeecomics.android.adapters;

import android.app.Activity;

import com.binder.adapter.EnumMapAdapter;
import com.binder.adapter.ItemBinder;
import com.octo.android.robospice.SpiceManager;
import com.melnevex.dev.viewpagerdemo03.binders.CommentListItem;
import com.melnevex.dev.viewpagerdemo03.binders.DefaultItem;
import com.melnevex.dev.viewpagerdemo03.binders.PostCommentBox;
import com.melnevex.dev.viewpagerdemo03.binders.SeeAllCommentsItem;
import com.melnevex.dev.viewpagerdemo03.data.CommentData;
import com.melnevex.dev.viewpagerdemo03.data.PostCommentData;
import com.melnevex.dev.viewpagerdemo03.models.ComicDetailCommentInfo;
import com.melnevex.ookbeecomics.android.binders.IllustrationDetailItem;
import com.melnevex.ookbeecomics.android.models.IllustrationsDetailInfoModel;

import java.util.ArrayList;

/**
 * Adapter for an illustration page with the same row layout as the blog adapter, but with an
 * illustration detail binder at the top.
 */
public class IllustrationEnumMapAdapter
  extends EnumMapAdapter
{
  private ItemBinder commentsItem;
  private String illustrationKey;
  private long illustrationId;
  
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
  
  public IllustrationEnumMapAdapter(Activity paramActivity, SpiceManager paramSpiceManager, String key, long id)
  {
    illustrationKey = key;
    illustrationId=id;

    registerBinder(IllustrationEnumMapAdapter.IllustrationViewType.DETAIL, new IllustrationDetailItem(paramActivity, this));
    registerBinder(IllustrationEnumMapAdapter.IllustrationViewType.POST_COMMENT_BOX, new PostCommentBox(paramActivity, paramSpiceManager, this, illustrationKey,illustrationId));
    // The comment binder is held so getViewType can read its item count, which sets how many rows
    // are COMMENTS.
    commentsItem = new CommentListItem(paramActivity, paramSpiceManager, this, illustrationKey,illustrationId);
    registerBinder(IllustrationEnumMapAdapter.IllustrationViewType.COMMENTS, commentsItem);
    registerBinder(IllustrationEnumMapAdapter.IllustrationViewType.SEE_ALL_COMMENTS, new SeeAllCommentsItem(paramActivity, this, illustrationKey,illustrationId));
    registerBinder(IllustrationEnumMapAdapter.IllustrationViewType.DEFAULT, new DefaultItem(paramActivity, this));
  }
  
  public void showIllustrationDetail(IllustrationsDetailInfoModel paramComicDetailInfoModel)
  {
    ((IllustrationDetailItem)getBinder(IllustrationViewType.DETAIL)).setIllustrationDetail(paramComicDetailInfoModel);
  }
  
  public void setIllustrationDetailCallback(IllustrationDetailItem.IllustrationDetailEvent paramComicDetailEvent)
  {
    ((IllustrationDetailItem)getBinder(IllustrationViewType.DETAIL)).setIllustrationDetailEvent(paramComicDetailEvent);
  }
  
  public void setCommentBoxMode(int paramInt)
  {
    ((PostCommentBox)getBinder(IllustrationViewType.POST_COMMENT_BOX)).setMode(paramInt);
  }
  
  public void setCommentBoxData(PostCommentData paramPostCommentData)
  {
    ((PostCommentBox)getBinder(IllustrationViewType.POST_COMMENT_BOX)).setPostCommentData(paramPostCommentData);
  }
  
  public void setComments(ArrayList<ComicDetailCommentInfo> paramArrayList)
  {
    ((CommentListItem)getBinder(IllustrationViewType.COMMENTS)).setComments(paramArrayList);
  }
  
  public void setCommentsSource(CommentData paramCommentData)
  {
    ((CommentListItem)getBinder(IllustrationViewType.COMMENTS)).setCommentData(paramCommentData);
  }
  
  public void setSeeAllEnabled(boolean paramBoolean)
  {
    // A false argument does nothing, so the see-all item is only ever switched on here.
    if (paramBoolean) {
      ((SeeAllCommentsItem)getBinder(IllustrationViewType.SEE_ALL_COMMENTS)).setEnabled(true);
    }
  }
  
  public void setSeeAllLabel(String paramString)
  {
    ((SeeAllCommentsItem)getBinder(IllustrationViewType.SEE_ALL_COMMENTS)).setLabel(paramString);
  }
  
  public IllustrationEnumMapAdapter.IllustrationViewType getViewType(int paramInt)
  {
    // Same layout as the blog adapter. Position 0 is detail, 1 is the comment box, and 2 through
    // comment count plus 1 are comments. Example: with 5 comments, positions 2 to 6. The last
    // position is SEE_ALL_COMMENTS, and any other position falls back to DEFAULT.
    return paramInt == 0 ? IllustrationEnumMapAdapter.IllustrationViewType.DETAIL : paramInt == 1 ? IllustrationEnumMapAdapter.IllustrationViewType.POST_COMMENT_BOX : (paramInt > 1) && (paramInt < commentsItem.getItemCount() + 2) ? IllustrationEnumMapAdapter.IllustrationViewType.COMMENTS : paramInt == getItemCount() - 1 ? IllustrationEnumMapAdapter.IllustrationViewType.SEE_ALL_COMMENTS : IllustrationEnumMapAdapter.IllustrationViewType.DEFAULT;
  }
  
  public IllustrationEnumMapAdapter.IllustrationViewType getViewTypeAt(int paramInt)
  {
    // Turns a view-type ordinal back into its enum; values outside 0 to 4 throw
    // ArrayIndexOutOfBoundsException.
    return IllustrationEnumMapAdapter.IllustrationViewType.values()[paramInt];
  }
  
  enum IllustrationViewType
  {
    /**
     * The constant order matters because getViewTypeAt indexes values() by ordinal.
     */
    DETAIL,  POST_COMMENT_BOX,  COMMENTS,  SEE_ALL_COMMENTS,  DEFAULT;
  }
}
