package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Binds an already inflated comment input layout; this class offers no inflate, so callers supply
 * the root view.
 */
public final class CommentInputBinding {
    public final ConstraintLayout root;

    public final EditText edtComment;

    public final ImageView sendImageView;

    public final ImageView userImageView;

    public final View vLine;

    public CommentInputBinding(ConstraintLayout root, EditText edtComment, ImageView sendImageView,
                               ImageView userImageView, View vLine) {
        this.root = root;
        this.edtComment = edtComment;
        this.sendImageView = sendImageView;
        this.userImageView = userImageView;
        this.vLine = vLine;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static CommentInputBinding bind(View rootView) {
        // Required children are looked up in order; the first missing one is reported by name.
        int id;
        missingId: {

            id = R.id.edtComment;
            EditText edtComment = ViewBindings.findChildViewById(rootView, id);
            if (edtComment == null) {
                break missingId;
            }

            id = R.id.sendImageView;
            ImageView sendImageView = ViewBindings.findChildViewById(rootView, id);
            if (sendImageView == null) {
                break missingId;
            }

            id = R.id.userImageView;
            ImageView userImageView = ViewBindings.findChildViewById(rootView, id);
            if (userImageView == null) {
                break missingId;
            }

            // The resource ID is v_line while the field is vLine; renaming either side alone
            // breaks the lookup.
            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // Assumes the bound root is a ConstraintLayout; another root type throws
            // ClassCastException.
            return new CommentInputBinding((ConstraintLayout) rootView, edtComment, sendImageView,
                    userImageView, vLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
