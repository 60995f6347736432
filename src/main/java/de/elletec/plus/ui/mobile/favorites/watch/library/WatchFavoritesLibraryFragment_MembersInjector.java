/*
 * Provides the static setter that writes the teaser row adapter into the favorites library
 * fragment.
 */
package de.elletec.plus.ui.mobile.favorites.watch.library;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.ui.common.adapter.BindableItemAdapter;

@QualifierMetadata
@DaggerGenerated
public final class WatchFavoritesLibraryFragment_MembersInjector implements MembersInjector<WatchFavoritesLibraryFragment> {
    @Override
    public void injectMembers(WatchFavoritesLibraryFragment instance) {
        // The component writes the field through the static method below.
    }

    public static void injectTeaserRowItemsAdapter(WatchFavoritesLibraryFragment instance, BindableItemAdapter adapter) {
        // injectMembers writes nothing, so the field is only filled when a caller invokes this
        // method directly.
        instance.teaserRowItemsAdapter = adapter;
    }
}
