/*
 * Wires ProfilesRepositoryImpl to a Network source with a swappable profiles answer, a local store
 * on an in-memory Room AppDatabase, an HTTP cache interceptor on a temporary directory and the
 * unconfined dispatcher. Each test first loads the profiles through getProfiles, which fills the
 * store, then checks selection, deletion or a failed reload against it. JUnit builds a new
 * instance, and with it a new database, for every test, and close releases the database
 * afterwards.
 */
package de.elletec.plus.functionality.core.profile

import androidx.room.Room
import com.apollographql.apollo3.cache.http.CachingHttpInterceptor
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.favorites.AddFavorite
import de.elletec.plus.entities.favorites.PurposeFilterFavorites
import de.elletec.plus.framework.ds.room.AppDatabase
import de.elletec.plus.functionality.core.profile.data.ProfilesRepositoryImpl
import de.elletec.plus.functionality.core.profile.data.localstore.LocalProfileDataSourceImpl
import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.functionality.core.profile.entities.ProfileType
import de.elletec.plus.functionality.player.mediaprogress.entities.MediaProgress
import de.elletec.plus.functionality.shared.core.graphql.api.CoreGraphQlDataSource
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.CoreError
import java.nio.file.Files
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Profiles (jobs M4/M5): the account's list is stored, the default one is selected, a deleted one hands over to it. */
@RunWith(RobolectricTestRunner::class)
class ProfilesRepositoryTest {

    /**
     * Derives every string argument but the second from id, so kid and main differ in all of them.
     */
    private fun profile(id: String, type: ProfileType) = Profile(id, "account", "image-$id", "jwt-$id", id, "pers-$id", type)

    private val kid = profile("kid", ProfileType.KID)
    /**
     * main is the only profile of type DEFAULT, and the tests expect the repository to fall back
     * to it.
     */
    private val main = profile("main", ProfileType.DEFAULT)

    /** The account's profiles as the GraphQL API answers them; deletions succeed. */
    private class Network(var profiles: LoadEvent.Result<List<Profile>>) : CoreGraphQlDataSource {
        // Loading first, then whatever profiles holds when observeProfiles is called, so a later
        // assignment affects only the next load.
        override fun observeProfiles(): Flow<LoadEvent<List<Profile>>> = flowOf(LoadEvent.Loading, profiles)
        // Deletion always succeeds, and every member below returns an empty flow.
        override fun deleteProfile(id: String): Flow<LoadEvent<Boolean>> = flowOf(LoadEvent.Success(true))
        override fun observeProfile(id: String): Flow<LoadEvent<AddFavorite>> = emptyFlow()
        override fun observeProfileAvatar(id: String): Flow<LoadEvent<Boolean>> = emptyFlow()
        override fun setNotificationsEnabled(id: String, getsNotified: Boolean): Flow<LoadEvent<Boolean>> = emptyFlow()
        override fun observeMediaFavoriteStatus(mediaId: String): Flow<LoadEvent<MediaProgress>> = emptyFlow()
        override fun addMediaItems(parentId: String, mediaIds: List<String>): Flow<LoadEvent<List<MediaProgress>>> = emptyFlow()
        override fun updateProfile(id: String, name: String, imageId: String): Flow<LoadEvent<Profile>> = emptyFlow()
        override fun observeFavoritesByFilter(type: PurposeFilterFavorites): Flow<LoadEvent<List<Rrn>>> = emptyFlow()
        override fun createProfile(name: String, profileType: ProfileType, imageId: String?): Flow<LoadEvent<Profile>> = emptyFlow()
    }

    /**
     * Room rejects queries on the main thread unless this is set, and runBlocking keeps the test's
     * work on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().build()
    private val network = Network(LoadEvent.Success(listOf(kid, main)))
    /**
     * Unconfined dispatchers start the store's and the repository's work on the calling thread.
     */
    private val repository = ProfilesRepositoryImpl(
        network,
        LocalProfileDataSourceImpl(db, Dispatchers.Unconfined),
        CachingHttpInterceptor(Files.createTempDirectory("http-cache").toFile(), 1_000_000),
        Dispatchers.Unconfined,
    )

    @After
    fun close() = db.close()

    @Test
    fun `loaded profiles are stored and the default one is selected, a deleted selection falls back to it`() = runBlocking {
        // The predicate skips Loading and waits for the loaded list.
        val loaded = repository.getProfiles().first { it is LoadEvent.Success }
        assertEquals(setOf("kid", "main"), (loaded as LoadEvent.Success).data.map { it.id }.toSet())
        // Nothing was selected yet, so the DEFAULT profile main is returned.
        assertEquals(main, repository.getSelectedProfile().first())
        // The first emission of getDefaultProfile holds both stored profiles.
        assertEquals(2, repository.getDefaultProfile().first().size)

        // setSelectedProfile returns the profile it selected.
        assertEquals(kid, repository.setSelectedProfile("kid"))
        assertEquals(kid, repository.getSelectedProfile().first())

        // The network answered true, while the repository's result is expected as Success of Unit.
        assertEquals(LoadEvent.Success(Unit), repository.deleteProfile("kid").first { it is LoadEvent.Result<*> })
        // Only main is left in the store, and the selection falls back to it.
        assertEquals(listOf(main), repository.getDefaultProfile().first())
        assertEquals(main, repository.getSelectedProfile().first())
    }

    @Test
    fun `setting the default profile as selected selects it again`() = runBlocking {
        repository.getProfiles().first { it is LoadEvent.Success }
        // Moves the selection away from main first, so the call below has something to change.
        repository.setSelectedProfile("kid")

        repository.setDefaultProfileAsSelected()
        assertEquals(main, repository.getSelectedProfile().first())
    }

    @Test
    fun `a failed load reports its error and leaves the stored profiles alone`() = runBlocking {
        repository.getProfiles().first { it is LoadEvent.Success }
        // Only the next getProfiles call sees this error, because observeProfiles reads profiles
        // when it is called.
        network.profiles = LoadEvent.Error(CoreError.Auth.Unauthorized)

        val failed = repository.getProfiles().first { it is LoadEvent.Result<*> }
        // The error is passed through unchanged.
        assertEquals(LoadEvent.Error(CoreError.Auth.Unauthorized), failed)
        // The list stored by the first load is still there, and main is still selected.
        assertEquals(2, repository.getDefaultProfile().first().size)
        assertTrue(repository.getSelectedProfile().first() == main)
    }
}
