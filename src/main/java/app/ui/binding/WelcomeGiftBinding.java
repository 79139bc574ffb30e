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
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * View binding for the {@code fragment_welcome_gift} layout.
 * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} to inflate or {@link #bind(View)}
 * to wrap an existing view.
 */
public final class WelcomeGiftBinding {
    /**
     * bind() casts the passed view to ConstraintLayout, so the root of fragment_welcome_gift must
     * stay a ConstraintLayout.
     */
    public final ConstraintLayout rootView;

    /**
     * Bound from ID btnBack; it is a ConstraintLayout, not a Button, so click handling is set on
     * the layout itself.
     */
    public final ConstraintLayout backButton;

    public final ConstraintLayout desLayout;

    public final ImageView effectImage;

    public final ImageView profileImage;
    public final ImageView ribbonImage;

    /**
     * Bound from ID ll1.
     */
    public final LinearLayout firstLayout;
    public final LinearLayout topLayout;

    /**
     * Bound from ID tv3.
     */
    public final TextView textThree;
    public final TextView howToGetStarText;
    public final TextView submitText;
    public final TextView whatStarText;

    public WelcomeGiftBinding(@NonNull ConstraintLayout rootView,
                              @NonNull ConstraintLayout backButton,
                              @NonNull ConstraintLayout desLayout,
                              @NonNull ImageView effectImage,
                              @NonNull ImageView profileImage,
                              @NonNull ImageView ribbonImage,
                              @NonNull LinearLayout firstLayout,
                              @NonNull LinearLayout topLayout,
                              @NonNull TextView textThree,
                              @NonNull TextView howToGetStarText,
                              @NonNull TextView submitText,
                              @NonNull TextView whatStarText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.desLayout = desLayout;
        this.effectImage = effectImage;
        this.profileImage = profileImage;
        this.ribbonImage = ribbonImage;
        this.firstLayout = firstLayout;
        this.topLayout = topLayout;
        this.textThree = textThree;
        this.howToGetStarText = howToGetStarText;
        this.submitText = submitText;
        this.whatStarText = whatStarText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true, since it is used directly for addView.
     */
    @NonNull
    public static WelcomeGiftBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Inflated unattached so parent only provides layout params, and bind() receives the
        // inflated root.
        android.view.View v = inflater.inflate(R.layout.fragment_welcome_gift, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    /**
     * Throws NullPointerException naming the first missing required ID, or ClassCastException if
     * view is not a ConstraintLayout.
     */
    @NonNull
    public static WelcomeGiftBinding bind(@NonNull android.view.View view) {
        // Holds the ID of the latest lookup so the exception below names the view that was not
        // found.
        int id;
        id = R.id.btnBack;

        // Lookups search all descendants of view; the order here decides which ID is reported when
        // more than one is missing.
        ConstraintLayout backButton = ViewBindings.findChildViewById(view, id);
        if (backButton != null) {
            id = R.id.clDes;
            ConstraintLayout desLayout = ViewBindings.findChildViewById(view, id);
            if (desLayout != null) {

                id = R.id.ivEffect;
                ImageView effectImage = ViewBindings.findChildViewById(view, id);
                if (effectImage != null) {
                    id = R.id.ivProfile;
                    ImageView profileImage = ViewBindings.findChildViewById(view, id);
                    if (profileImage != null) {
                        id = R.id.ivRibbon;
                        ImageView ribbonImage = ViewBindings.findChildViewById(view, id);
                        if (ribbonImage != null) {
                            id = R.id.ll1;
                            LinearLayout firstLayout = ViewBindings.findChildViewById(view, id);
                            if (firstLayout != null) {
                                id = R.id.llTop;
                                LinearLayout topLayout = ViewBindings.findChildViewById(view, id);
                                if (topLayout != null) {
                                    id = R.id.tv3;
                                    TextView textThree = ViewBindings.findChildViewById(view, id);
                                    if (textThree != null) {

                                        id = R.id.tvHowToGetStar;
                                        TextView howToGetStarText = ViewBindings.findChildViewById(view, id);
                                        if (howToGetStarText != null) {
                                            id = R.id.tvSubmit;
                                            TextView submitText = ViewBindings.findChildViewById(view, id);
                                            if (submitText != null) {
                                                id = R.id.tvWhatStar;
                                                TextView whatStarText = ViewBindings.findChildViewById(view, id);
                                                if (whatStarText != null) {

                                                    // Reached only after all eleven child views were
                                                    // found.
                                                    return new WelcomeGiftBinding((ConstraintLayout) view,
                                                            backButton,
                                                            desLayout,
                                                            effectImage,
                                                            profileImage,
                                                            ribbonImage,
                                                            firstLayout,
                                                            topLayout,
                                                            textThree,
                                                            howToGetStarText,
                                                            submitText,
                                                            whatStarText);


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
        // getResourceName turns the failed numeric ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));
    }
}
