/*
 * Gives the fragment_live_event_details layout a typed holder whose root is itself a
 * SwipeRefreshLayout wrapping one ComposeView. Both inflate overloads end in bind. bind looks up
 * only the ComposeView, because the refresh container is the root, and throws naming the ID when
 * that view is missing.
 */
package de.elletec.plus.ui.mobile.watch.liveevent.details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.watch.liveevent.details.R;

public final class FragmentLiveEventDetailsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ComposeView liveEventDetailsScreen;

  /**
   * Refers to the same object as rootView; it is taken from the root, not looked up by ID.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentLiveEventDetailsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ComposeView liveEventDetailsScreen, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.liveEventDetailsScreen = liveEventDetailsScreen;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens below, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_live_event_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveEventDetailsBinding bind(@NonNull View rootView) {
    int id;
    // A missing required view breaks out to the exception below.
    missingId: {
      id = R.id.cvLiveEventDetailsScreen;
      ComposeView liveEventDetailsScreen = ViewBindings.findChildViewById(rootView, id);
      if (liveEventDetailsScreen == null) {
        break missingId;
      }

      // No lookup is needed for the root, so this step cannot take the missing-ID path; the cast
      // throws ClassCastException if the root is not a SwipeRefreshLayout.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentLiveEventDetailsBinding((SwipeRefreshLayout) rootView,
          liveEventDetailsScreen, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
