/*
 * Fills three fields of a LiveEventDetailsFragment from Dagger providers: the view model assisted
 * factory, the in-app message handler and the GetLiveEventRrnUseCase. injectMembers pulls one
 * value from each provider and hands it to a static setter. Callers can also use the setters
 * directly with values they already hold.
 */
package de.elletec.plus.ui.mobile.watch.liveevent.details.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.functionality.watch.liveevent.GetLiveEventRrnUseCase;
import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler;
import de.elletec.plus.ui.mobile.watch.liveevent.details.viewmodel.LiveEventDetailsViewModelAssistedFactory;

@QualifierMetadata
@DaggerGenerated
public final class LiveEventDetailsFragment_MembersInjector implements MembersInjector<LiveEventDetailsFragment> {
  /**
   * Held as a provider rather than as a value, so nothing is obtained until injectMembers runs.
   */
  private final Provider<LiveEventDetailsViewModelAssistedFactory> viewModelAssistedFactoryProvider;

  private final Provider<BrazeInAppMessageHandler> brazeInAppMessageHandlerProvider;

  private final Provider<GetLiveEventRrnUseCase> getLiveEventRrnUseCaseProvider;

  public LiveEventDetailsFragment_MembersInjector(
      Provider<LiveEventDetailsViewModelAssistedFactory> viewModelAssistedFactoryProvider,
      Provider<BrazeInAppMessageHandler> brazeInAppMessageHandlerProvider,
      Provider<GetLiveEventRrnUseCase> getLiveEventRrnUseCaseProvider) {
    this.viewModelAssistedFactoryProvider = viewModelAssistedFactoryProvider;
    this.brazeInAppMessageHandlerProvider = brazeInAppMessageHandlerProvider;
    this.getLiveEventRrnUseCaseProvider = getLiveEventRrnUseCaseProvider;
  }

  /**
   * Runs the three steps in field order. Each call takes a value from its provider, so whether
   * instances are shared between fragments depends on how each binding is scoped.
   */
  @Override
  public void injectMembers(LiveEventDetailsFragment instance) {
    injectViewModelAssistedFactory(instance, viewModelAssistedFactoryProvider().get());
    injectBrazeInAppMessageHandler(instance, brazeInAppMessageHandlerProvider().get());
    injectGetLiveEventRrnUseCase(instance, getLiveEventRrnUseCaseProvider().get());
  }

  /**
   * Writes straight to the field, so the fragment's field must be visible from this package and
   * cannot be final.
   */
  public static void injectViewModelAssistedFactory(LiveEventDetailsFragment instance,
      LiveEventDetailsViewModelAssistedFactory viewModelAssistedFactory) {
    instance.viewModelAssistedFactory = viewModelAssistedFactory;
  }

  public static void injectBrazeInAppMessageHandler(LiveEventDetailsFragment instance,
      BrazeInAppMessageHandler brazeInAppMessageHandler) {
    instance.brazeInAppMessageHandler = brazeInAppMessageHandler;
  }

  public static void injectGetLiveEventRrnUseCase(LiveEventDetailsFragment instance,
      GetLiveEventRrnUseCase liveEventRrnUseCase) {
    instance.getLiveEventRrnUseCase = liveEventRrnUseCase;
  }

  /**
   * Plain accessors that return the providers held since construction.
   */
  private Provider<LiveEventDetailsViewModelAssistedFactory> viewModelAssistedFactoryProvider() {
    return viewModelAssistedFactoryProvider;
  }

  private Provider<BrazeInAppMessageHandler> brazeInAppMessageHandlerProvider() {
    return brazeInAppMessageHandlerProvider;
  }

  private Provider<GetLiveEventRrnUseCase> getLiveEventRrnUseCaseProvider() {
    return getLiveEventRrnUseCaseProvider;
  }
}
