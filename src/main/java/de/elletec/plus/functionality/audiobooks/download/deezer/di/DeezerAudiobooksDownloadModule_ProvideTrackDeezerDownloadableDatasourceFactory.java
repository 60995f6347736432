/*
 * Maps the track downloadable datasource implementation to its interface type. create() wraps a
 * provider. Each get() pulls a fresh value from that provider, hands it to the module's
 * provideTrackDownloadableDatasource and returns the checked result, so callers depend only on the
 * interface.
 */
package de.elletec.plus.functionality.audiobooks.download.deezer.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.download.deezer.TrackDeezerDownloadableDatasource;
import de.elletec.plus.functionality.audiobooks.download.deezer.TrackDeezerDownloadableDatasourceImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeezerAudiobooksDownloadModule_ProvideTrackDeezerDownloadableDatasourceFactory implements Factory<TrackDeezerDownloadableDatasource> {
  /**
   * Final and assigned once in the constructor, so every get() reads through the same provider for
   * the factory's lifetime.
   */
  private final Provider<TrackDeezerDownloadableDatasourceImpl> datasourceProvider;

  public DeezerAudiobooksDownloadModule_ProvideTrackDeezerDownloadableDatasourceFactory(
      Provider<TrackDeezerDownloadableDatasourceImpl> datasourceProvider) {
    this.datasourceProvider = datasourceProvider;
  }

  public static DeezerAudiobooksDownloadModule_ProvideTrackDeezerDownloadableDatasourceFactory create(
      Provider<TrackDeezerDownloadableDatasourceImpl> datasourceProvider) {
    return new DeezerAudiobooksDownloadModule_ProvideTrackDeezerDownloadableDatasourceFactory(datasourceProvider);
  }

  @Override
  public TrackDeezerDownloadableDatasource get() {
    return provideTrackDeezerDownloadableDatasource(datasourceProvider.get());
  }

  public static TrackDeezerDownloadableDatasource provideTrackDeezerDownloadableDatasource(
      TrackDeezerDownloadableDatasourceImpl datasource) {
    // Fails with a NullPointerException if the module returns null, keeping the interface binding
    // non-null.
    return Preconditions.checkNotNullFromProvides(DeezerAudiobooksDownloadModule.INSTANCE.provideTrackDownloadableDatasource(datasource));
  }
}
