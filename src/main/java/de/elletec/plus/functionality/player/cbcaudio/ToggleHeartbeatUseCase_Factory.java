/*
 * Supplies ToggleHeartbeatUseCase objects from six providers: a coroutine dispatcher, the feature
 * toggles repository, the Cbc audio and Deezer player wrappers, and two heartbeat senders, one for
 * music and one for podcasts. The constructor or create keeps the providers. get resolves them
 * left to right and passes the values to newInstance, which calls the constructor in the same
 * positional order. The audio wrapper comes in through the CbcAudioPlayerWrapper interface rather
 * than the CbcAudioPlayerWrapperImpl type built in this package, so whatever the graph binds to
 * that interface is used.
 */
package de.elletec.plus.functionality.player.cbcaudio;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.SendMusicPurposeManagedHeartbeatUseCase;
import de.elletec.plus.functionality.player.cbcaudio.abstractions.CbcAudioPlayerWrapper;
import de.elletec.plus.functionality.player.deezer.abstractions.DeezerPlayerWrapper;
import de.elletec.plus.functionality.podcast.abstractions.usecases.SendPodcastHeartbeatUseCase;
import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Unscoped here: get builds a new use case on each call. The wrappers passed in are whatever their
 * providers return, which may be the same object every time.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ToggleHeartbeatUseCase_Factory implements Factory<ToggleHeartbeatUseCase> {
	private Provider<CoroutineDispatcher> dispatcherProvider;

	private Provider<FeatureTogglesRepository> featureTogglesRepositoryProvider;

	/**
	 * Typed by the interface, so this factory does not depend on which implementation backs the
	 * wrapper.
	 */
	private Provider<CbcAudioPlayerWrapper> cbcAudioPlayerWrapperProvider;

	private Provider<DeezerPlayerWrapper> deezerPlayerWrapperProvider;

	private Provider<SendMusicPurposeManagedHeartbeatUseCase> sendMusicPurposeManagedHeartbeatUseCaseProvider;

	private Provider<SendPodcastHeartbeatUseCase> sendPodcastHeartbeatUseCaseProvider;

	public ToggleHeartbeatUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
			Provider<FeatureTogglesRepository> featureTogglesRepositoryProvider,
			Provider<CbcAudioPlayerWrapper> cbcAudioPlayerWrapperProvider,
			Provider<DeezerPlayerWrapper> deezerPlayerWrapperProvider,
			Provider<SendMusicPurposeManagedHeartbeatUseCase> sendMusicPurposeManagedHeartbeatUseCaseProvider,
			Provider<SendPodcastHeartbeatUseCase> sendPodcastHeartbeatUseCaseProvider) {
		this.dispatcherProvider = dispatcherProvider;
		this.featureTogglesRepositoryProvider = featureTogglesRepositoryProvider;
		this.cbcAudioPlayerWrapperProvider = cbcAudioPlayerWrapperProvider;
		this.deezerPlayerWrapperProvider = deezerPlayerWrapperProvider;
		this.sendMusicPurposeManagedHeartbeatUseCaseProvider = sendMusicPurposeManagedHeartbeatUseCaseProvider;
		this.sendPodcastHeartbeatUseCaseProvider = sendPodcastHeartbeatUseCaseProvider;
	}

	public static ToggleHeartbeatUseCase_Factory create(Provider<CoroutineDispatcher> dispatcherProvider,
			Provider<FeatureTogglesRepository> featureTogglesRepositoryProvider,
			Provider<CbcAudioPlayerWrapper> cbcAudioPlayerWrapperProvider,
			Provider<DeezerPlayerWrapper> deezerPlayerWrapperProvider,
			Provider<SendMusicPurposeManagedHeartbeatUseCase> sendMusicPurposeManagedHeartbeatUseCaseProvider,
			Provider<SendPodcastHeartbeatUseCase> sendPodcastHeartbeatUseCaseProvider) {
		return new ToggleHeartbeatUseCase_Factory(dispatcherProvider, featureTogglesRepositoryProvider, cbcAudioPlayerWrapperProvider, deezerPlayerWrapperProvider, sendMusicPurposeManagedHeartbeatUseCaseProvider, sendPodcastHeartbeatUseCaseProvider);
	}

	@Override
	public ToggleHeartbeatUseCase get() {
		// Resolution follows the argument list: dispatcher, toggles, Cbc wrapper, Deezer wrapper,
		// music heartbeat, podcast heartbeat. A failure in the Deezer provider, for example, stops
		// construction after the first three values have been resolved.
		return newInstance(dispatcherProvider.get(), featureTogglesRepositoryProvider.get(), cbcAudioPlayerWrapperProvider.get(), deezerPlayerWrapperProvider.get(), sendMusicPurposeManagedHeartbeatUseCaseProvider.get(), sendPodcastHeartbeatUseCaseProvider.get());
	}

	/**
	 * Can be called directly with dependencies that are already built, bypassing the providers
	 * entirely.
	 */
	public static ToggleHeartbeatUseCase newInstance(CoroutineDispatcher dispatcher,
			FeatureTogglesRepository featureTogglesRepository,
			CbcAudioPlayerWrapper cbcAudioPlayerWrapper, DeezerPlayerWrapper deezerPlayerWrapper,
			SendMusicPurposeManagedHeartbeatUseCase sendMusicPurposeManagedHeartbeatUseCase,
			SendPodcastHeartbeatUseCase sendPodcastHeartbeatUseCase) {
		return new ToggleHeartbeatUseCase(dispatcher, featureTogglesRepository, cbcAudioPlayerWrapper, deezerPlayerWrapper, sendMusicPurposeManagedHeartbeatUseCase, sendPodcastHeartbeatUseCase);
	}
}
