package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds every view of the fragment_youtube layout, found once in bind() so callers never look
 * views up by id again. Every field is non-null, because bind() throws rather than building an
 * instance with a view absent.
 */
public final class FragmentYoutubeBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Barrier br1;

  @NonNull
  public final LinearLayout clCategories;

  @NonNull
  public final LinearLayout clCategoriesTablet;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ConstraintLayout collectionSection;

  @NonNull
  public final ImageView image22;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivLatest;

  @NonNull
  public final ImageView ivRanking;

  @NonNull
  public final ImageView ivWeekly;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llActionTablet;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llAllTablet;

  @NonNull
  public final LinearLayout llBl;

  @NonNull
  public final LinearLayout llBlTablet;

  @NonNull
  public final LinearLayout llGl;

  @NonNull
  public final LinearLayout llGlTablet;

  @NonNull
  public final LinearLayout llHoror;

  @NonNull
  public final LinearLayout llHororTablet;

  @NonNull
  public final LinearLayout llLife;

  @NonNull
  public final LinearLayout llLifeTablet;

  @NonNull
  public final LinearLayout llRomance;

  @NonNull
  public final LinearLayout llRomanceTablet;

  @NonNull
  public final LinearLayout llSection;

  @NonNull
  public final LinearLayout llThriller;

  @NonNull
  public final LinearLayout llThrillerTablet;

  @NonNull
  public final LinearLayout llToTop;

  @NonNull
  public final ConstraintLayout newSection;

  @NonNull
  public final ConstraintLayout rankingSection;

  @NonNull
  public final RecyclerView rvPlaylist;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvPlayListName;

  @NonNull
  public final TextView tvRedDot;

  @NonNull
  public final TextView tvWeekly;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final ConstraintLayout weeklySection;

  public FragmentYoutubeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Barrier br1, @NonNull LinearLayout clCategories,
      @NonNull LinearLayout clCategoriesTablet, @NonNull ConstraintLayout clSearch,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ConstraintLayout collectionSection, @NonNull ImageView image22,
      @NonNull ImageView ivCollection, @NonNull ImageView ivLatest, @NonNull ImageView ivRanking,
      @NonNull ImageView ivWeekly, @NonNull LinearLayout llAction,
      @NonNull LinearLayout llActionTablet, @NonNull LinearLayout llAll,
      @NonNull LinearLayout llAllTablet, @NonNull LinearLayout llBl,
      @NonNull LinearLayout llBlTablet, @NonNull LinearLayout llGl, @NonNull LinearLayout llGlTablet,
      @NonNull LinearLayout llHoror, @NonNull LinearLayout llHororTablet,
      @NonNull LinearLayout llLife, @NonNull LinearLayout llLifeTablet,
      @NonNull LinearLayout llRomance, @NonNull LinearLayout llRomanceTablet,
      @NonNull LinearLayout llSection, @NonNull LinearLayout llThriller,
      @NonNull LinearLayout llThrillerTablet, @NonNull LinearLayout llToTop,
      @NonNull ConstraintLayout newSection, @NonNull ConstraintLayout rankingSection,
      @NonNull RecyclerView rvPlaylist, @NonNull Toolbar toolbar, @NonNull TextView tvMainTitle,
      @NonNull TextView tvPlayListName, @NonNull TextView tvRedDot, @NonNull TextView tvWeekly,
      @NonNull View vLine, @NonNull View vLine2, @NonNull View vLine3,
      @NonNull ConstraintLayout weeklySection) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.br1 = br1;
    this.clCategories = clCategories;
    this.clCategoriesTablet = clCategoriesTablet;
    this.clSearch = clSearch;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.collectionSection = collectionSection;
    this.image22 = image22;
    this.ivCollection = ivCollection;
    this.ivLatest = ivLatest;
    this.ivRanking = ivRanking;
    this.ivWeekly = ivWeekly;
    this.llAction = llAction;
    this.llActionTablet = llActionTablet;
    this.llAll = llAll;
    this.llAllTablet = llAllTablet;
    this.llBl = llBl;
    this.llBlTablet = llBlTablet;
    this.llGl = llGl;
    this.llGlTablet = llGlTablet;
    this.llHoror = llHoror;
    this.llHororTablet = llHororTablet;
    this.llLife = llLife;
    this.llLifeTablet = llLifeTablet;
    this.llRomance = llRomance;
    this.llRomanceTablet = llRomanceTablet;
    this.llSection = llSection;
    this.llThriller = llThriller;
    this.llThrillerTablet = llThrillerTablet;
    this.llToTop = llToTop;
    this.newSection = newSection;
    this.rankingSection = rankingSection;
    this.rvPlaylist = rvPlaylist;
    this.toolbar = toolbar;
    this.tvMainTitle = tvMainTitle;
    this.tvPlayListName = tvPlayListName;
    this.tvRedDot = tvRedDot;
    this.tvWeekly = tvWeekly;
    this.vLine = vLine;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.weeklySection = weeklySection;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so the parent only supplies layout
    // params here; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_youtube, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() is shared by both entry points, so a layout that lost one of its ids fails here just
    // as it would when binding a view inflated elsewhere.
    return bind(root);
  }

  /**
   * Looks up all 42 child views in field order and stops at the first that is missing. The root
   * itself is cast to ConstraintLayout, so a root of any other type throws ClassCastException
   * instead.
   */
  @NonNull
  public static FragmentYoutubeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor and falls through to the throw, with id
    // still holding the view that could not be found.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.br1;
      Barrier br1 = ViewBindings.findChildViewById(rootView, id);
      if (br1 == null) {
        break missingId;
      }

      id = R.id.clCategories;
      LinearLayout clCategories = ViewBindings.findChildViewById(rootView, id);
      if (clCategories == null) {
        break missingId;
      }

      id = R.id.clCategoriesTablet;
      LinearLayout clCategoriesTablet = ViewBindings.findChildViewById(rootView, id);
      if (clCategoriesTablet == null) {
        break missingId;
      }

      id = R.id.clSearch;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.collectionSection;
      ConstraintLayout collectionSection = ViewBindings.findChildViewById(rootView, id);
      if (collectionSection == null) {
        break missingId;
      }

      // The field is named image22 while the layout id is imageView22; renaming either one must
      // keep this pairing.
      id = R.id.imageView22;
      ImageView image22 = ViewBindings.findChildViewById(rootView, id);
      if (image22 == null) {
        break missingId;
      }

      id = R.id.ivCollection;
      ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.ivLatest;
      ImageView ivLatest = ViewBindings.findChildViewById(rootView, id);
      if (ivLatest == null) {
        break missingId;
      }

      id = R.id.ivRanking;
      ImageView ivRanking = ViewBindings.findChildViewById(rootView, id);
      if (ivRanking == null) {
        break missingId;
      }

      id = R.id.ivWeekly;
      ImageView ivWeekly = ViewBindings.findChildViewById(rootView, id);
      if (ivWeekly == null) {
        break missingId;
      }

      id = R.id.llAction;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      // Phone and tablet category rows are both required, so a layout variant has to declare both
      // of them even if one stays hidden.
      id = R.id.llActionTablet;
      LinearLayout llActionTablet = ViewBindings.findChildViewById(rootView, id);
      if (llActionTablet == null) {
        break missingId;
      }

      id = R.id.llAll;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.llAllTablet;
      LinearLayout llAllTablet = ViewBindings.findChildViewById(rootView, id);
      if (llAllTablet == null) {
        break missingId;
      }

      id = R.id.llBl;
      LinearLayout llBl = ViewBindings.findChildViewById(rootView, id);
      if (llBl == null) {
        break missingId;
      }

      id = R.id.llBlTablet;
      LinearLayout llBlTablet = ViewBindings.findChildViewById(rootView, id);
      if (llBlTablet == null) {
        break missingId;
      }

      id = R.id.llGl;
      LinearLayout llGl = ViewBindings.findChildViewById(rootView, id);
      if (llGl == null) {
        break missingId;
      }

      id = R.id.llGlTablet;
      LinearLayout llGlTablet = ViewBindings.findChildViewById(rootView, id);
      if (llGlTablet == null) {
        break missingId;
      }

      id = R.id.llHoror;
      LinearLayout llHoror = ViewBindings.findChildViewById(rootView, id);
      if (llHoror == null) {
        break missingId;
      }

      id = R.id.llHororTablet;
      LinearLayout llHororTablet = ViewBindings.findChildViewById(rootView, id);
      if (llHororTablet == null) {
        break missingId;
      }

      id = R.id.llLife;
      LinearLayout llLife = ViewBindings.findChildViewById(rootView, id);
      if (llLife == null) {
        break missingId;
      }

      id = R.id.llLifeTablet;
      LinearLayout llLifeTablet = ViewBindings.findChildViewById(rootView, id);
      if (llLifeTablet == null) {
        break missingId;
      }

      id = R.id.llRomance;
      LinearLayout llRomance = ViewBindings.findChildViewById(rootView, id);
      if (llRomance == null) {
        break missingId;
      }

      id = R.id.llRomanceTablet;
      LinearLayout llRomanceTablet = ViewBindings.findChildViewById(rootView, id);
      if (llRomanceTablet == null) {
        break missingId;
      }

      id = R.id.llSection;
      LinearLayout llSection = ViewBindings.findChildViewById(rootView, id);
      if (llSection == null) {
        break missingId;
      }

      id = R.id.llThriller;
      LinearLayout llThriller = ViewBindings.findChildViewById(rootView, id);
      if (llThriller == null) {
        break missingId;
      }

      id = R.id.llThrillerTablet;
      LinearLayout llThrillerTablet = ViewBindings.findChildViewById(rootView, id);
      if (llThrillerTablet == null) {
        break missingId;
      }

      id = R.id.llToTop;
      LinearLayout llToTop = ViewBindings.findChildViewById(rootView, id);
      if (llToTop == null) {
        break missingId;
      }

      id = R.id.newSection;
      ConstraintLayout newSection = ViewBindings.findChildViewById(rootView, id);
      if (newSection == null) {
        break missingId;
      }

      id = R.id.rankingSection;
      ConstraintLayout rankingSection = ViewBindings.findChildViewById(rootView, id);
      if (rankingSection == null) {
        break missingId;
      }

      id = R.id.rvPlaylist;
      RecyclerView rvPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (rvPlaylist == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tvPlayListName;
      TextView tvPlayListName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayListName == null) {
        break missingId;
      }

      id = R.id.tvRedDot;
      TextView tvRedDot = ViewBindings.findChildViewById(rootView, id);
      if (tvRedDot == null) {
        break missingId;
      }

      id = R.id.tvWeekly;
      TextView tvWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekly == null) {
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

      id = R.id.vLine3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.id.weeklySection;
      ConstraintLayout weeklySection = ViewBindings.findChildViewById(rootView, id);
      if (weeklySection == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new FragmentYoutubeBinding((ConstraintLayout) rootView, appBarLayout, br1,
          clCategories, clCategoriesTablet, clSearch, collapsingToolbarLayout, collectionSection,
          image22, ivCollection, ivLatest, ivRanking, ivWeekly, llAction, llActionTablet, llAll,
          llAllTablet, llBl, llBlTablet, llGl, llGlTablet, llHoror, llHororTablet, llLife,
          llLifeTablet, llRomance, llRomanceTablet, llSection, llThriller, llThrillerTablet,
          llToTop, newSection, rankingSection, rvPlaylist, toolbar, tvMainTitle, tvPlayListName,
          tvRedDot, tvWeekly, vLine, vLine2, vLine3, weeklySection);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message names
    // the view; an id with no resource entry would throw here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is kept as the failure type, so callers catching it go on working.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
