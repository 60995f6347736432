/*
 * Builds CbcAudioPlayerWrapperImpl objects from eleven providers, one for each constructor
 * argument. The static create method wraps a set of providers in a new factory. get then asks
 * every provider for a value and hands the results to newInstance, which calls the constructor
 * directly. newInstance can also be called on its own with ready-made objects, skipping the
 * providers. No state is shared beyond the stored providers, and the only order required is that
 * the factory exists before get is called.
 */
package de.elletec.plus.functionality.player.cbcaudio;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.cyletra.vp2gen.PlayerControlsApi;
import de.cyletra.vp2gen.PlaylistApi;
import de.cyletra.vp2gen.plugin.PlayerPluginApi;
import de.elletec.plus.functionality.core.auth.GetAuthDataWithOldTokenUseCase;
import de.elletec.plus.functionality.core.auth.GetAuthenticationDataUseCase;
import de.elletec.plus.functionality.player.cbccommon.GetClientIdentifierUseCase;
import de.elletec.plus.functionality.player.radioadslots.GetRadioStationDetailsUseCase;
import de.elletec.plus.functionality.utils.core.logger.Logger;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The scope annotation only records that the bound type is Singleton-scoped. get below builds a
 * new wrapper on every call, so a single shared instance depends on whoever caches this factory's
 * output.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CbcAudioPlayerWrapperImpl_Factory implements Factory<CbcAudioPlayerWrapperImpl> {
	/**
	 * Each field holds the source of one constructor argument. None is read until get runs, so a
	 * provider that cannot produce its value only fails on the first get call.
	 */
	private Provider<CoroutineDispatcher> dispatcherProvider;

	private Provider<GetRadioStationDetailsUseCase> radioStationDetailsUseCaseProvider;

	private Provider<GetAuthenticationDataUseCase> authenticationDataUseCaseProvider;

	private Provider<GetAuthDataWithOldTokenUseCase> authDataWithOldTokenUseCaseProvider;

	private Provider<CreateMpaAudioPlayerUseCase> mpaAudioPlayerUseCaseProvider;

	private Provider<GetClientIdentifierUseCase> clientIdentifierUseCaseProvider;

	private Provider<CreateAudioServiceNotificationUseCase> audioServiceNotificationUseCaseProvider;

	private Provider<PlayerControlsApi> playerControlsApiProvider;

	private Provider<PlaylistApi> playlistApiProvider;

	private Provider<PlayerPluginApi> playerPluginApiProvider;

	private Provider<Logger> loggerProvider;

	/**
	 * Keeps the providers without calling any of them. No null checks happen here, so a null
	 * provider only throws a NullPointerException later, when get dereferences it.
	 */
	public CbcAudioPlayerWrapperImpl_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
			Provider<GetRadioStationDetailsUseCase> radioStationDetailsUseCaseProvider,
			Provider<GetAuthenticationDataUseCase> authenticationDataUseCaseProvider,
			Provider<GetAuthDataWithOldTokenUseCase> authDataWithOldTokenUseCaseProvider,
			Provider<CreateMpaAudioPlayerUseCase> mpaAudioPlayerUseCaseProvider,
			Provider<GetClientIdentifierUseCase> clientIdentifierUseCaseProvider,
			Provider<CreateAudioServiceNotificationUseCase> audioServiceNotificationUseCaseProvider,
			Provider<PlayerControlsApi> playerControlsApiProvider,
			Provider<PlaylistApi> playlistApiProvider,
			Provider<PlayerPluginApi> playerPluginApiProvider, Provider<Logger> loggerProvider) {
		this.dispatcherProvider = dispatcherProvider;
		this.radioStationDetailsUseCaseProvider = radioStationDetailsUseCaseProvider;
		this.authenticationDataUseCaseProvider = authenticationDataUseCaseProvider;
		this.authDataWithOldTokenUseCaseProvider = authDataWithOldTokenUseCaseProvider;
		this.mpaAudioPlayerUseCaseProvider = mpaAudioPlayerUseCaseProvider;
		this.clientIdentifierUseCaseProvider = clientIdentifierUseCaseProvider;
		this.audioServiceNotificationUseCaseProvider = audioServiceNotificationUseCaseProvider;
		this.playerControlsApiProvider = playerControlsApiProvider;
		this.playlistApiProvider = playlistApiProvider;
		this.playerPluginApiProvider = playerPluginApiProvider;
		this.loggerProvider = loggerProvider;
	}

	/**
	 * Static entry point that wraps the given providers in a new factory. It adds no checks or
	 * caching over the constructor, so two calls give two independent factories.
	 */
	public static CbcAudioPlayerWrapperImpl_Factory create(
			Provider<CoroutineDispatcher> dispatcherProvider,
			Provider<GetRadioStationDetailsUseCase> radioStationDetailsUseCaseProvider,
			Provider<GetAuthenticationDataUseCase> authenticationDataUseCaseProvider,
			Provider<GetAuthDataWithOldTokenUseCase> authDataWithOldTokenUseCaseProvider,
			Provider<CreateMpaAudioPlayerUseCase> mpaAudioPlayerUseCaseProvider,
			Provider<GetClientIdentifierUseCase> clientIdentifierUseCaseProvider,
			Provider<CreateAudioServiceNotificationUseCase> audioServiceNotificationUseCaseProvider,
			Provider<PlayerControlsApi> playerControlsApiProvider,
			Provider<PlaylistApi> playlistApiProvider,
			Provider<PlayerPluginApi> playerPluginApiProvider, Provider<Logger> loggerProvider) {
		return new CbcAudioPlayerWrapperImpl_Factory(dispatcherProvider, radioStationDetailsUseCaseProvider, authenticationDataUseCaseProvider, authDataWithOldTokenUseCaseProvider, mpaAudioPlayerUseCaseProvider, clientIdentifierUseCaseProvider, audioServiceNotificationUseCaseProvider, playerControlsApiProvider, playlistApiProvider, playerPluginApiProvider, loggerProvider);
	}

	@Override
	public CbcAudioPlayerWrapperImpl get() {
		// Java evaluates arguments left to right, so the providers are queried in field order,
		// dispatcher first and logger last. If, say, the fourth provider throws, the first three
		// values have already been obtained and no wrapper is built.
		return newInstance(dispatcherProvider.get(), radioStationDetailsUseCaseProvider.get(), authenticationDataUseCaseProvider.get(), authDataWithOldTokenUseCaseProvider.get(), mpaAudioPlayerUseCaseProvider.get(), clientIdentifierUseCaseProvider.get(), audioServiceNotificationUseCaseProvider.get(), playerControlsApiProvider.get(), playlistApiProvider.get(), playerPluginApiProvider.get(), loggerProvider.get());
	}

	/**
	 * Takes dependencies that are already resolved and passes them to the constructor by position.
	 * The eleven parameters map one to one onto the providers above, so a new constructor
	 * dependency needs a field, a constructor parameter, a create parameter and an argument here,
	 * all in the same position.
	 */
	public static CbcAudioPlayerWrapperImpl newInstance(
			CoroutineDispatcher dispatcher, GetRadioStationDetailsUseCase radioStationDetailsUseCase,
			GetAuthenticationDataUseCase authenticationDataUseCase,
			GetAuthDataWithOldTokenUseCase authDataWithOldTokenUseCase,
			CreateMpaAudioPlayerUseCase mpaAudioPlayerUseCase,
			GetClientIdentifierUseCase clientIdentifierUseCase,
			CreateAudioServiceNotificationUseCase audioServiceNotificationUseCase,
			PlayerControlsApi playerControlsApi, PlaylistApi playlistApi,
			PlayerPluginApi playerPluginApi, Logger logger) {
		return new CbcAudioPlayerWrapperImpl(dispatcher, radioStationDetailsUseCase, authenticationDataUseCase, authDataWithOldTokenUseCase, mpaAudioPlayerUseCase, clientIdentifierUseCase, audioServiceNotificationUseCase, playerControlsApi, playlistApi, playerPluginApi, logger);
	}
}
