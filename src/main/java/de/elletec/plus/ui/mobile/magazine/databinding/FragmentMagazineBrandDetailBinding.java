/*
 * Gives typed access to the views of the fragment_magazine_brand_detail layout, including a header
 * barrier and four included layouts that each get their own binding. inflate creates the view tree
 * and hands its root to bind. bind resolves every required id in a fixed order and either builds
 * the binding through the private constructor or throws a NullPointerException naming the first id
 * it could not find.
 */
package de.elletec.plus.ui.mobile.magazine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.common.customview.ErrorFullscreenView;
import de.elletec.plus.ui.mobile.common.databinding.ItemTeaserRowBinding;
import de.elletec.plus.ui.mobile.common.databinding.ViewHeroImageBinding;
import de.elletec.plus.ui.mobile.magazine.R;

public final class FragmentMagazineBrandDetailBinding implements ViewBinding {
  private final SwipeRefreshLayout rootView;

  /**
   * Found under id bHeader, so a missing barrier is reported with that name, not the field name.
   */
  public final Barrier headerBarrier;

  public final ConstraintLayout clContent;

  public final FrameLayout flScrollableContainer;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final ScrollView svScrollable;

  public final SkeletonBrandDetailBinding vSkeleton;

  /**
   * Bound from the view with id viewBrandDetails through ViewHeroDetailsBinding.
   */
  public final ViewHeroDetailsBinding viewBrandDetails;

  public final ErrorFullscreenView viewErrorPage;

  public final ViewHeroImageBinding viewHeroImage;

  public final ItemTeaserRowBinding viewOtherIssuesRow;

  /**
   * Called only from bind, with every argument already non-null.
   */
  private FragmentMagazineBrandDetailBinding(SwipeRefreshLayout rootView,
      Barrier headerBarrier, ConstraintLayout clContent,
      FrameLayout flScrollableContainer,
      SwipeRefreshLayout swipeRefreshLayout, ScrollView svScrollable,
      SkeletonBrandDetailBinding vSkeleton, ViewHeroDetailsBinding viewBrandDetails,
      ErrorFullscreenView viewErrorPage, ViewHeroImageBinding viewHeroImage,
      ItemTeaserRowBinding viewOtherIssuesRow) {
    this.rootView = rootView;
    this.headerBarrier = headerBarrier;
    this.clContent = clContent;
    this.flScrollableContainer = flScrollableContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.svScrollable = svScrollable;
    this.vSkeleton = vSkeleton;
    this.viewBrandDetails = viewBrandDetails;
    this.viewErrorPage = viewErrorPage;
    this.viewHeroImage = viewHeroImage;
    this.viewOtherIssuesRow = viewOtherIssuesRow;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static FragmentMagazineBrandDetailBinding inflate(LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  public static FragmentMagazineBrandDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it while attachToParent false defers
    // the add; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_magazine_brand_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMagazineBrandDetailBinding bind(View rootView) {
    int id;
    // id is updated before each lookup, so on break it holds the id that was not found and later
    // lookups are skipped.
    missingId: {
      id = R.id.bHeader;
      Barrier headerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headerBarrier == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.flScrollableContainer;
      FrameLayout flScrollableContainer = ViewBindings.findChildViewById(rootView, id);
      if (flScrollableContainer == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, throwing ClassCastException if the layout's
      // root is not a SwipeRefreshLayout.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.svScrollable;
      ScrollView svScrollable = ViewBindings.findChildViewById(rootView, id);
      if (svScrollable == null) {
        break missingId;
      }

      id = R.id.vSkeleton;
      View vSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (vSkeleton == null) {
        break missingId;
      }
      // Included views are bound only after their container view is confirmed present.
      SkeletonBrandDetailBinding vSkeletonBinding = SkeletonBrandDetailBinding.bind(vSkeleton);

      id = R.id.viewBrandDetails;
      View viewBrandDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewBrandDetails == null) {
        break missingId;
      }
      ViewHeroDetailsBinding viewBrandDetailsBinding = ViewHeroDetailsBinding.bind(viewBrandDetails);

      id = R.id.viewErrorPage;
      ErrorFullscreenView viewErrorPage = ViewBindings.findChildViewById(rootView, id);
      if (viewErrorPage == null) {
        break missingId;
      }

      id = R.id.viewHeroImage;
      View viewHeroImage = ViewBindings.findChildViewById(rootView, id);
      if (viewHeroImage == null) {
        break missingId;
      }
      ViewHeroImageBinding viewHeroImageBinding = ViewHeroImageBinding.bind(viewHeroImage);

      id = R.id.viewOtherIssuesRow;
      View viewOtherIssuesRow = ViewBindings.findChildViewById(rootView, id);
      if (viewOtherIssuesRow == null) {
        break missingId;
      }
      ItemTeaserRowBinding viewOtherIssuesRowBinding = ItemTeaserRowBinding.bind(viewOtherIssuesRow);

      // Reached only when all nine lookups succeeded; the root is passed both as rootView and as
      // swipeRefreshLayout.
      return new FragmentMagazineBrandDetailBinding((SwipeRefreshLayout) rootView, headerBarrier,
          clContent, flScrollableContainer, swipeRefreshLayout, svScrollable, vSkeletonBinding,
          viewBrandDetailsBinding, viewErrorPage, viewHeroImageBinding, viewOtherIssuesRowBinding);
    }
    // Turns the numeric id into its resource name; for a missing bHeader the message reads Missing
    // required view with ID: followed by the package-qualified name ending in id/bHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
