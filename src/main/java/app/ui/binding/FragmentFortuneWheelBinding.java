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

import com.google.android.gms.ads.AdView;
import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the fragment_fortune_wheel layout, including the ad view. All 40 child views
 * are required, and a missing one makes bind() throw. Only slots 0, 3, 5 and 7 have a
 * ConstraintLayout container field, while all eight slots have image and frame fields.
 */
public final class FragmentFortuneWheelBinding {
    @NonNull
    public final AdView adView;
    @NonNull
    public final ImageView back;
    @NonNull
    public final ConstraintLayout clBack;
    @NonNull
    public final ConstraintLayout clSlot0;
    @NonNull
    public final ConstraintLayout clSlot3;
    @NonNull
    public final ConstraintLayout clSlot5;
    @NonNull
    public final ConstraintLayout clSlot7;
    @NonNull
    public final ConstraintLayout clWheel;
    @NonNull
    public final ImageView countImage;
    @NonNull
    public final ImageView ivBackground;
    @NonNull
    public final ImageView ivBackgroundEffect;
    @NonNull
    public final ImageView ivBonus;
    @NonNull
    public final ImageView ivButton;
    @NonNull
    public final ImageView ivCenter;
    @NonNull
    public final ImageView ivHeader;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final ImageView ivSlot0;
    @NonNull
    public final ImageView ivSlot1;
    @NonNull
    public final ImageView ivSlot2;
    @NonNull
    public final ImageView ivSlot3;
    @NonNull
    public final ImageView ivSlot4;
    @NonNull
    public final ImageView ivSlot5;
    @NonNull
    public final ImageView ivSlot6;
    @NonNull
    public final ImageView ivSlot7;
    @NonNull
    public final ImageView ivSlotFrame0;
    @NonNull
    public final ImageView ivSlotFrame1;
    @NonNull
    public final ImageView ivSlotFrame2;
    @NonNull
    public final ImageView ivSlotFrame3;
    @NonNull
    public final ImageView ivSlotFrame4;
    @NonNull
    public final ImageView ivSlotFrame5;
    @NonNull
    public final ImageView ivSlotFrame6;
    @NonNull
    public final ImageView ivSlotFrame7;
    @NonNull
    public final ImageView ivWheelEffect;
    @NonNull
    public final LinearLayout llStarBalance;
    @NonNull
    public final LinearLayout showCountBalance;
    @NonNull
    public final TextView tvButton;
    @NonNull
    public final TextView tvGetBonus;
    @NonNull
    public final TextView tvQuota;
    @NonNull
    public final TextView tvStar;
    /**
     * Same object as rootView. Both are assigned the cast layout root in bind().
     */
    public final @NonNull
    ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Parameter order differs from field declaration order. rootLayout is fifth, right after
     * clBack, and bind() passes arguments in exactly this order. Because almost every parameter is
     * an ImageView or ConstraintLayout, a reordering would compile and silently attach views to
     * the wrong fields.
     */
    public FragmentFortuneWheelBinding(@NonNull final ConstraintLayout rootView, @NonNull final AdView adView, @NonNull final ImageView back, @NonNull final ConstraintLayout clBack, @NonNull final ConstraintLayout rootLayout, @NonNull final ConstraintLayout clSlot0, @NonNull final ConstraintLayout clSlot3, @NonNull final ConstraintLayout clSlot5, @NonNull final ConstraintLayout clSlot7, @NonNull final ConstraintLayout clWheel, @NonNull final ImageView countImage, @NonNull final ImageView ivBackground, @NonNull final ImageView ivBackgroundEffect, @NonNull final ImageView ivBonus, @NonNull final ImageView ivButton, @NonNull final ImageView ivCenter, @NonNull final ImageView ivHeader, @NonNull final ImageView ivLogo, @NonNull final ImageView ivSlot0, @NonNull final ImageView ivSlot1, @NonNull final ImageView ivSlot2, @NonNull final ImageView ivSlot3, @NonNull final ImageView ivSlot4, @NonNull final ImageView ivSlot5, @NonNull final ImageView ivSlot6, @NonNull final ImageView ivSlot7, @NonNull final ImageView ivSlotFrame0, @NonNull final ImageView ivSlotFrame1, @NonNull final ImageView ivSlotFrame2, @NonNull final ImageView ivSlotFrame3, @NonNull final ImageView ivSlotFrame4, @NonNull final ImageView ivSlotFrame5, @NonNull final ImageView ivSlotFrame6, @NonNull final ImageView ivSlotFrame7, @NonNull final ImageView ivWheelEffect, @NonNull final LinearLayout llStarBalance, @NonNull final LinearLayout showCountBalance, @NonNull final TextView tvButton, @NonNull final TextView tvGetBonus, @NonNull final TextView tvQuota, @NonNull final TextView tvStar
    ) {
        this.rootView = rootView;
        this.adView = adView;
        this.back = back;
        this.clBack = clBack;
        this.rootLayout = rootLayout;
        this.clSlot0 = clSlot0;
        this.clSlot3 = clSlot3;
        this.clSlot5 = clSlot5;
        this.clSlot7 = clSlot7;
        this.clWheel = clWheel;
        this.countImage = countImage;
        this.ivBackground = ivBackground;
        this.ivBackgroundEffect = ivBackgroundEffect;
        this.ivBonus = ivBonus;
        this.ivButton = ivButton;
        this.ivCenter = ivCenter;
        this.ivHeader = ivHeader;
        this.ivLogo = ivLogo;
        this.ivSlot0 = ivSlot0;
        this.ivSlot1 = ivSlot1;
        this.ivSlot2 = ivSlot2;
        this.ivSlot3 = ivSlot3;
        this.ivSlot4 = ivSlot4;
        this.ivSlot5 = ivSlot5;
        this.ivSlot6 = ivSlot6;
        this.ivSlot7 = ivSlot7;
        this.ivSlotFrame0 = ivSlotFrame0;
        this.ivSlotFrame1 = ivSlotFrame1;
        this.ivSlotFrame2 = ivSlotFrame2;
        this.ivSlotFrame3 = ivSlotFrame3;
        this.ivSlotFrame4 = ivSlotFrame4;
        this.ivSlotFrame5 = ivSlotFrame5;
        this.ivSlotFrame6 = ivSlotFrame6;
        this.ivSlotFrame7 = ivSlotFrame7;
        this.ivWheelEffect = ivWheelEffect;
        this.llStarBalance = llStarBalance;
        this.showCountBalance = showCountBalance;
        this.tvButton = tvButton;
        this.tvGetBonus = tvGetBonus;
        this.tvQuota = tvQuota;
        this.tvStar = tvStar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentFortuneWheelBinding bind(@NonNull final View rootView) {
        // Lookups run top to bottom, each assigning id first. When any lookup returns null, the
        // chain ends and the exception reports the ID held in id at that point, which is the first
        // missing view.
        int id = R.id.adView;
        final AdView adView = (AdView) ViewBindings.findChildViewById(rootView, id);
        if (adView != null) {
            id = R.id.back;
            final ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (back != null) {
                id = R.id.clBack;
                final ConstraintLayout clBack = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (clBack != null) {
                    // The root is cast here, before the remaining lookups. A non-ConstraintLayout
                    // root throws ClassCastException even if no child view is missing.
                    final ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                    id = R.id.clSlot0;
                    final ConstraintLayout clSlot0 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (clSlot0 != null) {
                        id = R.id.clSlot3;
                        // The local names do not follow the IDs. clSlot2 holds R.id.clSlot3,
                        // clSlot3 holds R.id.clSlot5, and clSlot4 holds R.id.clSlot7. They are
                        // passed in that order into the constructor's clSlot3, clSlot5 and clSlot7
                        // parameters.
                        final ConstraintLayout clSlot2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (clSlot2 != null) {
                            id = R.id.clSlot5;
                            final ConstraintLayout clSlot3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                            if (clSlot3 != null) {
                                id = R.id.clSlot7;
                                final ConstraintLayout clSlot4 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (clSlot4 != null) {
                                    id = R.id.clWheel;
                                    final ConstraintLayout clWheel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (clWheel != null) {
                                        id = R.id.countImage;
                                        final ImageView countImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (countImage != null) {
                                            id = R.id.ivBackground;
                                            final ImageView ivBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (ivBackground != null) {
                                                id = R.id.ivBackgroundEffect;
                                                final ImageView ivBackgroundEffect = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (ivBackgroundEffect != null) {
                                                    id = R.id.ivBonus;
                                                    final ImageView ivBonus = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (ivBonus != null) {
                                                        id = R.id.ivButton;
                                                        final ImageView ivButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (ivButton != null) {
                                                            id = R.id.ivCenter;
                                                            final ImageView ivCenter = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (ivCenter != null) {
                                                                id = R.id.ivHeader;
                                                                final ImageView ivHeader = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                if (ivHeader != null) {
                                                                    id = R.id.ivLogo;
                                                                    final ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (ivLogo != null) {
                                                                        // The eight slot images ivSlot0 to ivSlot7 are
                                                                        // looked up in index order, followed by the eight
                                                                        // frames ivSlotFrame0 to ivSlotFrame7. Adding or
                                                                        // removing a slot means changing the field, the
                                                                        // constructor parameter, the lookup and the
                                                                        // constructor call together.
                                                                        id = R.id.ivSlot0;
                                                                        final ImageView ivSlot0 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (ivSlot0 != null) {
                                                                            id = R.id.ivSlot1;
                                                                            final ImageView ivSlot1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (ivSlot1 != null) {
                                                                                id = R.id.ivSlot2;
                                                                                final ImageView ivSlot2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (ivSlot2 != null) {
                                                                                    id = R.id.ivSlot3;
                                                                                    final ImageView ivSlot3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (ivSlot3 != null) {
                                                                                        id = R.id.ivSlot4;
                                                                                        final ImageView ivSlot4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (ivSlot4 != null) {
                                                                                            id = R.id.ivSlot5;
                                                                                            final ImageView ivSlot5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (ivSlot5 != null) {
                                                                                                id = R.id.ivSlot6;
                                                                                                final ImageView ivSlot6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (ivSlot6 != null) {
                                                                                                    id = R.id.ivSlot7;
                                                                                                    final ImageView ivSlot7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (ivSlot7 != null) {
                                                                                                        id = R.id.ivSlotFrame0;
                                                                                                        final ImageView ivSlotFrame0 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (ivSlotFrame0 != null) {
                                                                                                            id = R.id.ivSlotFrame1;
                                                                                                            final ImageView ivSlotFrame1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (ivSlotFrame1 != null) {
                                                                                                                id = R.id.ivSlotFrame2;
                                                                                                                final ImageView ivSlotFrame2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (ivSlotFrame2 != null) {
                                                                                                                    id = R.id.ivSlotFrame3;
                                                                                                                    final ImageView ivSlotFrame3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (ivSlotFrame3 != null) {
                                                                                                                        id = R.id.ivSlotFrame4;
                                                                                                                        final ImageView ivSlotFrame4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (ivSlotFrame4 != null) {
                                                                                                                            id = R.id.ivSlotFrame5;
                                                                                                                            final ImageView ivSlotFrame5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (ivSlotFrame5 != null) {
                                                                                                                                id = R.id.ivSlotFrame6;
                                                                                                                                final ImageView ivSlotFrame6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (ivSlotFrame6 != null) {
                                                                                                                                    id = R.id.ivSlotFrame7;
                                                                                                                                    final ImageView ivSlotFrame7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (ivSlotFrame7 != null) {
                                                                                                                                        id = R.id.ivWheelEffect;
                                                                                                                                        final ImageView ivWheelEffect = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (ivWheelEffect != null) {
                                                                                                                                            id = R.id.llStarBalance;
                                                                                                                                            final LinearLayout llStarBalance = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (llStarBalance != null) {
                                                                                                                                                // showCountBalance is a LinearLayout. If the layout
                                                                                                                                                // declares a different type under this ID, the cast
                                                                                                                                                // throws ClassCastException instead of reaching the
                                                                                                                                                // missing-view exception.
                                                                                                                                                id = R.id.showCountBalance;
                                                                                                                                                final LinearLayout showCountBalance = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (showCountBalance != null) {
                                                                                                                                                    id = R.id.tvButton;
                                                                                                                                                    final TextView tvButton = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (tvButton != null) {
                                                                                                                                                        id = R.id.tvGetBonus;
                                                                                                                                                        final TextView tvGetBonus = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (tvGetBonus != null) {
                                                                                                                                                            id = R.id.tvQuota;
                                                                                                                                                            final TextView tvQuota = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (tvQuota != null) {
                                                                                                                                                                id = R.id.tvStar;
                                                                                                                                                                final TextView tvStar = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (tvStar != null) {
                                                                                                                                                                    // constraintLayout appears twice, as rootView and as
                                                                                                                                                                    // rootLayout. clSlot2, clSlot3 and clSlot4 fill the
                                                                                                                                                                    // clSlot3, clSlot5 and clSlot7 parameters. The
                                                                                                                                                                    // argument count and order must stay in step with
                                                                                                                                                                    // the constructor.
                                                                                                                                                                    return new FragmentFortuneWheelBinding(constraintLayout, adView, back, clBack, constraintLayout, clSlot0, clSlot2, clSlot3, clSlot4, clWheel, countImage, ivBackground, ivBackgroundEffect, ivBonus, ivButton, ivCenter, ivHeader, ivLogo, ivSlot0, ivSlot1, ivSlot2, ivSlot3, ivSlot4, ivSlot5, ivSlot6, ivSlot7, ivSlotFrame0, ivSlotFrame1, ivSlotFrame2, ivSlotFrame3, ivSlotFrame4, ivSlotFrame5, ivSlotFrame6, ivSlotFrame7, ivWheelEffect, llStarBalance, showCountBalance, tvButton, tvGetBonus, tvQuota, tvStar);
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
        // Thrown as NullPointerException with the resource name of the ID that failed to resolve,
        // for example the entry name of R.id.tvStar if only that view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentFortuneWheelBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        // The view is inflated unattached, then added only when attachToRoot is true, so bind()
        // always works on the layout's own root. Callers that pass attachToRoot true must pass a
        // non-null viewGroup.
        final View inflate = layoutInflater.inflate(R.layout.fragment_fortune_wheel, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
