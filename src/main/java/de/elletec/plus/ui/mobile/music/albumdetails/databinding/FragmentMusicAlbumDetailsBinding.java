/*
 * Binds the album details screen layout to typed fields. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind looks up each required child by id and wraps
 * the artist row, empty state, hero and tracks header sections in their own binding classes.
 * Everything is then stored in one object whose fields are all final, so a fragment keeps one
 * instance per inflated tree and reads the views directly.
 */
package de.elletec.plus.ui.mobile.music.albumdetails.databinding;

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
import de.elletec.plus.ui.mobile.music.albumdetails.R;

public final class FragmentMusicAlbumDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, private and returned by getRoot; bind casts the given view to
   * ConstraintLayout, so a layout whose root has any other type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView infoDialog;

  @NonNull
  public final ComposeView deezerLogo;

  /**
   * Nested binding over the groupArtist view; its children are looked up by id only within that
   * subtree.
   */
  @NonNull
  public final ViewMusicAlbumDetailsBottomArtistBinding artistGroup;

  @NonNull
  public final NestedScrollView albumScrollView;

  @NonNull
  public final RecyclerView tracksList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MaterialTextView errorMessage;

  /**
   * Binding from the common module, built over the viewEmptyState view found below.
   */
  @NonNull
  public final ArtistAlbumPlaylistEmptyStateBinding emptyState;

  @NonNull
  public final ViewMusicAlbumDetailsHeroBinding heroView;

  @NonNull
  public final ViewMusicAlbumDetailsTracksHeaderBinding tracksHeader;

  private FragmentMusicAlbumDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView infoDialog, @NonNull ComposeView deezerLogo,
      @NonNull ViewMusicAlbumDetailsBottomArtistBinding artistGroup,
      @NonNull NestedScrollView albumScrollView, @NonNull RecyclerView tracksList,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull MaterialTextView errorMessage,
      @NonNull ArtistAlbumPlaylistEmptyStateBinding emptyState,
      @NonNull ViewMusicAlbumDetailsHeroBinding heroView,
      @NonNull ViewMusicAlbumDetailsTracksHeaderBinding tracksHeader) {
    this.rootView = rootView;
    this.infoDialog = infoDialog;
    this.deezerLogo = deezerLogo;
    this.artistGroup = artistGroup;
    this.albumScrollView = albumScrollView;
    this.tracksList = tracksList;
    this.refreshLayout = refreshLayout;
    this.errorMessage = errorMessage;
    this.emptyState = emptyState;
    this.heroView = heroView;
    this.tracksHeader = tracksHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the
    // returned View is the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_music_album_details, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicAlbumDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup stores its id first, so a break leaves id naming exactly the missing view;
      // checks run in this order, so with cvDeezerLogo and rvTracks both absent the message names
      // cvDeezerLogo.
      id = R.id.cvDeezerInfoDialog;
      ComposeView infoDialog = ViewBindings.findChildViewById(rootView, id);
      if (infoDialog == null) {
        break missingId;
      }

      id = R.id.cvDeezerLogo;
      ComposeView deezerLogo = ViewBindings.findChildViewById(rootView, id);
      if (deezerLogo == null) {
        break missingId;
      }

      id = R.id.groupArtist;
      View groupArtist = ViewBindings.findChildViewById(rootView, id);
      if (groupArtist == null) {
        break missingId;
      }
      // Runs only once groupArtist is found; the nested bind throws its own NullPointerException
      // for a missing child of that row before any later view here is checked.
      ViewMusicAlbumDetailsBottomArtistBinding artistGroup = ViewMusicAlbumDetailsBottomArtistBinding.bind(groupArtist);

      id = R.id.nsvAlbum;
      NestedScrollView albumScrollView = ViewBindings.findChildViewById(rootView, id);
      if (albumScrollView == null) {
        break missingId;
      }

      id = R.id.rvTracks;
      RecyclerView tracksList = ViewBindings.findChildViewById(rootView, id);
      if (tracksList == null) {
        break missingId;
      }

      id = R.id.srlMusicAlbumDetails;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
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
      ArtistAlbumPlaylistEmptyStateBinding emptyState = ArtistAlbumPlaylistEmptyStateBinding.bind(viewEmptyState);

      id = R.id.viewMusicAlbumDetailsHero;
      View viewMusicAlbumDetailsHero = ViewBindings.findChildViewById(rootView, id);
      if (viewMusicAlbumDetailsHero == null) {
        break missingId;
      }
      ViewMusicAlbumDetailsHeroBinding heroView = ViewMusicAlbumDetailsHeroBinding.bind(viewMusicAlbumDetailsHero);

      id = R.id.viewMusicAlbumDetailsTracksHeader;
      View viewMusicAlbumDetailsTracksHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewMusicAlbumDetailsTracksHeader == null) {
        break missingId;
      }
      ViewMusicAlbumDetailsTracksHeaderBinding tracksHeader = ViewMusicAlbumDetailsTracksHeaderBinding.bind(viewMusicAlbumDetailsTracksHeader);

      // Reached only when all nine lookups succeeded.
      return new FragmentMusicAlbumDetailsBinding((ConstraintLayout) rootView, infoDialog,
          deezerLogo, artistGroup, albumScrollView, tracksList, refreshLayout, errorMessage,
          emptyState, heroView, tracksHeader);
    }
    // Runs only after a break; getResourceName turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
