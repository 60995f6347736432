/*
 * Binds the watch VoD repository interfaces to their implementations in the app-wide singleton
 * Hilt component, and builds the two objects that need hand-written construction. The first three
 * providers only pass through: Hilt builds each Impl itself and hands it out under the interface
 * type. The offline image data source is built from the application context, an IO dispatcher, a
 * logger and a fixed folder string. The download repository then receives that same binding as one
 * of its nine dependencies. The providers carry no scope annotation, so the two hand-built objects
 * are created anew for each injection point.
 */
package de.elletec.plus.functionality.watch.watchvod.data.di

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import de.elletec.plus.framework.ds.room.offlinevideo.LocalOfflineVideoDatasource
import de.elletec.plus.functionality.core.auth.GetVerifiedAccessTokenUseCase
import de.elletec.plus.functionality.core.auth.abstractions.AuthenticationRepository
import de.elletec.plus.functionality.core.profile.data.localstore.LocalProfileDataSource
import de.elletec.plus.functionality.player.cbccommon.data.offline.OfflinePlayerManagerDataSource
import de.elletec.plus.functionality.shared.offline.image.OfflineImageDataSource
import de.elletec.plus.functionality.shared.offline.image.OfflineImageDataSourceImpl
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.functionality.watch.watchvod.abstractions.AirtimeRepository
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoDetailsRepository
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoDownloadRepository
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoRowsRepository
import de.elletec.plus.functionality.watch.watchvod.data.AirtimeRepositoryImpl
import de.elletec.plus.functionality.watch.watchvod.data.VideoDetailsRepositoryImpl
import de.elletec.plus.functionality.watch.watchvod.data.VideoDownloadRepositoryImpl
import de.elletec.plus.functionality.watch.watchvod.data.VideoRowsRepositoryImpl
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.WatchGraphQlDataSource

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Provides the repositories and data sources of the watch VoD feature.
 */
@Module
@InstallIn(SingletonComponent::class)
object WatchRepositoryModule {

    @Provides
    fun provideVideoRowsRepository(impl: VideoRowsRepositoryImpl): VideoRowsRepository = impl

    /**
     * Same pass-through binding; any scope on VideoDetailsRepositoryImpl itself decides whether
     * callers share one instance.
     */
    @Provides
    fun provideVideoDetailsRepository(impl: VideoDetailsRepositoryImpl): VideoDetailsRepository = impl

    /**
     * Pass-through binding, like the two above, for the airtime repository.
     */
    @Provides
    fun provideAirtimeRepository(impl: AirtimeRepositoryImpl): AirtimeRepository = impl

    /**
     * Built by hand because the implementation needs the "watch/images/" string, which Hilt cannot
     * supply by type. The dispatcher is requested unqualified, so the graph must hold exactly one
     * CoroutineDispatcher binding.
     */
    @Provides
    fun provideOfflineImageDataSource(
        @ApplicationContext context: Context,
        ioDispatcher: CoroutineDispatcher,
        logger: Logger
    ): OfflineImageDataSource =
        OfflineImageDataSourceImpl(
            context,
            ioDispatcher,
            logger,
            "watch/images/"
        )

    /**
     * Named arguments map profileDataSource onto localProfileDataSource. The
     * OfflineImageDataSource received here is the one built by provideOfflineImageDataSource in
     * this module.
     */
    @Provides
    fun provideVideoDownloadRepository(
        authenticationRepository: AuthenticationRepository,
        profileDataSource: LocalProfileDataSource,
        offlinePlayerManagerDataSource: OfflinePlayerManagerDataSource,
        localOfflineVideoDatasource: LocalOfflineVideoDatasource,
        offlineImageDataSource: OfflineImageDataSource,
        watchGraphQlDataSource: WatchGraphQlDataSource,
        logger: Logger,
        ioDispatcher: CoroutineDispatcher,
        getVerifiedAccessTokenUseCase: GetVerifiedAccessTokenUseCase
    ): VideoDownloadRepository =
        VideoDownloadRepositoryImpl(
            authenticationRepository = authenticationRepository,
            localProfileDataSource = profileDataSource,
            offlinePlayerManagerDataSource = offlinePlayerManagerDataSource,
            localOfflineVideoDatasource = localOfflineVideoDatasource,
            offlineImageDataSource = offlineImageDataSource,
            watchGraphQlDataSource = watchGraphQlDataSource,
            logger = logger,
            ioDispatcher = ioDispatcher,
            getVerifiedAccessTokenUseCase = getVerifiedAccessTokenUseCase
        )
}
