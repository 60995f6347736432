/*
 * Builds CategoryPodcastsViewModel instances by combining two values supplied per call, a category
 * id and an image size, with six dependencies taken from providers held since construction. get
 * resolves every provider at call time and passes everything to newInstance, the one place here
 * where the constructor runs. The argument order in newInstance must match the view model's
 * constructor exactly, because several parameters would otherwise be silently swapped or fail to
 * compile.
 */
package de.elletec.plus.ui.mobile.podcasts.fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.entities.imagesize.ImageSizePx;
import de.elletec.plus.functionality.podcast.GetPagedCategoryPodcastsUseCaseImpl;
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetCategoryPodcastsUseCase;
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase;
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase;
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener;
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenContentErrorHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryPodcastsViewModel_Factory {
  /**
   * The providers themselves are stored, not their values, so each get call asks every provider
   * again; whether that yields a shared or a fresh object depends on how the type is bound.
   */
  private final Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider;

  private final Provider<OnTrackableTeaserEventListener> trackableTeaserEventListenerProvider;

  private final Provider<GetCategoryPodcastsUseCase> getCategoryPodcastsUseCaseProvider;

  /**
   * Typed to the concrete paged use case class rather than an interface, unlike the plain category
   * use case above it.
   */
  private final Provider<GetPagedCategoryPodcastsUseCaseImpl> getPagedCategoryPodcastsUseCaseProvider;

  private final Provider<HasAccessToMediaTierUseCase> hasAccessToMediaTierUseCaseProvider;

  private final Provider<FullScreenContentErrorHandler> fullScreenContentErrorHandlerProvider;

  public CategoryPodcastsViewModel_Factory(
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider,
      Provider<OnTrackableTeaserEventListener> trackableTeaserEventListenerProvider,
      Provider<GetCategoryPodcastsUseCase> getCategoryPodcastsUseCaseProvider,
      Provider<GetPagedCategoryPodcastsUseCaseImpl> getPagedCategoryPodcastsUseCaseProvider,
      Provider<HasAccessToMediaTierUseCase> hasAccessToMediaTierUseCaseProvider,
      Provider<FullScreenContentErrorHandler> fullScreenContentErrorHandlerProvider) {
    this.trackAnalyticsEventUseCaseProvider = trackAnalyticsEventUseCaseProvider;
    this.trackableTeaserEventListenerProvider = trackableTeaserEventListenerProvider;
    this.getCategoryPodcastsUseCaseProvider = getCategoryPodcastsUseCaseProvider;
    this.getPagedCategoryPodcastsUseCaseProvider = getPagedCategoryPodcastsUseCaseProvider;
    this.hasAccessToMediaTierUseCaseProvider = hasAccessToMediaTierUseCaseProvider;
    this.fullScreenContentErrorHandlerProvider = fullScreenContentErrorHandlerProvider;
  }

  /**
   * Resolves the six providers in field order and puts the two per-call arguments first; for
   * example create("abc", size) on the assisted factory arrives here as categoryId "abc" and
   * imageSizePx size, followed by the resolved use cases and handlers.
   */
  public CategoryPodcastsViewModel get(String categoryId, ImageSizePx imageSizePx) {
    return newInstance(categoryId, imageSizePx, trackAnalyticsEventUseCaseProvider.get(), trackableTeaserEventListenerProvider.get(), getCategoryPodcastsUseCaseProvider.get(), getPagedCategoryPodcastsUseCaseProvider.get(), hasAccessToMediaTierUseCaseProvider.get(), fullScreenContentErrorHandlerProvider.get());
  }

  /**
   * Static, so a view model can be built from already resolved dependencies without a factory
   * instance or any providers.
   */
  public static CategoryPodcastsViewModel newInstance(String categoryId, ImageSizePx imageSizePx,
      TrackAnalyticsEventUseCase trackAnalyticsEventUseCase,
      OnTrackableTeaserEventListener trackableTeaserEventListener,
      GetCategoryPodcastsUseCase getCategoryPodcastsUseCase,
      GetPagedCategoryPodcastsUseCaseImpl getPagedCategoryPodcastsUseCase,
      HasAccessToMediaTierUseCase hasAccessToMediaTierUseCase,
      FullScreenContentErrorHandler fullScreenContentErrorHandler) {
    return new CategoryPodcastsViewModel(categoryId, imageSizePx, trackAnalyticsEventUseCase, trackableTeaserEventListener, getCategoryPodcastsUseCase, getPagedCategoryPodcastsUseCase, hasAccessToMediaTierUseCase, fullScreenContentErrorHandler);
  }
}
