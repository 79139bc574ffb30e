package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of activity_report, with a ConstraintLayout root. The toolbar is held as its own
 * ToolbarBinding instead of a plain view, so its children are reached through that binding.
 */
public final class ReportBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText edtDescription;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final LinearLayout llAuthor;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llChapter;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final ConstraintLayout llSpinner;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Spinner spnSubject;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvConfirmCopyright;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDetailDes;

  @NonNull
  public final TextView tvEmailDes;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Both rootView and rootLayout refer to the root, and bind passes the same object for each. The
   * toolbar parameter is a binding, not a View.
   */
  public ReportBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtDescription,
      @NonNull EditText edtEmail, @NonNull LinearLayout llAuthor, @NonNull LinearLayout llButton,
      @NonNull LinearLayout llChapter, @NonNull LinearLayout llName,
      @NonNull ConstraintLayout llSpinner, @NonNull ConstraintLayout rootLayout,
      @NonNull Spinner spnSubject, @NonNull ToolbarBinding toolbar, @NonNull TextView tvAuthorName,
      @NonNull TextView tvCancel, @NonNull TextView tvChapter,
      @NonNull TextView tvConfirmCopyright, @NonNull TextView tvCount,
      @NonNull TextView tvDetailDes, @NonNull TextView tvEmailDes, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtDescription = edtDescription;
    this.edtEmail = edtEmail;
    this.llAuthor = llAuthor;
    this.llButton = llButton;
    this.llChapter = llChapter;
    this.llName = llName;
    this.llSpinner = llSpinner;
    this.rootLayout = rootLayout;
    this.spnSubject = spnSubject;
    this.toolbar = toolbar;
    this.tvAuthorName = tvAuthorName;
    this.tvCancel = tvCancel;
    this.tvChapter = tvChapter;
    this.tvConfirmCopyright = tvConfirmCopyright;
    this.tvCount = tvCount;
    this.tvDetailDes = tvDetailDes;
    this.tvEmailDes = tvEmailDes;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in field order and stops at the first missing id. A type mismatch throws
   * ClassCastException at its cast instead.
   */
  @NonNull
  public static ReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error.
    int id;
    // Breaking out of this block leaves id on the view that was not found, for use in the error.
    missingId: {
      id = R.id.edtDescription;
      EditText edtDescription = ((EditText) ViewBindings.findChildViewById(rootView, id));
      if (edtDescription == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText edtEmail = ((EditText) ViewBindings.findChildViewById(rootView, id));
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.llAuthor;
      LinearLayout llAuthor = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
      if (llAuthor == null) {
        break missingId;
      }

      id = R.id.llButton;
      LinearLayout llButton = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
      if (llButton == null) {
        break missingId;
      }

      id = R.id.llChapter;
      LinearLayout llChapter = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
      if (llChapter == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
      if (llName == null) {
        break missingId;
      }

      id = R.id.llSpinner;
      ConstraintLayout llSpinner = ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id));
      if (llSpinner == null) {
        break missingId;
      }

      // rootLayout is the root itself and is not looked up, so it can never be the missing view. A
      // root that is not a ConstraintLayout fails on this cast.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.spnSubject;
      Spinner spnSubject = ((Spinner) ViewBindings.findChildViewById(rootView, id));
      if (spnSubject == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View because it is handed to ToolbarBinding.bind instead of being cast.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any failure inside ToolbarBinding.bind passes straight out of this method, and the id
      // named in the error below is not used for it.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvAuthorName;
      TextView tvAuthorName = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvChapter;
      TextView tvChapter = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvChapter == null) {
        break missingId;
      }

      id = R.id.tvConfirmCopyright;
      TextView tvConfirmCopyright = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvConfirmCopyright == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDetailDes;
      TextView tvDetailDes = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvDetailDes == null) {
        break missingId;
      }

      id = R.id.tvEmailDes;
      TextView tvEmailDes = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvEmailDes == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvTitle == null) {
        break missingId;
      }

      return new ReportBinding((ConstraintLayout) rootView, edtDescription, edtEmail, llAuthor,
          llButton, llChapter, llName, llSpinner, rootLayout, spnSubject, binding_toolbar,
          tvAuthorName, tvCancel, tvChapter, tvConfirmCopyright, tvCount, tvDetailDes, tvEmailDes,
          tvSubmit, tvTitle);
    }
    // Names the missing view by its resource name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
