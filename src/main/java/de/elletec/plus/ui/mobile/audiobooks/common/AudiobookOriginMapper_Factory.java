/*
 * Dagger factory for AudiobookOriginMapper: get and newInstance both build a new mapper through
 * its no-argument constructor.
 */
package de.elletec.plus.ui.mobile.audiobooks.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AudiobookOriginMapper_Factory implements Factory<AudiobookOriginMapper> {
  @Override
  public AudiobookOriginMapper get() {
    return newInstance();
  }

  public static AudiobookOriginMapper newInstance() {
    return new AudiobookOriginMapper();
  }

  /**
   * INSTANCE is created only on first access to this nested class, since Java initializes classes
   * lazily.
   */
  private static final class InstanceHolder {
    static final AudiobookOriginMapper_Factory INSTANCE = new AudiobookOriginMapper_Factory();
  }
}
