/*
 * Wraps the downloads row layout, a ConstraintLayout root with one required child that is itself
 * bound through ViewFavoritesRowBinding. inflate builds the layout and passes the root to bind,
 * which finds the vDownloadsRow child and exposes its nested binding as favoritesRow, or throws if
 * the child is absent.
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

import de.elletec.plus.ui.mobile.favorites.common.databinding.ViewFavoritesRowBinding;
import de.elletec.plus.ui.mobile.favorites.watch.R;

public final class FragmentWatchDownloadRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewFavoritesRowBinding favoritesRow;

  private FragmentWatchDownloadRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewFavoritesRowBinding favoritesRow) {
    this.rootView = rootView;
    this.favoritesRow = favoritesRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchDownloadRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchDownloadRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; the root is added by hand below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_watch_download_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchDownloadRowBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block with its id.
    int id;
    missingId: {
      id = R.id.vDownloadsRow;
      View vDownloadsRow = ViewBindings.findChildViewById(rootView, id);
      if (vDownloadsRow == null) {
        break missingId;
      }
      // The child view goes to the shared row binding, so the row's own views are reached through
      // favoritesRow and not through fields of this class.
      ViewFavoritesRowBinding binding_vDownloadsRow = ViewFavoritesRowBinding.bind(vDownloadsRow);

      // The cast requires the layout's root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FragmentWatchDownloadRowBinding((ConstraintLayout) rootView,
          binding_vDownloadsRow);
    }
    // Only the vDownloadsRow lookup can leave the block, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
