/*
 * Binds the inflated fragment_podcast_context_menu layout to typed fields for its root
 * ConstraintLayout and its one ComposeView. Callers either inflate the layout, which passes the
 * new view on to bind, or give an existing view straight to bind. bind finds the child by id and
 * fails at once if it is absent.
 */
package de.elletec.plus.ui.mobile.shared.podcast.contextmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.shared.podcast.contextmenu.R;

public final class FragmentPodcastContextMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView cvPlaybackSpeedScreen;

  private FragmentPodcastContextMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView cvPlaybackSpeedScreen) {
    this.rootView = rootView;
    this.cvPlaybackSpeedScreen = cvPlaybackSpeedScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPodcastContextMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPodcastContextMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root the parent's layout params without
    // adding it; it is added below only on request, and then parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_podcast_context_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPodcastContextMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cvPlaybackSpeedScreen;
      ComposeView cvPlaybackSpeedScreen = ViewBindings.findChildViewById(rootView, id);
      if (cvPlaybackSpeedScreen == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other view type throws
      // ClassCastException here.
      return new FragmentPodcastContextMenuBinding((ConstraintLayout) rootView,
          cvPlaybackSpeedScreen);
    }
    // Reached only when the lookup returned null; the id is turned into its resource name so the
    // error says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
