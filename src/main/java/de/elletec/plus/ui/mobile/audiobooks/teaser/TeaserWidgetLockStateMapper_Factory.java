/*
 * Builds TeaserWidgetLockStateMapper instances for dependency injection: get pulls an
 * AudiobooksLockStateMapper from the stored provider and hands it to newInstance, which calls the
 * constructor directly. create and the public constructor only wrap a provider, and the singleton
 * annotation is metadata, so nothing here caches.
 */
package de.elletec.plus.ui.mobile.audiobooks.teaser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.mediapermissions.AudiobooksLockStateMapper;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TeaserWidgetLockStateMapper_Factory implements Factory<TeaserWidgetLockStateMapper> {
  private Provider<AudiobooksLockStateMapper> mapperProvider;

  public TeaserWidgetLockStateMapper_Factory(Provider<AudiobooksLockStateMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  public static TeaserWidgetLockStateMapper_Factory create(
      Provider<AudiobooksLockStateMapper> mapperProvider) {
    return new TeaserWidgetLockStateMapper_Factory(mapperProvider);
  }

  @Override
  public TeaserWidgetLockStateMapper get() {
    // A fresh mapper is requested from the provider on every call.
    return newInstance(mapperProvider.get());
  }

  public static TeaserWidgetLockStateMapper newInstance(AudiobooksLockStateMapper mapper) {
    return new TeaserWidgetLockStateMapper(mapper);
  }
}
