/*
 * Creates PlaybackSpeedDatasourceImpl from a coroutine dispatcher and a Context. The qualifier
 * metadata lists an IoDispatcher qualifier and the application context qualifier for these two
 * inputs. create() wraps the two providers, and get() resolves them on each call before
 * newInstance calls the constructor.
 */
package de.elletec.plus.functionality.player.mediaplayer.data;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata({"de.elletec.plus.utils.core.dispatchers.IoDispatcher", "dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public final class PlaybackSpeedDatasourceImpl_Factory implements Factory<PlaybackSpeedDatasourceImpl> {
  private Provider<CoroutineDispatcher> dispatcherProvider;

  private Provider<Context> contextProvider;

  public PlaybackSpeedDatasourceImpl_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Context> contextProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
  }

  public static PlaybackSpeedDatasourceImpl_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Context> contextProvider) {
    return new PlaybackSpeedDatasourceImpl_Factory(dispatcherProvider, contextProvider);
  }

  @Override
  public PlaybackSpeedDatasourceImpl get() {
    // The dispatcher is resolved before the Context, matching newInstance's parameter order, and
    // each get() constructs a new datasource.
    return newInstance(dispatcherProvider.get(), contextProvider.get());
  }

  public static PlaybackSpeedDatasourceImpl newInstance(CoroutineDispatcher dispatcher,
      Context context) {
    return new PlaybackSpeedDatasourceImpl(dispatcher, context);
  }
}
