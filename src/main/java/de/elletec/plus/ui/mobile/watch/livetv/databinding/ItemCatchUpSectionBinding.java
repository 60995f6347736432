/*
 * Binds a catch-up section item made of a title and a nested RecyclerView under a ConstraintLayout
 * root. inflate creates the layout and delegates to bind, which resolves both children by ID.
 * Binding either returns a binding with both views non-null or throws before construction.
 */
package de.elletec.plus.ui.mobile.watch.livetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.watch.livetv.R;

public final class ItemCatchUpSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView catchUpList;

  @NonNull
  public final MaterialTextView title;

  private ItemCatchUpSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView catchUpList, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.catchUpList = catchUpList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatchUpSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; addView below attaches the view and requires parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_catch_up_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatchUpSectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each null lookup jumps past the return to the exception. The list is checked before the
    // title, so if both are missing the message names rvCatchUpItems.
    missingId: {
      id = R.id.rvCatchUpItems;
      RecyclerView catchUpList = ViewBindings.findChildViewById(rootView, id);
      if (catchUpList == null) {
        break missingId;
      }

      // findChildViewById searches beneath the given root, so it resolves tvTitle inside this item
      // even if other layouts use the same ID.
      id = R.id.tvTitle;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new ItemCatchUpSectionBinding((ConstraintLayout) rootView, catchUpList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
