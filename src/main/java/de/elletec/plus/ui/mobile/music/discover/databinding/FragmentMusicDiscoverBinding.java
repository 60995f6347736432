/*
 * Binds the views of the music discover screen layout to typed fields, so callers can reach them
 * without looking them up. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up each required child by id and builds an instance only when every child is found.
 * The root also serves as the swipe-refresh field, so getRoot and swipeRefreshLayout return the
 * same object.
 */
package de.elletec.plus.ui.mobile.music.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.common.customview.ErrorFullscreenView;
import de.elletec.plus.ui.mobile.music.discover.R;

/** Use the static factory methods to create instances of this class. */
public final class FragmentMusicDiscoverBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ComposeView cvDeezerInfoDialog;

  @NonNull
  public final ErrorFullscreenView errorFullscreenView;

  @NonNull
  public final RecyclerView rvTeaserRows;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Only bind calls this, after it has resolved every view, so callers cannot build an instance
   * with missing views.
   */
  private FragmentMusicDiscoverBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ComposeView cvDeezerInfoDialog, @NonNull ErrorFullscreenView errorFullscreenView,
      @NonNull RecyclerView rvTeaserRows, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.cvDeezerInfoDialog = cvDeezerInfoDialog;
    this.errorFullscreenView = errorFullscreenView;
    this.rvTeaserRows = rvTeaserRows;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached here, so bind receives the layout's own root; the parent only
    // supplies layout parameters. When attachToParent is true, the parent must not be null,
    // because the root is added to it by hand.
    View root = inflater.inflate(R.layout.fragment_music_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicDiscoverBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.cvDeezerInfoDialog;
      ComposeView cvDeezerInfoDialog = ViewBindings.findChildViewById(rootView, id);
      if (cvDeezerInfoDialog == null) {
        break missingId;
      }

      id = R.id.errorFullscreenView;
      ErrorFullscreenView errorFullscreenView = ViewBindings.findChildViewById(rootView, id);
      if (errorFullscreenView == null) {
        break missingId;
      }

      id = R.id.rvTeaserRows;
      RecyclerView rvTeaserRows = ViewBindings.findChildViewById(rootView, id);
      if (rvTeaserRows == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a SwipeRefreshLayout throws
      // a ClassCastException here.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentMusicDiscoverBinding((SwipeRefreshLayout) rootView,
          cvDeezerInfoDialog, errorFullscreenView, rvTeaserRows, swipeRefreshLayout);
    }
    // This is reached only through a break, and id then holds the first child that was not found;
    // its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
