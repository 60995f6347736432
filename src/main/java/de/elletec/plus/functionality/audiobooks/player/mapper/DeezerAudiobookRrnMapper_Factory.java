/*
 * Creates DeezerAudiobookRrnMapper objects for a singleton-scoped binding. The component, not this
 * factory, keeps the single instance, because get() and newInstance() construct a new mapper each
 * time.
 */
package de.elletec.plus.functionality.audiobooks.player.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DeezerAudiobookRrnMapper_Factory implements Factory<DeezerAudiobookRrnMapper> {
  @Override
  public DeezerAudiobookRrnMapper get() {
    return newInstance();
  }

  public static DeezerAudiobookRrnMapper newInstance() {
    return new DeezerAudiobookRrnMapper();
  }

  /**
   * Lazily created holder for one stateless factory.
   */
  private static final class InstanceHolder {
    static final DeezerAudiobookRrnMapper_Factory INSTANCE = new DeezerAudiobookRrnMapper_Factory();
  }
}
