/*
 * Builds GoogleWatchActivityHandler objects for Dagger from eight providers: the Context, use
 * cases for the current media info, player progress, player state, movie details, format details
 * and GetWatchUrlByRrnUseCase, plus a coroutine dispatcher. create() stores the providers once.
 * get() resolves every provider again on each call, and newInstance forwards the eight values to
 * the handler's constructor in a fixed order.
 */
package de.elletec.plus.functionality.core.googleengagement;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.deeplink.GetWatchUrlByRrnUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentPlayingMediaInfoUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerProgressUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerStateUseCase;
import de.elletec.plus.functionality.watch.watchvod.formatdetails.GetFormatDetailsUseCase;
import de.elletec.plus.functionality.watch.watchvod.moviedetails.GetMovieDetailsUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The singleton scope is only metadata here; newInstance builds a fresh handler each time, so
 * sharing one instance depends on the component that wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "de.elletec.plus.utils.core.dispatchers.IoDispatcher"})
@DaggerGenerated
public final class GoogleWatchActivityHandler_Factory implements Factory<GoogleWatchActivityHandler> {
    private Provider<GetCurrentPlayingMediaInfoUseCase> currentMediaInfoUseCaseProvider;
    private Provider<CoroutineDispatcher> dispatcherProvider;
    private Provider<Context> contextProvider;
    private Provider<GetFormatDetailsUseCase> formatDetailsUseCaseProvider;
    private Provider<GetMediaPlayerProgressUseCase> mediaPlayerProgressUseCaseProvider;
    private Provider<GetMediaPlayerStateUseCase> mediaPlayerStateUseCaseProvider;
    private Provider<GetMovieDetailsUseCase> movieDetailsUseCaseProvider;
    private Provider<GetWatchUrlByRrnUseCase> watchUrlByRrnUseCaseProvider;

    // The constructor is private, so instances come only through create(). Each provider is stored
    // as given and resolved later, so building the factory builds none of the handler's
    // dependencies.
    private GoogleWatchActivityHandler_Factory(Provider<Context> contextProvider, Provider<GetCurrentPlayingMediaInfoUseCase> currentMediaInfoUseCaseProvider, Provider<GetMediaPlayerProgressUseCase> mediaPlayerProgressUseCaseProvider, Provider<GetMediaPlayerStateUseCase> mediaPlayerStateUseCaseProvider, Provider<GetMovieDetailsUseCase> movieDetailsUseCaseProvider, Provider<GetFormatDetailsUseCase> formatDetailsUseCaseProvider, Provider<GetWatchUrlByRrnUseCase> watchUrlByRrnUseCaseProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
        this.contextProvider = contextProvider;
        this.currentMediaInfoUseCaseProvider = currentMediaInfoUseCaseProvider;
        this.mediaPlayerProgressUseCaseProvider = mediaPlayerProgressUseCaseProvider;
        this.mediaPlayerStateUseCaseProvider = mediaPlayerStateUseCaseProvider;
        this.movieDetailsUseCaseProvider = movieDetailsUseCaseProvider;
        this.formatDetailsUseCaseProvider = formatDetailsUseCaseProvider;
        this.watchUrlByRrnUseCaseProvider = watchUrlByRrnUseCaseProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    // Static entry point that wraps the eight providers in a new factory. A null provider is
    // stored as is and only fails, with a NullPointerException, when get() calls it.
    public static GoogleWatchActivityHandler_Factory create(Provider<Context> contextProvider, Provider<GetCurrentPlayingMediaInfoUseCase> currentMediaInfoUseCaseProvider, Provider<GetMediaPlayerProgressUseCase> mediaPlayerProgressUseCaseProvider, Provider<GetMediaPlayerStateUseCase> mediaPlayerStateUseCaseProvider, Provider<GetMovieDetailsUseCase> movieDetailsUseCaseProvider, Provider<GetFormatDetailsUseCase> formatDetailsUseCaseProvider, Provider<GetWatchUrlByRrnUseCase> watchUrlByRrnUseCaseProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
        return new GoogleWatchActivityHandler_Factory(contextProvider, currentMediaInfoUseCaseProvider, mediaPlayerProgressUseCaseProvider, mediaPlayerStateUseCaseProvider, movieDetailsUseCaseProvider, formatDetailsUseCaseProvider, watchUrlByRrnUseCaseProvider, dispatcherProvider);
    }

    @Override
    public GoogleWatchActivityHandler get() {
        // Every call resolves all eight providers in constructor order and returns a new handler;
        // no value is cached between calls.
        return newInstance(this.contextProvider.get(), this.currentMediaInfoUseCaseProvider.get(), this.mediaPlayerProgressUseCaseProvider.get(), this.mediaPlayerStateUseCaseProvider.get(), this.movieDetailsUseCaseProvider.get(), this.formatDetailsUseCaseProvider.get(), this.watchUrlByRrnUseCaseProvider.get(), this.dispatcherProvider.get());
    }

    // Can be called without a factory, for example with hand-built use cases, since it only
    // forwards its arguments to the constructor without any checks.
    public static GoogleWatchActivityHandler newInstance(Context context, GetCurrentPlayingMediaInfoUseCase currentMediaInfoUseCase, GetMediaPlayerProgressUseCase mediaPlayerProgressUseCase, GetMediaPlayerStateUseCase mediaPlayerStateUseCase, GetMovieDetailsUseCase movieDetailsUseCase, GetFormatDetailsUseCase formatDetailsUseCase, GetWatchUrlByRrnUseCase watchUrlByRrnUseCase, CoroutineDispatcher dispatcher) {
        return new GoogleWatchActivityHandler(context, currentMediaInfoUseCase, mediaPlayerProgressUseCase, mediaPlayerStateUseCase, movieDetailsUseCase, formatDetailsUseCase, watchUrlByRrnUseCase, dispatcher);
    }
}
