/*
 * Wraps the favorites row layout, a ConstraintLayout root with one required child, vFavoritesRow.
 * That child is bound through the shared ItemTeaserRowBinding and exposed as teaserRow. inflate
 * builds the layout and calls bind, which throws if the child is absent.
 */
package de.elletec.plus.ui.mobile.favorites.watch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.common.databinding.ItemTeaserRowBinding;
import de.elletec.plus.ui.mobile.favorites.watch.R;

public final class FragmentWatchFavoritesRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemTeaserRowBinding teaserRow;

  private FragmentWatchFavoritesRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemTeaserRowBinding teaserRow) {
    this.rootView = rootView;
    this.teaserRow = teaserRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchFavoritesRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchFavoritesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_watch_favorites_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchFavoritesRowBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block with its id.
    int id;
    missingId: {
      id = R.id.vFavoritesRow;
      View vFavoritesRow = ViewBindings.findChildViewById(rootView, id);
      if (vFavoritesRow == null) {
        break missingId;
      }
      // The teaser row's own views are reached through teaserRow; this class keeps no fields for
      // them.
      ItemTeaserRowBinding binding_vFavoritesRow = ItemTeaserRowBinding.bind(vFavoritesRow);

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other
      // type.
      return new FragmentWatchFavoritesRowBinding((ConstraintLayout) rootView,
          binding_vFavoritesRow);
    }
    // Only the vFavoritesRow lookup can reach here, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
