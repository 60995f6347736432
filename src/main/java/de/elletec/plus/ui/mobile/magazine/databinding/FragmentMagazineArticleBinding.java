/*
 * Gives typed access to the views of the fragment_magazine_article layout. inflate turns the
 * layout into a view tree, bind looks up each required child by id and wraps included layouts in
 * their own bindings, and the private constructor stores the results. A missing child stops bind
 * with a NullPointerException naming the resource, so a layout edit that drops or renames an id
 * fails at bind time rather than later.
 */
package de.elletec.plus.ui.mobile.magazine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.common.customview.ErrorFullscreenView;
import de.elletec.plus.ui.mobile.common.databinding.ItemTeaserRowBinding;
import de.elletec.plus.ui.mobile.magazine.R;

public final class FragmentMagazineArticleBinding implements ViewBinding {
  /**
   * Same object as swipeRefreshLayout, since bind passes the cast root for both.
   */
  private final SwipeRefreshLayout rootView;

  public final ConstraintLayout clContent;

  public final FrameLayout flContainer;

  public final ProgressBar pbLoading;

  public final RecyclerView rvContent;

  public final NestedScrollView scLayoutScroll;

  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Included layouts are held as their own binding objects, not as raw views.
   */
  public final ItemTeaserRowBinding vIssueRow;

  public final SkeletonArticleBinding vSkeleton;

  public final ErrorFullscreenView viewErrorPage;

  public final ViewPaywallGradientBinding viewGradient;

  public final ViewArticlePaywallBinding viewPaywall;

  /**
   * Private: instances come only from bind, after every required view has been found.
   */
  private FragmentMagazineArticleBinding(SwipeRefreshLayout rootView,
      ConstraintLayout clContent, FrameLayout flContainer,
      ProgressBar pbLoading, RecyclerView rvContent,
      NestedScrollView scLayoutScroll, SwipeRefreshLayout swipeRefreshLayout,
      ItemTeaserRowBinding vIssueRow, SkeletonArticleBinding vSkeleton,
      ErrorFullscreenView viewErrorPage, ViewPaywallGradientBinding viewGradient,
      ViewArticlePaywallBinding viewPaywall) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.flContainer = flContainer;
    this.pbLoading = pbLoading;
    this.rvContent = rvContent;
    this.scLayoutScroll = scLayoutScroll;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.vIssueRow = vIssueRow;
    this.vSkeleton = vSkeleton;
    this.viewErrorPage = viewErrorPage;
    this.viewGradient = viewGradient;
    this.viewPaywall = viewPaywall;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static FragmentMagazineArticleBinding inflate(LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static FragmentMagazineArticleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent still supplies layout params, then adds the
    // root by hand; passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_magazine_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMagazineArticleBinding bind(View rootView) {
    int id;
    // Labeled block: each lookup stores its id before searching, so a break leaves id naming the
    // first missing view in lookup order.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.scLayoutScroll;
      NestedScrollView scLayoutScroll = ViewBindings.findChildViewById(rootView, id);
      if (scLayoutScroll == null) {
        break missingId;
      }

      // The root itself is the swipe layout; the cast throws ClassCastException if the layout's
      // root is another type.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.vIssueRow;
      View vIssueRow = ViewBindings.findChildViewById(rootView, id);
      if (vIssueRow == null) {
        break missingId;
      }
      // Each included view is wrapped by its own binding class right after it is found.
      ItemTeaserRowBinding vIssueRowBinding = ItemTeaserRowBinding.bind(vIssueRow);

      id = R.id.vSkeleton;
      View vSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (vSkeleton == null) {
        break missingId;
      }
      SkeletonArticleBinding vSkeletonBinding = SkeletonArticleBinding.bind(vSkeleton);

      id = R.id.viewErrorPage;
      ErrorFullscreenView viewErrorPage = ViewBindings.findChildViewById(rootView, id);
      if (viewErrorPage == null) {
        break missingId;
      }

      id = R.id.viewGradient;
      View viewGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewGradient == null) {
        break missingId;
      }
      ViewPaywallGradientBinding viewGradientBinding = ViewPaywallGradientBinding.bind(viewGradient);

      id = R.id.viewPaywall;
      View viewPaywall = ViewBindings.findChildViewById(rootView, id);
      if (viewPaywall == null) {
        break missingId;
      }
      ViewArticlePaywallBinding viewPaywallBinding = ViewArticlePaywallBinding.bind(viewPaywall);

      return new FragmentMagazineArticleBinding((SwipeRefreshLayout) rootView, clContent, flContainer,
          pbLoading, rvContent, scLayoutScroll, swipeRefreshLayout, vIssueRowBinding, vSkeletonBinding,
          viewErrorPage, viewGradientBinding, viewPaywallBinding);
    }
    // Reached only via break: for example, if viewPaywall is absent, id is R.id.viewPaywall and
    // the message ends with the resource's full name, of the form package:id/viewPaywall.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
