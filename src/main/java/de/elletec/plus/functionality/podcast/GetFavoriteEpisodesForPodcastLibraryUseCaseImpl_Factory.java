/*
 * Dagger factory that creates GetFavoriteEpisodesForPodcastLibraryUseCaseImpl from three
 * dependencies: the podcasts repository, the selected-profile use case and the use case that
 * returns all downloaded episodes. The constructor stores the three providers without calling
 * them. get() resolves them in that order and hands them to newInstance, which constructs a new
 * use case.
 */
package de.elletec.plus.functionality.podcast;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase;
import de.elletec.plus.functionality.podcast.abstractions.repositories.PodcastsRepository;
import de.elletec.plus.functionality.podcast.download.GetAllDownloadedPodcastEpisodesUseCase;

/**
 * Empty scope and qualifier metadata mean the binding is unscoped and each of the three
 * constructor parameters is matched by type alone.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetFavoriteEpisodesForPodcastLibraryUseCaseImpl_Factory implements Factory<GetFavoriteEpisodesForPodcastLibraryUseCaseImpl> {
  private final Provider<PodcastsRepository> repositoryProvider;

  private final Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider;

  private final Provider<GetAllDownloadedPodcastEpisodesUseCase> getAllDownloadedPodcastEpisodesUseCaseProvider;

  public GetFavoriteEpisodesForPodcastLibraryUseCaseImpl_Factory(
      Provider<PodcastsRepository> repositoryProvider,
      Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider,
      Provider<GetAllDownloadedPodcastEpisodesUseCase> getAllDownloadedPodcastEpisodesUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.getSelectedProfileUseCaseProvider = getSelectedProfileUseCaseProvider;
    this.getAllDownloadedPodcastEpisodesUseCaseProvider = getAllDownloadedPodcastEpisodesUseCaseProvider;
  }

  @Override
  public GetFavoriteEpisodesForPodcastLibraryUseCaseImpl get() {
    // Nothing is cached, so two calls produce two distinct use case objects, each built from
    // whatever its providers return at that moment.
    return newInstance(repositoryProvider.get(), getSelectedProfileUseCaseProvider.get(), getAllDownloadedPodcastEpisodesUseCaseProvider.get());
  }

  /**
   * Can be used without Dagger, for example to pass stubs. The parameter order mirrors the
   * constructor's.
   */
  public static GetFavoriteEpisodesForPodcastLibraryUseCaseImpl newInstance(
      PodcastsRepository repository, GetSelectedProfileUseCase getSelectedProfileUseCase,
      GetAllDownloadedPodcastEpisodesUseCase getAllDownloadedPodcastEpisodesUseCase) {
    return new GetFavoriteEpisodesForPodcastLibraryUseCaseImpl(repository, getSelectedProfileUseCase, getAllDownloadedPodcastEpisodesUseCase);
  }
}
