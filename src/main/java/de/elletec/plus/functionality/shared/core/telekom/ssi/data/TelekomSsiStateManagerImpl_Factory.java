/*
 * Supplies TelekomSsiStateManagerImpl objects through Dagger's Factory interface from eight
 * Providers: auth state, the SSI repository, the authentication, settings and profiles
 * repositories, a coroutine dispatcher, an error-log use case and a device type. The constructor
 * or create stores the providers once. Each get() pulls a value from all eight and forwards them,
 * in that order, to newInstance, which passes them straight to the state manager constructor.
 * Calls share no state beyond the stored providers.
 */
package de.elletec.plus.functionality.shared.core.telekom.ssi.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.framework.utils.DeviceType;
import de.elletec.plus.functionality.core.auth.abstractions.AuthStateProvider;
import de.elletec.plus.functionality.core.auth.abstractions.AuthenticationRepository;
import de.elletec.plus.functionality.core.profile.abstractions.ProfilesRepository;
import de.elletec.plus.functionality.core.settings.abstractions.SettingsRepository;
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase;
import de.elletec.plus.functionality.shared.core.telekom.ssi.abstractions.TelekomSsiRepository;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The javax.inject.Singleton scope is only recorded here as metadata. This class holds no built
 * instance, so every get() call runs the constructor again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TelekomSsiStateManagerImpl_Factory implements Factory<TelekomSsiStateManagerImpl> {
  /**
   * The eight provider fields are set only in the constructor and never reassigned. A null
   * provider is accepted here and fails with a NullPointerException only when get() dereferences
   * it.
   */
  private Provider<AuthStateProvider> authStateProviderProvider;

  private Provider<TelekomSsiRepository> telekomSsiRepositoryProvider;

  private Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  private Provider<ProfilesRepository> profilesRepositoryProvider;

  private Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider;

  private Provider<DeviceType> deviceTypeProvider;

  public TelekomSsiStateManagerImpl_Factory(Provider<AuthStateProvider> authStateProviderProvider,
      Provider<TelekomSsiRepository> telekomSsiRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ProfilesRepository> profilesRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider,
      Provider<DeviceType> deviceTypeProvider) {
    this.authStateProviderProvider = authStateProviderProvider;
    this.telekomSsiRepositoryProvider = telekomSsiRepositoryProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.profilesRepositoryProvider = profilesRepositoryProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.sendErrorLogUseCaseProvider = sendErrorLogUseCaseProvider;
    this.deviceTypeProvider = deviceTypeProvider;
  }

  /**
   * Same as calling the constructor. It performs no checks and calls no provider, so no dependency
   * is resolved until get().
   */
  public static TelekomSsiStateManagerImpl_Factory create(
      Provider<AuthStateProvider> authStateProviderProvider,
      Provider<TelekomSsiRepository> telekomSsiRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ProfilesRepository> profilesRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider,
      Provider<DeviceType> deviceTypeProvider) {
    return new TelekomSsiStateManagerImpl_Factory(authStateProviderProvider, telekomSsiRepositoryProvider, authenticationRepositoryProvider, settingsRepositoryProvider, profilesRepositoryProvider, coroutineDispatcherProvider, sendErrorLogUseCaseProvider, deviceTypeProvider);
  }

  @Override
  public TelekomSsiStateManagerImpl get() {
    // Each of the eight providers is queried once per call, left to right as Java evaluates
    // arguments. If, say, the settings provider throws, the profiles, dispatcher, error-log and
    // device-type providers are never reached and no state manager is built.
    return newInstance(authStateProviderProvider.get(), telekomSsiRepositoryProvider.get(), authenticationRepositoryProvider.get(), settingsRepositoryProvider.get(), profilesRepositoryProvider.get(), coroutineDispatcherProvider.get(), sendErrorLogUseCaseProvider.get(), deviceTypeProvider.get());
  }

  /**
   * Lets callers that already hold the eight dependencies build the manager directly, skipping the
   * providers. The parameter order mirrors get() and the constructor.
   */
  public static TelekomSsiStateManagerImpl newInstance(AuthStateProvider authStateProvider,
      TelekomSsiRepository telekomSsiRepository, AuthenticationRepository authenticationRepository,
      SettingsRepository settingsRepository, ProfilesRepository profilesRepository,
      CoroutineDispatcher coroutineDispatcher, SendErrorLogUseCase sendErrorLogUseCase,
      DeviceType deviceType) {
    return new TelekomSsiStateManagerImpl(authStateProvider, telekomSsiRepository, authenticationRepository, settingsRepository, profilesRepository, coroutineDispatcher, sendErrorLogUseCase, deviceType);
  }
}
