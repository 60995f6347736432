/*
 * Builds GetPodcastRrnUseCase objects as a Dagger factory from a DeeplinkUriRepository and a
 * DeeplinkRrnRepository, both taken from untyped providers on each get() call.
 */
package de.elletec.plus.functionality.podcast;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.deeplink.DeeplinkRrnRepository;
import de.elletec.plus.functionality.core.deeplink.DeeplinkUriRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPodcastRrnUseCase_Factory implements Factory<GetPodcastRrnUseCase> {
  private Provider deeplinkUriRepositoryProvider;

  private Provider deeplinkRrnRepositoryProvider;

  @Override
  public GetPodcastRrnUseCase get() {
    // The URI repository provider is read before the RRN repository provider. A new use case is
    // returned on every call, so callers that need a shared one must keep it themselves.
    return newInstance((DeeplinkUriRepository) deeplinkUriRepositoryProvider.get(), (DeeplinkRrnRepository) deeplinkRrnRepositoryProvider.get());
  }

  public static GetPodcastRrnUseCase newInstance(DeeplinkUriRepository deeplinkUriRepository,
      DeeplinkRrnRepository deeplinkRrnRepository) {
    return new GetPodcastRrnUseCase(deeplinkUriRepository, deeplinkRrnRepository);
  }
}
