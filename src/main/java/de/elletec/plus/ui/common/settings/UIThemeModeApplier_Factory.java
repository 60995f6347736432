/*
 * Assembles UIThemeModeApplier objects from six injected values: the dark mode setting use case,
 * the platform UiModeManager, a coroutine dispatcher, an AppCompatDelegateWrapper, an integer
 * theme mode and a night mode flag. The providers are kept from the public constructor or from the
 * static create. get() resolves them all and passes them to newInstance. The two trailing values
 * arrive through boxed Integer and Boolean providers, but the applier receives plain int and
 * boolean.
 */
package de.elletec.plus.ui.common.settings;

import android.app.UiModeManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.settings.GetDarkModeSettingUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class UIThemeModeApplier_Factory implements Factory<UIThemeModeApplier> {
  private Provider<GetDarkModeSettingUseCase> darkModeSettingUseCaseProvider;

  private Provider<UiModeManager> uiModeManagerProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  private Provider<AppCompatDelegateWrapper> wrapperProvider;

  // These two boxed providers supply the primitive constructor arguments, and their values are
  // unboxed when get() passes them on.
  private Provider<Integer> themeModeProvider;

  private Provider<Boolean> nightModeEnabledProvider;

  public UIThemeModeApplier_Factory(
      Provider<GetDarkModeSettingUseCase> darkModeSettingUseCaseProvider,
      Provider<UiModeManager> uiModeManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AppCompatDelegateWrapper> wrapperProvider, Provider<Integer> themeModeProvider,
      Provider<Boolean> nightModeEnabledProvider) {
    this.darkModeSettingUseCaseProvider = darkModeSettingUseCaseProvider;
    this.uiModeManagerProvider = uiModeManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.wrapperProvider = wrapperProvider;
    this.themeModeProvider = themeModeProvider;
    this.nightModeEnabledProvider = nightModeEnabledProvider;
  }

  @Override
  public UIThemeModeApplier get() {
    // Unboxing happens in this call. If the theme mode or night mode provider returns null, a
    // NullPointerException is thrown before any applier exists. For example, an Integer holding 1
    // reaches the constructor as the int 1.
    return newInstance(darkModeSettingUseCaseProvider.get(), uiModeManagerProvider.get(), dispatcherProvider.get(), wrapperProvider.get(), themeModeProvider.get(), nightModeEnabledProvider.get());
  }

  // Static alternative to the public constructor with the same parameter order, returning a new
  // factory on each call.
  public static UIThemeModeApplier_Factory create(
      Provider<GetDarkModeSettingUseCase> darkModeSettingUseCaseProvider,
      Provider<UiModeManager> uiModeManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AppCompatDelegateWrapper> wrapperProvider, Provider<Integer> themeModeProvider,
      Provider<Boolean> nightModeEnabledProvider) {
    return new UIThemeModeApplier_Factory(darkModeSettingUseCaseProvider, uiModeManagerProvider, dispatcherProvider, wrapperProvider, themeModeProvider, nightModeEnabledProvider);
  }

  // Takes primitives, so code that calls it directly must already hold concrete int and boolean
  // values and never hits the unboxing step that get() goes through.
  public static UIThemeModeApplier newInstance(GetDarkModeSettingUseCase darkModeSettingUseCase,
      UiModeManager uiModeManager, CoroutineDispatcher dispatcher,
      AppCompatDelegateWrapper wrapper, int themeMode, boolean nightModeEnabled) {
    return new UIThemeModeApplier(darkModeSettingUseCase, uiModeManager, dispatcher, wrapper, themeMode, nightModeEnabled);
  }
}
