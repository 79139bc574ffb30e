package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Holds the views of activity_forgot_password; bind either returns all seven children non-null or
 * throws.
 */
public final class ForgotPasswordBinding {
    public final ConstraintLayout root;

    public final TextView btnSubmit;

    public final ConstraintLayout constraintLayout4;

    public final MaterialEditText edtEmail;

    public final ImageView ivBanner;

    public final TextView tvBack;

    public final TextView tvDes;

    public final TextView tvTitle;

    public ForgotPasswordBinding(ConstraintLayout root, TextView btnSubmit,
                                 ConstraintLayout constraintLayout4, MaterialEditText edtEmail,
                                 ImageView ivBanner, TextView tvBack, TextView tvDes,
                                 TextView tvTitle) {
        this.root = root;
        this.btnSubmit = btnSubmit;
        this.constraintLayout4 = constraintLayout4;
        this.edtEmail = edtEmail;
        this.ivBanner = ivBanner;
        this.tvBack = tvBack;
        this.tvDes = tvDes;
        this.tvTitle = tvTitle;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Shorthand with no parent, so the result is detached and layout params come from no parent.
     */
    public static ForgotPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating detached then calling addView means bind receives the layout root; a null parent
     * with attachToParent true throws.
     */
    public static ForgotPasswordBinding inflate(LayoutInflater inflater,
                                                ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ForgotPasswordBinding bind(View rootView) {
        // Required children are looked up in order; the first missing one is reported by name.
        int id;
        // On a break, id still names the view whose lookup returned null, used below for the
        // message.
        missingId: {

            id = R.id.btnSubmit;
            TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.constraintLayout4;
            ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout4 == null) {
                break missingId;
            }

            id = R.id.edtEmail;
            // The lookup's result type must match the layout; an element of another class here
            // would fail when assigned rather than report missing.
            MaterialEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
            if (edtEmail == null) {
                break missingId;
            }

            id = R.id.ivBanner;
            ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivBanner == null) {
                break missingId;
            }

            id = R.id.tvBack;
            TextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tvDes;
            TextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Root must be a ConstraintLayout or the cast throws ClassCastException.
            return new ForgotPasswordBinding((ConstraintLayout) rootView, btnSubmit,
                    constraintLayout4, edtEmail, ivBanner, tvBack, tvDes, tvTitle);
        }
        // getResourceName gives the package-qualified entry name, so the exception names the exact
        // missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
