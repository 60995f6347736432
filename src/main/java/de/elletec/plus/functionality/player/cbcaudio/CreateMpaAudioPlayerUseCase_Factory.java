/*
 * Supplies CreateMpaAudioPlayerUseCase objects from five providers: Context, Environment, a
 * notification channel creator, a source of podcast episode download states and an
 * MpaAudioPlayerFactory. The factory only holds the providers. get resolves each one in
 * declaration order and passes them to newInstance, which calls the constructor in the same
 * positional order.
 */
package de.elletec.plus.functionality.player.cbcaudio;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.environment.Environment;
import de.elletec.plus.functionality.shared.download.abstractions.GetPodcastEpisodeDownloadStatesUseCase;
import de.elletec.plus.functionality.shared.notifications.CreateNotificationChannelUseCase;

/**
 * Unscoped: no scope value is recorded, and nothing here caches the result.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateMpaAudioPlayerUseCase_Factory implements Factory<CreateMpaAudioPlayerUseCase> {
	private Provider<Context> contextProvider;

	private Provider<Environment> environmentProvider;

	private Provider<CreateNotificationChannelUseCase> createNotificationChannelUseCaseProvider;

	private Provider<GetPodcastEpisodeDownloadStatesUseCase> podcastEpisodeDownloadStatesUseCaseProvider;

	/**
	 * When this provider is backed by MpaAudioPlayerFactory_Factory, each resolution yields a
	 * fresh MpaAudioPlayerFactory built with no arguments.
	 */
	private Provider<MpaAudioPlayerFactory> mpaAudioPlayerFactoryProvider;

	/**
	 * Only stores the providers. Resolving them waits until get, so a dependency that cannot be
	 * built fails on the first get, not here.
	 */
	public CreateMpaAudioPlayerUseCase_Factory(Provider<Context> contextProvider,
			Provider<Environment> environmentProvider,
			Provider<CreateNotificationChannelUseCase> createNotificationChannelUseCaseProvider,
			Provider<GetPodcastEpisodeDownloadStatesUseCase> podcastEpisodeDownloadStatesUseCaseProvider,
			Provider<MpaAudioPlayerFactory> mpaAudioPlayerFactoryProvider) {
		this.contextProvider = contextProvider;
		this.environmentProvider = environmentProvider;
		this.createNotificationChannelUseCaseProvider = createNotificationChannelUseCaseProvider;
		this.podcastEpisodeDownloadStatesUseCaseProvider = podcastEpisodeDownloadStatesUseCaseProvider;
		this.mpaAudioPlayerFactoryProvider = mpaAudioPlayerFactoryProvider;
	}

	public static CreateMpaAudioPlayerUseCase_Factory create(Provider<Context> contextProvider,
			Provider<Environment> environmentProvider,
			Provider<CreateNotificationChannelUseCase> createNotificationChannelUseCaseProvider,
			Provider<GetPodcastEpisodeDownloadStatesUseCase> podcastEpisodeDownloadStatesUseCaseProvider,
			Provider<MpaAudioPlayerFactory> mpaAudioPlayerFactoryProvider) {
		return new CreateMpaAudioPlayerUseCase_Factory(contextProvider, environmentProvider, createNotificationChannelUseCaseProvider, podcastEpisodeDownloadStatesUseCaseProvider, mpaAudioPlayerFactoryProvider);
	}

	@Override
	public CreateMpaAudioPlayerUseCase get() {
		// Every call resolves all five providers again and returns a new use case, so two get
		// calls give two distinct objects.
		return newInstance(contextProvider.get(), environmentProvider.get(), createNotificationChannelUseCaseProvider.get(), podcastEpisodeDownloadStatesUseCaseProvider.get(), mpaAudioPlayerFactoryProvider.get());
	}

	public static CreateMpaAudioPlayerUseCase newInstance(Context context, Environment environment,
			CreateNotificationChannelUseCase createNotificationChannelUseCase,
			GetPodcastEpisodeDownloadStatesUseCase podcastEpisodeDownloadStatesUseCase,
			MpaAudioPlayerFactory mpaAudioPlayerFactory) {
		return new CreateMpaAudioPlayerUseCase(context, environment, createNotificationChannelUseCase, podcastEpisodeDownloadStatesUseCase, mpaAudioPlayerFactory);
	}
}
