/*
 * Binds the fragment_report_admin layout into one object of final fields, including a nested
 * toolbar binding. inflate creates the layout, optionally attaches it, and always ends in bind.
 * bind casts the root and looks up each required child ID in a fixed order through nested null
 * checks. It calls the constructor only when every lookup succeeds; otherwise the nesting falls
 * through to one throw naming the first absent ID. The constructor takes its arguments purely by
 * position, so bind's argument order and the constructor's parameter order must stay in step.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to the children of the fragment_report_admin layout, including a nested
 * toolbar binding.
 */
public final class FragmentReportAdminBinding {

    /**
     * First of the five numbered slot containers, filled from the third constructor argument. bind
     * looks this ID up before any other, so when it is absent it is always the ID named in the
     * error.
     */
    public final ConstraintLayout clImage1;

    public final ConstraintLayout clImage2;

    public final ConstraintLayout clImage3;

    public final ConstraintLayout clImage4;

    /**
     * The last slot container, from the seventh argument. Its lookup comes just before
     * edtDescription, so if both are missing the message names clImage5.
     */
    public final ConstraintLayout clImage5;

    /**
     * bind never searches for a child with this ID. The field comes from the second constructor
     * argument, which bind fills with the cast root.
     */
    public final ConstraintLayout clRoot;

    /**
     * Bound through an EditText cast, so the layout must declare an EditText or a subclass at this
     * ID, or bind throws ClassCastException.
     */
    public final EditText edtDescription;

    public final EditText edtEmail;

    /**
     * ivImage1 to ivImage5 are cast to RoundedImageView, so each of those IDs must name that class
     * or a subclass in the layout. They fill constructor arguments ten to fourteen.
     */
    public final RoundedImageView ivImage1;

    public final RoundedImageView ivImage2;

    public final RoundedImageView ivImage3;

    public final RoundedImageView ivImage4;

    public final RoundedImageView ivImage5;

    /**
     * Filled from the fifteenth argument. The cast in bind requires a LinearLayout or a subclass
     * at this ID.
     */
    public final LinearLayout llButton;

    /**
     * Filled from the sixteenth argument and looked up right after llButton.
     */
    public final LinearLayout llImageList;

    /**
     * Despite the ll prefix, this is bound and cast as a ConstraintLayout; the layout must declare
     * that type or bind throws ClassCastException.
     */
    public final ConstraintLayout llSubTopic;

    /**
     * Like llSubTopic, bound and cast as a ConstraintLayout despite its prefix. It comes from the
     * eighteenth argument, so its lookup follows llSubTopic's.
     */
    public final ConstraintLayout llTopic;

    /**
     * Both spinners are found after the two topic containers, spnSubTopic first. A missing
     * spnSubTopic therefore hides whether spnTopic exists.
     */
    public final Spinner spnSubTopic;

    public final Spinner spnTopic;

    /**
     * The inflated root; clRoot refers to the same object, since bind passes rootLayout for both.
     */
    public final ConstraintLayout rootView;

    /**
     * Holds a binding object, not a view. It is made by ToolbarBinding.bind from the included
     * toolbar view, and that binding's own fields reach the toolbar's children.
     */
    public final ToolbarBinding toolbar;

    /**
     * The first of thirteen TextView fields, filled from argument twenty-two onward in the same
     * order bind looks them up.
     */
    public final TextView tvCancel;

    public final TextView tvConfirmCopyright;

    public final TextView tvCount;

    public final TextView tvDescription;

    public final TextView tvDetailDes;

    public final TextView tvEmailDes;

    /**
     * tvRemove1 to tvRemove5 take arguments twenty-eight to thirty-two, named textView7 to
     * textView11 in both bind and the constructor.
     */
    public final TextView tvRemove1;

    public final TextView tvRemove2;

    public final TextView tvRemove3;

    public final TextView tvRemove4;

    public final TextView tvRemove5;

    public final TextView tvSelectImage;

    /**
     * The last lookup in bind and the final constructor argument. When it is the only missing
     * view, it is the one the message names.
     */
    public final TextView tvSubmit;

