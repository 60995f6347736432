/*
 * Assembles GetDeezerAudiobookPlayerMetaDataUseCase objects for Dagger from two mapper providers
 * and a GetCachedConsideredAudiobookUseCase provider. A component calls create once with the three
 * providers, then calls get() each time the use case is needed. get() reads one value from every
 * provider and hands them to newInstance, which only calls the constructor. newInstance can also
 * be called directly with ready-made dependencies, bypassing the providers.
 */
package de.elletec.plus.functionality.audiobooks.player.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.player.mapper.DeezerAudiobookChapterRrnMapper;
import de.elletec.plus.functionality.audiobooks.player.mapper.DeezerAudiobookRrnMapper;
import de.elletec.plus.interactor.usecases.audiobooks.GetCachedConsideredAudiobookUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetDeezerAudiobookPlayerMetaDataUseCase_Factory implements Factory<GetDeezerAudiobookPlayerMetaDataUseCase> {
  /**
   * Supplies the DeezerAudiobookRrnMapper. That type's factory carries Singleton scope metadata,
   * so the component may return one shared mapper here.
   */
  private Provider<DeezerAudiobookRrnMapper> deezerAudiobookRrnMapperProvider;

  /**
   * Supplies the chapter mapper, which is also singleton-scoped according to its factory's
   * metadata.
   */
  private Provider<DeezerAudiobookChapterRrnMapper> deezerAudiobookChapterRrnMapperProvider;

  private Provider<GetCachedConsideredAudiobookUseCase> getCachedConsideredAudiobookUseCaseProvider;

  public GetDeezerAudiobookPlayerMetaDataUseCase_Factory(
      Provider<DeezerAudiobookRrnMapper> deezerAudiobookRrnMapperProvider,
      Provider<DeezerAudiobookChapterRrnMapper> deezerAudiobookChapterRrnMapperProvider,
      Provider<GetCachedConsideredAudiobookUseCase> getCachedConsideredAudiobookUseCaseProvider) {
    this.deezerAudiobookRrnMapperProvider = deezerAudiobookRrnMapperProvider;
    this.deezerAudiobookChapterRrnMapperProvider = deezerAudiobookChapterRrnMapperProvider;
    this.getCachedConsideredAudiobookUseCaseProvider = getCachedConsideredAudiobookUseCaseProvider;
  }

  /**
   * Static entry point equivalent to the constructor. It performs no null checks, so a null
   * provider only fails later, when get() dereferences it.
   */
  public static GetDeezerAudiobookPlayerMetaDataUseCase_Factory create(
      Provider<DeezerAudiobookRrnMapper> deezerAudiobookRrnMapperProvider,
      Provider<DeezerAudiobookChapterRrnMapper> deezerAudiobookChapterRrnMapperProvider,
      Provider<GetCachedConsideredAudiobookUseCase> getCachedConsideredAudiobookUseCaseProvider) {
    return new GetDeezerAudiobookPlayerMetaDataUseCase_Factory(deezerAudiobookRrnMapperProvider, deezerAudiobookChapterRrnMapperProvider, getCachedConsideredAudiobookUseCaseProvider);
  }

  @Override
  public GetDeezerAudiobookPlayerMetaDataUseCase get() {
    // Each call queries all three providers in parameter order, so any unscoped dependency is
    // created anew for every use case.
    return newInstance(deezerAudiobookRrnMapperProvider.get(), deezerAudiobookChapterRrnMapperProvider.get(), getCachedConsideredAudiobookUseCaseProvider.get());
  }

  /**
   * Argument order must match the use case constructor: the audiobook mapper, then the chapter
   * mapper, then the cached-audiobook use case.
   */
  public static GetDeezerAudiobookPlayerMetaDataUseCase newInstance(
      DeezerAudiobookRrnMapper deezerAudiobookRrnMapper,
      DeezerAudiobookChapterRrnMapper deezerAudiobookChapterRrnMapper,
      GetCachedConsideredAudiobookUseCase getCachedConsideredAudiobookUseCase) {
    return new GetDeezerAudiobookPlayerMetaDataUseCase(deezerAudiobookRrnMapper, deezerAudiobookChapterRrnMapper, getCachedConsideredAudiobookUseCase);
  }
}
