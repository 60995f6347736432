/*
 * Binds the podcast discovery fragment layout: a FrameLayout root holding an error ComposeView, a
 * RecyclerView and a SwipeRefreshLayout. inflate and inflateAndAttach inflate the layout and call
 * bind, which finds each child by ID in a fixed order. bind returns the binding only when all
 * three children are found. Otherwise it throws a NullPointerException naming the first missing
 * ID.
 */
package de.elletec.plus.ui.mobile.podcasts.databinding;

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

import de.elletec.plus.ui.mobile.common.compose.error.ErrorScreenComposeView;
import de.elletec.plus.ui.mobile.podcasts.R;

public final class FragmentPodcastsDiscoverBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final ErrorScreenComposeView errorFullscreenView;

    @NonNull
    public final RecyclerView podcastsList;

    /**
     * Unlike the details screen, the refresh layout here is a child found under srlPodcasts, not
     * the root view.
     */
    @NonNull
    public final SwipeRefreshLayout podcastsRefresh;

    private FragmentPodcastsDiscoverBinding(@NonNull final FrameLayout frameLayout, @NonNull final ErrorScreenComposeView errorScreenComposeView, @NonNull final RecyclerView recyclerView, @NonNull final SwipeRefreshLayout swipeRefreshLayout) {
        this.rootLayout = frameLayout;
        this.errorFullscreenView = errorScreenComposeView;
        this.podcastsList = recyclerView;
        this.podcastsRefresh = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static FragmentPodcastsDiscoverBinding bind(@NonNull final View view) {
        // id is reassigned before each lookup, in the order errorFullscreenView, rvPodcasts,
        // srlPodcasts. If the first two are found and srlPodcasts is not, id is left at
        // srlPodcasts and the final throw names it.
        int id = R.id.errorFullscreenView;
        final ErrorScreenComposeView errorScreenComposeView = (ErrorScreenComposeView)ViewBindings.findChildViewById(view, id);
        if (errorScreenComposeView != null) {
            id = R.id.rvPodcasts;
            final RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.srlPodcasts;
                final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)ViewBindings.findChildViewById(view, id);
                if (swipeRefreshLayout != null) {
                    // Throws ClassCastException if the root of the given view is not a
                    // FrameLayout.
                    return new FragmentPodcastsDiscoverBinding((FrameLayout)view, errorScreenComposeView, recyclerView, swipeRefreshLayout);
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentPodcastsDiscoverBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentPodcastsDiscoverBinding inflateAndAttach(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent, final boolean andAttach) {
        // The parent is used for layout params only. The explicit addView needs a non-null parent
        // when andAttach is true.
        final View inflate = layoutInflater.inflate(R.layout.fragment_podcasts_discover, parent, false);
        if (andAttach) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
