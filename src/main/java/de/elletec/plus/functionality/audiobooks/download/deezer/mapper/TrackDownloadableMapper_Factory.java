/*
 * Supplies the track downloadable mapper. It has no dependencies, so each get() delegates to
 * newInstance(), which constructs a new mapper.
 */
package de.elletec.plus.functionality.audiobooks.download.deezer.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrackDownloadableMapper_Factory implements Factory<TrackDownloadableMapper> {
  @Override
  public TrackDownloadableMapper get() {
    return newInstance();
  }

  public static TrackDownloadableMapper newInstance() {
    return new TrackDownloadableMapper();
  }

  /**
   * The holder's static field is created lazily and once, on first access, through JVM class
   * initialization.
   */
  private static final class InstanceHolder {
    static final TrackDownloadableMapper_Factory INSTANCE = new TrackDownloadableMapper_Factory();
  }
}
