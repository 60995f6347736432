/*
 * Binds the offline access status repository interface to its implementation. get pulls an
 * AudiobookOfflineAccessStatusRepositoryImpl from implProvider and passes it to
 * AudiobookOfflineModule.INSTANCE, whose method returns it typed as the interface. The constructor
 * and create only store the provider. Nothing is built until get is called, and each get asks
 * implProvider again.
 */
package de.elletec.plus.functionality.audiobooks.offline.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.offline.access.AudiobookOfflineAccessStatusRepository;
import de.elletec.plus.functionality.audiobooks.offline.access.AudiobookOfflineAccessStatusRepositoryImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AudiobookOfflineModule_ProvideAudiobookAccessStatusRepositoryFactory implements Factory<AudiobookOfflineAccessStatusRepository> {
  /**
   * Source of the concrete repository. Its own binding decides whether repeated get calls receive
   * the same instance.
   */
  private Provider<AudiobookOfflineAccessStatusRepositoryImpl> implProvider;

  public AudiobookOfflineModule_ProvideAudiobookAccessStatusRepositoryFactory(
      Provider<AudiobookOfflineAccessStatusRepositoryImpl> implProvider) {
    this.implProvider = implProvider;
  }

  /**
   * Static equivalent of the constructor. The provider is stored as given, without a null check.
   */
  public static AudiobookOfflineModule_ProvideAudiobookAccessStatusRepositoryFactory create(
      Provider<AudiobookOfflineAccessStatusRepositoryImpl> implProvider) {
    return new AudiobookOfflineModule_ProvideAudiobookAccessStatusRepositoryFactory(implProvider);
  }

  @Override
  public AudiobookOfflineAccessStatusRepository get() {
    return provideAudiobookAccessStatusRepository(implProvider.get());
  }

  /**
   * Calls the module through its shared INSTANCE rather than through a stored module field.
   * checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static AudiobookOfflineAccessStatusRepository provideAudiobookAccessStatusRepository(
      AudiobookOfflineAccessStatusRepositoryImpl impl) {
    return Preconditions.checkNotNullFromProvides(AudiobookOfflineModule.INSTANCE.provideAudiobookAccessStatusRepository(impl));
  }
}
