/*
 * Binds the favorites library screen under a SwipeRefreshLayout root. Its children are five chips
 * and a chip group, a horizontal scroll view, three constraint layouts, a RecyclerView, an
 * ImageView, two text views, a button and an ErrorFullscreenView. inflate builds the layout and
 * delegates to bind, which resolves sixteen required children by id in a fixed order and throws on
 * the first one absent. The root is exposed twice, through getRoot() and as refreshLayout, and
 * both refer to one object. Every field is final and, once construction succeeds, non-null.
 */
package de.elletec.plus.ui.mobile.favorites.watch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.common.customview.ErrorFullscreenView;
import de.elletec.plus.ui.mobile.favorites.watch.R;

public final class FragmentWatchFavoritesLibraryBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final MaterialButton discoverButton;

  @NonNull
  public final Chip downloadsChip;

  @NonNull
  public final Chip moviesChip;

  @NonNull
  public final Chip seriesChip;

  @NonNull
  public final Chip showsChip;

  @NonNull
  public final Chip watchChip;

  @NonNull
  public final ChipGroup filterGroup;

  @NonNull
  public final ConstraintLayout emptyPageLayout;

  @NonNull
  public final ConstraintLayout favoritesLayout;

  @NonNull
  public final ConstraintLayout favoritesTeaserLayout;

  @NonNull
  public final ErrorFullscreenView errorView;

  @NonNull
  public final HorizontalScrollView filterScroll;

  @NonNull
  public final ImageView illustration;

  @NonNull
  public final RecyclerView favoritesTeaserList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MaterialTextView explanationText;

  @NonNull
  public final MaterialTextView noContentText;

  /**
   * Reached only from bind, after each argument has been found, which is what lets every field
   * carry a non-null annotation.
   */
  private FragmentWatchFavoritesLibraryBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull MaterialButton discoverButton, @NonNull Chip downloadsChip,
      @NonNull Chip moviesChip, @NonNull Chip seriesChip, @NonNull Chip showsChip,
      @NonNull Chip watchChip, @NonNull ChipGroup filterGroup,
      @NonNull ConstraintLayout emptyPageLayout, @NonNull ConstraintLayout favoritesLayout,
      @NonNull ConstraintLayout favoritesTeaserLayout, @NonNull ErrorFullscreenView errorView,
      @NonNull HorizontalScrollView filterScroll, @NonNull ImageView illustration,
      @NonNull RecyclerView favoritesTeaserList, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull MaterialTextView explanationText, @NonNull MaterialTextView noContentText) {
    this.rootView = rootView;
    this.discoverButton = discoverButton;
    this.downloadsChip = downloadsChip;
    this.moviesChip = moviesChip;
    this.seriesChip = seriesChip;
    this.showsChip = showsChip;
    this.watchChip = watchChip;
    this.filterGroup = filterGroup;
    this.emptyPageLayout = emptyPageLayout;
    this.favoritesLayout = favoritesLayout;
    this.favoritesTeaserLayout = favoritesTeaserLayout;
    this.errorView = errorView;
    this.filterScroll = filterScroll;
    this.illustration = illustration;
    this.favoritesTeaserList = favoritesTeaserList;
    this.refreshLayout = refreshLayout;
    this.explanationText = explanationText;
    this.noContentText = noContentText;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchFavoritesLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchFavoritesLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; attaching happens in the addView below, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_watch_favorites_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchFavoritesLibraryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the message names the
      // earliest. For example, if both btnDiscover and tvNoContent are gone, only btnDiscover is
      // reported.
      id = R.id.btnDiscover;
      // The lookup's result is cast to the declared type at this assignment, so an id found on a
      // view of another class fails with ClassCastException rather than yielding null.
      MaterialButton discoverButton = ViewBindings.findChildViewById(rootView, id);
      if (discoverButton == null) {
        break missingId;
      }

      // Each of the five chips is required on its own; removing any one from the layout makes bind
      // throw, even when cgFavoritesFilter is present.
      id = R.id.cDownloads;
      Chip downloadsChip = ViewBindings.findChildViewById(rootView, id);
      if (downloadsChip == null) {
        break missingId;
      }

      id = R.id.cMovies;
      Chip moviesChip = ViewBindings.findChildViewById(rootView, id);
      if (moviesChip == null) {
        break missingId;
      }

      id = R.id.cSeries;
      Chip seriesChip = ViewBindings.findChildViewById(rootView, id);
      if (seriesChip == null) {
        break missingId;
      }

      id = R.id.cShows;
      Chip showsChip = ViewBindings.findChildViewById(rootView, id);
      if (showsChip == null) {
        break missingId;
      }

      id = R.id.cWatch;
      Chip watchChip = ViewBindings.findChildViewById(rootView, id);
      if (watchChip == null) {
        break missingId;
      }

      id = R.id.cgFavoritesFilter;
      ChipGroup filterGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterGroup == null) {
        break missingId;
      }

      id = R.id.clEmptyPage;
      ConstraintLayout emptyPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyPageLayout == null) {
        break missingId;
      }

      id = R.id.clFavorites;
      ConstraintLayout favoritesLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoritesLayout == null) {
        break missingId;
      }

      id = R.id.clFavoritesTeaser;
      ConstraintLayout favoritesTeaserLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoritesTeaserLayout == null) {
        break missingId;
      }

      // ErrorFullscreenView is a project view type, and like the other typed lookups it must match
      // the view actually carrying this id.
      id = R.id.errorFullscreenView;
      ErrorFullscreenView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.hsvFavoritesFilter;
      HorizontalScrollView filterScroll = ViewBindings.findChildViewById(rootView, id);
      if (filterScroll == null) {
        break missingId;
      }

      id = R.id.ivIllustration;
      ImageView illustration = ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
        break missingId;
      }

      id = R.id.rvFavoritesTeaser;
      RecyclerView favoritesTeaserList = ViewBindings.findChildViewById(rootView, id);
      if (favoritesTeaserList == null) {
        break missingId;
      }

      // This step is not a lookup; the root doubles as the refresh layout. The cast runs only
      // after the fourteen earlier children were found, so a wrong root type shows up as
      // ClassCastException only when all of those exist.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tvExplanation;
      MaterialTextView explanationText = ViewBindings.findChildViewById(rootView, id);
      if (explanationText == null) {
        break missingId;
      }

      id = R.id.tvNoContent;
      MaterialTextView noContentText = ViewBindings.findChildViewById(rootView, id);
      if (noContentText == null) {
        break missingId;
      }

      // The root is cast again for the rootView field and is the same object passed as
      // refreshLayout.
      return new FragmentWatchFavoritesLibraryBinding((SwipeRefreshLayout) rootView, discoverButton,
          downloadsChip, moviesChip, seriesChip, showsChip, watchChip, filterGroup,
          emptyPageLayout, favoritesLayout, favoritesTeaserLayout, errorView, filterScroll,
          illustration, favoritesTeaserList, refreshLayout, explanationText, noContentText);
    }
    // id holds the id whose lookup returned null, and getResourceName turns it into a readable
    // name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
