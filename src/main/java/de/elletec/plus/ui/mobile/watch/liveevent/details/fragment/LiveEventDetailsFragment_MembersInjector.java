package de.elletec.plus.ui.mobile.watch.liveevent.details.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.functionality.watch.liveevent.GetLiveEventRrnUseCase;
import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler;
import de.elletec.plus.ui.mobile.common.compose.teaser.tracking.multipurpose.MPTeaserTrackInfoSender;
import de.elletec.plus.ui.mobile.watch.liveevent.details.viewmodel.LiveEventDetailsViewModelAssistedFactory;

@QualifierMetadata
@DaggerGenerated
public final class LiveEventDetailsFragment_MembersInjector implements MembersInjector<LiveEventDetailsFragment> {
  private final Provider<LiveEventDetailsViewModelAssistedFactory> viewModelAssistedFactoryProvider;

  private final Provider<BrazeInAppMessageHandler> brazeInAppMessageHandlerProvider;

  private final Provider<GetLiveEventRrnUseCase> getLiveEventRrnUseCaseProvider;

  private final Provider<MPTeaserTrackInfoSender> teaserTrackInfoSenderProvider;

  public LiveEventDetailsFragment_MembersInjector(
      Provider<LiveEventDetailsViewModelAssistedFactory> viewModelAssistedFactoryProvider,
      Provider<BrazeInAppMessageHandler> brazeInAppMessageHandlerProvider,
      Provider<GetLiveEventRrnUseCase> getLiveEventRrnUseCaseProvider,
      Provider<MPTeaserTrackInfoSender> teaserTrackInfoSenderProvider) {
    this.viewModelAssistedFactoryProvider = viewModelAssistedFactoryProvider;
    this.brazeInAppMessageHandlerProvider = brazeInAppMessageHandlerProvider;
    this.getLiveEventRrnUseCaseProvider = getLiveEventRrnUseCaseProvider;
    this.teaserTrackInfoSenderProvider = teaserTrackInfoSenderProvider;
  }

  @Override
  public void injectMembers(LiveEventDetailsFragment instance) {
    // Calls run in field order. If one provider throws, the fields after it stay unset.
    injectViewModelAssistedFactory(instance, viewModelAssistedFactoryProvider().get());
    injectBrazeInAppMessageHandler(instance, brazeInAppMessageHandlerProvider().get());
    injectGetLiveEventRrnUseCase(instance, getLiveEventRrnUseCaseProvider().get());
    injectTeaserTrackInfoSender(instance, teaserTrackInfoSenderProvider().get());
  }

  /**
   * These setters write the fields directly, so the fields must remain non-private and reachable
   * from this package.
   */
  public static void injectViewModelAssistedFactory(LiveEventDetailsFragment instance,
      LiveEventDetailsViewModelAssistedFactory viewModelAssistedFactory) {
    instance.viewModelAssistedFactory = viewModelAssistedFactory;
  }

  public static void injectBrazeInAppMessageHandler(LiveEventDetailsFragment instance,
      BrazeInAppMessageHandler brazeInAppMessageHandler) {
    instance.brazeInAppMessageHandler = brazeInAppMessageHandler;
  }

  /**
   * The provider getLiveEventRrnUseCaseProvider fills the field liveEventRrnUseCase; the names
   * differ.
   */
  public static void injectGetLiveEventRrnUseCase(LiveEventDetailsFragment instance,
      GetLiveEventRrnUseCase liveEventRrnUseCase) {
    instance.liveEventRrnUseCase = liveEventRrnUseCase;
  }

  public static void injectTeaserTrackInfoSender(LiveEventDetailsFragment instance,
      MPTeaserTrackInfoSender teaserTrackInfoSender) {
    instance.teaserTrackInfoSender = teaserTrackInfoSender;
  }

  private Provider<LiveEventDetailsViewModelAssistedFactory> viewModelAssistedFactoryProvider() {
    return viewModelAssistedFactoryProvider;
  }

  private Provider<BrazeInAppMessageHandler> brazeInAppMessageHandlerProvider() {
    return brazeInAppMessageHandlerProvider;
  }

  private Provider<GetLiveEventRrnUseCase> getLiveEventRrnUseCaseProvider() {
    return getLiveEventRrnUseCaseProvider;
  }

  private Provider<MPTeaserTrackInfoSender> teaserTrackInfoSenderProvider() {
    return teaserTrackInfoSenderProvider;
  }
}
