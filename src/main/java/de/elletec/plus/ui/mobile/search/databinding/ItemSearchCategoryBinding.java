/*
 * Binds the search category item layout: a ConstraintLayout root with an icon, an image container
 * and two title texts. inflate creates the layout without attaching during inflation, then
 * attaches it if asked. bind then looks up all four children by id, in field order, and builds a
 * binding that does not change afterwards. It throws on the first child it cannot find.
 */
package de.elletec.plus.ui.mobile.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.search.R;

public final class ItemSearchCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final LinearLayout llImageContainer;

  @NonNull
  public final MaterialTextView tvCategoryTitle;

  @NonNull
  public final MaterialTextView tvImageTitle;

  private ItemSearchCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivIcon, @NonNull LinearLayout llImageContainer,
      @NonNull MaterialTextView tvCategoryTitle, @NonNull MaterialTextView tvImageTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llImageContainer = llImageContainer;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvImageTitle = tvImageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params. It also
    // keeps the item root, which bind needs, as the result of inflate.
    View root = inflater.inflate(R.layout.item_search_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCategoryBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up. Lookups run ivIcon, llImageContainer,
    // tvCategoryTitle, tvImageTitle, so if ivIcon and tvImageTitle are both missing, the message
    // names ivIcon.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llImageContainer;
      LinearLayout llImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llImageContainer == null) {
        break missingId;
      }

      id = R.id.tvCategoryTitle;
      MaterialTextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tvImageTitle;
      MaterialTextView tvImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImageTitle == null) {
        break missingId;
      }

      // The cast root is passed only as rootView. Unlike the list item bindings, this binding has
      // no separate container field for it.
      return new ItemSearchCategoryBinding((ConstraintLayout) rootView, ivIcon, llImageContainer,
          tvCategoryTitle, tvImageTitle);
    }
    // getResourceName turns the int id into its full resource name, so the exception text names
    // the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
