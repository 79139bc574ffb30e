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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds every view of the profile screen, including the nested comment footer binding.
 */
public final class ProfileBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final CommentInputBinding commentFooter;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView frameImage;

    @NonNull
    public final ImageView profileImage;

    @NonNull
    public final LinearLayout accountIdLayout;

    @NonNull
    public final LinearLayout followerLayout;

    @NonNull
    public final LinearLayout followingLayout;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView addFollowText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView followerText;

    @NonNull
    public final TextView followingText;

    @NonNull
    public final TextView idText;

    @NonNull
    public final TextView uploadText;

    @NonNull
    public final TextView userNameText;

    @NonNull
    public final View divider;

    @NonNull
    public final ViewPager2 pager;

    public ProfileBinding(@NonNull CoordinatorLayout rootView, @NonNull CardView cardView,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull CommentInputBinding commentFooter, @NonNull ImageView backImage,
            @NonNull ImageView frameImage, @NonNull ImageView profileImage,
            @NonNull LinearLayout accountIdLayout, @NonNull LinearLayout followerLayout,
            @NonNull LinearLayout followingLayout, @NonNull TabLayout tabs,
            @NonNull Toolbar toolbar, @NonNull TextView addFollowText,
            @NonNull TextView descriptionText, @NonNull TextView followerText,
            @NonNull TextView followingText, @NonNull TextView idText,
            @NonNull TextView uploadText, @NonNull TextView userNameText, @NonNull View divider,
            @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.collapsingToolbar = collapsingToolbar;
        this.commentFooter = commentFooter;
        this.backImage = backImage;
        this.frameImage = frameImage;
        this.profileImage = profileImage;
        this.accountIdLayout = accountIdLayout;
        this.followerLayout = followerLayout;
        this.followingLayout = followingLayout;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.addFollowText = addFollowText;
        this.descriptionText = descriptionText;
        this.followerText = followerText;
        this.followingText = followingText;
        this.idText = idText;
        this.uploadText = uploadText;
        this.userNameText = userNameText;
        this.divider = divider;
        this.pager = pager;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so root layout params are dropped and the view stays detached until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with false so bind gets the profile root itself rather than the parent.
        View root = inflater.inflate(R.layout.activity_profile, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error message.
        int id;
        // Twenty ids are checked in order; the first absent one is named in the exception and
        // later ones are never looked up.
        missingId: {
            id = R.id.cardView3;
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.collapsingToolbarLayout;
            CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.commentFooterView;
            // The footer is kept as a plain View here because it is bound through its own binding
            // class below.
            View commentFooter = ViewBindings.findChildViewById(rootView, id);
            if (commentFooter == null) {
                break missingId;
            }
            // Footer binding runs only after the footer view is found; a failure inside it comes
            // from CommentInputBinding, not from this block.
            CommentInputBinding binding_commentFooter = CommentInputBinding.bind(commentFooter);

            id = R.id.ivBack;
            ImageView backImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.ivFrame;
            ImageView frameImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (frameImage == null) {
                break missingId;
            }

            id = R.id.ivProfile;
            ImageView profileImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            id = R.id.llAccountID;
            LinearLayout accountIdLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (accountIdLayout == null) {
                break missingId;
            }

            id = R.id.llFollower;
            LinearLayout followerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (followerLayout == null) {
                break missingId;
            }

            id = R.id.llFollowing;
            LinearLayout followingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (followingLayout == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvAddFollow;
            TextView addFollowText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (addFollowText == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.tvFollower;
            TextView followerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (followerText == null) {
                break missingId;
            }

            id = R.id.tvFollowing;
            TextView followingText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (followingText == null) {
                break missingId;
            }

            id = R.id.tvId;
            TextView idText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (idText == null) {
                break missingId;
            }

            id = R.id.tvUpload;
            TextView uploadText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (uploadText == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            TextView userNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (userNameText == null) {
                break missingId;
            }

            // The divider is typed as plain View, so any view kind with this id passes.
            id = R.id.view2;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // The root must remain a CoordinatorLayout or the cast throws.
            return new ProfileBinding((CoordinatorLayout) rootView, cardView, collapsingToolbar,
                    binding_commentFooter, backImage, frameImage, profileImage, accountIdLayout,
                    followerLayout, followingLayout, tabs, toolbar, addFollowText, descriptionText,
                    followerText, followingText, idText, uploadText, userNameText, divider, pager);
        }
        // Converts the last attempted id into its resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
