/*
 * Creates SearchViewModel instances from two sources: six values the caller passes at creation
 * time, five image sizes and a premium badge flag, and twenty dependencies held as providers. get
 * resolves each provider on every call and hands all twenty-six values to newInstance, which calls
 * the ViewModel constructor with the caller's values first. The constructor and create only store
 * the providers, so no dependency is resolved until get runs. SearchViewModelAssistedFactory_Impl
 * forwards its create arguments to get unchanged.
 */
package de.elletec.plus.ui.mobile.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.entities.imagesize.ImageSizePx;
import de.elletec.plus.environment.Environment;
import de.elletec.plus.framework.utils.StringHelper;
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase;
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase;
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase;
import de.elletec.plus.functionality.music.FetchTrackMixUseCase;
import de.elletec.plus.functionality.player.mediaplayer.StartPlayableUseCase;
import de.elletec.plus.functionality.search.GetSearchFeatureToggleUseCase;
import de.elletec.plus.functionality.search.GetSearchHeroTeaserDataUseCase;
import de.elletec.plus.functionality.search.GetSearchWithMediaAccessUseCase;
import de.elletec.plus.functionality.search.GetTopicWorldsUseCase;
import de.elletec.plus.functionality.search.RecentSearchesDelegateImpl;
import de.elletec.plus.functionality.search.ShowBannerFeatureToggleUseCase;
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase;
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase;
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase;
import de.elletec.plus.ui.common.utils.BottomNavigationUtils;
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenContentErrorHandler;
import de.elletec.plus.ui.mobile.search.suggestions.SearchSuggestionsDelegateImpl;
import de.elletec.plus.ui.mobile.search.topicworlds.SearchTopicWorldTeaserViewedDelegateImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SearchViewModel_Factory {
  /**
   * Providers are stored unresolved. Each is read once per get call, so every ViewModel receives
   * whatever instance its provider returns then, shared or new depending on the binding. This one
   * becomes the seventh constructor argument, right after the six assisted values.
   */
  private Provider<GetAuthStateUseCase> getAuthStateUseCaseProvider;

  /**
   * Resolved in get and passed as the eighth constructor argument.
   */
  private Provider<GetSearchWithMediaAccessUseCase> getSearchWithMediaAccessUseCaseProvider;

  /**
   * Passed as the ninth argument. It is one of two feature-toggle use cases here; the other is
   * passed as the sixteenth, so the two must not be swapped.
   */
  private Provider<GetSearchFeatureToggleUseCase> getSearchFeatureToggleUseCaseProvider;

  /**
   * Passed as the tenth constructor argument.
   */
  private Provider<FetchTrackMixUseCase> fetchTrackMixUseCaseProvider;

  /**
   * Passed as the eleventh constructor argument.
   */
  private Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider;

  /**
   * Passed as the twelfth constructor argument, between the selected-profile and media-tier use
   * cases.
   */
  private Provider<Environment> environmentProvider;

  /**
   * Passed as the thirteenth constructor argument.
   */
  private Provider<HasAccessToMediaTierUseCase> hasAccessToMediaTierUseCaseProvider;

  /**
   * Passed as the fourteenth constructor argument.
   */
  private Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider;

  /**
   * Passed as the fifteenth constructor argument.
   */
  private Provider<StartPlayableUseCase> startPlayableUseCaseProvider;

  /**
   * Passed as the sixteenth argument; it is the second feature-toggle type after the one passed
   * ninth.
   */
  private Provider<ShowBannerFeatureToggleUseCase> showBannerFeatureToggleUseCaseProvider;

  /**
   * Passed as the seventeenth constructor argument.
   */
  private Provider<GetSearchHeroTeaserDataUseCase> getSearchHeroTeaserDataUseCaseProvider;

  /**
   * Passed as the eighteenth constructor argument.
   */
  private Provider<GetTopicWorldsUseCase> getTopicWorldsUseCaseProvider;

  /**
   * Passed as the nineteenth constructor argument.
   */
  private Provider<BottomNavigationUtils> bottomNavigationUtilsProvider;

  /**
   * Requested by its concrete Impl type, so the binding must provide that class itself rather than
   * only an interface it implements. Passed twentieth.
   */
  private Provider<RecentSearchesDelegateImpl> recentSearchesDelegateImplProvider;

  /**
   * Also keyed by a concrete Impl class and passed as the twenty-first argument.
   */
  private Provider<SearchSuggestionsDelegateImpl> searchSuggestionsDelegateImplProvider;

  /**
   * Passed as the twenty-second constructor argument.
   */
  private Provider<StringHelper> stringHelperProvider;

  /**
   * Passed as the twenty-third constructor argument.
   */
  private Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider;

  /**
   * Passed as the twenty-fourth constructor argument.
   */
  private Provider<FullScreenContentErrorHandler> fullScreenContentErrorHandlerProvider;

  /**
   * Another concrete Impl key, passed as the twenty-fifth argument.
   */
  private Provider<SearchTopicWorldTeaserViewedDelegateImpl> searchTopicWorldTeaserViewedDelegateImplProvider;

  /**
   * Passed as the twenty-sixth and last constructor argument.
   */
  private Provider<GetConnectivityStateUseCase> getConnectivityStateUseCaseProvider;

  /**
   * Stores the twenty providers in the order create receives them. Matching is by position, so
   * adding a dependency means changing the constructor, create, newInstance and get together.
   */
  public SearchViewModel_Factory(
      Provider<GetAuthStateUseCase> getAuthStateUseCaseProvider,
      Provider<GetSearchWithMediaAccessUseCase> getSearchWithMediaAccessUseCaseProvider,
      Provider<GetSearchFeatureToggleUseCase> getSearchFeatureToggleUseCaseProvider,
      Provider<FetchTrackMixUseCase> fetchTrackMixUseCaseProvider,
      Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider,
      Provider<Environment> environmentProvider,
      Provider<HasAccessToMediaTierUseCase> hasAccessToMediaTierUseCaseProvider,
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider,
      Provider<StartPlayableUseCase> startPlayableUseCaseProvider,
      Provider<ShowBannerFeatureToggleUseCase> showBannerFeatureToggleUseCaseProvider,
      Provider<GetSearchHeroTeaserDataUseCase> getSearchHeroTeaserDataUseCaseProvider,
      Provider<GetTopicWorldsUseCase> getTopicWorldsUseCaseProvider,
      Provider<BottomNavigationUtils> bottomNavigationUtilsProvider,
      Provider<RecentSearchesDelegateImpl> recentSearchesDelegateImplProvider,
      Provider<SearchSuggestionsDelegateImpl> searchSuggestionsDelegateImplProvider,
      Provider<StringHelper> stringHelperProvider,
      Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider,
      Provider<FullScreenContentErrorHandler> fullScreenContentErrorHandlerProvider,
      Provider<SearchTopicWorldTeaserViewedDelegateImpl> searchTopicWorldTeaserViewedDelegateImplProvider,
      Provider<GetConnectivityStateUseCase> getConnectivityStateUseCaseProvider) {
    this.getAuthStateUseCaseProvider = getAuthStateUseCaseProvider;
    this.getSearchWithMediaAccessUseCaseProvider = getSearchWithMediaAccessUseCaseProvider;
    this.getSearchFeatureToggleUseCaseProvider = getSearchFeatureToggleUseCaseProvider;
    this.fetchTrackMixUseCaseProvider = fetchTrackMixUseCaseProvider;
    this.getSelectedProfileUseCaseProvider = getSelectedProfileUseCaseProvider;
    this.environmentProvider = environmentProvider;
    this.hasAccessToMediaTierUseCaseProvider = hasAccessToMediaTierUseCaseProvider;
    this.trackAnalyticsEventUseCaseProvider = trackAnalyticsEventUseCaseProvider;
    this.startPlayableUseCaseProvider = startPlayableUseCaseProvider;
    this.showBannerFeatureToggleUseCaseProvider = showBannerFeatureToggleUseCaseProvider;
    this.getSearchHeroTeaserDataUseCaseProvider = getSearchHeroTeaserDataUseCaseProvider;
    this.getTopicWorldsUseCaseProvider = getTopicWorldsUseCaseProvider;
    this.bottomNavigationUtilsProvider = bottomNavigationUtilsProvider;
    this.recentSearchesDelegateImplProvider = recentSearchesDelegateImplProvider;
    this.searchSuggestionsDelegateImplProvider = searchSuggestionsDelegateImplProvider;
    this.stringHelperProvider = stringHelperProvider;
    this.sendErrorLogUseCaseProvider = sendErrorLogUseCaseProvider;
    this.fullScreenContentErrorHandlerProvider = fullScreenContentErrorHandlerProvider;
    this.searchTopicWorldTeaserViewedDelegateImplProvider = searchTopicWorldTeaserViewedDelegateImplProvider;
    this.getConnectivityStateUseCaseProvider = getConnectivityStateUseCaseProvider;
  }

  /**
   * Static counterpart of the constructor with the same parameter order; it does nothing but
   * construct.
   */
  public static SearchViewModel_Factory create(
      Provider<GetAuthStateUseCase> getAuthStateUseCaseProvider,
      Provider<GetSearchWithMediaAccessUseCase> getSearchWithMediaAccessUseCaseProvider,
      Provider<GetSearchFeatureToggleUseCase> getSearchFeatureToggleUseCaseProvider,
      Provider<FetchTrackMixUseCase> fetchTrackMixUseCaseProvider,
      Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider,
      Provider<Environment> environmentProvider,
      Provider<HasAccessToMediaTierUseCase> hasAccessToMediaTierUseCaseProvider,
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider,
      Provider<StartPlayableUseCase> startPlayableUseCaseProvider,
      Provider<ShowBannerFeatureToggleUseCase> showBannerFeatureToggleUseCaseProvider,
      Provider<GetSearchHeroTeaserDataUseCase> getSearchHeroTeaserDataUseCaseProvider,
      Provider<GetTopicWorldsUseCase> getTopicWorldsUseCaseProvider,
      Provider<BottomNavigationUtils> bottomNavigationUtilsProvider,
      Provider<RecentSearchesDelegateImpl> recentSearchesDelegateImplProvider,
      Provider<SearchSuggestionsDelegateImpl> searchSuggestionsDelegateImplProvider,
      Provider<StringHelper> stringHelperProvider,
      Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider,
      Provider<FullScreenContentErrorHandler> fullScreenContentErrorHandlerProvider,
      Provider<SearchTopicWorldTeaserViewedDelegateImpl> searchTopicWorldTeaserViewedDelegateImplProvider,
      Provider<GetConnectivityStateUseCase> getConnectivityStateUseCaseProvider) {
    return new SearchViewModel_Factory(getAuthStateUseCaseProvider, getSearchWithMediaAccessUseCaseProvider, getSearchFeatureToggleUseCaseProvider, fetchTrackMixUseCaseProvider, getSelectedProfileUseCaseProvider, environmentProvider, hasAccessToMediaTierUseCaseProvider, trackAnalyticsEventUseCaseProvider, startPlayableUseCaseProvider, showBannerFeatureToggleUseCaseProvider, getSearchHeroTeaserDataUseCaseProvider, getTopicWorldsUseCaseProvider, bottomNavigationUtilsProvider, recentSearchesDelegateImplProvider, searchSuggestionsDelegateImplProvider, stringHelperProvider, sendErrorLogUseCaseProvider, fullScreenContentErrorHandlerProvider, searchTopicWorldTeaserViewedDelegateImplProvider, getConnectivityStateUseCaseProvider);
  }

  /**
   * Builds the ViewModel from values that are already resolved, with no providers involved, so a
   * caller can supply every dependency itself. Parameters one to six are the assisted values and
   * seven to twenty-six the dependencies.
   */
  public static SearchViewModel newInstance(ImageSizePx contentImageSize,
      ImageSizePx logoImageSize, ImageSizePx profileImageSize, ImageSizePx topicWorldHeroSize,
      ImageSizePx topicWorldTeaserSize, boolean showPremiumBadge,
      GetAuthStateUseCase getAuthStateUseCase,
      GetSearchWithMediaAccessUseCase getSearchWithMediaAccessUseCase,
      GetSearchFeatureToggleUseCase getSearchFeatureToggleUseCase,
      FetchTrackMixUseCase fetchTrackMixUseCase,
      GetSelectedProfileUseCase getSelectedProfileUseCase, Environment environment,
      HasAccessToMediaTierUseCase hasAccessToMediaTierUseCase,
      TrackAnalyticsEventUseCase trackAnalyticsEventUseCase,
      StartPlayableUseCase startPlayableUseCase,
      ShowBannerFeatureToggleUseCase showBannerFeatureToggleUseCase,
      GetSearchHeroTeaserDataUseCase getSearchHeroTeaserDataUseCase,
      GetTopicWorldsUseCase getTopicWorldsUseCase, BottomNavigationUtils bottomNavigationUtils,
      RecentSearchesDelegateImpl recentSearchesDelegateImpl,
      SearchSuggestionsDelegateImpl searchSuggestionsDelegateImpl, StringHelper stringHelper,
      SendErrorLogUseCase sendErrorLogUseCase,
      FullScreenContentErrorHandler fullScreenContentErrorHandler,
      SearchTopicWorldTeaserViewedDelegateImpl searchTopicWorldTeaserViewedDelegateImpl,
      GetConnectivityStateUseCase getConnectivityStateUseCase) {
    return new SearchViewModel(contentImageSize, logoImageSize, profileImageSize, topicWorldHeroSize, topicWorldTeaserSize, showPremiumBadge, getAuthStateUseCase, getSearchWithMediaAccessUseCase, getSearchFeatureToggleUseCase, fetchTrackMixUseCase, getSelectedProfileUseCase, environment, hasAccessToMediaTierUseCase, trackAnalyticsEventUseCase, startPlayableUseCase, showBannerFeatureToggleUseCase, getSearchHeroTeaserDataUseCase, getTopicWorldsUseCase, bottomNavigationUtils, recentSearchesDelegateImpl, searchSuggestionsDelegateImpl, stringHelper, sendErrorLogUseCase, fullScreenContentErrorHandler, searchTopicWorldTeaserViewedDelegateImpl, getConnectivityStateUseCase);
  }

  /**
   * Takes only the six assisted values; the other twenty come from the stored providers. For
   * example, contentImageSize becomes the first constructor argument and the connectivity
   * provider's result the twenty-sixth.
   */
  public SearchViewModel get(ImageSizePx contentImageSize, ImageSizePx logoImageSize,
      ImageSizePx profileImageSize, ImageSizePx topicWorldHeroSize,
      ImageSizePx topicWorldTeaserSize, boolean showPremiumBadge) {
    // Java evaluates the arguments left to right, so the providers are read in field order. A
    // provider that throws stops construction before any later provider is read.
    return newInstance(contentImageSize, logoImageSize, profileImageSize, topicWorldHeroSize, topicWorldTeaserSize, showPremiumBadge, getAuthStateUseCaseProvider.get(), getSearchWithMediaAccessUseCaseProvider.get(), getSearchFeatureToggleUseCaseProvider.get(), fetchTrackMixUseCaseProvider.get(), getSelectedProfileUseCaseProvider.get(), environmentProvider.get(), hasAccessToMediaTierUseCaseProvider.get(), trackAnalyticsEventUseCaseProvider.get(), startPlayableUseCaseProvider.get(), showBannerFeatureToggleUseCaseProvider.get(), getSearchHeroTeaserDataUseCaseProvider.get(), getTopicWorldsUseCaseProvider.get(), bottomNavigationUtilsProvider.get(), recentSearchesDelegateImplProvider.get(), searchSuggestionsDelegateImplProvider.get(), stringHelperProvider.get(), sendErrorLogUseCaseProvider.get(), fullScreenContentErrorHandlerProvider.get(), searchTopicWorldTeaserViewedDelegateImplProvider.get(), getConnectivityStateUseCaseProvider.get());
  }
}
