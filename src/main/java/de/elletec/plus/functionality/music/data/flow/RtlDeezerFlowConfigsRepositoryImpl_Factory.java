/*
 * Builds RtlDeezerFlowConfigsRepositoryImpl from a MusicGraphQlDataSource. get() resolves the
 * provider, and newInstance calls the one-argument constructor.
 */
package de.elletec.plus.functionality.music.data.flow;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.music.graphql.api.MusicGraphQlDataSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RtlDeezerFlowConfigsRepositoryImpl_Factory implements Factory<RtlDeezerFlowConfigsRepositoryImpl> {
  private final Provider<MusicGraphQlDataSource> musicGraphQlDataSourceProvider;

  public RtlDeezerFlowConfigsRepositoryImpl_Factory(
      Provider<MusicGraphQlDataSource> musicGraphQlDataSourceProvider) {
    this.musicGraphQlDataSourceProvider = musicGraphQlDataSourceProvider;
  }

  @Override
  public RtlDeezerFlowConfigsRepositoryImpl get() {
    // The provider is queried on every get(), so whether repositories share one data source
    // depends on that provider. The factory stores only the provider, never a repository.
    return newInstance(musicGraphQlDataSourceProvider.get());
  }

  public static RtlDeezerFlowConfigsRepositoryImpl newInstance(
      MusicGraphQlDataSource musicGraphQlDataSource) {
    return new RtlDeezerFlowConfigsRepositoryImpl(musicGraphQlDataSource);
  }
}
