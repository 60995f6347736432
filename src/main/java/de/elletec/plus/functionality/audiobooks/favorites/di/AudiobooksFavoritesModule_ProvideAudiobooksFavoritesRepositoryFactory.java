/*
 * Supplies the AudiobooksFavoritesRepository binding. get() takes an
 * AudiobooksFavoritesRepositoryImpl from its provider and hands it to the static method, which
 * calls the module's provide method on its single INSTANCE. The static method also lets code that
 * already holds an impl reach that module method directly.
 */
package de.elletec.plus.functionality.audiobooks.favorites.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.favorites.repository.AudiobooksFavoritesRepository;
import de.elletec.plus.functionality.audiobooks.favorites.repository.AudiobooksFavoritesRepositoryImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AudiobooksFavoritesModule_ProvideAudiobooksFavoritesRepositoryFactory implements Factory<AudiobooksFavoritesRepository> {
  private Provider<AudiobooksFavoritesRepositoryImpl> implProvider;

  @Override
  public AudiobooksFavoritesRepository get() {
    return provideAudiobooksFavoritesRepository(implProvider.get());
  }

  public static AudiobooksFavoritesRepository provideAudiobooksFavoritesRepository(
      AudiobooksFavoritesRepositoryImpl impl) {
    // If the module method returns null, an exception is thrown here, so a null never reaches
    // whoever asked for the repository.
    return Preconditions.checkNotNullFromProvides(AudiobooksFavoritesModule.INSTANCE.provideAudiobooksFavoritesRepository(impl));
  }
}
