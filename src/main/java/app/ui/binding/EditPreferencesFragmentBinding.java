package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Holds the views of the edit preferences fragment: three category lists and a nested toolbar
 * binding.
 */
public final class EditPreferencesFragmentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mainCategoriesList;

  @NonNull
  public final RecyclerView subCategoriesList1;

  @NonNull
  public final RecyclerView subCategoriesList2;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  public EditPreferencesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mainCategoriesList, @NonNull RecyclerView subCategoriesList1,
      @NonNull RecyclerView subCategoriesList2, @NonNull ToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.mainCategoriesList = mainCategoriesList;
    this.subCategoriesList1 = subCategoriesList1;
    this.subCategoriesList2 = subCategoriesList2;
    this.toolbarBinding = toolbarBinding;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPreferencesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPreferencesFragmentBinding bind(@NonNull View rootView) {
    // Each lookup that finds no view breaks out to report the missing ID.
    int id;
    missingId: {
      id = R.id.rvMainCategories;
      RecyclerView mainCategoriesList = ViewBindings.findChildViewById(rootView, id);
      if (mainCategoriesList == null) {
        break missingId;
      }

      id = R.id.rvSubCategories1;
      RecyclerView subCategoriesList1 = ViewBindings.findChildViewById(rootView, id);
      if (subCategoriesList1 == null) {
        break missingId;
      }

      id = R.id.rvSubCategories2;
      RecyclerView subCategoriesList2 = ViewBindings.findChildViewById(rootView, id);
      if (subCategoriesList2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View first so the null check can report this ID before the nested binding
      // runs its own lookups.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any view missing inside the toolbar is reported by ToolbarBinding.bind with its own ID,
      // not by this class.
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new EditPreferencesFragmentBinding((ConstraintLayout) rootView, mainCategoriesList,
          subCategoriesList1, subCategoriesList2, toolbarBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
