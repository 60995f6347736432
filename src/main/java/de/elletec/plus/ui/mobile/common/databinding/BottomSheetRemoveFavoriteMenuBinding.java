/*
 * Binds the remove-favorite bottom sheet, a ConstraintLayout with a back button, a hero image, a
 * title, a remove action and an included divider. inflate builds the views from the layout
 * resource and passes the root to bind. bind looks up five children in order, wraps the divider in
 * a ViewDividerBinding and stores every reference in final fields. If a child cannot be found, it
 * throws a NullPointerException naming the first such ID.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.common.R;

public final class BottomSheetRemoveFavoriteMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final ImageView ivDetailHero;

  @NonNull
  public final MaterialTextView tvRemoveFavorite;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final ViewDividerBinding viewDivider;

  private BottomSheetRemoveFavoriteMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull ImageView ivDetailHero,
      @NonNull MaterialTextView tvRemoveFavorite, @NonNull MaterialTextView tvTitle,
      @NonNull ViewDividerBinding viewDivider) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivDetailHero = ivDetailHero;
    this.tvRemoveFavorite = tvRemoveFavorite;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRemoveFavoriteMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for when no parent exists yet. It passes null and false, so nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRemoveFavoriteMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Adding to it happens separately,
    // so the view returned here is always the layout root itself.
    View root = inflater.inflate(R.layout.bottom_sheet_remove_favorite_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRemoveFavoriteMenuBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if ivDetailHero is present but tvRemoveFavorite is not, id holds
    // R.id.tvRemoveFavorite when the block exits, and the message reports that name.
    missingId: {
      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ivDetailHero;
      ImageView ivDetailHero = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailHero == null) {
        break missingId;
      }

      id = R.id.tvRemoveFavorite;
      MaterialTextView tvRemoveFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveFavorite == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }
      // The divider's own children are resolved by its binding, not here.
      ViewDividerBinding binding_viewDivider = ViewDividerBinding.bind(viewDivider);

      return new BottomSheetRemoveFavoriteMenuBinding((ConstraintLayout) rootView, btnBack,
          ivDetailHero, tvRemoveFavorite, tvTitle, binding_viewDivider);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
