/*
 * Dagger factory for AudiobookMetadataMapper, which has no dependencies. get() calls
 * newInstance(), so each call constructs a new mapper; this class does not apply the singleton
 * scope in the annotation.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AudiobookMetadataMapper_Factory implements Factory<AudiobookMetadataMapper> {
  @Override
  public AudiobookMetadataMapper get() {
    return newInstance();
  }

  public static AudiobookMetadataMapper newInstance() {
    return new AudiobookMetadataMapper();
  }

  private static final class InstanceHolder {
    static final AudiobookMetadataMapper_Factory INSTANCE = new AudiobookMetadataMapper_Factory();
  }
}
