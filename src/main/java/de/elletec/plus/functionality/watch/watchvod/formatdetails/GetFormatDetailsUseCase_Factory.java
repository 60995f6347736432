/*
 * Supplies GetFormatDetailsUseCase objects to Dagger from a single Provider of
 * VideoDetailsRepository. Each get() takes the repository from that Provider and passes it to the
 * static newInstance, which builds a new use case around it, and nothing is cached here.
 */
package de.elletec.plus.functionality.watch.watchvod.formatdetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoDetailsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetFormatDetailsUseCase_Factory implements Factory<GetFormatDetailsUseCase> {
  private final Provider<VideoDetailsRepository> videoDetailsRepositoryProvider;

  public GetFormatDetailsUseCase_Factory(
      Provider<VideoDetailsRepository> videoDetailsRepositoryProvider) {
    this.videoDetailsRepositoryProvider = videoDetailsRepositoryProvider;
  }

  @Override
  public GetFormatDetailsUseCase get() {
    // The repository is fetched on every call, so whether use cases share one repository depends
    // on that Provider.
    return newInstance(videoDetailsRepositoryProvider.get());
  }

  public static GetFormatDetailsUseCase newInstance(
      VideoDetailsRepository videoDetailsRepository) {
    return new GetFormatDetailsUseCase(videoDetailsRepository);
  }
}
