/*
 * Binds the recommendations footer of the podcast details list: a ConstraintLayout root with three
 * included teaser rows. inflate inflates the layout, optionally attaches it, and calls bind. bind
 * finds each row's root by ID and wraps it with ItemTeaserRowBinding.bind, so each row's own
 * children are checked as soon as its root is found. The first missing row ID is reported in a
 * NullPointerException.
 */
package de.elletec.plus.ui.mobile.podcasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.common.databinding.ItemTeaserRowBinding;
import de.elletec.plus.ui.mobile.podcasts.R;

public final class ItemPodcastDetailsRecoFooterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * The three row fields share the type ItemTeaserRowBinding and differ only in the ID each was
     * bound from.
     */
    @NonNull
    public final ItemTeaserRowBinding recommendationView;

    @NonNull
    public final ItemTeaserRowBinding recommendationByTypeView;

    @NonNull
    public final ItemTeaserRowBinding recommendationByGenreView;

    private ItemPodcastDetailsRecoFooterBinding(@NonNull final ConstraintLayout constraintLayout, @NonNull final ItemTeaserRowBinding itemTeaserRowBinding, @NonNull final ItemTeaserRowBinding itemTeaserRowBinding2, @NonNull final ItemTeaserRowBinding itemTeaserRowBinding3) {
        this.rootLayout = constraintLayout;
        this.recommendationView = itemTeaserRowBinding;
        this.recommendationByTypeView = itemTeaserRowBinding2;
        this.recommendationByGenreView = itemTeaserRowBinding3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ItemPodcastDetailsRecoFooterBinding bind(@NonNull final View view) {
        int id = R.id.viewRecommendation;
        // Each row is bound right after it is found. A row missing its own children therefore
        // throws from the nested bind before the later rows are looked up.
        final View viewById = ViewBindings.findChildViewById(view, id);
        if (viewById != null) {
            final ItemTeaserRowBinding bind = ItemTeaserRowBinding.bind(viewById);
            id = R.id.viewRecommendationByType;
            final View viewById2 = ViewBindings.findChildViewById(view, id);
            if (viewById2 != null) {
                final ItemTeaserRowBinding bind2 = ItemTeaserRowBinding.bind(viewById2);
                // Lookup for the genre row, whose ID is spelled viewRecommendationsByGenre while
                // the field is recommendationByGenreView.
                id = R.id.viewRecommendationsByGenre;
                final View viewById3 = ViewBindings.findChildViewById(view, id);
                if (viewById3 != null) {
                    // Throws ClassCastException if the root is not a ConstraintLayout.
                    return new ItemPodcastDetailsRecoFooterBinding((ConstraintLayout)view, bind, bind2, ItemTeaserRowBinding.bind(viewById3));
                }
            }
        }
        // id holds the last row ID tried, which is the one that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemPodcastDetailsRecoFooterBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent, final boolean andAttach) {
        // parent only supplies layout params. A non-null parent is needed when andAttach is true.
        final View inflate = layoutInflater.inflate(R.layout.item_podcast_details_reco_footer, parent, false);
        if (andAttach) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
