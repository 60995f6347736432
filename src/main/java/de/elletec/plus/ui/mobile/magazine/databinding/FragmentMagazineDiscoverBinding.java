/*
 * Wires the views of the magazine discover layout to typed fields. inflate builds the view tree
 * and passes its root to bind. bind finds each required child by ID, wraps the included skeleton
 * in its own binding and hands everything to the private constructor. bind throws a
 * NullPointerException naming the first ID it cannot find, so a returned binding has every field
 * set.
 */
package de.elletec.plus.ui.mobile.magazine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.common.customview.ErrorFullscreenView;
import de.elletec.plus.ui.mobile.magazine.R;

public final class FragmentMagazineDiscoverBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final RecyclerView rvTeaserRows;

    /**
     * Same object as the private rootView, because bind fills it by casting the root instead of
     * searching for a child.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds a binding for the included skeleton layout rather than a raw View, so its children are
     * reached through that binding's own fields.
     */
    @NonNull
    public final SkeletonDiscoverBinding vSkeleton;

    @NonNull
    public final ErrorFullscreenView viewErrorPage;

    private FragmentMagazineDiscoverBinding(@NonNull SwipeRefreshLayout rootView,
                                            @NonNull FrameLayout flContainer,
                                            @NonNull RecyclerView rvTeaserRows,
                                            @NonNull SwipeRefreshLayout swipeRefreshLayout,
                                            @NonNull SkeletonDiscoverBinding vSkeleton,
                                            @NonNull ErrorFullscreenView viewErrorPage) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.rvTeaserRows = rvTeaserRows;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.vSkeleton = vSkeleton;
        this.viewErrorPage = viewErrorPage;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMagazineDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout params are not applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMagazineDiscoverBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // attachToRoot stays false even when attaching, because inflate with true returns the
        // parent instead of the new root. The parent is still passed so the root's layout params
        // are built for it.
        View root = inflater.inflate(R.layout.fragment_magazine_discover, parent, false);
        if (attachToParent) {
            // Callers passing true must also supply a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMagazineDiscoverBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so breaking out of this labeled block leaves id
        // holding the first missing view's ID for the message below.
        missingId:
        {
            id = R.id.flContainer;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.rvTeaserRows;
            RecyclerView rvTeaserRows = ViewBindings.findChildViewById(rootView, id);
            if (rvTeaserRows == null) {
                break missingId;
            }

            // findChildViewById searches only below rootView, so the root is cast here instead of
            // looked up. A root of another type throws ClassCastException here.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            id = R.id.vSkeleton;
            View vSkeleton = ViewBindings.findChildViewById(rootView, id);
            if (vSkeleton == null) {
                break missingId;
            }
            SkeletonDiscoverBinding binding_vSkeleton = SkeletonDiscoverBinding.bind(vSkeleton);

            id = R.id.viewErrorPage;
            ErrorFullscreenView viewErrorPage = ViewBindings.findChildViewById(rootView, id);
            if (viewErrorPage == null) {
                break missingId;
            }

            return new FragmentMagazineDiscoverBinding((SwipeRefreshLayout) rootView, flContainer, rvTeaserRows,
                    swipeRefreshLayout, binding_vSkeleton, viewErrorPage);
        }
        // getResourceName expands the numeric id into its package:type/entry name, so the message
        // names the exact missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
