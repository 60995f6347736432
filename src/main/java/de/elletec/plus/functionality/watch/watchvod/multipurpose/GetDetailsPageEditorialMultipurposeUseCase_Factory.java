/*
 * Supplies GetDetailsPageEditorialMultipurposeUseCase objects to Dagger from four providers: a
 * video rows repository, a media tier access check, music permissions and feature toggles. The
 * providers are stored once, through the constructor or create, and read on each get. get resolves
 * all four and passes them to newInstance in the order the use case constructor takes them.
 * Nothing is cached here, so repeated get calls yield separate use case objects.
 */
package de.elletec.plus.functionality.watch.watchvod.multipurpose;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase;
import de.elletec.plus.functionality.shared.mediapermissions.GetMusicPermissionsUseCase;
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase;
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoRowsRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetDetailsPageEditorialMultipurposeUseCase_Factory implements Factory<GetDetailsPageEditorialMultipurposeUseCase> {
  /**
   * The four provider fields are set only in the constructor, which does no null check. A null
   * provider therefore fails with a NullPointerException when get reads it, not when the factory
   * is built.
   */
  private Provider<VideoRowsRepository> videoRowsRepositoryProvider;

  private Provider<HasAccessToMediaTierUseCase> hasAccessToMediaTierUseCaseProvider;

  private Provider<GetMusicPermissionsUseCase> getMusicPermissionsUseCaseProvider;

  private Provider<GetFeatureToggleUseCase> getFeatureToggleUseCaseProvider;

  public GetDetailsPageEditorialMultipurposeUseCase_Factory(
      Provider<VideoRowsRepository> videoRowsRepositoryProvider,
      Provider<HasAccessToMediaTierUseCase> hasAccessToMediaTierUseCaseProvider,
      Provider<GetMusicPermissionsUseCase> getMusicPermissionsUseCaseProvider,
      Provider<GetFeatureToggleUseCase> getFeatureToggleUseCaseProvider) {
    this.videoRowsRepositoryProvider = videoRowsRepositoryProvider;
    this.hasAccessToMediaTierUseCaseProvider = hasAccessToMediaTierUseCaseProvider;
    this.getMusicPermissionsUseCaseProvider = getMusicPermissionsUseCaseProvider;
    this.getFeatureToggleUseCaseProvider = getFeatureToggleUseCaseProvider;
  }

  public static GetDetailsPageEditorialMultipurposeUseCase_Factory create(
      Provider<VideoRowsRepository> videoRowsRepositoryProvider,
      Provider<HasAccessToMediaTierUseCase> hasAccessToMediaTierUseCaseProvider,
      Provider<GetMusicPermissionsUseCase> getMusicPermissionsUseCaseProvider,
      Provider<GetFeatureToggleUseCase> getFeatureToggleUseCaseProvider) {
    return new GetDetailsPageEditorialMultipurposeUseCase_Factory(videoRowsRepositoryProvider, hasAccessToMediaTierUseCaseProvider, getMusicPermissionsUseCaseProvider, getFeatureToggleUseCaseProvider);
  }

  @Override
  public GetDetailsPageEditorialMultipurposeUseCase get() {
    return newInstance(videoRowsRepositoryProvider.get(), hasAccessToMediaTierUseCaseProvider.get(), getMusicPermissionsUseCaseProvider.get(), getFeatureToggleUseCaseProvider.get());
  }

  /**
   * Static path for callers that already hold the four dependencies. get also goes through it, so
   * both routes build the use case the same way.
   */
  public static GetDetailsPageEditorialMultipurposeUseCase newInstance(
      VideoRowsRepository videoRowsRepository, HasAccessToMediaTierUseCase hasAccessToMediaTierUseCase,
      GetMusicPermissionsUseCase getMusicPermissionsUseCase,
      GetFeatureToggleUseCase getFeatureToggleUseCase) {
    return new GetDetailsPageEditorialMultipurposeUseCase(videoRowsRepository, hasAccessToMediaTierUseCase, getMusicPermissionsUseCase, getFeatureToggleUseCase);
  }
}
