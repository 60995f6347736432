/*
 * Builds NavigationObserverForArtistSelectionOnboarding in two steps. The constructor takes the
 * use case that decides whether the artist selection onboarding should show, the use case that
 * records it as shown, and a coroutine dispatcher. After that, the logger is set as a field
 * through NavigationObserverForArtistSelectionOnboarding_MembersInjector. The qualifier metadata
 * names MainDispatcher, the only qualified dependency here, so the dispatcher comes from that
 * qualified binding.
 */
package de.elletec.plus.ui.mobile.main.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.SetArtistSelectionOnboardingShownUseCase;
import de.elletec.plus.functionality.music.ShouldShowArtistSelectionOnboardingUseCase;
import de.elletec.plus.functionality.utils.core.logger.Logger;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("de.elletec.plus.utils.core.dispatchers.MainDispatcher")
@DaggerGenerated
public final class NavigationObserverForArtistSelectionOnboarding_Factory implements Factory<NavigationObserverForArtistSelectionOnboarding> {
  private Provider<ShouldShowArtistSelectionOnboardingUseCase> shouldShowUseCaseProvider;

  private Provider<SetArtistSelectionOnboardingShownUseCase> setShownUseCaseProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  private Provider<Logger> loggerProvider;

  public NavigationObserverForArtistSelectionOnboarding_Factory(
      Provider<ShouldShowArtistSelectionOnboardingUseCase> shouldShowUseCaseProvider,
      Provider<SetArtistSelectionOnboardingShownUseCase> setShownUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Logger> loggerProvider) {
    this.shouldShowUseCaseProvider = shouldShowUseCaseProvider;
    this.setShownUseCaseProvider = setShownUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * newInstance leaves the logger field unset, so callers that use it without get must set the
   * logger through the members injector.
   */
  public static NavigationObserverForArtistSelectionOnboarding newInstance(
      ShouldShowArtistSelectionOnboardingUseCase shouldShowUseCase,
      SetArtistSelectionOnboardingShownUseCase setShownUseCase, CoroutineDispatcher dispatcher) {
    return new NavigationObserverForArtistSelectionOnboarding(shouldShowUseCase, setShownUseCase, dispatcher);
  }

  @Override
  public NavigationObserverForArtistSelectionOnboarding get() {
    // Construction comes first so the logger can be written into the finished instance; the logger
    // provider is asked only after the three constructor providers.
    NavigationObserverForArtistSelectionOnboarding instance = newInstance(shouldShowUseCaseProvider.get(), setShownUseCaseProvider.get(), dispatcherProvider.get());
    NavigationObserverForArtistSelectionOnboarding_MembersInjector.injectLogger(instance, loggerProvider.get());
    return instance;
  }

  /**
   * Stores all four providers, the logger one included, although only get uses the logger, and
   * only for field injection.
   */
  public static NavigationObserverForArtistSelectionOnboarding_Factory create(
      Provider<ShouldShowArtistSelectionOnboardingUseCase> shouldShowUseCaseProvider,
      Provider<SetArtistSelectionOnboardingShownUseCase> setShownUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Logger> loggerProvider) {
    return new NavigationObserverForArtistSelectionOnboarding_Factory(shouldShowUseCaseProvider, setShownUseCaseProvider, dispatcherProvider, loggerProvider);
  }
}
