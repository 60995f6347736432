/*
 * Builds SendPodcastHeartbeatUseCaseImpl objects as a Dagger factory around a single
 * PodcastHeartbeatRepository provider. create wraps the provider, and get() turns it into a new
 * use case on each call.
 */
package de.elletec.plus.functionality.podcast;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.podcast.abstractions.repositories.PodcastHeartbeatRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SendPodcastHeartbeatUseCaseImpl_Factory implements Factory<SendPodcastHeartbeatUseCaseImpl> {
  private Provider podcastHeartbeatRepositoryProvider;

  /**
   * Keeps the provider without calling it, so the repository is obtained only when get() runs.
   */
  public SendPodcastHeartbeatUseCaseImpl_Factory(Provider podcastHeartbeatRepositoryProvider) {
    this.podcastHeartbeatRepositoryProvider = podcastHeartbeatRepositoryProvider;
  }

  public static SendPodcastHeartbeatUseCaseImpl_Factory create(
      Provider podcastHeartbeatRepositoryProvider) {
    return new SendPodcastHeartbeatUseCaseImpl_Factory(podcastHeartbeatRepositoryProvider);
  }

  @Override
  public SendPodcastHeartbeatUseCaseImpl get() {
    // The provider's result is cast to PodcastHeartbeatRepository, and any other type fails here
    // with ClassCastException.
    return newInstance((PodcastHeartbeatRepository) podcastHeartbeatRepositoryProvider.get());
  }

  public static SendPodcastHeartbeatUseCaseImpl newInstance(
      PodcastHeartbeatRepository podcastHeartbeatRepository) {
    return new SendPodcastHeartbeatUseCaseImpl(podcastHeartbeatRepository);
  }
}
