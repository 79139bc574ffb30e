/*
 * Turns an inflated fragment_illustration_item tree into a holder with a final, non-null field for
 * each required child view. inflate creates the tree, optionally adds it to parent, and hands the
 * root to bind. bind looks up every id in a fixed order under that root and builds the holder only
 * at the end. The first absent id aborts with a NullPointerException naming it, so a partly filled
 * holder is never returned. The holder keeps references only; it sets no text, listeners or
 * adapters.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Binding for the illustration item layout with thirty-four required child views; all are resolved
 * in one pass and every field is non-null afterwards.
 */
public final class FragmentIllustrationItemBinding {
  /**
   * This is the same view that bind received and getRoot returns, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Fields, constructor parameters and lookups in bind all follow alphabetical id order; keeping
   * that order when adding a view lets the three lists be checked side by side.
   */
  @NonNull
  public final ConstraintLayout clFooter;

  @NonNull
  public final ConstraintLayout clOther;

  /**
   * The containers are held alongside their children, so a caller can hide a whole section with
   * one visibility call instead of one per child.
   */
  @NonNull
  public final ConstraintLayout clToolbar;

  /**
   * ImageView fields accept any ImageView subclass from the layout; another widget class under the
   * same id fails the cast inside bind.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivProfile;

  /**
   * Changing any of these four to another ViewGroup type in the layout still compiles but throws
   * ClassCastException when bind runs.
   */
  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llHashtag;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llLike;

  /**
   * Bound with no adapter or layout manager; a RecyclerView draws no rows until the caller sets
   * both.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvAuthorName2;

  @NonNull
  public final TextView tvComment;

  /**
   * Binding sets no text or visibility, so which of these notices appears is decided entirely by
   * the caller after bind returns.
   */
  @NonNull
  public final TextView tvConfirmCopyright;

  @NonNull
  public final TextView tvContentReject;

  @NonNull
  public final TextView tvCopyrightReject;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDescription;

  /**
   * Exactly two hashtag slots are held; showing a third would need a new field, constructor
   * parameter and lookup.
   */
  @NonNull
  public final TextView tvHashtag1;

  @NonNull
  public final TextView tvHashtag2;

  @NonNull
  public final TextView tvImageName;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvPending;

  @NonNull
  public final TextView tvSeeAll;

  @NonNull
  public final TextView tvSeeOther;

