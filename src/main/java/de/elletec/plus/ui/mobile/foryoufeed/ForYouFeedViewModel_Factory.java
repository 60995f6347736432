/*
 * Builds ForYouFeedViewModel instances from Dagger-provided dependencies plus one value given at
 * call time. The constructor stores eight providers. get takes the caller's ImageSizePx, fetches
 * one object from each provider and passes everything, in the view model's constructor order, to
 * newInstance, which calls that constructor directly. The providers are the only state kept, so
 * each get call yields a new view model.
 */
package de.elletec.plus.ui.mobile.foryoufeed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.entities.imagesize.ImageSizePx;
import de.elletec.plus.functionality.core.auth.LogInUseCase;
import de.elletec.plus.functionality.core.foryoufeed.GetForYouFeedUseCase;
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase;
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase;
import de.elletec.plus.functionality.shared.mediapermissions.GetMediaPermissionsUseCase;
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase;
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener;
import de.elletec.plus.ui.common.utils.BottomNavigationUtils;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ForYouFeedViewModel_Factory {
  /**
   * There is one provider per injected constructor parameter. The image size is the only parameter
   * without one, because the caller passes it to get.
   */
  private Provider<GetForYouFeedUseCase> getForYouFeedUseCaseProvider;

  private Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider;

  private Provider<LogInUseCase> logInUseCaseProvider;

  private Provider<GetMediaPermissionsUseCase> getMediaPermissionsUseCaseProvider;

  private Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider;

  private Provider<BottomNavigationUtils> bottomNavigationUtilsProvider;

  private Provider<OnTrackableTeaserEventListener> onTrackableTeaserEventListenerProvider;

  private Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider;

  public ForYouFeedViewModel_Factory(Provider<GetForYouFeedUseCase> getForYouFeedUseCaseProvider,
      Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider,
      Provider<LogInUseCase> logInUseCaseProvider,
      Provider<GetMediaPermissionsUseCase> getMediaPermissionsUseCaseProvider,
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider,
      Provider<BottomNavigationUtils> bottomNavigationUtilsProvider,
      Provider<OnTrackableTeaserEventListener> onTrackableTeaserEventListenerProvider,
      Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider) {
    this.getForYouFeedUseCaseProvider = getForYouFeedUseCaseProvider;
    this.getSelectedProfileUseCaseProvider = getSelectedProfileUseCaseProvider;
    this.logInUseCaseProvider = logInUseCaseProvider;
    this.getMediaPermissionsUseCaseProvider = getMediaPermissionsUseCaseProvider;
    this.trackAnalyticsEventUseCaseProvider = trackAnalyticsEventUseCaseProvider;
    this.bottomNavigationUtilsProvider = bottomNavigationUtilsProvider;
    this.onTrackableTeaserEventListenerProvider = onTrackableTeaserEventListenerProvider;
    this.sendErrorLogUseCaseProvider = sendErrorLogUseCaseProvider;
  }

  /**
   * Each call fetches from all eight providers again and builds a new view model. imageSize goes
   * eighth, between the teaser listener and the error-log use case, because the arguments must
   * follow newInstance's parameter order exactly. Keep that order when parameters are added or
   * removed.
   */
  public ForYouFeedViewModel get(ImageSizePx imageSize) {
    return newInstance(getForYouFeedUseCaseProvider.get(), getSelectedProfileUseCaseProvider.get(), logInUseCaseProvider.get(), getMediaPermissionsUseCaseProvider.get(), trackAnalyticsEventUseCaseProvider.get(), bottomNavigationUtilsProvider.get(), onTrackableTeaserEventListenerProvider.get(), imageSize, sendErrorLogUseCaseProvider.get());
  }

  /**
   * Lets code that already holds every dependency build a view model without providers. It only
   * forwards its arguments to the constructor, unchanged and in the same order.
   */
  public static ForYouFeedViewModel newInstance(GetForYouFeedUseCase getForYouFeedUseCase,
      GetSelectedProfileUseCase getSelectedProfileUseCase, LogInUseCase logInUseCase,
      GetMediaPermissionsUseCase getMediaPermissionsUseCase,
      TrackAnalyticsEventUseCase trackAnalyticsEventUseCase, BottomNavigationUtils bottomNavigationUtils,
      OnTrackableTeaserEventListener onTrackableTeaserEventListener, ImageSizePx imageSize,
      SendErrorLogUseCase sendErrorLogUseCase) {
    return new ForYouFeedViewModel(getForYouFeedUseCase, getSelectedProfileUseCase, logInUseCase, getMediaPermissionsUseCase, trackAnalyticsEventUseCase, bottomNavigationUtils, onTrackableTeaserEventListener, imageSize, sendErrorLogUseCase);
  }
}
