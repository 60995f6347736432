/*
 * Builds a CbcVideoPlayerWrapperImpl from fifteen injected dependencies: a context, an HTTP
 * client, two coroutine dispatchers, the environment, several use cases, the player controls, a
 * logger, an event callback and activity lifecycle callbacks. The component gets this factory
 * through create(), which stores one provider per dependency. get() then pulls a value from every
 * provider and passes them to newInstance, which calls the constructor. The singleton scope is
 * recorded only as metadata, so this factory itself builds a fresh wrapper on every get().
 */
package de.elletec.plus.functionality.player.cbcvideo;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.cyletra.vp2gen.PlayerControlsApi;
import de.elletec.plus.environment.Environment;
import de.elletec.plus.functionality.core.auth.GetAuthenticationDataUseCase;
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase;
import de.elletec.plus.functionality.player.cast.SetupCastButtonUseCase;
import de.elletec.plus.functionality.player.cbccommon.GetClientIdentifierUseCase;
import de.elletec.plus.functionality.player.cbcvideo.abstractions.CbcVideoPlayerWrapper;
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase;
import de.elletec.plus.functionality.tracking.consent.GetUserConsentUseCase;
import de.elletec.plus.functionality.utils.core.logger.Logger;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"de.elletec.plus.functionality.player.cbccommon.di.CbcPlayerOkHttpClient", "de.elletec.plus.utils.core.dispatchers.MainDispatcher"})
public final class CbcVideoPlayerWrapperImpl_Factory implements Factory<CbcVideoPlayerWrapperImpl> {
  private Provider<Context> contextProvider;

  private Provider<OkHttpClient> clientProvider;

  // Both dispatcher providers have the same type, CoroutineDispatcher, and differ only by
  // position. Swapping them in create(), get() or newInstance still compiles but hands each
  // dispatcher to the wrong constructor slot.
  private Provider<CoroutineDispatcher> dispatcherProvider;

  // The qualifier metadata names MainDispatcher but does not record which of the two dispatcher
  // parameters carries it, so check the wrapper's constructor before reordering anything.
  private Provider<CoroutineDispatcher> secondaryDispatcherProvider;

  private Provider<Environment> environmentProvider;

  private Provider<GetAuthenticationDataUseCase> authenticationDataUseCaseProvider;

  private Provider<GetUserConsentUseCase> userConsentUseCaseProvider;

  private Provider<GetSelectedProfileUseCase> selectedProfileUseCaseProvider;

  private Provider<GetClientIdentifierUseCase> clientIdentifierUseCaseProvider;

  private Provider<SetupCastButtonUseCase> castButtonUseCaseProvider;

  private Provider<PlayerControlsApi> playerControlsApiProvider;

  private Provider<Logger> loggerProvider;

  // This is requested as the interface type, so the implementation the wrapper receives is
  // whatever the component binds to CbcVideoPlayerWrapper.EventCallback.
  private Provider<CbcVideoPlayerWrapper.EventCallback> eventCallbackProvider;

  // MediaPlayerSelector_Factory requests this same type, so if its binding is scoped, both
  // consumers share one lifecycle-callbacks instance.
  private Provider<CbcVideoPlayerActivityLifecycleCallbacks> lifecycleCallbacksProvider;

  private Provider<GetFeatureToggleUseCase> featureToggleUseCaseProvider;

  // The constructor is private, so callers must go through create(), which takes the providers in
  // the same order.
  private CbcVideoPlayerWrapperImpl_Factory(Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoroutineDispatcher> secondaryDispatcherProvider,
      Provider<Environment> environmentProvider,
      Provider<GetAuthenticationDataUseCase> authenticationDataUseCaseProvider,
      Provider<GetUserConsentUseCase> userConsentUseCaseProvider,
      Provider<GetSelectedProfileUseCase> selectedProfileUseCaseProvider,
      Provider<GetClientIdentifierUseCase> clientIdentifierUseCaseProvider,
      Provider<SetupCastButtonUseCase> castButtonUseCaseProvider,
      Provider<PlayerControlsApi> playerControlsApiProvider, Provider<Logger> loggerProvider,
      Provider<CbcVideoPlayerWrapper.EventCallback> eventCallbackProvider,
      Provider<CbcVideoPlayerActivityLifecycleCallbacks> lifecycleCallbacksProvider,
      Provider<GetFeatureToggleUseCase> featureToggleUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.secondaryDispatcherProvider = secondaryDispatcherProvider;
    this.environmentProvider = environmentProvider;
    this.authenticationDataUseCaseProvider = authenticationDataUseCaseProvider;
    this.userConsentUseCaseProvider = userConsentUseCaseProvider;
    this.selectedProfileUseCaseProvider = selectedProfileUseCaseProvider;
    this.clientIdentifierUseCaseProvider = clientIdentifierUseCaseProvider;
    this.castButtonUseCaseProvider = castButtonUseCaseProvider;
    this.playerControlsApiProvider = playerControlsApiProvider;
    this.loggerProvider = loggerProvider;
    this.eventCallbackProvider = eventCallbackProvider;
    this.lifecycleCallbacksProvider = lifecycleCallbacksProvider;
    this.featureToggleUseCaseProvider = featureToggleUseCaseProvider;
  }