    /**
     * The parameter after linearLayout2 fills llSubTopic and the next fills llTopic. The first
     * spinner is spnSubTopic and the second spnTopic, so sub-topic comes before topic in both
     * pairs.
     */
    public FragmentReportAdminBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, ConstraintLayout constraintLayout7, EditText editText, EditText editText2, RoundedImageView roundedImageView, RoundedImageView roundedImageView2, RoundedImageView roundedImageView3, RoundedImageView roundedImageView4, RoundedImageView roundedImageView5, LinearLayout linearLayout, LinearLayout linearLayout2, ConstraintLayout constraintLayout8, ConstraintLayout constraintLayout9, Spinner spinner, Spinner spinner2, ToolbarBinding toolbarBinding, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13) {
        // Fields are declared in name order but filled by parameter position, so matching a field
        // to its argument means counting positions. For example, the twenty-first argument becomes
        // toolbar and the twenty-second tvCancel.
        this.rootView = constraintLayout;
        this.clRoot = constraintLayout2;
        this.clImage1 = constraintLayout3;
        this.clImage2 = constraintLayout4;
        this.clImage3 = constraintLayout5;
        this.clImage4 = constraintLayout6;
        this.clImage5 = constraintLayout7;
        this.edtDescription = editText;
        this.edtEmail = editText2;
        this.ivImage1 = roundedImageView;
        this.ivImage2 = roundedImageView2;
        this.ivImage3 = roundedImageView3;
        this.ivImage4 = roundedImageView4;
        this.ivImage5 = roundedImageView5;
        this.llButton = linearLayout;
        this.llImageList = linearLayout2;
        // Takes the seventeenth argument. In bind that is the local constraintLayout6 from the
        // llSubTopic lookup, although the constructor calls this position constraintLayout8.
        this.llSubTopic = constraintLayout8;
        this.llTopic = constraintLayout9;
        this.spnSubTopic = spinner;
        this.spnTopic = spinner2;
        // The toolbar binding arrives already built, and the constructor only stores it, as it
        // does every other argument, without checks.
        this.toolbar = toolbarBinding;
        this.tvCancel = textView;
        this.tvConfirmCopyright = textView2;
        this.tvCount = textView3;
        this.tvDescription = textView4;
        this.tvDetailDes = textView5;
        this.tvEmailDes = textView6;
        // The constructor runs no checks of its own, so a caller that skips bind and passes null
        // here gets a field holding null.
        this.tvRemove1 = textView7;
        this.tvRemove2 = textView8;
        this.tvRemove3 = textView9;
        this.tvRemove4 = textView10;
        this.tvRemove5 = textView11;
        this.tvSelectImage = textView12;
        this.tvSubmit = textView13;
    }

    // Looks up every required child view; throws naming the first one missing.
    public static FragmentReportAdminBinding bind(View view) {
        // The cast happens before any lookup, so a root of another type fails with
        // ClassCastException before a missing child could be reported.
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        // id always holds the ID of the lookup in progress, so the exception thrown at the end
        // names the first view that was not found.
        int id = R.id.clImage1;
        // Lookup order decides which ID the error names. With clImage1 and tvSubmit both missing,
        // the message names clImage1, because the tvSubmit branch is never reached.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        // Local names here are offset from the constructor's. This clImage1 view is called
        // constraintLayout, yet it lands in parameter constraintLayout3, because two root
        // arguments come first.
        if (constraintLayout != null) {
            id = R.id.clImage2;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (constraintLayout2 != null) {
                id = R.id.clImage3;
                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (constraintLayout3 != null) {
                    id = R.id.clImage4;
                    ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (constraintLayout4 != null) {
                        id = R.id.clImage5;
                        ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (constraintLayout5 != null) {
                            id = R.id.edtDescription;
                            // The cast is to EditText, so a plain TextView at this ID throws
                            // ClassCastException instead of reporting a missing view.
                            EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
                            if (editText != null) {
                                id = R.id.edtEmail;
                                EditText editText2 = (EditText) ViewBindings.findChildViewById(view, id);
                                if (editText2 != null) {
                                    id = R.id.ivImage1;
                                    // The image views are looked up after both EditTexts. If an
                                    // image view and edtEmail are both absent, edtEmail is the one
                                    // named.
                                    RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(view, id);
                                    if (roundedImageView != null) {
                                        id = R.id.ivImage2;
                                        RoundedImageView roundedImageView2 = (RoundedImageView) ViewBindings.findChildViewById(view, id);
                                        if (roundedImageView2 != null) {
                                            id = R.id.ivImage3;
                                            RoundedImageView roundedImageView3 = (RoundedImageView) ViewBindings.findChildViewById(view, id);
                                            if (roundedImageView3 != null) {
                                                id = R.id.ivImage4;
                                                RoundedImageView roundedImageView4 = (RoundedImageView) ViewBindings.findChildViewById(view, id);
                                                if (roundedImageView4 != null) {
                                                    id = R.id.ivImage5;
                                                    RoundedImageView roundedImageView5 = (RoundedImageView) ViewBindings.findChildViewById(view, id);
                                                    if (roundedImageView5 != null) {
                                                        id = R.id.llButton;
                                                        // A view of another layout type at llButton throws
                                                        // ClassCastException at this cast, before any later
                                                        // lookup runs.
                                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                        if (linearLayout != null) {
                                                            id = R.id.llImageList;
                                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                            if (linearLayout2 != null) {
                                                                id = R.id.llSubTopic;
                                                                // This local becomes the seventeenth constructor
                                                                // argument and the next one the eighteenth, so
                                                                // llSubTopic precedes llTopic both here and in the
                                                                // fields.
                                                                ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                if (constraintLayout6 != null) {
                                                                    id = R.id.llTopic;
                                                                    ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                    if (constraintLayout7 != null) {
                                                                        id = R.id.spnSubTopic;
                                                                        // The spinner locals become arguments nineteen and
                                                                        // twenty, in the same order they are found.
                                                                        Spinner spinner = (Spinner) ViewBindings.findChildViewById(view, id);
                                                                        if (spinner != null) {
                                                                            id = R.id.spnTopic;
                                                                            Spinner spinner2 = (Spinner) ViewBindings.findChildViewById(view, id);
                                                                            if (spinner2 != null) {
                                                                                // The toolbar is an included layout: it is found as
                                                                                // a plain View and then handed to
                                                                                // ToolbarBinding.bind, which does its own child
                                                                                // checks.
                                                                                id = R.id.toolbar;
                                                                                View viewFindChildViewById = ViewBindings.findChildViewById(view, id);
                                                                                if (viewFindChildViewById != null) {
                                                                                    // Any failure inside ToolbarBinding.bind passes
                                                                                    // straight up from here, so a missing toolbar child
                                                                                    // is reported by that binding, not by the message
                                                                                    // below.
                                                                                    ToolbarBinding toolbarBindingBind = ToolbarBinding.bind(viewFindChildViewById);
                                                                                    // tvCancel lookups resume only after the toolbar is
                                                                                    // bound, so a toolbar problem always stops the
                                                                                    // binding before the text views are checked.
                                                                                    id = R.id.tvCancel;
                                                                                    // tvCancel is the first of thirteen TextView lookups
                                                                                    // whose locals, textView to textView13, fill the
                                                                                    // last thirteen constructor arguments in order.
                                                                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (textView != null) {
                                                                                        id = R.id.tvConfirmCopyright;
                                                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (textView2 != null) {
                                                                                            id = R.id.tvCount;
                                                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (textView3 != null) {
                                                                                                id = R.id.tvDescription;
                                                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (textView4 != null) {
                                                                                                    id = R.id.tvDetailDes;
                                                                                                    // tvDetailDes and tvEmailDes are found before the
                                                                                                    // five numbered tvRemove views, so either one being
                                                                                                    // missing is reported ahead of them.
                                                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (textView5 != null) {
                                                                                                        id = R.id.tvEmailDes;
                                                                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (textView6 != null) {
                                                                                                            // tvRemove1 to tvRemove5 are bound in index order,
                                                                                                            // matching clImage1 to clImage5 and ivImage1 to
                                                                                                            // ivImage5. Each numbered slot uses the same index
                                                                                                            // across all three groups.
                                                                                                            id = R.id.tvRemove1;
                                                                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (textView7 != null) {
                                                                                                                id = R.id.tvRemove2;
                                                                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                if (textView8 != null) {
                                                                                                                    id = R.id.tvRemove3;
                                                                                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (textView9 != null) {
                                                                                                                        id = R.id.tvRemove4;
                                                                                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (textView10 != null) {
                                                                                                                            id = R.id.tvRemove5;
                                                                                                                            TextView textView11 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (textView11 != null) {
                                                                                                                                id = R.id.tvSelectImage;
                                                                                                                                // tvSelectImage and tvSubmit end the chain. Once
                                                                                                                                // tvSubmit is found, every local the constructor
                                                                                                                                // needs is non-null.
                                                                                                                                TextView textView12 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                if (textView12 != null) {
                                                                                                                                    id = R.id.tvSubmit;
                                                                                                                                    TextView textView13 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (textView13 != null) {
                                                                                                                                        // rootLayout is passed twice, filling both rootView
                                                                                                                                        // and clRoot.
                                                                                                                                        return new FragmentReportAdminBinding(rootLayout, rootLayout, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, constraintLayout5, editText, editText2, roundedImageView, roundedImageView2, roundedImageView3, roundedImageView4, roundedImageView5, linearLayout, linearLayout2, constraintLayout6, constraintLayout7, spinner, spinner2, toolbarBindingBind, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13);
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
        // The message names the ID of the last failed lookup. getResourceName needs that ID to
        // exist in the view's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns a binding whose root is the freshly inflated view, whether or not it was attached to
     * viewGroup.
     */
    public static FragmentReportAdminBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated with attach false and added by hand when asked, so bind always
        // receives the inflated root. A null viewGroup with attachToParent true throws
        // NullPointerException.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_report_admin, viewGroup, false);
        if (attachToParent) {
            // The view was inflated against viewGroup, so it already carries layout params that
            // viewGroup generated, and addView keeps them.
            viewGroup.addView(viewInflate);
        }
        // bind receives the inflated root itself, so its ConstraintLayout cast holds only if the
        // layout's top element has that type.
        return bind(viewInflate);
    }

    public ConstraintLayout getRootView() {
        // Returns the object bind was given, which is also stored in clRoot.
        return this.rootView;
    }
}
