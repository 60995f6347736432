package de.elletec.plus.ui.mobile.music.contextmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.music.contextmenu.R;

/**
 * Provides access to all views in the context menu action item layout via strongly-typed view
 * references stored in public fields. This class implements ViewBinding and has a root property
 * pointing to the top-level ConstraintLayout element in the layout XML file.
 */
public final class ItemContextMenuActionBinding implements ViewBinding {

  /** Top-level layout, operates as a container for an action. */
  @NonNull private final ConstraintLayout rootView;

  /** ImageView that displays the icon of the action. */
  @NonNull public final ImageView ivActionIcon;

  /** TextView that displays the title of the action. */
  @NonNull public final MaterialTextView tvActionTitle;

  /**
   * Private so that instances come only from bind, after both child views are found.
   */
  private ItemContextMenuActionBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView ivActionIcon,
      @NonNull MaterialTextView tvActionTitle) {
    this.rootView = rootView;
    this.ivActionIcon = ivActionIcon;
    this.tvActionTitle = tvActionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached so the returned view is the item root. The parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static ItemContextMenuActionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_context_menu_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContextMenuActionBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, so the exception can name whichever view is absent.
    int id;
    missingId:
    {
      id = R.id.ivActionIcon;
      ImageView ivActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivActionIcon == null) {
        break missingId;
      }

      id = R.id.tvActionTitle;
      MaterialTextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      // Requires the root to be the item's ConstraintLayout, otherwise a ClassCastException is
      // thrown.
      return new ItemContextMenuActionBinding((ConstraintLayout) rootView, ivActionIcon, tvActionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
