/*
 * Binds the live TV details fragment layout to typed fields. inflate builds the view tree and
 * passes its root to bind. bind looks up the error screen, the list and the swipe-refresh
 * container by ID, and fails with an exception that names the first one it cannot find. getRoot
 * returns the root as a FrameLayout.
 */
package de.elletec.plus.ui.mobile.watch.livetv.databinding;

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
import de.elletec.plus.ui.mobile.watch.livetv.R;

public final class FragmentLiveTvDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ErrorScreenComposeView errorView;

  @NonNull
  public final RecyclerView liveTvList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentLiveTvDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ErrorScreenComposeView errorView, @NonNull RecyclerView liveTvList,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.liveTvList = liveTvList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveTvDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveTvDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_live_tv_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveTvDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A lookup that returns null breaks out of this block and skips the return. Control then
    // reaches the exception with id still set to the view that was missing, for example rvLiveTv
    // if the error view was found but the list was not.
    missingId: {
      id = R.id.errorFullscreenView;
      ErrorScreenComposeView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.rvLiveTv;
      RecyclerView liveTvList = ViewBindings.findChildViewById(rootView, id);
      if (liveTvList == null) {
        break missingId;
      }

      id = R.id.srlLiveTvDetails;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type raises
      // ClassCastException.
      return new FragmentLiveTvDetailsBinding((FrameLayout) rootView, errorView, liveTvList,
          refreshLayout);
    }
    // getResourceName turns the numeric ID into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
