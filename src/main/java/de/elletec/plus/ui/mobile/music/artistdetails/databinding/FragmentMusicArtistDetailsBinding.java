/*
 * Typed holder for the views of the fragment_music_artist_details layout. inflate builds the view
 * tree and passes it to bind. bind looks up each required child by ID, wraps the included divider,
 * empty state and hero layouts through their own bind methods, and either returns a binding
 * holding every view or throws naming the first missing ID. The constructor is private and every
 * field is final, so a binding can only come from inflate or bind and never changes afterwards.
 */
package de.elletec.plus.ui.mobile.music.artistdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.common.databinding.ArtistAlbumPlaylistEmptyStateBinding;
import de.elletec.plus.ui.mobile.common.databinding.ViewDividerBinding;
import de.elletec.plus.ui.mobile.music.artistdetails.R;

public final class FragmentMusicArtistDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the passed view to ConstraintLayout, so a layout with
   * another root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnShowAll;

  @NonNull
  public final ComposeView cvDeezerInfoDialog;

  @NonNull
  public final ComposeView cvDeezerLogo;

  @NonNull
  public final Group groupTopTracks;

  @NonNull
  public final NestedScrollView nsvMusicArtistDetails;

  @NonNull
  public final RecyclerView rvTeaserRows;

  @NonNull
  public final RecyclerView rvTopTracks;

  @NonNull
  public final SwipeRefreshLayout srlMusicArtistDetails;

  @NonNull
  public final MaterialTextView tvTopTracksTitle;

  /**
   * Included layouts are held as their own bindings rather than raw views; each comes from the
   * included layout's bind method.
   */
  @NonNull
  public final ViewDividerBinding vSeparator;

  @NonNull
  public final ViewDividerBinding vSeparator2;

  @NonNull
  public final ArtistAlbumPlaylistEmptyStateBinding viewEmptyState;

  /**
   * Produced by ViewMusicArtistDetailsHeroBinding.bind, which enforces its own required views, so
   * a gap inside the hero also makes this binding fail.
   */
  @NonNull
  public final ViewMusicArtistDetailsHeroBinding viewMusicArtistDetailsHero;

  private FragmentMusicArtistDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnShowAll, @NonNull ComposeView cvDeezerInfoDialog,
      @NonNull ComposeView cvDeezerLogo, @NonNull Group groupTopTracks,
      @NonNull NestedScrollView nsvMusicArtistDetails, @NonNull RecyclerView rvTeaserRows,
      @NonNull RecyclerView rvTopTracks, @NonNull SwipeRefreshLayout srlMusicArtistDetails,
      @NonNull MaterialTextView tvTopTracksTitle, @NonNull ViewDividerBinding vSeparator,
      @NonNull ViewDividerBinding vSeparator2,
      @NonNull ArtistAlbumPlaylistEmptyStateBinding viewEmptyState,
      @NonNull ViewMusicArtistDetailsHeroBinding viewMusicArtistDetailsHero) {
    this.rootView = rootView;
    this.btnShowAll = btnShowAll;
    this.cvDeezerInfoDialog = cvDeezerInfoDialog;
    this.cvDeezerLogo = cvDeezerLogo;
    this.groupTopTracks = groupTopTracks;
    this.nsvMusicArtistDetails = nsvMusicArtistDetails;
    this.rvTeaserRows = rvTeaserRows;
    this.rvTopTracks = rvTopTracks;
    this.srlMusicArtistDetails = srlMusicArtistDetails;
    this.tvTopTracksTitle = tvTopTracksTitle;
    this.vSeparator = vSeparator;
    this.vSeparator2 = vSeparator2;
    this.viewEmptyState = viewEmptyState;
    this.viewMusicArtistDetailsHero = viewMusicArtistDetailsHero;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicArtistDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicArtistDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters for
    // the root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_music_artist_details, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicArtistDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id always holds the ID currently being checked, so after a break it names the missing view
    // for the error message.
    missingId: {
      id = R.id.btnShowAll;
      MaterialButton btnShowAll = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAll == null) {
        break missingId;
      }

      id = R.id.cvDeezerInfoDialog;
      ComposeView cvDeezerInfoDialog = ViewBindings.findChildViewById(rootView, id);
      if (cvDeezerInfoDialog == null) {
        break missingId;
      }

      id = R.id.cvDeezerLogo;
      ComposeView cvDeezerLogo = ViewBindings.findChildViewById(rootView, id);
      if (cvDeezerLogo == null) {
        break missingId;
      }

      id = R.id.groupTopTracks;
      Group groupTopTracks = ViewBindings.findChildViewById(rootView, id);
      if (groupTopTracks == null) {
        break missingId;
      }

      id = R.id.nsvMusicArtistDetails;
      NestedScrollView nsvMusicArtistDetails = ViewBindings.findChildViewById(rootView, id);
      if (nsvMusicArtistDetails == null) {
        break missingId;
      }

      id = R.id.rvTeaserRows;
      RecyclerView rvTeaserRows = ViewBindings.findChildViewById(rootView, id);
      if (rvTeaserRows == null) {
        break missingId;
      }

      id = R.id.rvTopTracks;
      RecyclerView rvTopTracks = ViewBindings.findChildViewById(rootView, id);
      if (rvTopTracks == null) {
        break missingId;
      }

      id = R.id.srlMusicArtistDetails;
      SwipeRefreshLayout srlMusicArtistDetails = ViewBindings.findChildViewById(rootView, id);
      if (srlMusicArtistDetails == null) {
        break missingId;
      }

      id = R.id.tvTopTracksTitle;
      MaterialTextView tvTopTracksTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTracksTitle == null) {
        break missingId;
      }

      id = R.id.vSeparator;
      // Included layouts are found as plain Views by their include ID and then wrapped by the
      // included layout's own binding.
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }
      ViewDividerBinding vSeparator1 = ViewDividerBinding.bind(vSeparator);

      id = R.id.vSeparator2;
      View vSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator2 == null) {
        break missingId;
      }
      ViewDividerBinding vSeparator21 = ViewDividerBinding.bind(vSeparator2);

      id = R.id.viewEmptyState;
      View viewEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyState == null) {
        break missingId;
      }
      ArtistAlbumPlaylistEmptyStateBinding viewEmptyState1 = ArtistAlbumPlaylistEmptyStateBinding.bind(viewEmptyState);

      // For a hero with no tvArtistTitle, the hero's own bind throws its NullPointerException from
      // inside this call, and this method's message is never reached.
      id = R.id.viewMusicArtistDetailsHero;
      View viewMusicArtistDetailsHero = ViewBindings.findChildViewById(rootView, id);
      if (viewMusicArtistDetailsHero == null) {
        break missingId;
      }
      ViewMusicArtistDetailsHeroBinding viewMusicArtistDetailsHero1 = ViewMusicArtistDetailsHeroBinding.bind(viewMusicArtistDetailsHero);

      // Reached only when every lookup succeeded; the cast assumes the layout's root is a
      // ConstraintLayout.
      return new FragmentMusicArtistDetailsBinding((ConstraintLayout) rootView, btnShowAll,
          cvDeezerInfoDialog, cvDeezerLogo, groupTopTracks, nsvMusicArtistDetails, rvTeaserRows,
          rvTopTracks, srlMusicArtistDetails, tvTopTracksTitle, vSeparator1, vSeparator21,
          viewEmptyState1, viewMusicArtistDetailsHero1);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so a missing button
    // produces a message ending in id/btnShowAll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
