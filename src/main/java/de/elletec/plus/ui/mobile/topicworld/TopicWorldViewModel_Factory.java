/*
 * Assembles a TopicWorldViewModel from two runtime values, a path and an image size, plus nine
 * dependencies taken from providers. createViewModel fetches each dependency on every call and
 * passes all eleven values to newInstance, which calls the constructor in one fixed order.
 * TopicWorldViewModelAssistedFactory_Impl is the caller that supplies the runtime values.
 */
package de.elletec.plus.ui.mobile.topicworld;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.entities.imagesize.ImageSizePx;
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase;
import de.elletec.plus.functionality.core.topicworld.GetTopicWorldMetaAndContentByPathUseCase;
import de.elletec.plus.functionality.player.cbcvideo.SelectWatchPlayerNavigationTargetUseCase;
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase;
import de.elletec.plus.functionality.watch.common.usecase.GetPlayNavigationTargetMobileUseCase;
import de.elletec.plus.functionality.watch.watchvod.player.PlayerStartedEventsUseCase;
import de.elletec.plus.ui.common.upselldialog.UpsellDialogParamsHelperWatch;
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenContentErrorHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TopicWorldViewModel_Factory {
  // The providers are raw types, and createViewModel casts each result to its dependency type.
  // Each field must hold a provider of the type it is cast to, or creating a ViewModel throws
  // ClassCastException.
  private Provider contentUseCaseProvider;

  private Provider contentMapperProvider;

  private Provider trackAnalyticsUseCaseProvider;

  private Provider errorHandlerProvider;

  private Provider playerTargetUseCaseProvider;

  private Provider upsellDialogParamsHelperProvider;

  private Provider playNavigationTargetUseCaseProvider;

  private Provider selectedProfileUseCaseProvider;

  private Provider playerStartedEventsUseCaseProvider;

  // A fresh value is requested from every provider for each ViewModel, so whether two ViewModels
  // share a dependency depends on that provider's scope. The path and image size are passed
  // through unchanged, ahead of the nine dependencies.
  public TopicWorldViewModel createViewModel(String path, ImageSizePx imageSizePx) {
    return newInstance(path, imageSizePx, (GetTopicWorldMetaAndContentByPathUseCase) contentUseCaseProvider.get(), (TopicWorldContentMapper) contentMapperProvider.get(), (TrackAnalyticsEventUseCase) trackAnalyticsUseCaseProvider.get(), (FullScreenContentErrorHandler) errorHandlerProvider.get(), (SelectWatchPlayerNavigationTargetUseCase) playerTargetUseCaseProvider.get(), (UpsellDialogParamsHelperWatch) upsellDialogParamsHelperProvider.get(), (GetPlayNavigationTargetMobileUseCase) playNavigationTargetUseCaseProvider.get(), (GetSelectedProfileUseCase) selectedProfileUseCaseProvider.get(), (PlayerStartedEventsUseCase) playerStartedEventsUseCaseProvider.get());
  }

  // Arguments go to the constructor by position in this same order. The image size parameter is
  // named magazineImageSizePx here but is the same value createViewModel receives.
  public static TopicWorldViewModel newInstance(String path,
      ImageSizePx magazineImageSizePx,
      GetTopicWorldMetaAndContentByPathUseCase contentUseCase,
      TopicWorldContentMapper contentMapper, TrackAnalyticsEventUseCase trackAnalyticsEventUseCase,
      FullScreenContentErrorHandler errorHandler,
      SelectWatchPlayerNavigationTargetUseCase playerTargetUseCase,
      UpsellDialogParamsHelperWatch upsellDialogParamsHelper,
      GetPlayNavigationTargetMobileUseCase playNavigationTargetUseCase,
      GetSelectedProfileUseCase selectedProfileUseCase,
      PlayerStartedEventsUseCase playerStartedEventsUseCase) {
    return new TopicWorldViewModel(path, magazineImageSizePx, contentUseCase, contentMapper, trackAnalyticsEventUseCase, errorHandler, playerTargetUseCase, upsellDialogParamsHelper, playNavigationTargetUseCase, selectedProfileUseCase, playerStartedEventsUseCase);
  }
}
