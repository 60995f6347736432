/*
 * Binds OfflineAudiobookRepository to OfflineAudiobookRepositoryImpl. get takes the implementation
 * from implProvider and passes it through AudiobookOfflineModule.INSTANCE, which returns it as the
 * interface. The provider field is final, so one factory always draws from the same provider. The
 * implementation is still requested on every get call.
 */
package de.elletec.plus.functionality.audiobooks.offline.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.offline.metadata.OfflineAudiobookRepository;
import de.elletec.plus.functionality.audiobooks.offline.metadata.OfflineAudiobookRepositoryImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AudiobookOfflineModule_ProvideOfflineAudiobooksRepositoryFactory implements Factory<OfflineAudiobookRepository> {
  /**
   * Set once in the constructor and never reassigned.
   */
  private final Provider<OfflineAudiobookRepositoryImpl> implProvider;

  public AudiobookOfflineModule_ProvideOfflineAudiobooksRepositoryFactory(
      Provider<OfflineAudiobookRepositoryImpl> implProvider) {
    this.implProvider = implProvider;
  }

  /**
   * Static factory that forwards its argument unchanged to the public constructor.
   */
  public static AudiobookOfflineModule_ProvideOfflineAudiobooksRepositoryFactory create(
      Provider<OfflineAudiobookRepositoryImpl> implProvider) {
    return new AudiobookOfflineModule_ProvideOfflineAudiobooksRepositoryFactory(implProvider);
  }

  @Override
  public OfflineAudiobookRepository get() {
    return provideOfflineAudiobooksRepository(implProvider.get());
  }

  /**
   * Calls the module through its shared INSTANCE. checkNotNullFromProvides throws
   * NullPointerException if the repository comes back null.
   */
  public static OfflineAudiobookRepository provideOfflineAudiobooksRepository(
      OfflineAudiobookRepositoryImpl impl) {
    return Preconditions.checkNotNullFromProvides(AudiobookOfflineModule.INSTANCE.provideOfflineAudiobooksRepository(impl));
  }
}
