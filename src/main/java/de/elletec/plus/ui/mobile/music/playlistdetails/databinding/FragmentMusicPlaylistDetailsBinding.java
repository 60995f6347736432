/*
 * Holds direct references to the views of the playlist details screen so callers can reach them
 * without repeated lookups. inflate builds the view tree from the layout and passes it to bind.
 * bind finds each required child by ID and wraps the empty state, hero and tracks header sections
 * in their own binding types. It constructs the instance only after every lookup has succeeded. If
 * any required child is missing, bind throws instead of returning a partly filled binding, and all
 * fields stay fixed once it is built.
 */
package de.elletec.plus.ui.mobile.music.playlistdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.common.databinding.ArtistAlbumPlaylistEmptyStateBinding;
import de.elletec.plus.ui.mobile.music.playlistdetails.R;

public final class FragmentMusicPlaylistDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView deezerInfoDialog;

  @NonNull
  public final ComposeView deezerLogo;

  @NonNull
  public final NestedScrollView playlistScrollView;

  @NonNull
  public final RecyclerView tracksRecyclerView;

  @NonNull
  public final SwipeRefreshLayout playlistRefreshLayout;

  @NonNull
  public final MaterialTextView errorMessage;

  /**
   * Nested binding over the included empty-state section, so that section's own views are reached
   * through this object rather than as fields here.
   */
  @NonNull
  public final ArtistAlbumPlaylistEmptyStateBinding emptyState;

  @NonNull
  public final ViewMusicPlaylistDetailsHeroBinding hero;

  @NonNull
  public final ViewMusicPlaylistDetailsTracksHeaderBinding tracksHeader;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private FragmentMusicPlaylistDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView deezerInfoDialog, @NonNull ComposeView deezerLogo,
      @NonNull NestedScrollView playlistScrollView, @NonNull RecyclerView tracksRecyclerView,
      @NonNull SwipeRefreshLayout playlistRefreshLayout, @NonNull MaterialTextView errorMessage,
      @NonNull ArtistAlbumPlaylistEmptyStateBinding emptyState,
      @NonNull ViewMusicPlaylistDetailsHeroBinding hero,
      @NonNull ViewMusicPlaylistDetailsTracksHeaderBinding tracksHeader) {
    this.rootView = rootView;
    this.deezerInfoDialog = deezerInfoDialog;
    this.deezerLogo = deezerLogo;
    this.playlistScrollView = playlistScrollView;
    this.tracksRecyclerView = tracksRecyclerView;
    this.playlistRefreshLayout = playlistRefreshLayout;
    this.errorMessage = errorMessage;
    this.emptyState = emptyState;
    this.hero = hero;
    this.tracksHeader = tracksHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, cast once at construction.
    return rootView;
  }

  @NonNull
  public static FragmentMusicPlaylistDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicPlaylistDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; passing parent still lets it build the root's layout
    // params, and attaching is done separately below. When attachToParent is true, parent must be
    // non-null, or the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_music_playlist_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicPlaylistDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break out of this labeled block leaves id naming
    // the view that was missing, and the throw after the block reports it. For example, if
    // rvTracks is absent, the first three lookups succeed and the error names rvTracks.
    missingId: {
      id = R.id.cvDeezerInfoDialog;
      ComposeView deezerInfoDialog = ViewBindings.findChildViewById(rootView, id);
      if (deezerInfoDialog == null) {
        break missingId;
      }

      id = R.id.cvDeezerLogo;
      ComposeView deezerLogo = ViewBindings.findChildViewById(rootView, id);
      if (deezerLogo == null) {
        break missingId;
      }

      id = R.id.nsvPlaylist;
      NestedScrollView playlistScrollView = ViewBindings.findChildViewById(rootView, id);
      if (playlistScrollView == null) {
        break missingId;
      }

      id = R.id.rvTracks;
      RecyclerView tracksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tracksRecyclerView == null) {
        break missingId;
      }

      id = R.id.srlPlaylistDetails;
      SwipeRefreshLayout playlistRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (playlistRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      MaterialTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.viewEmptyState;
      View viewEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyState == null) {
        break missingId;
      }
      // The nested binding is created only after its root view has been found, so it is never
      // handed null.
      ArtistAlbumPlaylistEmptyStateBinding emptyState = ArtistAlbumPlaylistEmptyStateBinding.bind(viewEmptyState);

      id = R.id.viewMusicPlaylistDetailsHero;
      View viewMusicPlaylistDetailsHero = ViewBindings.findChildViewById(rootView, id);
      if (viewMusicPlaylistDetailsHero == null) {
        break missingId;
      }
      ViewMusicPlaylistDetailsHeroBinding hero = ViewMusicPlaylistDetailsHeroBinding.bind(viewMusicPlaylistDetailsHero);

      id = R.id.viewMusicPlaylistDetailsTracksHeader;
      View viewMusicPlaylistDetailsTracksHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewMusicPlaylistDetailsTracksHeader == null) {
        break missingId;
      }
      ViewMusicPlaylistDetailsTracksHeaderBinding tracksHeader = ViewMusicPlaylistDetailsTracksHeaderBinding.bind(viewMusicPlaylistDetailsTracksHeader);

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new FragmentMusicPlaylistDetailsBinding((ConstraintLayout) rootView, deezerInfoDialog,
          deezerLogo, playlistScrollView, tracksRecyclerView, playlistRefreshLayout, errorMessage,
          emptyState, hero, tracksHeader);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
