/*
 * Dagger factory for AudiobookRrnMapper; get delegates to newInstance, which calls the no-argument
 * constructor, so no instance is shared between calls.
 */
package de.elletec.plus.ui.mobile.audiobooks.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AudiobookRrnMapper_Factory implements Factory<AudiobookRrnMapper> {
  @Override
  public AudiobookRrnMapper get() {
    return newInstance();
  }

  public static AudiobookRrnMapper newInstance() {
    return new AudiobookRrnMapper();
  }

  /**
   * Created lazily, on first access to this holder class.
   */
  private static final class InstanceHolder {
    static final AudiobookRrnMapper_Factory INSTANCE = new AudiobookRrnMapper_Factory();
  }
}
