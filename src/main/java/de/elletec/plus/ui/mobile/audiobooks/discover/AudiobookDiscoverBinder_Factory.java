/*
 * Makes AudiobookDiscoverBinder objects: get pulls an AudiobookTeaserWidgetTrackableTeaserBuilder
 * from a raw provider, casts it and passes it to newInstance. The Singleton scope appears only as
 * metadata, and each get constructs a new binder.
 */
package de.elletec.plus.ui.mobile.audiobooks.discover;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.ui.mobile.audiobooks.common.AudiobookTeaserWidgetTrackableTeaserBuilder;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AudiobookDiscoverBinder_Factory implements Factory<AudiobookDiscoverBinder> {
    private Provider builderProvider;

    @Override
    public AudiobookDiscoverBinder get() {
        return newInstance((AudiobookTeaserWidgetTrackableTeaserBuilder) builderProvider.get());
    }

    public static AudiobookDiscoverBinder newInstance(AudiobookTeaserWidgetTrackableTeaserBuilder builder) {
        return new AudiobookDiscoverBinder(builder);
    }
}
