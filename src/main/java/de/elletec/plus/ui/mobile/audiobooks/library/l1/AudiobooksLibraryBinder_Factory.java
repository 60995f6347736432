/*
 * Builds AudiobooksLibraryBinder instances for dependency injection. get() takes one teaser
 * builder from each of its two providers and passes both to newInstance, which calls the binder's
 * constructor directly.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.l1;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.ui.mobile.audiobooks.common.AudiobookTeaserWidgetTrackableTeaserBuilder;
import de.elletec.plus.ui.mobile.audiobooks.library.common.AudiobookDownloadedTrackableTeaserBuilder;

/**
 * Singleton scope metadata tells the component to keep one binder rather than asking this factory
 * each time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AudiobooksLibraryBinder_Factory implements Factory<AudiobooksLibraryBinder> {
    private Provider<AudiobookTeaserWidgetTrackableTeaserBuilder> teaserBuilderProvider;

    private Provider<AudiobookDownloadedTrackableTeaserBuilder> downloadedTeaserBuilderProvider;

    @Override
    public AudiobooksLibraryBinder get() {
        return newInstance(teaserBuilderProvider.get(), downloadedTeaserBuilderProvider.get());
    }

    /**
     * Argument order matches the binder constructor: teaser widget builder first, downloaded
     * builder second.
     */
    public static AudiobooksLibraryBinder newInstance(
            AudiobookTeaserWidgetTrackableTeaserBuilder teaserBuilder,
            AudiobookDownloadedTrackableTeaserBuilder downloadedTeaserBuilder) {
        return new AudiobooksLibraryBinder(teaserBuilder, downloadedTeaserBuilder);
    }
}
