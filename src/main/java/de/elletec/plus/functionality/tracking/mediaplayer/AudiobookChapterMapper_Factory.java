/*
 * Builds AudiobookChapterMapper instances for Dagger dependency injection from two RRN mapper
 * dependencies supplied through providers. The constructor only stores the providers; each get()
 * call pulls one value from each provider and hands both to newInstance, which calls the mapper's
 * constructor.
 */
package de.elletec.plus.functionality.tracking.mediaplayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.player.mapper.DeezerAudiobookChapterRrnMapper;
import de.elletec.plus.functionality.audiobooks.player.mapper.DeezerAudiobookRrnMapper;

/**
 * The scope is recorded here as metadata only: this class keeps no instance of its own, so every
 * get() call constructs a new mapper.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AudiobookChapterMapper_Factory implements Factory<AudiobookChapterMapper> {
  private final Provider<DeezerAudiobookRrnMapper> deezerAudiobookRrnMapperProvider;

  private final Provider<DeezerAudiobookChapterRrnMapper> deezerAudiobookChapterRrnMapperProvider;

  public AudiobookChapterMapper_Factory(
      Provider<DeezerAudiobookRrnMapper> deezerAudiobookRrnMapperProvider,
      Provider<DeezerAudiobookChapterRrnMapper> deezerAudiobookChapterRrnMapperProvider) {
    this.deezerAudiobookRrnMapperProvider = deezerAudiobookRrnMapperProvider;
    this.deezerAudiobookChapterRrnMapperProvider = deezerAudiobookChapterRrnMapperProvider;
  }

  @Override
  public AudiobookChapterMapper get() {
    // Providers are resolved only now, not when the factory is built, and in the same order as the
    // constructor parameters: the book RRN mapper first, then the chapter RRN mapper.
    return newInstance(deezerAudiobookRrnMapperProvider.get(), deezerAudiobookChapterRrnMapperProvider.get());
  }

  // Static, so a mapper can be built straight from already-resolved mappers without going through
  // any provider.
  public static AudiobookChapterMapper newInstance(DeezerAudiobookRrnMapper deezerAudiobookRrnMapper,
      DeezerAudiobookChapterRrnMapper deezerAudiobookChapterRrnMapper) {
    return new AudiobookChapterMapper(deezerAudiobookRrnMapper, deezerAudiobookChapterRrnMapper);
  }
}
