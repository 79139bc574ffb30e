package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * View binding for the {@code fragment_me} layout.
 * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} to inflate or {@link #bind(View)}
 * to wrap an existing view.
 */
public final class MeFragmentBinding {
    /**
     * Root of the inflated layout; bind() casts the passed view to ConstraintLayout, so the root
     * tag of fragment_me must stay a ConstraintLayout or binding fails with ClassCastException.
     */
    public final ConstraintLayout rootView;

    /**
     * Wraps the view with ID include through HeaderSectionBinding, so the header's own required
     * children are checked when bind() runs.
     */
    public final HeaderSectionBinding toolbarBinding;
    public final ImageView profileImage;
    public final ImageView editProfileImage;
    public final ImageView frameImage;
    public final TextView userNameText;
    public final TextView idText;
    public final TextView copyText;
    public final LinearLayout accountIdLayout;
    public final ScrollView profileScrollView;
    public final TextView descriptionText;
    /**
     * Named after its layout ID imageView44; bind() looks it up under that exact ID, so renaming
     * the ID in XML means renaming it here too.
     */
    public final ImageView imageView44;

    public final ImageView starImage;
    public final TextView starAmountText;
    public final ConstraintLayout starLayout;

    public final ImageView coinsImage;
    public final TextView coinAmountText;
    public final ConstraintLayout coinsLayout;

    public final ImageView changeFrameImage;
    public final ConstraintLayout changeFrameLayout;

    public final ConstraintLayout couponLayout;

    public final ImageView donationImage;
    public final TextView donationText;
    public final ConstraintLayout donationLayout;

    /**
     * Paired with menuFeedLayout only by grouping here; bind() looks it up on its own under ID
     * imageView41.
     */
    public final ImageView imageView41;
    public final ConstraintLayout menuFeedLayout;

    public final ImageView imageView37;
    public final ConstraintLayout menuTalkLayout;

    public final ImageView imageView42;
    public final ConstraintLayout menuInboxLayout;
    public final TextView inboxRedDotText;

    public final ImageView imageView38;
    public final ConstraintLayout historyLayout;

    public final ImageView tutorialImage;
    public final ConstraintLayout tutorialLayout;
    public final TextView tutorialRedDotText;

    public final ImageView questionImage;
    public final ConstraintLayout questionLayout;
    public final TextView questionRedDotText;

    public final ConstraintLayout paymentLayout;
    public final ConstraintLayout portfolioLayout;
    public final ConstraintLayout settingLayout;

    /**
     * Every argument is required non-null; bind() only reaches this constructor after each view
     * has been found, so a binding never holds a missing view.
     */
    public MeFragmentBinding(@NonNull ConstraintLayout rootView,
                             @NonNull ConstraintLayout changeFrameLayout,
                             @NonNull ConstraintLayout coinsLayout,
                             @NonNull ConstraintLayout couponLayout,
                             @NonNull ConstraintLayout donationLayout,
                             @NonNull ConstraintLayout historyLayout,
                             @NonNull ConstraintLayout menuFeedLayout,
                             @NonNull ConstraintLayout menuInboxLayout,
                             @NonNull ConstraintLayout menuTalkLayout,
                             @NonNull ConstraintLayout paymentLayout,
                             @NonNull ConstraintLayout portfolioLayout,
                             @NonNull ConstraintLayout questionLayout,
                             @NonNull ConstraintLayout settingLayout,
                             @NonNull ConstraintLayout starLayout,
                             @NonNull ConstraintLayout tutorialLayout,
                             @NonNull ImageView imageView37,
                             @NonNull ImageView imageView38,
                             @NonNull ImageView imageView41,
                             @NonNull ImageView imageView42,
                             @NonNull ImageView imageView44,
                             @NonNull HeaderSectionBinding toolbarBinding,
                             @NonNull ImageView changeFrameImage,
                             @NonNull ImageView coinsImage,
                             @NonNull ImageView donationImage,
                             @NonNull ImageView editProfileImage,
                             @NonNull ImageView frameImage,
                             @NonNull ImageView profileImage,
                             @NonNull ImageView questionImage,
                             @NonNull ImageView starImage,
                             @NonNull ImageView tutorialImage,
                             @NonNull LinearLayout accountIdLayout,
                             @NonNull ScrollView profileScrollView,
                             @NonNull TextView coinAmountText,
                             @NonNull TextView copyText,
                             @NonNull TextView descriptionText,
                             @NonNull TextView donationText,
                             @NonNull TextView idText,
                             @NonNull TextView inboxRedDotText,
                             @NonNull TextView questionRedDotText,
                             @NonNull TextView starAmountText,
                             @NonNull TextView tutorialRedDotText,
                             @NonNull TextView userNameText) {
        this.rootView = rootView;
        this.toolbarBinding = toolbarBinding;
        this.profileImage = profileImage;
        this.editProfileImage = editProfileImage;
        this.frameImage = frameImage;
        this.userNameText = userNameText;
        this.idText = idText;
        this.copyText = copyText;
        this.accountIdLayout = accountIdLayout;
        this.profileScrollView = profileScrollView;
        this.descriptionText = descriptionText;
        this.imageView44 = imageView44;

        this.starImage = starImage;
        this.starAmountText = starAmountText;
        this.starLayout = starLayout;

        this.coinsImage = coinsImage;
        this.coinAmountText = coinAmountText;
        this.coinsLayout = coinsLayout;

        this.changeFrameImage = changeFrameImage;
        this.changeFrameLayout = changeFrameLayout;

        this.couponLayout = couponLayout;

        this.donationImage = donationImage;
        this.donationText = donationText;
        this.donationLayout = donationLayout;

        this.imageView41 = imageView41;
        this.menuFeedLayout = menuFeedLayout;

        this.imageView37 = imageView37;
        this.menuTalkLayout = menuTalkLayout;

        this.imageView42 = imageView42;
        this.menuInboxLayout = menuInboxLayout;
        this.inboxRedDotText = inboxRedDotText;

        this.imageView38 = imageView38;
        this.historyLayout = historyLayout;

        this.tutorialImage = tutorialImage;
        this.tutorialLayout = tutorialLayout;
        this.tutorialRedDotText = tutorialRedDotText;

        this.questionImage = questionImage;
        this.questionLayout = questionLayout;
        this.questionRedDotText = questionRedDotText;

        this.paymentLayout = paymentLayout;
        this.portfolioLayout = portfolioLayout;
        this.settingLayout = settingLayout;
    }

    /**
     * Returns the same root view that bind() received, for use as the fragment's content view.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is passed straight to
     * addView.
     */
    @NonNull
    public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Inflating with attachToParent false still lets the parent supply layout params for the
        // root; attaching is then done by hand so that bind() always gets the inflated root
        // itself, not the parent.
        android.view.View v = inflater.inflate(R.layout.fragment_me, parent, false);
        if (attachToParent) {
            // Adds the view at the end of parent's children with the layout params the inflater
            // built from parent.
            parent.addView(v);
        }
        return bind(v);
    }

    /**
     * Throws NullPointerException naming the first required ID that is not found under view, and
     * ClassCastException if view is not a ConstraintLayout.
     */
    @NonNull
    public static MeFragmentBinding bind(@NonNull android.view.View view) {
        // id always holds the ID of the last lookup, so when a lookup returns null the exception
        // after the chain names exactly that view.
        int id = R.id.clChangeFrame;

        // findChildViewById searches view's descendants, not only direct children, so these views
        // may sit at any depth in the layout.
        ConstraintLayout changeFrameLayout = ViewBindings.findChildViewById(view, id);
        // Each nested check stops the chain at the first missing view; the lookup order below sets
        // which missing ID gets reported when several are absent.
        if (changeFrameLayout != null) {
            id = R.id.clCoins;
            ConstraintLayout coinsLayout = ViewBindings.findChildViewById(view, id);
            if (coinsLayout != null) {
                id = R.id.clCoupon;
                ConstraintLayout couponLayout = ViewBindings.findChildViewById(view, id);
                if (couponLayout != null) {
                    id = R.id.clDonation;
                    ConstraintLayout donationLayout = ViewBindings.findChildViewById(view, id);
                    if (donationLayout != null) {
                        id = R.id.clHistory;
                        ConstraintLayout historyLayout = ViewBindings.findChildViewById(view, id);
                        if (historyLayout != null) {
                            id = R.id.clMenuFeed;
                            ConstraintLayout menuFeedLayout = ViewBindings.findChildViewById(view, id);
                            if (menuFeedLayout != null) {
                                id = R.id.clMenuInbox;
                                ConstraintLayout menuInboxLayout = ViewBindings.findChildViewById(view, id);
                                if (menuInboxLayout != null) {
                                    id = R.id.clMenuTalk;
                                    ConstraintLayout menuTalkLayout = ViewBindings.findChildViewById(view, id);
                                    if (menuTalkLayout != null) {
                                        id = R.id.clPayment;
                                        ConstraintLayout paymentLayout = ViewBindings.findChildViewById(view, id);
                                        if (paymentLayout != null) {
                                            id = R.id.clPortfolio;
                                            ConstraintLayout portfolioLayout = ViewBindings.findChildViewById(view, id);
                                            if (portfolioLayout != null) {
                                                id = R.id.clQuestion;
                                                ConstraintLayout questionLayout = ViewBindings.findChildViewById(view, id);
                                                if (questionLayout != null) {
                                                    id = R.id.clSetting;
                                                    ConstraintLayout settingLayout = ViewBindings.findChildViewById(view, id);
                                                    if (settingLayout != null) {
                                                        id = R.id.clStar;
                                                        ConstraintLayout starLayout = ViewBindings.findChildViewById(view, id);
                                                        if (starLayout != null) {
                                                            id = R.id.clTutorial;
                                                            ConstraintLayout tutorialLayout = ViewBindings.findChildViewById(view, id);
                                                            if (tutorialLayout != null) {
                                                                id = R.id.imageView37;
                                                                ImageView imageView37 = ViewBindings.findChildViewById(view, id);
                                                                if (imageView37 != null) {
                                                                    id = R.id.imageView38;
                                                                    ImageView imageView38 = ViewBindings.findChildViewById(view, id);
                                                                    if (imageView38 != null) {
                                                                        id = R.id.imageView41;
                                                                        ImageView imageView41 = ViewBindings.findChildViewById(view, id);
                                                                        if (imageView41 != null) {
                                                                            id = R.id.imageView42;
                                                                            ImageView imageView42 = ViewBindings.findChildViewById(view, id);
                                                                            if (imageView42 != null) {
                                                                                id = R.id.imageView44;
                                                                                ImageView imageView44 = ViewBindings.findChildViewById(view, id);
                                                                                if (imageView44 != null) {
                                                                                    // The include tag's ID replaces the ID of the
                                                                                    // included layout's root, so the header is found
                                                                                    // under include and not under its own root ID.
                                                                                    id = R.id.include;
                                                                                    // Found as a plain View because only
                                                                                    // HeaderSectionBinding needs its concrete type.
                                                                                    android.view.View includeToolbar = ViewBindings.findChildViewById(view, id);
                                                                                    if (includeToolbar != null) {
                                                                                        // HeaderSectionBinding.bind can throw on its own if
                                                                                        // the header lacks its required views, before any of
                                                                                        // the lookups below run.
                                                                                        HeaderSectionBinding toolbarBinding = HeaderSectionBinding.bind(includeToolbar);

                                                                                        id = R.id.ivChangeFrame;
                                                                                        ImageView changeFrameImage = ViewBindings.findChildViewById(view, id);
                                                                                        if (changeFrameImage != null) {
                                                                                            id = R.id.ivCoins;
                                                                                            ImageView coinsImage = ViewBindings.findChildViewById(view, id);
                                                                                            if (coinsImage != null) {
                                                                                                id = R.id.ivDonation;
                                                                                                ImageView donationImage = ViewBindings.findChildViewById(view, id);
                                                                                                if (donationImage != null) {
                                                                                                    id = R.id.ivEditProfile;
                                                                                                    ImageView editProfileImage = ViewBindings.findChildViewById(view, id);
                                                                                                    if (editProfileImage != null) {
                                                                                                        id = R.id.ivFrame;
                                                                                                        ImageView frameImage = ViewBindings.findChildViewById(view, id);
                                                                                                        if (frameImage != null) {
                                                                                                            id = R.id.ivProfile;
                                                                                                            ImageView profileImage = ViewBindings.findChildViewById(view, id);
                                                                                                            if (profileImage != null) {
                                                                                                                id = R.id.ivQuestion;
                                                                                                                ImageView questionImage = ViewBindings.findChildViewById(view, id);
                                                                                                                if (questionImage != null) {
                                                                                                                    id = R.id.ivStar;
                                                                                                                    ImageView starImage = ViewBindings.findChildViewById(view, id);
                                                                                                                    if (starImage != null) {
                                                                                                                        id = R.id.ivTutorial;
                                                                                                                        ImageView tutorialImage = ViewBindings.findChildViewById(view, id);
                                                                                                                        if (tutorialImage != null) {
                                                                                                                            id = R.id.llAccountID;
                                                                                                                            LinearLayout accountIdLayout = ViewBindings.findChildViewById(view, id);
                                                                                                                            if (accountIdLayout != null) {
                                                                                                                                id = R.id.profileView;
                                                                                                                                ScrollView profileScrollView = ViewBindings.findChildViewById(view, id);
                                                                                                                                if (profileScrollView != null) {
                                                                                                                                    id = R.id.tvCoinAmount;
                                                                                                                                    TextView coinAmountText = ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (coinAmountText != null) {
                                                                                                                                        id = R.id.tvCopy;
                                                                                                                                        TextView copyText = ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (copyText != null) {
                                                                                                                                            id = R.id.tvDescription;
                                                                                                                                            TextView descriptionText = ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (descriptionText != null) {
                                                                                                                                                id = R.id.tvDonation;
                                                                                                                                                TextView donationText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (donationText != null) {
                                                                                                                                                    id = R.id.tvId;
                                                                                                                                                    TextView idText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (idText != null) {
                                                                                                                                                        id = R.id.tvInboxRedDot;
                                                                                                                                                        TextView inboxRedDotText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                        if (inboxRedDotText != null) {
                                                                                                                                                            id = R.id.tvQuestionRedDot;
                                                                                                                                                            TextView questionRedDotText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                            if (questionRedDotText != null) {
                                                                                                                                                                id = R.id.tvStarAmount;
                                                                                                                                                                TextView starAmountText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                if (starAmountText != null) {
                                                                                                                                                                    id = R.id.tvTutorialRedDot;
                                                                                                                                                                    TextView tutorialRedDotText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                    if (tutorialRedDotText != null) {
                                                                                                                                                                        id = R.id.tvUserName;
                                                                                                                                                                        TextView userNameText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                        if (userNameText != null) {
                                                                                                                                                                            // Only reached when all lookups succeeded; the
                                                                                                                                                                            // argument order must match the constructor
                                                                                                                                                                            // parameter order, which differs from the field
                                                                                                                                                                            // order.
                                                                                                                                                                            return new MeFragmentBinding((ConstraintLayout) view,
                                                                                                                                                                                    changeFrameLayout,
                                                                                                                                                                                    coinsLayout,
                                                                                                                                                                                    couponLayout,
                                                                                                                                                                                    donationLayout,
                                                                                                                                                                                    historyLayout,
                                                                                                                                                                                    menuFeedLayout,
                                                                                                                                                                                    menuInboxLayout,
                                                                                                                                                                                    menuTalkLayout,
                                                                                                                                                                                    paymentLayout,
                                                                                                                                                                                    portfolioLayout,
                                                                                                                                                                                    questionLayout,
                                                                                                                                                                                    settingLayout,
                                                                                                                                                                                    starLayout,
                                                                                                                                                                                    tutorialLayout,
                                                                                                                                                                                    imageView37,
                                                                                                                                                                                    imageView38,
                                                                                                                                                                                    imageView41,
                                                                                                                                                                                    imageView42,
                                                                                                                                                                                    imageView44,
                                                                                                                                                                                    toolbarBinding,
                                                                                                                                                                                    changeFrameImage,
                                                                                                                                                                                    coinsImage,
                                                                                                                                                                                    donationImage,
                                                                                                                                                                                    editProfileImage,
                                                                                                                                                                                    frameImage,
                                                                                                                                                                                    profileImage,
                                                                                                                                                                                    questionImage,
                                                                                                                                                                                    starImage,
                                                                                                                                                                                    tutorialImage,
                                                                                                                                                                                    accountIdLayout,
                                                                                                                                                                                    profileScrollView,
                                                                                                                                                                                    coinAmountText,
                                                                                                                                                                                    copyText,
                                                                                                                                                                                    descriptionText,
                                                                                                                                                                                    donationText,
                                                                                                                                                                                    idText,
                                                                                                                                                                                    inboxRedDotText,
                                                                                                                                                                                    questionRedDotText,
                                                                                                                                                                                    starAmountText,
                                                                                                                                                                                    tutorialRedDotText,
                                                                                                                                                                                    userNameText);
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
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric ID into
        // its package:id/name form for the message.
        throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));
    }
}
