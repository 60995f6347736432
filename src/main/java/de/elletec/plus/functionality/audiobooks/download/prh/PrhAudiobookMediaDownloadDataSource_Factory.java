/*
 * Builds the media download data source on top of the offline player manager data source, passing
 * that single dependency straight to the constructor.
 */
package de.elletec.plus.functionality.audiobooks.download.prh;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.player.cbccommon.data.offline.OfflinePlayerManagerDataSource;

/**
 * The Singleton scope is only recorded here. This factory still builds a new object on every
 * get(), and keeping one shared instance is left to the component that uses it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PrhAudiobookMediaDownloadDataSource_Factory implements Factory<PrhAudiobookMediaDownloadDataSource> {
  private Provider<OfflinePlayerManagerDataSource> sourceProvider;

  @Override
  public PrhAudiobookMediaDownloadDataSource get() {
    return newInstance(sourceProvider.get());
  }

  public static PrhAudiobookMediaDownloadDataSource newInstance(
      OfflinePlayerManagerDataSource source) {
    return new PrhAudiobookMediaDownloadDataSource(source);
  }
}
