/*
 * Binds the SkeletonView children of a teaser section layout: a section title and underline, and
 * an image, title and metadata view for each of four numbered items. bind finds every child by id,
 * stops at the first required view that is missing, and reports it through a NullPointerException
 * carrying its resource name. The three views numbered 4 are optional and stay null when the
 * layout lacks them. The view passed to bind must be a ConstraintLayout, because it is cast after
 * all lookups.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.common.customview.SkeletonView;
import de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.R;

/**
 * Fourteen SkeletonView fields: items 1 to 3 plus the section title and underline are required,
 * while the three item 4 fields are nullable.
 */
public final class SkeletonBottomItemSectionBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SkeletonView vSectionTeaserItemImage1;

  @NonNull
  public final SkeletonView vSectionTeaserItemImage2;

  @NonNull
  public final SkeletonView vSectionTeaserItemImage3;

  /**
   * Null when the layout has no vSectionTeaserItemImage4, because bind does not check this lookup.
   * Callers must test it, as for the other two item 4 fields.
   */
  @Nullable
  public final SkeletonView vSectionTeaserItemImage4;

  @NonNull
  public final SkeletonView vSectionTeaserItemMetadata1;

  @NonNull
  public final SkeletonView vSectionTeaserItemMetadata2;

  @NonNull
  public final SkeletonView vSectionTeaserItemMetadata3;

  /**
   * Nullable for the same reason as vSectionTeaserItemImage4.
   */
  @Nullable
  public final SkeletonView vSectionTeaserItemMetadata4;

  @NonNull
  public final SkeletonView vSectionTeaserItemTitle1;

  @NonNull
  public final SkeletonView vSectionTeaserItemTitle2;

  @NonNull
  public final SkeletonView vSectionTeaserItemTitle3;

  /**
   * Nullable for the same reason as vSectionTeaserItemImage4.
   */
  @Nullable
  public final SkeletonView vSectionTeaserItemTitle4;

  /**
   * Required. The title and underline are checked last, so a layout that holds every item view but
   * lacks these still fails.
   */
  @NonNull
  public final SkeletonView vSectionTitle;

  @NonNull
  public final SkeletonView vSectionTitleUnderline;

  private SkeletonBottomItemSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull SkeletonView vSectionTeaserItemImage1, @NonNull SkeletonView vSectionTeaserItemImage2,
      @NonNull SkeletonView vSectionTeaserItemImage3, @Nullable SkeletonView vSectionTeaserItemImage4,
      @NonNull SkeletonView vSectionTeaserItemMetadata1,
      @NonNull SkeletonView vSectionTeaserItemMetadata2,
      @NonNull SkeletonView vSectionTeaserItemMetadata3,
      @Nullable SkeletonView vSectionTeaserItemMetadata4,
      @NonNull SkeletonView vSectionTeaserItemTitle1, @NonNull SkeletonView vSectionTeaserItemTitle2,
      @NonNull SkeletonView vSectionTeaserItemTitle3, @Nullable SkeletonView vSectionTeaserItemTitle4,
      @NonNull SkeletonView vSectionTitle, @NonNull SkeletonView vSectionTitleUnderline) {
    this.rootView = rootView;
    this.vSectionTeaserItemImage1 = vSectionTeaserItemImage1;
    this.vSectionTeaserItemImage2 = vSectionTeaserItemImage2;
    this.vSectionTeaserItemImage3 = vSectionTeaserItemImage3;
    this.vSectionTeaserItemImage4 = vSectionTeaserItemImage4;
    this.vSectionTeaserItemMetadata1 = vSectionTeaserItemMetadata1;
    this.vSectionTeaserItemMetadata2 = vSectionTeaserItemMetadata2;
    this.vSectionTeaserItemMetadata3 = vSectionTeaserItemMetadata3;
    this.vSectionTeaserItemMetadata4 = vSectionTeaserItemMetadata4;
    this.vSectionTeaserItemTitle1 = vSectionTeaserItemTitle1;
    this.vSectionTeaserItemTitle2 = vSectionTeaserItemTitle2;
    this.vSectionTeaserItemTitle3 = vSectionTeaserItemTitle3;
    this.vSectionTeaserItemTitle4 = vSectionTeaserItemTitle4;
    this.vSectionTitle = vSectionTitle;
    this.vSectionTitleUnderline = vSectionTitleUnderline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Binds an existing view, for instance the one included as iTeaserRows in
   * SkeletonMovieDetailsBinding. There is no inflate method, so the view must come from a layout
   * inflated elsewhere.
   */
  @NonNull
  public static SkeletonBottomItemSectionBinding bind(@NonNull View rootView) {
    // Optional views are looked up without a check; a missing required view leaves the block
    // with its id set.
    int id;
    // Each required lookup sets id before searching, so a break always leaves the id of the view
    // that was not found.
    missingId: {
      // Example: if images 1 and 2 exist but image 3 does not, id is R.id.vSectionTeaserItemImage3
      // when the block breaks, and the later checks are never reached.
      id = R.id.vSectionTeaserItemImage1;
      SkeletonView vSectionTeaserItemImage1 = ViewBindings.findChildViewById(rootView, id);
      if (vSectionTeaserItemImage1 == null) {
        break missingId;
      }

      id = R.id.vSectionTeaserItemImage2;
      SkeletonView vSectionTeaserItemImage2 = ViewBindings.findChildViewById(rootView, id);
      if (vSectionTeaserItemImage2 == null) {
        break missingId;
      }

      id = R.id.vSectionTeaserItemImage3;
      SkeletonView vSectionTeaserItemImage3 = ViewBindings.findChildViewById(rootView, id);
      if (vSectionTeaserItemImage3 == null) {
        break missingId;
      }

      // The item 4 lookups skip the id assignment and the null check, so a missing fourth item
      // neither fails nor changes id.
      SkeletonView vSectionTeaserItemImage4 = ViewBindings.findChildViewById(rootView, R.id.vSectionTeaserItemImage4);

      id = R.id.vSectionTeaserItemMetadata1;
      SkeletonView vSectionTeaserItemMetadata1 = ViewBindings.findChildViewById(rootView, id);
      if (vSectionTeaserItemMetadata1 == null) {
        break missingId;
      }

      id = R.id.vSectionTeaserItemMetadata2;
      SkeletonView vSectionTeaserItemMetadata2 = ViewBindings.findChildViewById(rootView, id);
      if (vSectionTeaserItemMetadata2 == null) {
        break missingId;
      }

      id = R.id.vSectionTeaserItemMetadata3;
      SkeletonView vSectionTeaserItemMetadata3 = ViewBindings.findChildViewById(rootView, id);
      if (vSectionTeaserItemMetadata3 == null) {
        break missingId;
      }

      SkeletonView vSectionTeaserItemMetadata4 = ViewBindings.findChildViewById(rootView, R.id.vSectionTeaserItemMetadata4);

      id = R.id.vSectionTeaserItemTitle1;
      SkeletonView vSectionTeaserItemTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (vSectionTeaserItemTitle1 == null) {
        break missingId;
      }

      id = R.id.vSectionTeaserItemTitle2;
      SkeletonView vSectionTeaserItemTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (vSectionTeaserItemTitle2 == null) {
        break missingId;
      }

      id = R.id.vSectionTeaserItemTitle3;
      SkeletonView vSectionTeaserItemTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (vSectionTeaserItemTitle3 == null) {
        break missingId;
      }

      SkeletonView vSectionTeaserItemTitle4 = ViewBindings.findChildViewById(rootView, R.id.vSectionTeaserItemTitle4);

      id = R.id.vSectionTitle;
      SkeletonView vSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (vSectionTitle == null) {
        break missingId;
      }

      id = R.id.vSectionTitleUnderline;
      SkeletonView vSectionTitleUnderline = ViewBindings.findChildViewById(rootView, id);
      if (vSectionTitleUnderline == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after all lookups, so a root of another type with all
      // required children fails with ClassCastException instead.
      return new SkeletonBottomItemSectionBinding((ConstraintLayout) rootView,
          vSectionTeaserItemImage1, vSectionTeaserItemImage2, vSectionTeaserItemImage3,
          vSectionTeaserItemImage4, vSectionTeaserItemMetadata1, vSectionTeaserItemMetadata2,
          vSectionTeaserItemMetadata3, vSectionTeaserItemMetadata4, vSectionTeaserItemTitle1,
          vSectionTeaserItemTitle2, vSectionTeaserItemTitle3, vSectionTeaserItemTitle4,
          vSectionTitle, vSectionTitleUnderline);
    }
    // Converts the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception thrown here propagates unchanged through any enclosing bind, such as
    // SkeletonMovieDetailsBinding.bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
