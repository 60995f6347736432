/*
 * Holds a typed reference to the one teaser row included in the favorites row layout. inflate
 * builds the view tree from the layout resource and passes its root to bind. bind finds the
 * included row by ID, wraps it in ItemTeaserRowBinding and returns the holder; a missing row makes
 * bind throw with that ID's resource name.
 */
package de.elletec.plus.ui.mobile.favorites.magazine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.common.databinding.ItemTeaserRowBinding;
import de.elletec.plus.ui.mobile.favorites.magazine.R;

public final class FragmentMagazineFavoritesRowBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ItemTeaserRowBinding vFavoritesRow;

  private FragmentMagazineFavoritesRowBinding(ConstraintLayout rootView,
      ItemTeaserRowBinding vFavoritesRow) {
    this.rootView = rootView;
    this.vFavoritesRow = vFavoritesRow;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentMagazineFavoritesRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMagazineFavoritesRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params but attaches afterwards, so the returned root
    // is the layout's own root; attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.fragment_magazine_favorites_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMagazineFavoritesRowBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.vFavoritesRow;
      View vFavoritesRow = ViewBindings.findChildViewById(rootView, id);
      if (vFavoritesRow == null) {
        break missingId;
      }
      ItemTeaserRowBinding binding_vFavoritesRow = ItemTeaserRowBinding.bind(vFavoritesRow);

      // The root is cast to ConstraintLayout, so the layout's top element must be that type.
      return new FragmentMagazineFavoritesRowBinding((ConstraintLayout) rootView,
          binding_vFavoritesRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
