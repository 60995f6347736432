/*
 * Builds DownloadPrhAudiobookUseCase from a PrhAudiobookMediaDownloadRepository and a
 * DownloadProgressMapper, each pulled from its provider on every get() call.
 */
package de.elletec.plus.functionality.audiobooks.download.prh.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.download.common.mapper.DownloadProgressMapper;
import de.elletec.plus.functionality.audiobooks.download.prh.PrhAudiobookMediaDownloadRepository;

/**
 * With no scope recorded, the component asks this factory for a new use case each time one is
 * injected.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadPrhAudiobookUseCase_Factory implements Factory<DownloadPrhAudiobookUseCase> {
  private final Provider<PrhAudiobookMediaDownloadRepository> repositoryProvider;

  private final Provider<DownloadProgressMapper> mapperProvider;

  public DownloadPrhAudiobookUseCase_Factory(
      Provider<PrhAudiobookMediaDownloadRepository> repositoryProvider,
      Provider<DownloadProgressMapper> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public DownloadPrhAudiobookUseCase get() {
    // Java evaluates arguments left to right, so the repository is resolved before the mapper;
    // newInstance can also be called directly with ready-made dependencies, bypassing the
    // providers.
    return newInstance(repositoryProvider.get(), mapperProvider.get());
  }

  public static DownloadPrhAudiobookUseCase newInstance(
      PrhAudiobookMediaDownloadRepository repository, DownloadProgressMapper mapper) {
    return new DownloadPrhAudiobookUseCase(repository, mapper);
  }
}
