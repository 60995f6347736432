/*
 * Binds the hero teaser layout, whose FrameLayout root holds a ComposeView. inflate builds the
 * layout and passes its root to bind. bind finds the required ComposeView, reuses the root as
 * heroTeaserContainer, and throws with the resource name if the ComposeView is missing.
 */
package de.elletec.plus.ui.mobile.magazine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.magazine.R;

public final class ViewHeroTeaserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeView;

  /**
   * Refers to the same object as rootView, taken by a cast rather than an id lookup.
   */
  @NonNull
  public final FrameLayout heroTeaserContainer;

  private ViewHeroTeaserBinding(@NonNull FrameLayout rootView, @NonNull ComposeView composeView,
      @NonNull FrameLayout heroTeaserContainer) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.heroTeaserContainer = heroTeaserContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call fails with a
   * NullPointerException.
   */
  @NonNull
  public static ViewHeroTeaserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, so the returned view is the layout's own
    // root and not parent. bind needs that root; with attaching done by the inflater, the parent
    // would be returned instead.
    View root = inflater.inflate(R.layout.view_hero_teaser, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps root pointing at the inflated layout while still
      // adding it to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeroTeaserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // Cast only after the ComposeView lookup succeeds, so a wrong root type shows up as a
      // ClassCastException at this point.
      FrameLayout heroTeaserContainer = (FrameLayout) rootView;

      return new ViewHeroTeaserBinding((FrameLayout) rootView, composeView, heroTeaserContainer);
    }
    // Reached only through the break above, when the ComposeView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
