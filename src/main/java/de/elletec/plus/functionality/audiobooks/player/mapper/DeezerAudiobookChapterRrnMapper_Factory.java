/*
 * Creates DeezerAudiobookChapterRrnMapper objects. The Singleton scope metadata marks the binding
 * as singleton-scoped, so reusing one instance is left to the owning component. get() itself
 * builds a new mapper on every call.
 */
package de.elletec.plus.functionality.audiobooks.player.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DeezerAudiobookChapterRrnMapper_Factory implements Factory<DeezerAudiobookChapterRrnMapper> {
  @Override
  public DeezerAudiobookChapterRrnMapper get() {
    return newInstance();
  }

  public static DeezerAudiobookChapterRrnMapper newInstance() {
    return new DeezerAudiobookChapterRrnMapper();
  }

  /**
   * Lazily created holder for one stateless factory instance.
   */
  private static final class InstanceHolder {
    static final DeezerAudiobookChapterRrnMapper_Factory INSTANCE = new DeezerAudiobookChapterRrnMapper_Factory();
  }
}
