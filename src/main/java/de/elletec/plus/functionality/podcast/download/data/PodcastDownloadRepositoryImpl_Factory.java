/*
 * Supplies PodcastDownloadRepositoryImpl to the injection graph. The constructor stores three
 * providers: the offline player manager source, a coroutine dispatcher and the error-log use case.
 * get() then resolves each provider and passes the results through newInstance to the repository
 * constructor in that same order.
 */
package de.elletec.plus.functionality.podcast.download.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.player.cbccommon.data.offline.OfflinePlayerManagerDataSource;
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PodcastDownloadRepositoryImpl_Factory implements Factory<PodcastDownloadRepositoryImpl> {
  private Provider sourceProvider;

  private Provider dispatcherProvider;

  private Provider sendErrorLogUseCaseProvider;

  /**
   * Only stores the providers and resolves none of them, so no dependency is created until get()
   * is called.
   */
  public PodcastDownloadRepositoryImpl_Factory(Provider sourceProvider,
      Provider dispatcherProvider, Provider sendErrorLogUseCaseProvider) {
    this.sourceProvider = sourceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.sendErrorLogUseCaseProvider = sendErrorLogUseCaseProvider;
  }

  @Override
  public PodcastDownloadRepositoryImpl get() {
    return newInstance((OfflinePlayerManagerDataSource) sourceProvider.get(), (CoroutineDispatcher) dispatcherProvider.get(), (SendErrorLogUseCase) sendErrorLogUseCaseProvider.get());
  }

  public static PodcastDownloadRepositoryImpl newInstance(
      OfflinePlayerManagerDataSource source, CoroutineDispatcher dispatcher,
      SendErrorLogUseCase sendErrorLogUseCase) {
    return new PodcastDownloadRepositoryImpl(source, dispatcher, sendErrorLogUseCase);
  }
}
