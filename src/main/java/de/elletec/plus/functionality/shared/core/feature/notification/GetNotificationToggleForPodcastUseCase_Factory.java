/*
 * Builds GetNotificationToggleForPodcastUseCase objects from a FeatureTogglesRepository supplied
 * through a provider. get() resolves the repository and hands it to newInstance, which calls the
 * constructor.
 */
package de.elletec.plus.functionality.shared.core.feature.notification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetNotificationToggleForPodcastUseCase_Factory implements Factory<GetNotificationToggleForPodcastUseCase> {
  /**
   * Not read until get(), so constructing the factory touches no repository.
   */
  private Provider<FeatureTogglesRepository> repositoryProvider;

  public GetNotificationToggleForPodcastUseCase_Factory(
      Provider<FeatureTogglesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetNotificationToggleForPodcastUseCase get() {
    // Each call resolves the provider anew and yields a distinct use case.
    return newInstance(repositoryProvider.get());
  }

  public static GetNotificationToggleForPodcastUseCase newInstance(
      FeatureTogglesRepository repository) {
    return new GetNotificationToggleForPodcastUseCase(repository);
  }
}