  /**
   * vLine, vLine2 and viewSeparate are typed as View, so only their presence, not their widget
   * class, is checked.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View viewSeparate;

  /**
   * Constructor takes every view positionally; parameters share several types, so reordering
   * arguments compiles but silently binds views to the wrong fields.
   */
  public FragmentIllustrationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFooter, @NonNull ConstraintLayout clOther,
      @NonNull ConstraintLayout clToolbar, @NonNull ImageView ivBack, @NonNull ImageView ivComment,
      @NonNull ImageView ivImage, @NonNull ImageView ivLike, @NonNull ImageView ivMenu,
      @NonNull ImageView ivProfile, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llHashtag, @NonNull LinearLayout llImage, @NonNull LinearLayout llLike,
      @NonNull RecyclerView rvContent, @NonNull TextView tvAuthorName,
      @NonNull TextView tvAuthorName2, @NonNull TextView tvComment,
      @NonNull TextView tvConfirmCopyright, @NonNull TextView tvContentReject,
      @NonNull TextView tvCopyrightReject, @NonNull TextView tvDate, @NonNull TextView tvDelete,
      @NonNull TextView tvDescription, @NonNull TextView tvHashtag1, @NonNull TextView tvHashtag2,
      @NonNull TextView tvImageName, @NonNull TextView tvLike, @NonNull TextView tvMainTitle,
      @NonNull TextView tvPending, @NonNull TextView tvSeeAll, @NonNull TextView tvSeeOther,
      @NonNull View vLine, @NonNull View vLine2, @NonNull View viewSeparate) {
    // Public, so other code can build a holder from existing views without bind; it copies
    // references and checks nothing itself.
    this.rootView = rootView;
    this.clFooter = clFooter;
    this.clOther = clOther;
    this.clToolbar = clToolbar;
    this.ivBack = ivBack;
    this.ivComment = ivComment;
    this.ivImage = ivImage;
    this.ivLike = ivLike;
    this.ivMenu = ivMenu;
    this.ivProfile = ivProfile;
    this.llComment = llComment;
    this.llHashtag = llHashtag;
    this.llImage = llImage;
    this.llLike = llLike;
    this.rvContent = rvContent;
    this.tvAuthorName = tvAuthorName;
    this.tvAuthorName2 = tvAuthorName2;
    this.tvComment = tvComment;
    this.tvConfirmCopyright = tvConfirmCopyright;
    this.tvContentReject = tvContentReject;
    this.tvCopyrightReject = tvCopyrightReject;
    this.tvDate = tvDate;
    this.tvDelete = tvDelete;
    this.tvDescription = tvDescription;
    this.tvHashtag1 = tvHashtag1;
    this.tvHashtag2 = tvHashtag2;
    this.tvImageName = tvImageName;
    this.tvLike = tvLike;
    this.tvMainTitle = tvMainTitle;
    this.tvPending = tvPending;
    this.tvSeeAll = tvSeeAll;
    this.tvSeeOther = tvSeeOther;
    this.vLine = vLine;
    this.vLine2 = vLine2;
    this.viewSeparate = viewSeparate;
  }

  /**
   * Returns the view bind received, so it is the one to add to a container when inflate ran with
   * attachToParent false.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout resource is fixed, so this method only inflates fragment_illustration_item; another
   * layout with the same ids must be bound through bind.
   */
  @NonNull
  public static FragmentIllustrationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but never lets the inflater attach, so the returned
    // root is always the item layout root.
    View root = inflater.inflate(R.layout.fragment_illustration_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child is reported when the root may already sit in
    // parent.
    return bind(root);
  }

  /**
   * Can also be called on a root inflated elsewhere, provided every required id lies somewhere
   * under it.
   */
  @NonNull
  public static FragmentIllustrationItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so the code after
    // the block runs only on failure.
    missingId: {
      // findChildViewById searches descendants of rootView, so views nested inside clToolbar or
      // clFooter are still found from the root.
      id = R.id.clFooter;
      ConstraintLayout clFooter = ViewBindings.findChildViewById(rootView, id);
      if (clFooter == null) {
        break missingId;
      }

      id = R.id.clOther;
      ConstraintLayout clOther = ViewBindings.findChildViewById(rootView, id);
      if (clOther == null) {
        break missingId;
      }

      id = R.id.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      // The generic lookup casts at this assignment, so a wrong widget class throws
      // ClassCastException instead of reaching the missing-id message.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivComment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.llComment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      // The container and the two hashtag text views are looked up independently; bind does not
      // check that the text views sit inside llHashtag.
      id = R.id.llHashtag;
      LinearLayout llHashtag = ViewBindings.findChildViewById(rootView, id);
      if (llHashtag == null) {
        break missingId;
      }

      id = R.id.llImage;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.llLike;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // Views are found by id alone, so a duplicated id under the root yields whichever match the
      // search reaches first.
      id = R.id.tvAuthorName;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      // tvAuthorName and tvAuthorName2 are distinct ids; both must exist even if the layout shows
      // only one at a time.
      id = R.id.tvAuthorName2;
      TextView tvAuthorName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName2 == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      // Removing tvConfirmCopyright, tvContentReject or tvCopyrightReject from the layout makes
      // every bind throw, not only for items that would show that text.
      id = R.id.tvConfirmCopyright;
      TextView tvConfirmCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmCopyright == null) {
        break missingId;
      }

      id = R.id.tvContentReject;
      TextView tvContentReject = ViewBindings.findChildViewById(rootView, id);
      if (tvContentReject == null) {
        break missingId;
      }

      id = R.id.tvCopyrightReject;
      TextView tvCopyrightReject = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyrightReject == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // tvDelete is required like the rest even though binding attaches no click handling; the
      // caller wires any action after bind.
      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // tvHashtag1 and tvHashtag2 are both required; a layout with fewer hashtag views fails
      // binding.
      id = R.id.tvHashtag1;
      TextView tvHashtag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHashtag1 == null) {
        break missingId;
      }

      id = R.id.tvHashtag2;
      TextView tvHashtag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHashtag2 == null) {
        break missingId;
      }

      id = R.id.tvImageName;
      TextView tvImageName = ViewBindings.findChildViewById(rootView, id);
      if (tvImageName == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tvPending;
      TextView tvPending = ViewBindings.findChildViewById(rootView, id);
      if (tvPending == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      TextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.tvSeeOther;
      TextView tvSeeOther = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeOther == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all thirty-four children were found and the
      // holder can be built.
      id = R.id.viewSeparate;
      View viewSeparate = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparate == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly; the root cast to ConstraintLayout
      // throws ClassCastException if the layout root changes type.
      return new FragmentIllustrationItemBinding((ConstraintLayout) rootView, clFooter, clOther, clToolbar,
          ivBack, ivComment, ivImage, ivLike, ivMenu, ivProfile, llComment, llHashtag, llImage,
          llLike, rvContent, tvAuthorName, tvAuthorName2, tvComment, tvConfirmCopyright,
          tvContentReject, tvCopyrightReject, tvDate, tvDelete, tvDescription, tvHashtag1,
          tvHashtag2, tvImageName, tvLike, tvMainTitle, tvPending, tvSeeAll, tvSeeOther, vLine,
          vLine2, viewSeparate);
    }
    // Only the first missing id appears in the message, even when several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with tvDate absent, the lookups after it never run, id still holds R.id.tvDate, and
    // the message ends in id/tvDate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
