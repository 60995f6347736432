/*
 * Dagger factory for GetPodcastEpisodesPageUseCase, which wraps a GetPodcastEpisodesUseCaseImpl
 * and the use case that fetches media progress by parent. get() resolves both and delegates to
 * newInstance.
 */
package de.elletec.plus.functionality.podcast;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.player.mediaprogress.GetMediaProgressByParentUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPodcastEpisodesPageUseCase_Factory implements Factory<GetPodcastEpisodesPageUseCase> {
  /**
   * Typed to the concrete implementation. A GetPodcastEpisodesUseCaseImpl_Factory can serve as
   * this provider, since a Dagger Factory is a Provider.
   */
  private final Provider<GetPodcastEpisodesUseCaseImpl> implProvider;

  private final Provider<GetMediaProgressByParentUseCase> getMediaProgressByParentUseCaseProvider;

  public GetPodcastEpisodesPageUseCase_Factory(
      Provider<GetPodcastEpisodesUseCaseImpl> implProvider,
      Provider<GetMediaProgressByParentUseCase> getMediaProgressByParentUseCaseProvider) {
    this.implProvider = implProvider;
    this.getMediaProgressByParentUseCaseProvider = getMediaProgressByParentUseCaseProvider;
  }

  @Override
  public GetPodcastEpisodesPageUseCase get() {
    // Builds a new page use case on each call; whether the wrapped impl is shared depends on its
    // own provider.
    return newInstance(implProvider.get(), getMediaProgressByParentUseCaseProvider.get());
  }

  public static GetPodcastEpisodesPageUseCase newInstance(GetPodcastEpisodesUseCaseImpl impl,
      GetMediaProgressByParentUseCase getMediaProgressByParentUseCase) {
    return new GetPodcastEpisodesPageUseCase(impl, getMediaProgressByParentUseCase);
  }
}
