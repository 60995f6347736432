/*
 * Holds typed references to the add-to-playlist screen's views under a ConstraintLayout root: a
 * create-playlist button, a loading indicator, the playlist RecyclerView and a header text.
 * inflate builds the layout and passes it to bind. bind looks up each view by ID in a fixed order
 * and throws on the first one that is absent.
 */
package de.elletec.plus.ui.mobile.music.addtoplaylist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.music.addtoplaylist.R;

public final class FragmentMusicAddToPlaylistBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton createNewPlaylistButton;

  public final CircularProgressIndicator loadingIndicator;

  public final RecyclerView playlistsRecyclerView;

  public final MaterialTextView headerText;

  private FragmentMusicAddToPlaylistBinding(ConstraintLayout rootView,
      MaterialButton createNewPlaylistButton,
      CircularProgressIndicator loadingIndicator,
      RecyclerView playlistsRecyclerView, MaterialTextView headerText) {
    this.rootView = rootView;
    this.createNewPlaylistButton = createNewPlaylistButton;
    this.loadingIndicator = loadingIndicator;
    this.playlistsRecyclerView = playlistsRecyclerView;
    this.headerText = headerText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentMusicAddToPlaylistBinding inflate(LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is left detached, so the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static FragmentMusicAddToPlaylistBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and then added explicitly, so parent only supplies
    // layout params. A non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_music_add_to_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMusicAddToPlaylistBinding bind(View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path, with id still naming
    // the view that was missing. For example, if btnCreateNewPlaylist is found but cpiLoading is
    // not, the break leaves id = R.id.cpiLoading, and the exception reports that resource name.
    missingId: {
      id = R.id.btnCreateNewPlaylist;
      MaterialButton createNewPlaylistButton = ViewBindings.findChildViewById(rootView, id);
      if (createNewPlaylistButton == null) {
        break missingId;
      }

      id = R.id.cpiLoading;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.rvUserPlaylists;
      RecyclerView playlistsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (playlistsRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvListHeader;
      MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentMusicAddToPlaylistBinding((ConstraintLayout) rootView,
          createNewPlaylistButton, loadingIndicator, playlistsRecyclerView, headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
