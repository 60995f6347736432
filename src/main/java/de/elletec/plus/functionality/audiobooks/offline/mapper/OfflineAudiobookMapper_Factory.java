/*
 * Creates OfflineAudiobookMapper, which needs no dependencies, so the factory holds no state and
 * get() builds a new mapper on each call.
 */
package de.elletec.plus.functionality.audiobooks.offline.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfflineAudiobookMapper_Factory implements Factory<OfflineAudiobookMapper> {
  // No providers are involved, so every call simply delegates to newInstance().
  @Override
  public OfflineAudiobookMapper get() {
    return newInstance();
  }

  public static OfflineAudiobookMapper newInstance() {
    return new OfflineAudiobookMapper();
  }

  private static final class InstanceHolder {
    static final OfflineAudiobookMapper_Factory INSTANCE = new OfflineAudiobookMapper_Factory();
  }
}
