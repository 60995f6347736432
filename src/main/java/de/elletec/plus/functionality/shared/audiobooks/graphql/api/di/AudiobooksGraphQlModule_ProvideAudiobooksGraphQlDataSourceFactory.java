/*
 * Dagger factory that binds the AudiobooksGraphQlDataSource interface by passing an
 * AudiobooksGraphQlDataSourceImpl to the provider method of the AudiobooksGraphQlModule singleton.
 * get() resolves the implementation first, then calls the static helper, which asks the module for
 * the binding and rejects null.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.audiobooks.graphql.api.AudiobooksGraphQlDataSource;
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.AudiobooksGraphQlDataSourceImpl;

/**
 * The binding is unscoped and unqualified, so each get() calls the module again.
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
public final class AudiobooksGraphQlModule_ProvideAudiobooksGraphQlDataSourceFactory implements Factory<AudiobooksGraphQlDataSource> {
  private final Provider<AudiobooksGraphQlDataSourceImpl> implProvider;

  public AudiobooksGraphQlModule_ProvideAudiobooksGraphQlDataSourceFactory(
      Provider<AudiobooksGraphQlDataSourceImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public AudiobooksGraphQlDataSource get() {
    // Asks implProvider for a new implementation before calling the module.
    return provideAudiobooksGraphQlDataSource(implProvider.get());
  }

  public static AudiobooksGraphQlModule_ProvideAudiobooksGraphQlDataSourceFactory create(
      Provider<AudiobooksGraphQlDataSourceImpl> implProvider) {
    return new AudiobooksGraphQlModule_ProvideAudiobooksGraphQlDataSourceFactory(implProvider);
  }

  public static AudiobooksGraphQlDataSource provideAudiobooksGraphQlDataSource(
      AudiobooksGraphQlDataSourceImpl impl) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AudiobooksGraphQlModule.INSTANCE.provideAudiobooksGraphQlDataSource(impl));
  }
}
