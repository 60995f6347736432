/*
 * Exposes a ConstraintLayout as its root through the ViewBinding interface, and declares no child
 * view fields and no bind or inflate method.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemMovieRecommendationBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
