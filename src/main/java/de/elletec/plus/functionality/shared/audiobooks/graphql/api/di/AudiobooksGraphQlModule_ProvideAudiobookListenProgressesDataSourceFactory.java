/*
 * Dagger factory that binds the AudiobookListenProgressDataSource interface by passing an
 * AudiobookListenProgressDataSourceImpl to the AudiobooksGraphQlModule singleton. get() resolves
 * the implementation and then calls the static helper, which calls the module and checks the
 * result for null.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.audiobooks.graphql.api.AudiobookListenProgressDataSource;
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.AudiobookListenProgressDataSourceImpl;

/**
 * The binding is unscoped and unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AudiobooksGraphQlModule_ProvideAudiobookListenProgressesDataSourceFactory implements Factory<AudiobookListenProgressDataSource> {
  private final Provider<AudiobookListenProgressDataSourceImpl> implProvider;

  public AudiobooksGraphQlModule_ProvideAudiobookListenProgressesDataSourceFactory(
      Provider<AudiobookListenProgressDataSourceImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public AudiobookListenProgressDataSource get() {
    // Resolving implProvider builds the implementation, including its ApolloClient and stateful
    // source.
    return provideAudiobookListenProgressesDataSource(implProvider.get());
  }

  public static AudiobooksGraphQlModule_ProvideAudiobookListenProgressesDataSourceFactory create(
      Provider<AudiobookListenProgressDataSourceImpl> implProvider) {
    return new AudiobooksGraphQlModule_ProvideAudiobookListenProgressesDataSourceFactory(implProvider);
  }

  // The helper is named with "Progresses", but the module method it calls is
  // provideAudiobookListenProgressDataSource; a search for either name finds only one of them.
  public static AudiobookListenProgressDataSource provideAudiobookListenProgressesDataSource(
      AudiobookListenProgressDataSourceImpl impl) {
    // A null returned by the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AudiobooksGraphQlModule.INSTANCE.provideAudiobookListenProgressDataSource(impl));
  }
}
