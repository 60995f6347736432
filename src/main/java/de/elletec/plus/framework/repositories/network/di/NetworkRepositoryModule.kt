/*
 * Hilt module, installed in the singleton component, that maps each repository interface used by
 * the interactor and player layers to its implementation. @Binds methods have no body: Dagger
 * creates the implementation through its own @Inject constructor, so scope comes from the
 * implementation class, such as the @Singleton on RedeemedAudiobooksRepositoryImpl and
 * RemoteMediaProgressRepositoryImpl, not from this module. Each interface may be bound only once
 * in the component, since a second binding for the same type is a duplicate-binding error.
 */
package de.elletec.plus.framework.repositories.network.di

import dagger.Binds
import de.elletec.plus.framework.repositories.network.NotificationRepositoryImpl
import de.elletec.plus.interactor.repositories.NotificationRepository
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.framework.repositories.network.AudiobooksContinueListeningRepositoryImpl
import de.elletec.plus.framework.repositories.network.AudiobooksDiscoverRepositoryImpl
import de.elletec.plus.framework.repositories.network.AudiobooksOnlineListenProgressRepositoryImpl
import de.elletec.plus.framework.repositories.network.DeezerAudiobooksRepositoryImpl
import de.elletec.plus.framework.repositories.network.FavoritesRepositoryImpl
import de.elletec.plus.framework.repositories.network.PlayerConfigRepositoryImpl
import de.elletec.plus.framework.repositories.network.PrhAudiobooksRepositoryImpl
import de.elletec.plus.framework.repositories.network.RedeemedAudiobooksRepositoryImpl
import de.elletec.plus.framework.repositories.network.RemoteMediaProgressRepositoryImpl
import de.elletec.plus.functionality.player.mediaplayer.abstractions.PlayerConfigRepository
import de.elletec.plus.functionality.player.mediaprogress.abstractions.RemoteMediaProgressRepository
import de.elletec.plus.interactor.repositories.FavoritesRepository
import de.elletec.plus.interactor.repositories.audiobook.AudiobooksContinueListeningRepository
import de.elletec.plus.interactor.repositories.audiobook.AudiobooksDiscoverRepository
import de.elletec.plus.interactor.repositories.audiobook.DeezerAudiobooksRepository
import de.elletec.plus.interactor.repositories.audiobook.OnlineListenProgressRepository
import de.elletec.plus.interactor.repositories.audiobook.PrhAudiobooksRepository
import de.elletec.plus.interactor.repositories.audiobook.RedeemedAudiobooksRepository

/**
 * Binds the network repositories of this package to their interfaces.
 */
@InstallIn(SingletonComponent::class)
@Module
abstract class NetworkRepositoryModule {
    /**
     * The parameter type must be a subtype of the return type; callers inject
     * OnlineListenProgressRepository, whose name differs from the implementation's.
     */
    @Binds
    internal abstract fun bindOnlineListenProgressRepository(impl: AudiobooksOnlineListenProgressRepositoryImpl): OnlineListenProgressRepository

    /**
     * The player layer's RemoteMediaProgressRepository resolves to the singleton that needs a
     * local profile id before it can store progress.
     */
    @Binds
    internal abstract fun bindRemoteMediaProgressRepository(impl: RemoteMediaProgressRepositoryImpl): RemoteMediaProgressRepository

    @Binds
    internal abstract fun bindPrhAudiobooksRepository(impl: PrhAudiobooksRepositoryImpl): PrhAudiobooksRepository

    @Binds
    internal abstract fun bindDeezerAudiobooksRepository(impl: DeezerAudiobooksRepositoryImpl): DeezerAudiobooksRepository

    @Binds
    internal abstract fun bindPlayerConfigRepository(impl: PlayerConfigRepositoryImpl): PlayerConfigRepository

    @Binds
    internal abstract fun bindAudiobooksDiscoverRepository(impl: AudiobooksDiscoverRepositoryImpl): AudiobooksDiscoverRepository

    @Binds
    internal abstract fun bindAudiobooksContinueListeningRepository(impl: AudiobooksContinueListeningRepositoryImpl): AudiobooksContinueListeningRepository

    /**
     * Consumers of RedeemedAudiobooksRepository get the singleton that delegates to the GraphQL
     * audiobooks source.
     */
    @Binds
    internal abstract fun bindRedeemedAudiobooksRepository(impl: RedeemedAudiobooksRepositoryImpl): RedeemedAudiobooksRepository

    @Binds
    internal abstract fun bindFavoritesRepository(impl: FavoritesRepositoryImpl): FavoritesRepository

    /**
     * The bound interface comes from the interactor repositories package, like most others here.
     */
    @Binds
    internal abstract fun bindNotificationRepository(impl: NotificationRepositoryImpl): NotificationRepository
}
