/*
 * Binds the category-podcasts fragment layout: a ConstraintLayout root whose single required child
 * is a ComposeView. inflate and inflateAndAttach inflate the layout and pass it to bind. bind
 * returns the binding or throws naming the missing ID.
 */
package de.elletec.plus.ui.mobile.podcasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.podcasts.R;

public final class FragmentCategoryPodcastsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Set from the child with ID cvCategoryPodcastsScreen.
     */
    @NonNull
    public final ComposeView categoryPodcastsScreen;

    private FragmentCategoryPodcastsBinding(@NonNull final ConstraintLayout constraintLayout, @NonNull final ComposeView composeView) {
        this.rootLayout = constraintLayout;
        this.categoryPodcastsScreen = composeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static FragmentCategoryPodcastsBinding bind(@NonNull final View view) {
        // The ID is kept in a local so the exception message can name it if the lookup returns
        // null.
        final int cvCategoryPodcastsScreen = R.id.cvCategoryPodcastsScreen;
        final ComposeView composeView = (ComposeView)ViewBindings.findChildViewById(view, cvCategoryPodcastsScreen);
        if (composeView != null) {
            // Throws ClassCastException if the root of the given view is not a ConstraintLayout.
            return new FragmentCategoryPodcastsBinding((ConstraintLayout)view, composeView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(cvCategoryPodcastsScreen)));
    }

    @NonNull
    public static FragmentCategoryPodcastsBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentCategoryPodcastsBinding inflateAndAttach(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent, final boolean andAttach) {
        // With attachToRoot false, parent only supplies layout params. When andAttach is true,
        // addView attaches the view and needs a non-null parent.
        final View inflate = layoutInflater.inflate(R.layout.fragment_category_podcasts, parent, false);
        if (andAttach) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
