package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to the views of the contest upload screen layout, all looked up once in
 * bind so callers never search the tree again.
 */
public final class UploadContestBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier br1;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clContestList;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditText edtDescription;

  @NonNull
  public final EditText edtImageName;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivContest;

  @NonNull
  public final ImageView ivJoin;

  @NonNull
  public final ImageView ivNoJoin;

  @NonNull
  public final ImageView ivNoRate;

  @NonNull
  public final ImageView ivRate;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvContentWarning;

  @NonNull
  public final TextView tvContest;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvImageName;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvJoinTitle;

  @NonNull
  public final TextView tvNoJoin;

  @NonNull
  public final TextView tvNoRate;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvUploadTitle;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final View vLine;

  /**
   * Stores the references as given and checks nothing; only bind guarantees that every field
   * points at a view found in the tree.
   */
  public UploadContestBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier br1,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clContestList,
      @NonNull ConstraintLayout rootLayout, @NonNull EditText edtDescription,
      @NonNull EditText edtImageName, @NonNull ImageView ivContent, @NonNull ImageView ivContest,
      @NonNull ImageView ivJoin, @NonNull ImageView ivNoJoin, @NonNull ImageView ivNoRate,
      @NonNull ImageView ivRate, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvContentWarning, @NonNull TextView tvContest,
      @NonNull TextView tvDescription, @NonNull TextView tvImageName, @NonNull TextView tvJoin,
      @NonNull TextView tvJoinTitle, @NonNull TextView tvNoJoin, @NonNull TextView tvNoRate,
      @NonNull TextView tvRate, @NonNull TextView tvSubmit, @NonNull TextView tvUpload,
      @NonNull TextView tvUploadTitle, @NonNull TextView tvWarning, @NonNull View vLine) {
    this.rootView = rootView;
    this.br1 = br1;
    this.clContainer = clContainer;
    this.clContestList = clContestList;
    this.rootLayout = rootLayout;
    this.edtDescription = edtDescription;
    this.edtImageName = edtImageName;
    this.ivContent = ivContent;
    this.ivContest = ivContest;
    this.ivJoin = ivJoin;
    this.ivNoJoin = ivNoJoin;
    this.ivNoRate = ivNoRate;
    this.ivRate = ivRate;
    this.toolbar = toolbar;
    this.tvContentWarning = tvContentWarning;
    this.tvContest = tvContest;
    this.tvDescription = tvDescription;
    this.tvImageName = tvImageName;
    this.tvJoin = tvJoin;
    this.tvJoinTitle = tvJoinTitle;
    this.tvNoJoin = tvNoJoin;
    this.tvNoRate = tvNoRate;
    this.tvRate = tvRate;
    this.tvSubmit = tvSubmit;
    this.tvUpload = tvUpload;
    this.tvUploadTitle = tvUploadTitle;
    this.tvWarning = tvWarning;
    this.vLine = vLine;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, which also serves as rootLayout.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent's layout params still apply but the root
    // comes back as itself; it is added to the parent afterwards only when asked.
    View root = inflater.inflate(R.layout.fragment_upload_contest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadContestBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the error path below, so the return inside it
    // runs only once every required view has been found.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one in this
      // order is named in the error.
      id = R.id.br1;
      Barrier br1 = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (br1 == null) {
        break missingId;
      }

      id = R.id.clContainer;
      ConstraintLayout clContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.clContestList;
      ConstraintLayout clContestList = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clContestList == null) {
        break missingId;
      }

      // rootLayout is the root view itself rather than a child lookup, so it cannot be missing;
      // the cast fails with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.edtDescription;
      EditText edtDescription = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtDescription == null) {
        break missingId;
      }

      id = R.id.edtImageName;
      EditText edtImageName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtImageName == null) {
        break missingId;
      }

      id = R.id.ivContent;
      ImageView ivContent = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ivContest;
      ImageView ivContest = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivContest == null) {
        break missingId;
      }

      id = R.id.ivJoin;
      ImageView ivJoin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivJoin == null) {
        break missingId;
      }

      id = R.id.ivNoJoin;
      ImageView ivNoJoin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNoJoin == null) {
        break missingId;
      }

      id = R.id.ivNoRate;
      ImageView ivNoRate = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNoRate == null) {
        break missingId;
      }

      id = R.id.ivRate;
      ImageView ivRate = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is an included layout, so it is kept as a plain View and wrapped in its own binding
      // below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind checks the included layout's own children, so a view missing there
      // fails in that binding rather than here.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvContentWarning;
      TextView tvContentWarning = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContentWarning == null) {
        break missingId;
      }

      id = R.id.tvContest;
      TextView tvContest = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContest == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvImageName;
      TextView tvImageName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvImageName == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      TextView tvJoin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tvJoinTitle;
      TextView tvJoinTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJoinTitle == null) {
        break missingId;
      }

      id = R.id.tvNoJoin;
      TextView tvNoJoin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoJoin == null) {
        break missingId;
      }

      id = R.id.tvNoRate;
      TextView tvNoRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoRate == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      TextView tvUpload = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.tvUploadTitle;
      TextView tvUploadTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTitle == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextView tvWarning = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and rootLayout refer to the
      // same object.
      return new UploadContestBinding((ConstraintLayout) rootView, br1, clContainer, clContestList,
          rootLayout, edtDescription, edtImageName, ivContent, ivContest, ivJoin, ivNoJoin,
          ivNoRate, ivRate, binding_toolbar, tvContentWarning, tvContest, tvDescription,
          tvImageName, tvJoin, tvJoinTitle, tvNoJoin, tvNoRate, tvRate, tvSubmit, tvUpload,
          tvUploadTitle, tvWarning, vLine);
    }
    // getResourceName turns the numeric id into its readable resource name for the message; for an
    // id the resources do not know, it throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
