/*
 * Binds the artist-discography layout, whose root is a SwipeRefreshLayout holding a RecyclerView
 * of teaser rows. inflate always inflates without attaching and then adds the view itself, so bind
 * receives the layout root rather than the parent. bind then finds the one required child and
 * fails with that child's resource name if it is absent.
 */
package de.elletec.plus.ui.mobile.music.artistdiscography.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.music.artistdiscography.R;

public final class FragmentMusicArtistDiscographyBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final RecyclerView teaserRows;

    /**
     * This is the same object as rootView, because the layout root is itself the swipe-refresh
     * container.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    private FragmentMusicArtistDiscographyBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull RecyclerView teaserRows, @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.teaserRows = teaserRows;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMusicArtistDiscographyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMusicArtistDiscographyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_music_artist_discography, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMusicArtistDiscographyBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup break out while id still holds the view being
        // looked for, so the error below names that view.
        missingId: {
            id = R.id.rvTeaserRows;
            RecyclerView teaserRows = ViewBindings.findChildViewById(rootView, id);
            if (teaserRows == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout root is not a
            // SwipeRefreshLayout.
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

            return new FragmentMusicArtistDiscographyBinding((SwipeRefreshLayout) rootView, teaserRows,
                    swipeRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
