/*
 * Exposes the chapter repository implementation under its repository interface. get() pulls an
 * implementation from the stored provider and routes it through the module's
 * provideChapterRepository. The result is null-checked before it is returned.
 */
package de.elletec.plus.functionality.audiobooks.download.deezer.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.download.deezer.DeezerChapterRepository;
import de.elletec.plus.functionality.audiobooks.download.deezer.DeezerChapterRepositoryImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeezerAudiobooksDownloadModule_ProvideDeezerChapterDownloadRepositoryFactory implements Factory<DeezerChapterRepository> {
  private Provider<DeezerChapterRepositoryImpl> repositoryProvider;

  /**
   * The constructor is private, so create() is the only way to obtain this factory.
   */
  private DeezerAudiobooksDownloadModule_ProvideDeezerChapterDownloadRepositoryFactory(
      Provider<DeezerChapterRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static DeezerAudiobooksDownloadModule_ProvideDeezerChapterDownloadRepositoryFactory create(
      Provider<DeezerChapterRepositoryImpl> repositoryProvider) {
    return new DeezerAudiobooksDownloadModule_ProvideDeezerChapterDownloadRepositoryFactory(repositoryProvider);
  }

  @Override
  public DeezerChapterRepository get() {
    return provideDeezerChapterRepository(repositoryProvider.get());
  }

  public static DeezerChapterRepository provideDeezerChapterRepository(
      DeezerChapterRepositoryImpl repository) {
    // A null from the module method becomes a NullPointerException here rather than a null handed
    // to consumers.
    return Preconditions.checkNotNullFromProvides(DeezerAudiobooksDownloadModule.INSTANCE.provideChapterRepository(repository));
  }
}
