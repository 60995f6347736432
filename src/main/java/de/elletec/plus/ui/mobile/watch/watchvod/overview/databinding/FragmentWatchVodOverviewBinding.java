/*
 * Binds the fragment_watch_vod_overview layout, whose root view is itself a ComposeView, so the
 * same view is exposed both as the root and as composeView. Both inflate overloads end in bind,
 * which checks for null and casts.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.overview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import de.elletec.plus.ui.mobile.watch.watchvod.overview.R;

public final class FragmentWatchVodOverviewBinding implements ViewBinding {
  private final ComposeView rootView;

  public final ComposeView composeView;

  private FragmentWatchVodOverviewBinding(ComposeView rootView,
      ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  public ComposeView getRoot() {
    return rootView;
  }

  public static FragmentWatchVodOverviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentWatchVodOverviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the view can be added explicitly below; when attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_watch_vod_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentWatchVodOverviewBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A layout whose root is not a ComposeView makes this cast throw ClassCastException.
    ComposeView composeView = (ComposeView) rootView;

    return new FragmentWatchVodOverviewBinding((ComposeView) rootView, composeView);
  }
}
