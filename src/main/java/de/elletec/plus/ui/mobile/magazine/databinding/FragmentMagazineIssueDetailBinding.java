/*
 * Binds the issue detail layout: a SwipeRefreshLayout root holding a scroll view, two
 * RecyclerViews, a loading indicator, an error page and four included layouts. inflate builds the
 * tree and passes the root to bind. bind looks up each required child in a fixed order, wraps
 * every included layout in its own binding class and passes them all to the private constructor.
 * The first ID that cannot be found aborts the lookup and is reported by resource name in a
 * NullPointerException, so no partly filled binding is returned.
 */
package de.elletec.plus.ui.mobile.magazine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import de.elletec.plus.ui.mobile.common.customview.ErrorFullscreenView;
import de.elletec.plus.ui.mobile.common.databinding.ViewSectionTitleBinding;
import de.elletec.plus.ui.mobile.magazine.R;

public final class FragmentMagazineIssueDetailBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final CircularProgressIndicator cpiLoading;

    @NonNull
    public final FrameLayout flScrollableContainer;

    @NonNull
    public final RecyclerView rvIssueTeaserItems;

    @NonNull
    public final RecyclerView rvIssueToc;

    /**
     * Same instance as rootView; bind casts the root into this field instead of searching for it.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final NestedScrollView svScrollable;

    /**
     * Typed binding for the included skeleton, created by SkeletonIssueDetailBinding.bind on the
     * view found under vSkeleton.
     */
    @NonNull
    public final SkeletonIssueDetailBinding vSkeleton;

    @NonNull
    public final ErrorFullscreenView viewErrorPage;

    @NonNull
    public final ViewIssueDetailHeaderBinding viewHeader;

    @NonNull
    public final ConstraintLayout viewOtherIssuesRow;

    /**
     * viewSectionTitle and viewTocSectionTitle share the ViewSectionTitleBinding type but wrap two
     * separate views found under different IDs.
     */
    @NonNull
    public final ViewSectionTitleBinding viewSectionTitle;

    @NonNull
    public final ViewSectionTitleBinding viewTocSectionTitle;

    private FragmentMagazineIssueDetailBinding(@NonNull SwipeRefreshLayout rootView,
                                               @NonNull ConstraintLayout clContent,
                                               @NonNull CircularProgressIndicator cpiLoading,
                                               @NonNull FrameLayout flScrollableContainer,
                                               @NonNull RecyclerView rvIssueTeaserItems,
                                               @NonNull RecyclerView rvIssueToc,
                                               @NonNull SwipeRefreshLayout swipeRefreshLayout,
                                               @NonNull NestedScrollView svScrollable,
                                               @NonNull SkeletonIssueDetailBinding vSkeleton,
                                               @NonNull ErrorFullscreenView viewErrorPage,
                                               @NonNull ViewIssueDetailHeaderBinding viewHeader,
                                               @NonNull ConstraintLayout viewOtherIssuesRow,
                                               @NonNull ViewSectionTitleBinding viewSectionTitle,
                                               @NonNull ViewSectionTitleBinding viewTocSectionTitle) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.cpiLoading = cpiLoading;
        this.flScrollableContainer = flScrollableContainer;
        this.rvIssueTeaserItems = rvIssueTeaserItems;
        this.rvIssueToc = rvIssueToc;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.svScrollable = svScrollable;
        this.vSkeleton = vSkeleton;
        this.viewErrorPage = viewErrorPage;
        this.viewHeader = viewHeader;
        this.viewOtherIssuesRow = viewOtherIssuesRow;
        this.viewSectionTitle = viewSectionTitle;
        this.viewTocSectionTitle = viewTocSectionTitle;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMagazineIssueDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMagazineIssueDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build the root's layout
        // params for that parent and still return the new root. LayoutInflater would return the
        // parent if attachToRoot were true.
        View root = inflater.inflate(R.layout.fragment_magazine_issue_detail, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails here, so callers that attach must
            // pass the container.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMagazineIssueDetailBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup. Breaking out of this block skips the return and
        // leaves id on the ID that failed.
        missingId:
        {
            id = R.id.clContent;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.cpiLoading;
            CircularProgressIndicator cpiLoading = ViewBindings.findChildViewById(rootView, id);
            if (cpiLoading == null) {
                break missingId;
            }

            id = R.id.flScrollableContainer;
            FrameLayout flScrollableContainer = ViewBindings.findChildViewById(rootView, id);
            if (flScrollableContainer == null) {
                break missingId;
            }

            id = R.id.rvIssueTeaserItems;
            RecyclerView rvIssueTeaserItems = ViewBindings.findChildViewById(rootView, id);
            if (rvIssueTeaserItems == null) {
                break missingId;
            }

            id = R.id.rvIssueToc;
            RecyclerView rvIssueToc = ViewBindings.findChildViewById(rootView, id);
            if (rvIssueToc == null) {
                break missingId;
            }

            // Taken from the root by cast, because findChildViewById looks only at descendants of
            // rootView, never at rootView itself.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            id = R.id.svScrollable;
            NestedScrollView svScrollable = ViewBindings.findChildViewById(rootView, id);
            if (svScrollable == null) {
                break missingId;
            }

            id = R.id.vSkeleton;
            View vSkeleton = ViewBindings.findChildViewById(rootView, id);
            if (vSkeleton == null) {
                break missingId;
            }
            // The skeleton's child views are resolved by its own bind, which runs only after the
            // vSkeleton view has been found.
            SkeletonIssueDetailBinding binding_vSkeleton = SkeletonIssueDetailBinding.bind(vSkeleton);

            id = R.id.viewErrorPage;
            ErrorFullscreenView viewErrorPage = ViewBindings.findChildViewById(rootView, id);
            if (viewErrorPage == null) {
                break missingId;
            }

            id = R.id.viewHeader;
            View viewHeader = ViewBindings.findChildViewById(rootView, id);
            if (viewHeader == null) {
                break missingId;
            }
            // The header follows the same pattern: find the include's root view under its ID, then
            // bind it with its own class.
            ViewIssueDetailHeaderBinding binding_viewHeader = ViewIssueDetailHeaderBinding.bind(viewHeader);

            id = R.id.viewOtherIssuesRow;
            ConstraintLayout viewOtherIssuesRow = ViewBindings.findChildViewById(rootView, id);
            if (viewOtherIssuesRow == null) {
                break missingId;
            }

            id = R.id.viewSectionTitle;
            View viewSectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewSectionTitle == null) {
                break missingId;
            }
            // The two section-title lookups differ only in their ID, so a missing viewSectionTitle
            // is reported before viewTocSectionTitle is ever searched.
            ViewSectionTitleBinding binding_viewSectionTitle = ViewSectionTitleBinding.bind(viewSectionTitle);

            id = R.id.viewTocSectionTitle;
            View viewTocSectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewTocSectionTitle == null) {
                break missingId;
            }
            ViewSectionTitleBinding binding_viewTocSectionTitle = ViewSectionTitleBinding.bind(viewTocSectionTitle);

            // rootView is cast again for the constructor's first argument, giving the same object
            // already held in swipeRefreshLayout.
            return new FragmentMagazineIssueDetailBinding((SwipeRefreshLayout) rootView, clContent, cpiLoading,
                    flScrollableContainer, rvIssueTeaserItems, rvIssueToc, swipeRefreshLayout, svScrollable,
                    binding_vSkeleton, viewErrorPage, binding_viewHeader, viewOtherIssuesRow, binding_viewSectionTitle,
                    binding_viewTocSectionTitle);
        }
        // getResourceName yields the package:type/entry form of the stored id. For example, a
        // missing svScrollable is named in full after both RecyclerViews were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
