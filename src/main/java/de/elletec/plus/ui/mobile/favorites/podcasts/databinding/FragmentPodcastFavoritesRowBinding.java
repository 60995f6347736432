/*
 * Wraps the podcast favorites row layout and exposes the included row under vFavoritesRow as a
 * ViewFavoritesRowBinding. inflate produces the root and hands it to bind, which throws a
 * NullPointerException naming the id if the row is absent.
 */
package de.elletec.plus.ui.mobile.favorites.podcasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.favorites.common.databinding.ViewFavoritesRowBinding;
import de.elletec.plus.ui.mobile.favorites.podcasts.R;

/**
 * The root of the layout must be a ConstraintLayout or the cast in bind throws; the only other
 * requirement is the single row child.
 */
public final class FragmentPodcastFavoritesRowBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull public final ViewFavoritesRowBinding favoritesRow;

    private FragmentPodcastFavoritesRowBinding(
            @NonNull ConstraintLayout rootView, @NonNull ViewFavoritesRowBinding favoritesRow) {
        this.rootView = rootView;
        this.favoritesRow = favoritesRow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPodcastFavoritesRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPodcastFavoritesRowBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so that the addView below decides attachment; with attachToParent
        // true the parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_podcast_favorites_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPodcastFavoritesRowBinding bind(@NonNull View rootView) {
        int id = R.id.vFavoritesRow;
        View favoritesRow = ViewBindings.findChildViewById(rootView, id);
        if (favoritesRow == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(missingId));
        }
        // Binding of the row's own contents is delegated to ViewFavoritesRowBinding.bind; this
        // method checks only that the row itself exists.
        ViewFavoritesRowBinding binding = ViewFavoritesRowBinding.bind(favoritesRow);

        return new FragmentPodcastFavoritesRowBinding((ConstraintLayout) rootView, binding);
    }
}
