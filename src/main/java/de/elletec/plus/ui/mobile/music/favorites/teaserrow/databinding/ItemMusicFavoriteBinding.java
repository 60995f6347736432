/*
 * Holds a ConstraintLayout root and returns it through the ViewBinding getRoot contract.
 */
package de.elletec.plus.ui.mobile.music.favorites.teaserrow.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemMusicFavoriteBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
