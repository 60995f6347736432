/*
 * Static setters that write each dependency straight into a MovieDetailsFragment field. They
 * assign without checks, so the fields must be visible from this package, and a null argument is
 * stored as is.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler;
import de.elletec.plus.ui.common.watch.watchvod.bookmark.BookmarkViewModelAssistedFactory;
import de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.MovieDetailsViewModelAssistedFactory;

@QualifierMetadata
@DaggerGenerated
public final class MovieDetailsFragment_MembersInjector implements MembersInjector<MovieDetailsFragment> {
    @Override
    public void injectMembers(MovieDetailsFragment instance) {
        // Fields are injected through the static methods below.
    }

    /**
     * Assigns the field directly; calling it again replaces the earlier factory, since nothing
     * checks for an existing value.
     */
    public static void injectAssistedFactory(MovieDetailsFragment movieDetailsFragment, MovieDetailsViewModelAssistedFactory movieDetailsViewModelAssistedFactory) {
        movieDetailsFragment.assistedFactory = movieDetailsViewModelAssistedFactory;
    }

    public static void injectBookmarkViewModelAssistedFactory(MovieDetailsFragment movieDetailsFragment, BookmarkViewModelAssistedFactory bookmarkViewModelAssistedFactory) {
        movieDetailsFragment.bookmarkViewModelAssistedFactory = bookmarkViewModelAssistedFactory;
    }

    /**
     * Like the other setters, this has no ordering needs relative to them, because each one
     * touches a separate field.
     */
    public static void injectBrazeInAppMessageHandler(MovieDetailsFragment movieDetailsFragment, BrazeInAppMessageHandler brazeInAppMessageHandler) {
        movieDetailsFragment.brazeInAppMessageHandler = brazeInAppMessageHandler;
    }
}
