/*
 * Gives typed access to the views of the fragment_magazine_brand_list layout: a scroll container
 * with the brand RecyclerView, a skeleton, an error page and a section title. inflate builds the
 * tree, and bind checks each required id in order and wraps the skeleton and section title in
 * their own bindings. Any missing id ends bind with a NullPointerException carrying the resource
 * name.
 */
package de.elletec.plus.ui.mobile.magazine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.common.customview.ErrorFullscreenView;
import de.elletec.plus.ui.mobile.common.databinding.ViewSectionTitleBinding;
import de.elletec.plus.ui.mobile.magazine.R;

public final class FragmentMagazineBrandListBinding implements ViewBinding {
  /**
   * Also handed to the constructor as swipeRefreshLayout, so both fields point at the same view.
   */
  private final SwipeRefreshLayout rootView;

  public final FrameLayout flScrollableContainer;

  public final LinearLayout llContent;

  public final NestedScrollView nsvMagazineBrandList;

  public final RecyclerView rvBrands;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final SkeletonBrandListBinding vSkeleton;

  public final ErrorFullscreenView viewErrorPage;

  public final ViewSectionTitleBinding viewSectionTitle;

  /**
   * Private: only bind creates instances, once all seven lookups succeed.
   */
  private FragmentMagazineBrandListBinding(SwipeRefreshLayout rootView,
      FrameLayout flScrollableContainer, LinearLayout llContent,
      NestedScrollView nsvMagazineBrandList, RecyclerView rvBrands,
      SwipeRefreshLayout swipeRefreshLayout, SkeletonBrandListBinding vSkeleton,
      ErrorFullscreenView viewErrorPage, ViewSectionTitleBinding viewSectionTitle) {
    this.rootView = rootView;
    this.flScrollableContainer = flScrollableContainer;
    this.llContent = llContent;
    this.nsvMagazineBrandList = nsvMagazineBrandList;
    this.rvBrands = rvBrands;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.vSkeleton = vSkeleton;
    this.viewErrorPage = viewErrorPage;
    this.viewSectionTitle = viewSectionTitle;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static FragmentMagazineBrandListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMagazineBrandListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards only if attachToParent is true; with a
    // null parent that path throws at addView.
    View root = inflater.inflate(R.layout.fragment_magazine_brand_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMagazineBrandListBinding bind(View rootView) {
    int id;
    // Each step writes id before searching, so the first missing view in order decides the
    // reported id; for example, a layout without rvBrands reports rvBrands even if later views are
    // also missing.
    missingId: {
      id = R.id.flScrollableContainer;
      FrameLayout flScrollableContainer = ViewBindings.findChildViewById(rootView, id);
      if (flScrollableContainer == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.nsvMagazineBrandList;
      NestedScrollView nsvMagazineBrandList = ViewBindings.findChildViewById(rootView, id);
      if (nsvMagazineBrandList == null) {
        break missingId;
      }

      id = R.id.rvBrands;
      RecyclerView rvBrands = ViewBindings.findChildViewById(rootView, id);
      if (rvBrands == null) {
        break missingId;
      }

      // The root view doubles as the swipe layout; a root of another type throws
      // ClassCastException here.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.vSkeleton;
      View vSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (vSkeleton == null) {
        break missingId;
      }
      SkeletonBrandListBinding vSkeletonBinding = SkeletonBrandListBinding.bind(vSkeleton);

      id = R.id.viewErrorPage;
      ErrorFullscreenView viewErrorPage = ViewBindings.findChildViewById(rootView, id);
      if (viewErrorPage == null) {
        break missingId;
      }

      id = R.id.viewSectionTitle;
      View viewSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewSectionTitle == null) {
        break missingId;
      }
      // The section title is an included layout, bound through its own binding class.
      ViewSectionTitleBinding viewSectionTitleBinding = ViewSectionTitleBinding.bind(viewSectionTitle);

      return new FragmentMagazineBrandListBinding((SwipeRefreshLayout) rootView,
          flScrollableContainer, llContent, nsvMagazineBrandList, rvBrands, swipeRefreshLayout,
          vSkeletonBinding, viewErrorPage, viewSectionTitleBinding);
    }
    // Resource lookup gives a readable package-qualified name for the error message instead of the
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
