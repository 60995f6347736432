/*
 * Creates or wraps a skeleton hero banner item. inflate() builds the view from its layout and
 * passes it to bind(), which checks for the banner ImageView. bind() keeps the root
 * ConstraintLayout as both root and container. A caller that already holds an inflated view can
 * call bind() directly.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.common.R;

public final class ViewWatchHeroSkeletonListenItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout container;

  public final ImageView ivHeroBanner;

  private ViewWatchHeroSkeletonListenItemBinding(ConstraintLayout rootView,
      ConstraintLayout container, ImageView ivHeroBanner) {
    this.rootView = rootView;
    this.container = container;
    this.ivHeroBanner = ivHeroBanner;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewWatchHeroSkeletonListenItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding by hand afterwards means bind() always gets the
    // item's own root, not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.view_watch_hero_skeleton_listen_item, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, since addView is called on it; with
      // false, parent only supplies layout params during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewWatchHeroSkeletonListenItemBinding bind(View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // before the banner check.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.ivHeroBanner;
      ImageView ivHeroBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivHeroBanner == null) {
        break missingId;
      }

      return new ViewWatchHeroSkeletonListenItemBinding((ConstraintLayout) rootView, container,
          ivHeroBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
