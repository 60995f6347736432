/*
 * Gives the fragment_watch_discover layout a typed holder with its FrameLayout root and three
 * required children: an error screen, a video list and a swipe-to-refresh container. inflate
 * builds the view tree and hands it to bind. bind resolves the children one at a time and either
 * returns the holder or throws, naming the first ID it could not find.
 */
package de.elletec.plus.ui.mobile.videos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.common.compose.error.ErrorScreenComposeView;
import de.elletec.plus.ui.mobile.videos.R;

public final class FragmentWatchDiscoverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Field names differ from the layout IDs: errorView is errorFullscreenView, videoList is
   * rvVideos and refreshLayout is srlVideos.
   */
  @NonNull
  public final ErrorScreenComposeView errorView;

  @NonNull
  public final RecyclerView videoList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentWatchDiscoverBinding(@NonNull FrameLayout rootView,
      @NonNull ErrorScreenComposeView errorView, @NonNull RecyclerView videoList,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.videoList = videoList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_watch_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchDiscoverBinding bind(@NonNull View rootView) {
    int id;
    // A missing required view breaks out to the exception below.
    missingId: {
      // id always holds the ID last looked up, so the exception reports the right one. For
      // example, if rvVideos is absent, the search stops there, srlVideos is never looked up, and
      // the message names rvVideos.
      id = R.id.errorFullscreenView;
      ErrorScreenComposeView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.rvVideos;
      RecyclerView videoList = ViewBindings.findChildViewById(rootView, id);
      if (videoList == null) {
        break missingId;
      }

      id = R.id.srlVideos;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentWatchDiscoverBinding((FrameLayout) rootView, errorView, videoList,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
