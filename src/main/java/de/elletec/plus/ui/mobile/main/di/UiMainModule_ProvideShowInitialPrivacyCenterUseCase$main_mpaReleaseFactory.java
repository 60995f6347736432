/*
 * Dagger factory for ShowInitialPrivacyCenterUseCase. It resolves the consent repository, the
 * environment, the settings repository and a kotlinx-datetime Clock, then passes them with the
 * module instance to UiMainModule.createShowInitialPrivacyCenterUseCase.
 */
package de.elletec.plus.ui.mobile.main.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.environment.Environment;
import de.elletec.plus.functionality.core.settings.abstractions.SettingsRepository;
import de.elletec.plus.functionality.tracking.consent.ShowInitialPrivacyCenterUseCase;
import de.elletec.plus.functionality.tracking.consent.abstraction.ConsentRepository;

import kotlinx.datetime.Clock;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UiMainModule_ProvideShowInitialPrivacyCenterUseCase$main_mpaReleaseFactory implements Factory<ShowInitialPrivacyCenterUseCase> {
  private Provider<ConsentRepository> consentRepositoryProvider;

  private Provider<Environment> environmentProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  private Provider<Clock> clockProvider;

  private UiMainModule module;

  @Override
  public ShowInitialPrivacyCenterUseCase get() {
    // All four providers are resolved on every get, so each request builds a new use case through
    // the module method; nothing is cached in this factory.
    return proxyProvideShowInitialPrivacyCenterUseCase(module, consentRepositoryProvider.get(), environmentProvider.get(), settingsRepositoryProvider.get(), clockProvider.get());
  }

  public static ShowInitialPrivacyCenterUseCase proxyProvideShowInitialPrivacyCenterUseCase(
      UiMainModule instance, ConsentRepository consentRepository, Environment environment,
      SettingsRepository settingsRepository, Clock clock) {
    // A null from createShowInitialPrivacyCenterUseCase fails here through
    // checkNotNullFromProvides rather than reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.createShowInitialPrivacyCenterUseCase(consentRepository, environment, settingsRepository, clock));
  }
}
