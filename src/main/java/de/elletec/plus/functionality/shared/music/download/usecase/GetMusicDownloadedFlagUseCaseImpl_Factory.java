/*
 * Builds GetMusicDownloadedFlagUseCaseImpl from a LocalMusicDatasource that it obtains from its
 * provider.
 */
package de.elletec.plus.functionality.shared.music.download.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.interactor.datasources.LocalMusicDatasource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetMusicDownloadedFlagUseCaseImpl_Factory implements Factory<GetMusicDownloadedFlagUseCaseImpl> {
  private Provider<LocalMusicDatasource> datasourceProvider;

  @Override
  public GetMusicDownloadedFlagUseCaseImpl get() {
    // No scope is recorded, so each get call constructs a new use case around whatever datasource
    // the provider returns.
    return newInstance(datasourceProvider.get());
  }

  public static GetMusicDownloadedFlagUseCaseImpl newInstance(
      LocalMusicDatasource datasource) {
    return new GetMusicDownloadedFlagUseCaseImpl(datasource);
  }
}
