/*
 * Wraps the fragment_music_favorites_row layout. It inflates or accepts a root view, requires the
 * favoritesRow ComposeView inside it and holds both. A missing view ends in an exception naming
 * its resource.
 */
package de.elletec.plus.ui.mobile.music.favorites.teaserrow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.music.favorites.teaserrow.R;

public final class FragmentMusicFavoritesRowBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ComposeView favoritesRow;

  private FragmentMusicFavoritesRowBinding(ConstraintLayout rootView,
      ComposeView favoritesRow) {
    this.rootView = rootView;
    this.favoritesRow = favoritesRow;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentMusicFavoritesRowBinding inflate(LayoutInflater inflater) {
    // Null parent and no attach: the returned root is free-standing until the caller places it.
    return inflate(inflater, null, false);
  }

  public static FragmentMusicFavoritesRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, and attaching happens through addView, so passing true
    // with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_music_favorites_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMusicFavoritesRowBinding bind(View rootView) {
    int id;
    // A successful lookup returns inside the block; breaking out means the id was not found and
    // leads to the error path.
    missingId: {
      id = R.id.favoritesRow;
      ComposeView favoritesRow = ViewBindings.findChildViewById(rootView, id);
      if (favoritesRow == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; another root type throws
      // ClassCastException.
      return new FragmentMusicFavoritesRowBinding((ConstraintLayout) rootView, favoritesRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
