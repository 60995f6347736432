/*
 * Supplies OfflinePlayerManagerDataSourceImpl objects from four providers: a download list filter,
 * the player's offline API, a local podcast offline data source and a logger. The constructor or
 * create keeps the providers. get resolves them in that order, and newInstance passes the values
 * by position to the data source constructor.
 */
package de.elletec.plus.functionality.player.cbccommon.data.offline;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.cyletra.vp2gen.offline.PlayerOfflineApi;
import de.elletec.plus.functionality.utils.core.logger.Logger;
import de.elletec.plus.interactor.datasources.LocalPodcastOfflineDataSource;

/**
 * The Singleton scope is only recorded here. get builds a new data source each time, so keeping
 * one per graph is up to whatever holds this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class OfflinePlayerManagerDataSourceImpl_Factory implements Factory<OfflinePlayerManagerDataSourceImpl> {
	/**
	 * When this provider is backed by DownloadListFilter_Factory, each resolution produces a fresh
	 * filter, so every data source built here gets its own filter object.
	 */
	private Provider<DownloadListFilter> downloadListFilterProvider;

	private Provider<PlayerOfflineApi> playerOfflineApiProvider;

	private Provider<LocalPodcastOfflineDataSource> localPodcastOfflineDataSourceProvider;

	private Provider<Logger> loggerProvider;

	public OfflinePlayerManagerDataSourceImpl_Factory(Provider<DownloadListFilter> downloadListFilterProvider,
			Provider<PlayerOfflineApi> playerOfflineApiProvider,
			Provider<LocalPodcastOfflineDataSource> localPodcastOfflineDataSourceProvider,
			Provider<Logger> loggerProvider) {
		this.downloadListFilterProvider = downloadListFilterProvider;
		this.playerOfflineApiProvider = playerOfflineApiProvider;
		this.localPodcastOfflineDataSourceProvider = localPodcastOfflineDataSourceProvider;
		this.loggerProvider = loggerProvider;
	}

	public static OfflinePlayerManagerDataSourceImpl_Factory create(Provider<DownloadListFilter> downloadListFilterProvider,
			Provider<PlayerOfflineApi> playerOfflineApiProvider,
			Provider<LocalPodcastOfflineDataSource> localPodcastOfflineDataSourceProvider,
			Provider<Logger> loggerProvider) {
		return new OfflinePlayerManagerDataSourceImpl_Factory(downloadListFilterProvider, playerOfflineApiProvider, localPodcastOfflineDataSourceProvider, loggerProvider);
	}

	@Override
	public OfflinePlayerManagerDataSourceImpl get() {
		// Resolution order is filter, offline API, local data source, then logger. Because the
		// logger is obtained last, it is never resolved if an earlier provider throws.
		return newInstance(downloadListFilterProvider.get(), playerOfflineApiProvider.get(), localPodcastOfflineDataSourceProvider.get(), loggerProvider.get());
	}

	public static OfflinePlayerManagerDataSourceImpl newInstance(DownloadListFilter downloadListFilter,
			PlayerOfflineApi playerOfflineApi,
			LocalPodcastOfflineDataSource localPodcastOfflineDataSource, Logger logger) {
		return new OfflinePlayerManagerDataSourceImpl(downloadListFilter, playerOfflineApi, localPodcastOfflineDataSource, logger);
	}
}
