/*
 * Binds a FrameLayout that wraps one ComposeView, so callers reach the Compose host through a
 * final field. inflate creates the hierarchy from the layout resource and hands it to bind. bind
 * finds the child by ID and builds the binding with the FrameLayout as root.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.common.R;

public final class ItemTeaserFormatEpisodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under the cpTeaserFormatEpisode ID; the field name differs from the ID.
   */
  @NonNull
  public final ComposeView composeView;

  private ItemTeaserFormatEpisodeBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeaserFormatEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_teaser_format_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeaserFormatEpisodeBinding bind(@NonNull View rootView) {
    // The required child is looked up by ID; if missing, its ID is reported.
    int id;
    missingId: {
      id = R.id.cpTeaserFormatEpisode;
      ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The cast runs only after the child is found. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new ItemTeaserFormatEpisodeBinding((FrameLayout) rootView, composeView);
    }
    // Only a missing Compose child reaches this line, so the message names cpTeaserFormatEpisode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
