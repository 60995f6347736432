/*
 * Builds PodcastMetadataRepositoryImpl from three dependencies: the offline podcast data source,
 * the profiles repository and the media tier access use case. get() resolves the three providers,
 * and newInstance forwards them to the constructor in that order.
 */
package de.elletec.plus.functionality.podcast.download.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.profile.abstractions.ProfilesRepository;
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase;
import de.elletec.plus.interactor.datasources.LocalPodcastOfflineDataSource;

/**
 * Records a Singleton scope for this binding, yet get() still creates a new object on every call,
 * so reuse has to come from the component that wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PodcastMetadataRepositoryImpl_Factory implements Factory<PodcastMetadataRepositoryImpl> {
  private Provider sourceProvider;

  private Provider profilesRepositoryProvider;

  private Provider hasAccessToMediaTierUseCaseProvider;

  @Override
  public PodcastMetadataRepositoryImpl get() {
    return newInstance((LocalPodcastOfflineDataSource) sourceProvider.get(), (ProfilesRepository) profilesRepositoryProvider.get(), (HasAccessToMediaTierUseCase) hasAccessToMediaTierUseCaseProvider.get());
  }

  public static PodcastMetadataRepositoryImpl newInstance(LocalPodcastOfflineDataSource source,
      ProfilesRepository profilesRepository,
      HasAccessToMediaTierUseCase hasAccessToMediaTierUseCase) {
    return new PodcastMetadataRepositoryImpl(source, profilesRepository, hasAccessToMediaTierUseCase);
  }
}
