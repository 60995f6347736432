/*
 * Binds the queue screen: a RecyclerView of tracks, a toolbar and an included divider under a
 * ConstraintLayout root. inflate loads fragment_music_player_queue and delegates to bind. bind
 * checks the three IDs in order and throws on the first one it cannot find.
 */
package de.elletec.plus.ui.mobile.music.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import de.elletec.plus.ui.mobile.common.databinding.ViewDividerBinding;
import de.elletec.plus.ui.mobile.music.player.R;

public final class FragmentMusicPlayerQueueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewDividerBinding divider;

  @NonNull
  public final RecyclerView tracksList;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentMusicPlayerQueueBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView tracksList, @NonNull MaterialToolbar toolbar,
      @NonNull ViewDividerBinding divider) {
    this.rootView = rootView;
    this.tracksList = tracksList;
    this.toolbar = toolbar;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicPlayerQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicPlayerQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so this returns the new view. It is added to parent only
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_music_player_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicPlayerQueueBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. Each null result breaks to the throw below with that ID,
    // so if rvTracks and tbMusicQueue are both missing, only rvTracks is reported.
    int id;
    missingId: {
      id = R.id.rvTracks;
      RecyclerView tracksList = ViewBindings.findChildViewById(rootView, id);
      if (tracksList == null) {
        break missingId;
      }

      id = R.id.tbMusicQueue;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }
      // Bound from the included child, so the divider binding searches only its own subtree.
      ViewDividerBinding divider = ViewDividerBinding.bind(viewDivider);

      // The ConstraintLayout cast happens only after every required view was found.
      return new FragmentMusicPlayerQueueBinding((ConstraintLayout) rootView, tracksList, toolbar,
          divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
