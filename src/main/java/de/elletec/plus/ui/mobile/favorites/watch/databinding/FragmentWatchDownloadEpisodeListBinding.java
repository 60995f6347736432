/*
 * Binds the views of the downloaded-episodes layout to typed fields so callers need no lookups of
 * their own. A caller either uses inflate, which builds the layout and hands its root to bind, or
 * calls bind on a view that is already inflated. bind resolves each required child by id and
 * throws on the first one it cannot find. The root is a SwipeRefreshLayout and also serves as
 * refreshLayout, and the divider child is wrapped in its own ViewDividerBinding.
 */
package de.elletec.plus.ui.mobile.favorites.watch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.common.databinding.ViewDividerBinding;
import de.elletec.plus.ui.mobile.favorites.watch.R;

public final class FragmentWatchDownloadEpisodeListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView episodeList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MaterialTextView downloadsText;

  @NonNull
  public final ViewDividerBinding viewDivider;

  /**
   * Only bind calls this constructor, and only after every view has been found, so the public
   * fields never hold null.
   */
  private FragmentWatchDownloadEpisodeListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView episodeList, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull MaterialTextView downloadsText, @NonNull ViewDividerBinding viewDivider) {
    this.rootView = rootView;
    this.episodeList = episodeList;
    this.refreshLayout = refreshLayout;
    this.downloadsText = downloadsText;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchDownloadEpisodeListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchDownloadEpisodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but attaching is done by
    // the explicit addView below. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_watch_download_episode_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchDownloadEpisodeListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.rvDownloadedEpisodes;
      RecyclerView episodeList = ViewBindings.findChildViewById(rootView, id);
      if (episodeList == null) {
        break missingId;
      }

      // The swipe layout is the root itself, not a child, so refreshLayout and getRoot() return
      // the same object. The cast throws ClassCastException if the root is some other view type.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tvDownloads;
      MaterialTextView downloadsText = ViewBindings.findChildViewById(rootView, id);
      if (downloadsText == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }
      ViewDividerBinding binding_viewDivider = ViewDividerBinding.bind(viewDivider);

      return new FragmentWatchDownloadEpisodeListBinding((SwipeRefreshLayout) rootView,
          episodeList, refreshLayout, downloadsText, binding_viewDivider);
    }
    // id still holds the last id tried, so the message names the first missing view in lookup
    // order; for example, a missing tvDownloads gives a name of the form package:id/tvDownloads.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
