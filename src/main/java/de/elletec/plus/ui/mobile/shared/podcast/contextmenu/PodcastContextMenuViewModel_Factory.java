/*
 * Builds PodcastContextMenuViewModel instances that combine a runtime argument with injected
 * dependencies. get takes the PodcastContextMenuParams from the caller and pulls the context-menu
 * actions use case and the episode favorite-toggle use case from providers. newInstance does the
 * construction and can be used directly with ready-made dependencies.
 */
package de.elletec.plus.ui.mobile.shared.podcast.contextmenu;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.podcast.GetPodcastContextMenuActionsUseCase;
import de.elletec.plus.functionality.podcast.entities.PodcastContextMenuParams;
import de.elletec.plus.functionality.shared.core.feature.favorite.GetFavoriteToggleForPodcastEpisodeUseCase;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class PodcastContextMenuViewModel_Factory {
  private Provider actionsUseCaseProvider;

  private Provider favoriteToggleUseCaseProvider;

  public PodcastContextMenuViewModel get(PodcastContextMenuParams observedParams) {
    // Both providers are queried on every call, and their untyped results are cast to the use-case
    // types.
    return newInstance(observedParams, ((GetPodcastContextMenuActionsUseCase) actionsUseCaseProvider.get()), ((GetFavoriteToggleForPodcastEpisodeUseCase) favoriteToggleUseCaseProvider.get()));
  }

  public static PodcastContextMenuViewModel newInstance(PodcastContextMenuParams observedParams,
      GetPodcastContextMenuActionsUseCase actionsUseCase,
      GetFavoriteToggleForPodcastEpisodeUseCase favoriteToggleUseCase) {
    return new PodcastContextMenuViewModel(observedParams, actionsUseCase, favoriteToggleUseCase);
  }
}
