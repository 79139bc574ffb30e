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

import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the fragment_coin layout. Every listed view is required, and bind() fails
 * with the name of the first one that is absent. This class has only the three-argument inflate.
 */
public final class FragmentCoinBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clDes;
    @NonNull
    public final ConstraintLayout clHeader;
    @NonNull
    public final ConstraintLayout emptyView;
    @NonNull
    public final ImageView ivCoin;
    @NonNull
    public final ImageView ivEmpty;
    @NonNull
    public final ImageView ivFrame;
    @NonNull
    public final ImageView ivGif;
    @NonNull
    public final ImageView ivProfile;
    @NonNull
    public final LinearLayout llAccountId;
    @NonNull
    public final ConstraintLayout loading;
    /**
     * Refers to the same object as rootView. Both are set from the layout root in bind(), not from
     * a child lookup.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView rvHistoryList;
    @NonNull
    public final TextView tvAdd;
    @NonNull
    public final TextView tvError;
    @NonNull
    public final TextView tvId;
    @NonNull
    public final TextView tvQty;
    @NonNull
    public final TextView tvText;
    @NonNull
    public final View vLine;
    @NonNull
    public final View vLine2;

    /**
     * The parameter order here must match the argument order in bind(). Many parameters share a
     * type, so a swapped pair would still compile and bind the wrong views.
     */
    public FragmentCoinBinding(@NonNull final ConstraintLayout rootView, @NonNull final ConstraintLayout clDes, @NonNull final ConstraintLayout clHeader, @NonNull final ConstraintLayout emptyView, @NonNull final ImageView ivCoin, @NonNull final ImageView ivEmpty, @NonNull final ImageView ivFrame, @NonNull final ImageView ivGif, @NonNull final ImageView ivProfile, @NonNull final LinearLayout llAccountId, @NonNull final ConstraintLayout loading, @NonNull final ConstraintLayout rootLayout, @NonNull final RecyclerView rvHistoryList, @NonNull final TextView tvAdd, @NonNull final TextView tvError, @NonNull final TextView tvId, @NonNull final TextView tvQty, @NonNull final TextView tvText, @NonNull final View vLine, @NonNull final View vLine2
    ) {
        this.rootView = rootView;
        this.clDes = clDes;
        this.clHeader = clHeader;
        this.emptyView = emptyView;
        this.ivCoin = ivCoin;
        this.ivEmpty = ivEmpty;
        this.ivFrame = ivFrame;
        this.ivGif = ivGif;
        this.ivProfile = ivProfile;
        this.llAccountId = llAccountId;
        this.loading = loading;
        this.rootLayout = rootLayout;
        this.rvHistoryList = rvHistoryList;
        this.tvAdd = tvAdd;
        this.tvError = tvError;
        this.tvId = tvId;
        this.tvQty = tvQty;
        this.tvText = tvText;
        this.vLine = vLine;
        this.vLine2 = vLine2;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentCoinBinding bind(@NonNull final View rootView) {
        // Each lookup assigns id before searching, so when a check fails, id identifies the
        // missing view for the exception message at the end. Lookups run in this fixed order, and
        // the first missing view stops the chain.
        int id = R.id.clDes;
        final ConstraintLayout clDes = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clDes != null) {
            id = R.id.clHeader;
            final ConstraintLayout clHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clHeader != null) {
                id = R.id.emptyView;
                final ConstraintLayout emptyView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (emptyView != null) {
                    id = R.id.ivCoin;
                    final ImageView ivCoin = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivCoin != null) {
                        id = R.id.ivEmpty;
                        final ImageView ivEmpty = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivEmpty != null) {
                            id = R.id.ivFrame;
                            final ImageView ivFrame = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (ivFrame != null) {
                                id = R.id.ivGif;
                                final ImageView ivGif = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (ivGif != null) {
                                    id = R.id.ivProfile;
                                    final ImageView ivProfile = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (ivProfile != null) {
                                        // The layout ID is spelled llAccountID, while the field is
                                        // llAccountId. The R.id name must match the layout
                                        // exactly.
                                        id = R.id.llAccountID;
                                        final LinearLayout llAccountId = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (llAccountId != null) {
                                            id = R.id.loading;
                                            final ConstraintLayout loading = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (loading != null) {
                                                // The root is cast, not looked up. This throws
                                                // ClassCastException if the layout root is not a
                                                // ConstraintLayout, even when every child exists.
                                                final ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                                id = R.id.rvHistoryList;
                                                final RecyclerView rvHistoryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                if (rvHistoryList != null) {
                                                    id = R.id.tvAdd;
                                                    final TextView tvAdd = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvAdd != null) {
                                                        id = R.id.tvError;
                                                        final TextView tvError = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvError != null) {
                                                            id = R.id.tvId;
                                                            final TextView tvId = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvId != null) {
                                                                id = R.id.tvQty;
                                                                final TextView tvQty = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (tvQty != null) {
                                                                    id = R.id.tvText;
                                                                    final TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvText != null) {
                                                                        // The layout IDs use underscores (v_line, v_line2),
                                                                        // while the fields use camel case.
                                                                        id = R.id.v_line;
                                                                        final View vLine = ViewBindings.findChildViewById(rootView, id);
                                                                        if (vLine != null) {
                                                                            id = R.id.v_line2;
                                                                            final View vLine2 = ViewBindings.findChildViewById(rootView, id);
                                                                            if (vLine2 != null) {
                                                                                // rootLayout is passed twice: once as rootView and
                                                                                // once as the rootLayout field.
                                                                                return new FragmentCoinBinding(rootLayout, clDes, clHeader, emptyView, ivCoin, ivEmpty, ivFrame, ivGif, ivProfile, llAccountId, loading, rootLayout, rvHistoryList, tvAdd, tvError, tvId, tvQty, tvText, vLine, vLine2);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after some lookup returned null, and it reports that lookup's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentCoinBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        // The view is inflated with attach set to false and attached manually. The parent still
        // supplies layout params, and bind() gets the inflated root instead of the parent.
        final View inflate = layoutInflater.inflate(R.layout.fragment_coin, viewGroup, false);
        if (attachToRoot) {
            // A null viewGroup combined with attachToRoot true throws NullPointerException here.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
