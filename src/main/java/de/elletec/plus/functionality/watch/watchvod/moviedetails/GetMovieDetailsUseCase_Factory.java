/*
 * Builds GetMovieDetailsUseCase objects for the Dagger dependency graph. create, or the
 * constructor, stores a provider for the auth-state use case and one for the video details
 * repository. Each get call pulls one object from each provider and hands both to newInstance,
 * which calls the use case constructor. Callers that already hold both objects can call
 * newInstance directly and skip the providers.
 */
package de.elletec.plus.functionality.watch.watchvod.moviedetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase;
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoDetailsRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetMovieDetailsUseCase_Factory implements Factory<GetMovieDetailsUseCase> {
  private Provider<GetAuthStateUseCase> getAuthStateUseCaseProvider;

  private Provider<VideoDetailsRepository> videoDetailsRepositoryProvider;

  public GetMovieDetailsUseCase_Factory(Provider<GetAuthStateUseCase> getAuthStateUseCaseProvider,
      Provider<VideoDetailsRepository> videoDetailsRepositoryProvider) {
    this.getAuthStateUseCaseProvider = getAuthStateUseCaseProvider;
    this.videoDetailsRepositoryProvider = videoDetailsRepositoryProvider;
  }

  public static GetMovieDetailsUseCase_Factory create(
      Provider<GetAuthStateUseCase> getAuthStateUseCaseProvider,
      Provider<VideoDetailsRepository> videoDetailsRepositoryProvider) {
    return new GetMovieDetailsUseCase_Factory(getAuthStateUseCaseProvider, videoDetailsRepositoryProvider);
  }

  @Override
  public GetMovieDetailsUseCase get() {
    // Every call asks both providers again and returns a new use case, because this factory keeps
    // no instance of its own.
    return newInstance(getAuthStateUseCaseProvider.get(), videoDetailsRepositoryProvider.get());
  }

  public static GetMovieDetailsUseCase newInstance(GetAuthStateUseCase getAuthStateUseCase,
      VideoDetailsRepository videoDetailsRepository) {
    return new GetMovieDetailsUseCase(getAuthStateUseCase, videoDetailsRepository);
  }
}
