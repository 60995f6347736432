/*
 * Binds the "show more" footer item of the podcast details list: a FrameLayout root with one
 * required button. inflate inflates the layout, optionally adds it to the parent, and calls bind.
 * bind returns the binding or throws naming the missing button ID.
 */
package de.elletec.plus.ui.mobile.podcasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.elletec.plus.ui.mobile.podcasts.R;

public final class ItemPodcastDetailsShowMoreFooterBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Filled from the child with ID btnShowMoreEpisodes.
     */
    @NonNull
    public final MaterialButton showMoreButton;

    private ItemPodcastDetailsShowMoreFooterBinding(@NonNull final FrameLayout frameLayout, @NonNull final MaterialButton materialButton) {
        this.rootLayout = frameLayout;
        this.showMoreButton = materialButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ItemPodcastDetailsShowMoreFooterBinding bind(@NonNull final View view) {
        // The single ID is kept in a local so it can be named in the exception message.
        final int btnShowMoreEpisodes = R.id.btnShowMoreEpisodes;
        final MaterialButton materialButton = (MaterialButton)ViewBindings.findChildViewById(view, btnShowMoreEpisodes);
        if (materialButton != null) {
            // Throws ClassCastException if the root is not a FrameLayout.
            return new ItemPodcastDetailsShowMoreFooterBinding((FrameLayout)view, materialButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(btnShowMoreEpisodes)));
    }

    @NonNull
    public static ItemPodcastDetailsShowMoreFooterBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent, final boolean andAttach) {
        // With attachToRoot false, parent only supplies layout params. The explicit addView needs
        // a non-null parent when andAttach is true.
        final View inflate = layoutInflater.inflate(R.layout.item_podcast_details_show_more_footer, parent, false);
        if (andAttach) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
