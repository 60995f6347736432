/*
 * Builds a GetPlaybackSpeedUseCase for dependency injection from three inputs taken from their
 * providers: a coroutine dispatcher, the playback speed datasource and the selected profile use
 * case. These are passed to the constructor in exactly that order.
 */
package de.elletec.plus.functionality.player.mediaplayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase;
import de.elletec.plus.functionality.player.mediaplayer.data.PlaybackSpeedDatasource;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The metadata marks this binding as singleton scoped. newInstance still creates a fresh object on
 * every call, so the single shared instance has to be kept by whatever wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GetPlaybackSpeedUseCase_Factory implements Factory<GetPlaybackSpeedUseCase> {
  private Provider<CoroutineDispatcher> dispatcherProvider;

  private Provider<PlaybackSpeedDatasource> datasourceProvider;

  private Provider<GetSelectedProfileUseCase> selectedProfileUseCaseProvider;

  @Override
  public GetPlaybackSpeedUseCase get() {
    // The argument order must match the constructor signature below, because all three providers
    // are resolved on each get.
    return newInstance(dispatcherProvider.get(), datasourceProvider.get(), selectedProfileUseCaseProvider.get());
  }

  public static GetPlaybackSpeedUseCase newInstance(CoroutineDispatcher dispatcher,
      PlaybackSpeedDatasource datasource, GetSelectedProfileUseCase selectedProfileUseCase) {
    return new GetPlaybackSpeedUseCase(dispatcher, datasource, selectedProfileUseCase);
  }
}
