/*
 * Binds the views of the music favorites screen layout to typed fields. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up each required child by id in a fixed
 * order, stops at the first one that is missing and reports its resource name. The root also
 * serves as the swipe-refresh field. The section title child is wrapped in its own
 * ViewSectionTitleBinding rather than exposed as a raw view.
 */
package de.elletec.plus.ui.mobile.music.favorites.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import de.elletec.plus.ui.mobile.common.customview.ErrorFullscreenView;
import de.elletec.plus.ui.mobile.common.databinding.ViewSectionTitleBinding;
import de.elletec.plus.ui.mobile.music.favorites.library.R;

/** Use the static factory methods to create instances of this class. */
public final class FragmentMusicFavoritesBinding implements ViewBinding {
  /**
   * The layout's root; the same object is also exposed publicly as swipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ChipGroup cgMusicFavoritesFilter;

  @NonNull
  public final ConstraintLayout clMusicFavorites;

  /**
   * Resolved from the compose_view id, whose name differs from the field's name.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ComposeView cvDeezerInfoDialog;

  @NonNull
  public final ComposeView cvGeoBlockingState;

  @NonNull
  public final ErrorFullscreenView emptyFullscreenView;

  @NonNull
  public final HorizontalScrollView hsvMusicFavoritesFilter;

  @NonNull
  public final LinearLayout llMusicSelection;

  @NonNull
  public final RecyclerView rvMusicFavorites;

  @NonNull
  public final RecyclerView rvMusicSelectionGrid;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Holds a ViewSectionTitleBinding built from the child with the viewSectionTitle id, not the raw
   * view.
   */
  @NonNull
  public final ViewSectionTitleBinding viewSectionTitle;

  /**
   * Only bind calls this, after every child has been resolved; the root arrives twice, as rootView
   * and as swipeRefreshLayout.
   */
  private FragmentMusicFavoritesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ChipGroup cgMusicFavoritesFilter,
      @NonNull ConstraintLayout clMusicFavorites, @NonNull ComposeView composeView,
      @NonNull ComposeView cvDeezerInfoDialog, @NonNull ComposeView cvGeoBlockingState,
      @NonNull ErrorFullscreenView emptyFullscreenView,
      @NonNull HorizontalScrollView hsvMusicFavoritesFilter,
      @NonNull LinearLayout llMusicSelection, @NonNull RecyclerView rvMusicFavorites,
      @NonNull RecyclerView rvMusicSelectionGrid,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ViewSectionTitleBinding viewSectionTitle) {
    this.rootView = rootView;
    this.cgMusicFavoritesFilter = cgMusicFavoritesFilter;
    this.clMusicFavorites = clMusicFavorites;
    this.composeView = composeView;
    this.cvDeezerInfoDialog = cvDeezerInfoDialog;
    this.cvGeoBlockingState = cvGeoBlockingState;
    this.emptyFullscreenView = emptyFullscreenView;
    this.hsvMusicFavoritesFilter = hsvMusicFavoritesFilter;
    this.llMusicSelection = llMusicSelection;
    this.rvMusicFavorites = rvMusicFavorites;
    this.rvMusicSelectionGrid = rvMusicSelectionGrid;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewSectionTitle = viewSectionTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached here, so bind receives the layout root itself. The parent only
    // shapes layout parameters and must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_music_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicFavoritesBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported.
    int id;
    // Each lookup sets id before searching, so after a break id names the missing child. For
    // example, if cgMusicFavoritesFilter and clMusicFavorites are found but compose_view is not,
    // the break leaves id at R.id.compose_view and skips all later lookups.
    missingId: {
      id = R.id.cgMusicFavoritesFilter;
      ChipGroup cgMusicFavoritesFilter = ViewBindings.findChildViewById(rootView, id);
      if (cgMusicFavoritesFilter == null) {
        break missingId;
      }

      id = R.id.clMusicFavorites;
      ConstraintLayout clMusicFavorites = ViewBindings.findChildViewById(rootView, id);
      if (clMusicFavorites == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.cvDeezerInfoDialog;
      ComposeView cvDeezerInfoDialog = ViewBindings.findChildViewById(rootView, id);
      if (cvDeezerInfoDialog == null) {
        break missingId;
      }

      id = R.id.cvGeoBlockingState;
      ComposeView cvGeoBlockingState = ViewBindings.findChildViewById(rootView, id);
      if (cvGeoBlockingState == null) {
        break missingId;
      }

      id = R.id.emptyFullscreenView;
      ErrorFullscreenView emptyFullscreenView = ViewBindings.findChildViewById(rootView, id);
      if (emptyFullscreenView == null) {
        break missingId;
      }

      id = R.id.hsvMusicFavoritesFilter;
      HorizontalScrollView hsvMusicFavoritesFilter = ViewBindings.findChildViewById(rootView, id);
      if (hsvMusicFavoritesFilter == null) {
        break missingId;
      }

      id = R.id.llMusicSelection;
      LinearLayout llMusicSelection = ViewBindings.findChildViewById(rootView, id);
      if (llMusicSelection == null) {
        break missingId;
      }

      id = R.id.rvMusicFavorites;
      RecyclerView rvMusicFavorites = ViewBindings.findChildViewById(rootView, id);
      if (rvMusicFavorites == null) {
        break missingId;
      }

      id = R.id.rvMusicSelectionGrid;
      RecyclerView rvMusicSelectionGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvMusicSelectionGrid == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws a ClassCastException
      // here, before the section title lookup runs.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.viewSectionTitle;
      // Fetched as a plain View because the field holds a binding that is built from this view in
      // the next step.
      View viewSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewSectionTitle == null) {
        break missingId;
      }
      ViewSectionTitleBinding binding_viewSectionTitle = ViewSectionTitleBinding.bind(viewSectionTitle);

      return new FragmentMusicFavoritesBinding(swipeRefreshLayout,
          cgMusicFavoritesFilter, clMusicFavorites, composeView, cvDeezerInfoDialog,
          cvGeoBlockingState, emptyFullscreenView, hsvMusicFavoritesFilter, llMusicSelection,
          rvMusicFavorites, rvMusicSelectionGrid, swipeRefreshLayout, binding_viewSectionTitle);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