  // This is the static entry point. It only stores the providers and calls none of them, so no
  // dependency is built until get() runs.
  public static CbcVideoPlayerWrapperImpl_Factory create(Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoroutineDispatcher> secondaryDispatcherProvider,
      Provider<Environment> environmentProvider,
      Provider<GetAuthenticationDataUseCase> authenticationDataUseCaseProvider,
      Provider<GetUserConsentUseCase> userConsentUseCaseProvider,
      Provider<GetSelectedProfileUseCase> selectedProfileUseCaseProvider,
      Provider<GetClientIdentifierUseCase> clientIdentifierUseCaseProvider,
      Provider<SetupCastButtonUseCase> castButtonUseCaseProvider,
      Provider<PlayerControlsApi> playerControlsApiProvider, Provider<Logger> loggerProvider,
      Provider<CbcVideoPlayerWrapper.EventCallback> eventCallbackProvider,
      Provider<CbcVideoPlayerActivityLifecycleCallbacks> lifecycleCallbacksProvider,
      Provider<GetFeatureToggleUseCase> featureToggleUseCaseProvider) {
    return new CbcVideoPlayerWrapperImpl_Factory(contextProvider, clientProvider, dispatcherProvider, secondaryDispatcherProvider, environmentProvider, authenticationDataUseCaseProvider, userConsentUseCaseProvider, selectedProfileUseCaseProvider, clientIdentifierUseCaseProvider, castButtonUseCaseProvider, playerControlsApiProvider, loggerProvider, eventCallbackProvider, lifecycleCallbacksProvider, featureToggleUseCaseProvider);
  }

  @Override
  public CbcVideoPlayerWrapperImpl get() {
    // Each provider is called once, left to right in constructor order. An unscoped binding
    // therefore yields a new dependency for every wrapper built, and a provider that throws stops
    // construction before the constructor runs.
    return newInstance(contextProvider.get(), clientProvider.get(), dispatcherProvider.get(), secondaryDispatcherProvider.get(), environmentProvider.get(), authenticationDataUseCaseProvider.get(), userConsentUseCaseProvider.get(), selectedProfileUseCaseProvider.get(), clientIdentifierUseCaseProvider.get(), castButtonUseCaseProvider.get(), playerControlsApiProvider.get(), loggerProvider.get(), eventCallbackProvider.get(), lifecycleCallbacksProvider.get(), featureToggleUseCaseProvider.get());
  }

  // This lets a caller that already holds the fifteen values build the wrapper without providers.
  // The argument order must match the constructor exactly, because several parameters share a
  // type.
  public static CbcVideoPlayerWrapperImpl newInstance(Context context, OkHttpClient client,
      CoroutineDispatcher dispatcher, CoroutineDispatcher secondaryDispatcher,
      Environment environment, GetAuthenticationDataUseCase authenticationDataUseCase,
      GetUserConsentUseCase userConsentUseCase, GetSelectedProfileUseCase selectedProfileUseCase,
      GetClientIdentifierUseCase clientIdentifierUseCase, SetupCastButtonUseCase castButtonUseCase,
      PlayerControlsApi playerControlsApi, Logger logger,
      CbcVideoPlayerWrapper.EventCallback eventCallback,
      CbcVideoPlayerActivityLifecycleCallbacks lifecycleCallbacks,
      GetFeatureToggleUseCase featureToggleUseCase) {
    return new CbcVideoPlayerWrapperImpl(context, client, dispatcher, secondaryDispatcher, environment, authenticationDataUseCase, userConsentUseCase, selectedProfileUseCase, clientIdentifierUseCase, castButtonUseCase, playerControlsApi, logger, eventCallback, lifecycleCallbacks, featureToggleUseCase);
  }
}
