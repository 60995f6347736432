/*
 * Binds a ConstraintLayout item that holds one Material text view, and exposes the root both as
 * layout and through getRoot. inflate builds the hierarchy and calls bind. bind casts the root,
 * finds the tvShowMore child and builds the binding, or throws naming tvShowMore when it is
 * absent.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.common.R;

public final class ItemShowMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * Filled from the view with ID tvShowMore; the field name differs from the ID.
   */
  @NonNull
  public final MaterialTextView showMoreText;

  private ItemShowMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
      @NonNull MaterialTextView showMoreText) {
    this.rootView = rootView;
    this.layout = layout;
    this.showMoreText = showMoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the item root. Parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_show_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowMoreBinding bind(@NonNull View rootView) {
    // The required child is looked up by ID; if missing, its ID is reported.
    ConstraintLayout layout = (ConstraintLayout) rootView;
    int id;
    // The root cast happened before this block, so a non-ConstraintLayout root throws
    // ClassCastException before the child is searched.
    missingId: {
      id = R.id.tvShowMore;
      MaterialTextView tvShowMore = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      return new ItemShowMoreBinding(layout, layout, tvShowMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
