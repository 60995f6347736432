/*
 * Builds the audiobook download use case from a chapter repository and a download progress mapper.
 * get() resolves the repository provider first, then the mapper provider, and passes both to
 * newInstance. newInstance can also be called directly with ready instances.
 */
package de.elletec.plus.functionality.audiobooks.download.deezer.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.download.common.mapper.DownloadProgressMapper;
import de.elletec.plus.functionality.audiobooks.download.deezer.DeezerChapterRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadDeezerAudiobookUseCase_Factory implements Factory<DownloadDeezerAudiobookUseCase> {
  private Provider<DeezerChapterRepository> repositoryProvider;

  private Provider<DownloadProgressMapper> mapperProvider;

  @Override
  public DownloadDeezerAudiobookUseCase get() {
    return newInstance(repositoryProvider.get(), mapperProvider.get());
  }

  /**
   * Arguments are positional and follow the use case constructor, with the repository first and
   * then the mapper.
   */
  public static DownloadDeezerAudiobookUseCase newInstance(DeezerChapterRepository repository,
      DownloadProgressMapper mapper) {
    return new DownloadDeezerAudiobookUseCase(repository, mapper);
  }
}
