/*
 * Supplies CreateAudioServiceNotificationUseCase objects built from three providers: an Android
 * Context, a bitmap loader and a source of the media player activity intent. create stores the
 * providers in a new factory; get resolves them and passes the values to newInstance, which runs
 * the constructor.
 */
package de.elletec.plus.functionality.player.cbcaudio;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.LoadBitmapUseCase;
import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayerActivityIntentProvider;

/**
 * No scope is recorded, and get builds a new use case on every call, so callers never share an
 * instance through this factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateAudioServiceNotificationUseCase_Factory implements Factory<CreateAudioServiceNotificationUseCase> {
	private Provider<Context> contextProvider;

	private Provider<LoadBitmapUseCase> loadBitmapUseCaseProvider;

	private Provider<MediaPlayerActivityIntentProvider> mediaPlayerActivityIntentProviderProvider;

	public CreateAudioServiceNotificationUseCase_Factory(Provider<Context> contextProvider,
			Provider<LoadBitmapUseCase> loadBitmapUseCaseProvider,
			Provider<MediaPlayerActivityIntentProvider> mediaPlayerActivityIntentProviderProvider) {
		this.contextProvider = contextProvider;
		this.loadBitmapUseCaseProvider = loadBitmapUseCaseProvider;
		this.mediaPlayerActivityIntentProviderProvider = mediaPlayerActivityIntentProviderProvider;
	}

	public static CreateAudioServiceNotificationUseCase_Factory create(Provider<Context> contextProvider,
			Provider<LoadBitmapUseCase> loadBitmapUseCaseProvider,
			Provider<MediaPlayerActivityIntentProvider> mediaPlayerActivityIntentProviderProvider) {
		return new CreateAudioServiceNotificationUseCase_Factory(contextProvider, loadBitmapUseCaseProvider, mediaPlayerActivityIntentProviderProvider);
	}

	@Override
	public CreateAudioServiceNotificationUseCase get() {
		// Each call asks all three providers again, context first. If a provider yields a new
		// object each time, every use case gets its own dependencies.
		return newInstance(contextProvider.get(), loadBitmapUseCaseProvider.get(), mediaPlayerActivityIntentProviderProvider.get());
	}

	public static CreateAudioServiceNotificationUseCase newInstance(Context context,
			LoadBitmapUseCase loadBitmapUseCase,
			MediaPlayerActivityIntentProvider mediaPlayerActivityIntentProvider) {
		return new CreateAudioServiceNotificationUseCase(context, loadBitmapUseCase, mediaPlayerActivityIntentProvider);
	}
}
