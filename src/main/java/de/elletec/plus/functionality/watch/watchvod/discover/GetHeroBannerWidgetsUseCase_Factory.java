/*
 * Creates GetHeroBannerWidgetsUseCase objects for Dagger from a video rows repository and a
 * MediaAccessMapper. create wraps the two providers, get resolves them in constructor order, and
 * newInstance calls the constructor, so the use case can also be built directly from plain
 * arguments.
 */
package de.elletec.plus.functionality.watch.watchvod.discover;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.mediapermissions.MediaAccessMapper;
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoRowsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetHeroBannerWidgetsUseCase_Factory implements Factory<GetHeroBannerWidgetsUseCase> {
  private Provider<VideoRowsRepository> repositoryProvider;

  private Provider<MediaAccessMapper> mediaAccessMapperProvider;

  /**
   * Unlike the constructors of some other factories in this package, this one is public, so it can
   * be called directly as well as through create.
   */
  public GetHeroBannerWidgetsUseCase_Factory(Provider<VideoRowsRepository> repositoryProvider,
      Provider<MediaAccessMapper> mediaAccessMapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mediaAccessMapperProvider = mediaAccessMapperProvider;
  }

  public static GetHeroBannerWidgetsUseCase_Factory create(
      Provider<VideoRowsRepository> repositoryProvider,
      Provider<MediaAccessMapper> mediaAccessMapperProvider) {
    return new GetHeroBannerWidgetsUseCase_Factory(repositoryProvider, mediaAccessMapperProvider);
  }

  /**
   * No scope is declared, so each call yields a new use case built from freshly resolved
   * providers.
   */
  @Override
  public GetHeroBannerWidgetsUseCase get() {
    return newInstance(repositoryProvider.get(), mediaAccessMapperProvider.get());
  }

  public static GetHeroBannerWidgetsUseCase newInstance(VideoRowsRepository repository,
      MediaAccessMapper mediaAccessMapper) {
    return new GetHeroBannerWidgetsUseCase(repository, mediaAccessMapper);
  }
}
