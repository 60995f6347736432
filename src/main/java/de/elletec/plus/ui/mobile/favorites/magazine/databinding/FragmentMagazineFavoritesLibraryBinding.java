/*
 * Holds typed references to the views of the magazine favorites library layout, so callers reach
 * each child without repeated lookups. Both inflate methods build the view tree from the layout
 * resource and pass its root to bind. bind looks up every required child by ID, hands the included
 * section title to its own binding class and builds the immutable holder. If a required child is
 * missing, bind stops at the first one and throws with that view's resource name, so a layout edit
 * that drops or renames an ID fails at bind time rather than at later use.
 */
package de.elletec.plus.ui.mobile.favorites.magazine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.common.databinding.ViewSectionTitleBinding;
import de.elletec.plus.ui.mobile.favorites.magazine.R;

public final class FragmentMagazineFavoritesLibraryBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to ConstraintLayout, so the layout's top
   * element must be that type or the cast throws ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final MaterialButton btnDiscover;

  public final ChipGroup cgFavoritesFilter;

  public final Chip chipArticle;

  public final Chip chipIssue;

  public final Chip chipMagazine;

  public final ConstraintLayout clEmptyPage;

  // The root layout itself.
  public final ConstraintLayout rootLayout;

  public final ConstraintLayout clFavoritesTeaser;

  public final RecyclerView gridViewFavorites;

  public final HorizontalScrollView hsvFavoritesFilter;

  public final ImageView ivIllustration;

  public final RecyclerView rvTeaserRows;

  public final MaterialTextView tvExplanation;

  public final MaterialTextView tvNoContent;

  /**
   * A nested binding rather than a plain view: bind wraps the child found under the
   * viewSectionTitle ID in ViewSectionTitleBinding.
   */
  public final ViewSectionTitleBinding viewSectionTitle;

  /**
   * Private so instances come only from bind, which passes a non-null value for every argument.
   */
  private FragmentMagazineFavoritesLibraryBinding(ConstraintLayout rootView,
      MaterialButton btnDiscover, ChipGroup cgFavoritesFilter,
      Chip chipArticle, Chip chipIssue, Chip chipMagazine,
      ConstraintLayout clEmptyPage, ConstraintLayout rootLayout,
      ConstraintLayout clFavoritesTeaser,
      RecyclerView gridViewFavorites, HorizontalScrollView hsvFavoritesFilter,
      ImageView ivIllustration, RecyclerView rvTeaserRows,
      MaterialTextView tvExplanation, MaterialTextView tvNoContent,
      ViewSectionTitleBinding viewSectionTitle) {
    this.rootView = rootView;
    this.btnDiscover = btnDiscover;
    this.cgFavoritesFilter = cgFavoritesFilter;
    this.chipArticle = chipArticle;
    this.chipIssue = chipIssue;
    this.chipMagazine = chipMagazine;
    this.clEmptyPage = clEmptyPage;
    this.rootLayout = rootLayout;
    this.clFavoritesTeaser = clFavoritesTeaser;
    this.gridViewFavorites = gridViewFavorites;
    this.hsvFavoritesFilter = hsvFavoritesFilter;
    this.ivIllustration = ivIllustration;
    this.rvTeaserRows = rvTeaserRows;
    this.tvExplanation = tvExplanation;
    this.tvNoContent = tvNoContent;
    this.viewSectionTitle = viewSectionTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  public static FragmentMagazineFavoritesLibraryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMagazineFavoritesLibraryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root afterwards, so the parent still
    // supplies layout params while the returned view is the layout root rather than the parent.
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_magazine_favorites_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMagazineFavoritesLibraryBinding bind(View rootView) {
    // Holds the ID being looked up; after a break out of the labelled block it still names the
    // missing view, which the error message reports.
    int id;
    // Each break leaves this block at the first missing child, skipping the remaining lookups and
    // the constructor.
    missingId: {
      id = R.id.btnDiscover;
      MaterialButton btnDiscover = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscover == null) {
        break missingId;
      }

      id = R.id.cgFavoritesFilter;
      ChipGroup cgFavoritesFilter = ViewBindings.findChildViewById(rootView, id);
      if (cgFavoritesFilter == null) {
        break missingId;
      }

      id = R.id.chipArticle;
      Chip chipArticle = ViewBindings.findChildViewById(rootView, id);
      if (chipArticle == null) {
        break missingId;
      }

      id = R.id.chipIssue;
      Chip chipIssue = ViewBindings.findChildViewById(rootView, id);
      if (chipIssue == null) {
        break missingId;
      }

      id = R.id.chipMagazine;
      Chip chipMagazine = ViewBindings.findChildViewById(rootView, id);
      if (chipMagazine == null) {
        break missingId;
      }

      id = R.id.clEmptyPage;
      ConstraintLayout clEmptyPage = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyPage == null) {
        break missingId;
      }

      // Taken by cast, not by lookup, so it cannot be missing and needs no null check; it is the
      // same object as the rootView field.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.clFavoritesTeaser;
      ConstraintLayout clFavoritesTeaser = ViewBindings.findChildViewById(rootView, id);
      if (clFavoritesTeaser == null) {
        break missingId;
      }

      id = R.id.gridViewFavorites;
      RecyclerView gridViewFavorites = ViewBindings.findChildViewById(rootView, id);
      if (gridViewFavorites == null) {
        break missingId;
      }

      id = R.id.hsvFavoritesFilter;
      HorizontalScrollView hsvFavoritesFilter = ViewBindings.findChildViewById(rootView, id);
      if (hsvFavoritesFilter == null) {
        break missingId;
      }

      id = R.id.ivIllustration;
      ImageView ivIllustration = ViewBindings.findChildViewById(rootView, id);
      if (ivIllustration == null) {
        break missingId;
      }

      id = R.id.rvTeaserRows;
      RecyclerView rvTeaserRows = ViewBindings.findChildViewById(rootView, id);
      if (rvTeaserRows == null) {
        break missingId;
      }

      id = R.id.tvExplanation;
      MaterialTextView tvExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvExplanation == null) {
        break missingId;
      }

      id = R.id.tvNoContent;
      MaterialTextView tvNoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContent == null) {
        break missingId;
      }

      id = R.id.viewSectionTitle;
      View viewSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewSectionTitle == null) {
        break missingId;
      }
      // Only the included container is checked here; the children inside it are resolved by
      // ViewSectionTitleBinding.bind.
      ViewSectionTitleBinding binding_viewSectionTitle = ViewSectionTitleBinding.bind(viewSectionTitle);

      return new FragmentMagazineFavoritesLibraryBinding((ConstraintLayout) rootView, btnDiscover,
          cgFavoritesFilter, chipArticle, chipIssue, chipMagazine, clEmptyPage, rootLayout,
          clFavoritesTeaser, gridViewFavorites, hsvFavoritesFilter, ivIllustration, rvTeaserRows,
          tvExplanation, tvNoContent, binding_viewSectionTitle);
    }
    // Example: if chipIssue is absent, id still holds R.id.chipIssue and the message ends with
    // that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
