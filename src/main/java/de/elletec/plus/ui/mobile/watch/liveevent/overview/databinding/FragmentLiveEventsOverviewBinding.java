/*
 * Wraps the live events overview layout, whose root is a single ComposeView, in a view binding:
 * inflate builds the view and hands it to bind, which checks it for null and casts it.
 */
package de.elletec.plus.ui.mobile.watch.liveevent.overview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import de.elletec.plus.ui.mobile.watch.liveevent.overview.R;

public final class FragmentLiveEventsOverviewBinding implements ViewBinding {
  private final ComposeView rootView;

  public final ComposeView composeView;

  private FragmentLiveEventsOverviewBinding(ComposeView rootView,
      ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  public ComposeView getRoot() {
    return rootView;
  }

  public static FragmentLiveEventsOverviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLiveEventsOverviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, because inflating with attach true returns
    // the parent rather than the layout root; the root is added by hand afterward, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_events_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLiveEventsOverviewBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root is the ComposeView itself
    ComposeView composeView = (ComposeView) rootView;

    // rootView and composeView end up as the same object, and a root that is not a ComposeView
    // fails the cast with a ClassCastException.
    return new FragmentLiveEventsOverviewBinding((ComposeView) rootView, composeView);
  }
}
