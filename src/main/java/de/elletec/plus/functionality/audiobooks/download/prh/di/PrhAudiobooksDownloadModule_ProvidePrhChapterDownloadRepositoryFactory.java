/*
 * Binds PrhAudiobookMediaDownloadRepository to PrhAudiobookMediaDownloadRepositoryImpl: get()
 * obtains the implementation from implProvider and hands it to the module's provideRepository,
 * whose result is returned as the interface type.
 */
package de.elletec.plus.functionality.audiobooks.download.prh.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.download.prh.PrhAudiobookMediaDownloadRepository;
import de.elletec.plus.functionality.audiobooks.download.prh.PrhAudiobookMediaDownloadRepositoryImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PrhAudiobooksDownloadModule_ProvidePrhChapterDownloadRepositoryFactory implements Factory<PrhAudiobookMediaDownloadRepository> {
  private final Provider<PrhAudiobookMediaDownloadRepositoryImpl> implProvider;

  public PrhAudiobooksDownloadModule_ProvidePrhChapterDownloadRepositoryFactory(
      Provider<PrhAudiobookMediaDownloadRepositoryImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public PrhAudiobookMediaDownloadRepository get() {
    // Nothing is cached here, so two get() calls yield the same object only if implProvider or the
    // enclosing component keeps one.
    return provideRepository(implProvider.get());
  }

  public static PrhAudiobookMediaDownloadRepository provideRepository(
      PrhAudiobookMediaDownloadRepositoryImpl impl) {
    // A null return from the module method becomes a NullPointerException through
    // checkNotNullFromProvides before it can reach any injection point.
    return Preconditions.checkNotNullFromProvides(PrhAudiobooksDownloadModule.INSTANCE.provideRepository(impl));
  }
}
