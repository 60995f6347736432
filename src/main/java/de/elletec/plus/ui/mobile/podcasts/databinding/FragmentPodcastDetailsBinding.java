/*
 * Binds the podcast-details fragment layout, whose root is a SwipeRefreshLayout containing an
 * error ComposeView and a RecyclerView. inflate and inflateAndAttach inflate the layout and hand
 * the result to bind. bind looks up the two children in order and throws naming the first ID that
 * is missing. The root is exposed both through getRoot and through the swipeRefresh field.
 */
package de.elletec.plus.ui.mobile.podcasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.common.compose.error.ErrorScreenComposeView;
import de.elletec.plus.ui.mobile.podcasts.R;

public final class FragmentPodcastDetailsBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootLayout;

    @NonNull
    public final ErrorScreenComposeView errorFullscreenView;

    @NonNull
    public final RecyclerView podcastDetailsList;

    /**
     * Refers to the same object as rootLayout, because bind passes the root view for both
     * constructor arguments.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    private FragmentPodcastDetailsBinding(@NonNull final SwipeRefreshLayout swipeRefreshLayout, @NonNull final ErrorScreenComposeView errorScreenComposeView, @NonNull final RecyclerView recyclerView, @NonNull final SwipeRefreshLayout swipeRefreshLayout2) {
        this.rootLayout = swipeRefreshLayout;
        this.errorFullscreenView = errorScreenComposeView;
        this.podcastDetailsList = recyclerView;
        this.swipeRefresh = swipeRefreshLayout2;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static FragmentPodcastDetailsBinding bind(@NonNull final View view) {
        int id = R.id.errorFullscreenView;
        final ErrorScreenComposeView errorScreenComposeView = (ErrorScreenComposeView)ViewBindings.findChildViewById(view, id);
        if (errorScreenComposeView != null) {
            // The list field podcastDetailsList is filled from the ID rvPodcastDetailsContent.
            id = R.id.rvPodcastDetailsContent;
            final RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                // The root view is cast to SwipeRefreshLayout twice, once for the root argument
                // and once for the swipeRefresh argument. A root of any other class throws
                // ClassCastException.
                return new FragmentPodcastDetailsBinding((SwipeRefreshLayout)view, errorScreenComposeView, recyclerView, (SwipeRefreshLayout)view);
            }
        }
        // The message names errorFullscreenView if the first lookup failed, otherwise
        // rvPodcastDetailsContent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentPodcastDetailsBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentPodcastDetailsBinding inflateAndAttach(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent, final boolean andAttach) {
        // parent only supplies layout params here. A non-null parent is needed when andAttach is
        // true.
        final View inflate = layoutInflater.inflate(R.layout.fragment_podcast_details, parent, false);
        if (andAttach) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
