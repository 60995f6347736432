/*
 * Keeps user profiles in sync between the GraphQL backend and a local profile store, and tracks
 * which profile is selected. Network results are written locally as side effects inside the
 * returned flows, so the store only updates while a caller collects them. Every selection change
 * goes through cleanInsertSelectedProfile on ioDispatcher and then clears the Apollo HTTP cache.
 * When nothing is selected, a profile of type DEFAULT is selected instead.
 */
package de.elletec.plus.functionality.core.profile.data

import javax.inject.Inject
import com.apollographql.apollo3.cache.http.CachingHttpInterceptor
import de.elletec.plus.functionality.core.profile.abstractions.ProfilesRepository
import de.elletec.plus.functionality.core.profile.data.localstore.LocalProfileDataSource
import de.elletec.plus.functionality.core.profile.entities.AddProfileParams
import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.functionality.core.profile.entities.ProfileType
import de.elletec.plus.functionality.core.profile.entities.UpdateProfileParams
import de.elletec.plus.functionality.shared.core.graphql.api.CoreGraphQlDataSource
import de.elletec.plus.utils.core.loading.LoadEvent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

@Singleton
class ProfilesRepositoryImpl @Inject constructor(
    private val coreGraphQlDataSource: CoreGraphQlDataSource,
    private val localProfileDataSource: LocalProfileDataSource,
    private val apolloCachingHttpInterceptor: CachingHttpInterceptor,
    private val ioDispatcher: CoroutineDispatcher
) : ProfilesRepository {
    /**
     * refreshProfiles reads only the first value of this flow; a null there is treated as "no
     * selection yet".
     */
    override fun getSelectedProfile(): Flow<Profile?> = localProfileDataSource.observeProfiles() // current selected profile

    override fun getProfiles(): Flow<LoadEvent<List<Profile>>> = flow {
        // Each network emission is handed to refreshProfiles before combine sees it, so every
        // successful fetch also updates the local store and possibly the selection.
        val networkFlow = coreGraphQlDataSource.observeProfiles().onEach { refreshProfiles(loadEvent = it) }
        // Combine waits until both the local list and the network flow have emitted once, then
        // re-runs on every new value from either side.
        combine(
            localProfileDataSource.getAllProfiles(),
            networkFlow
        ) { currentProfileSelection, loadEvent ->
            when (loadEvent) {
                is LoadEvent.Error -> emit(LoadEvent.Error(loadEvent.error))
                is LoadEvent.Success -> {
                    // The local list wins whenever it is non-empty. For example, with local [A]
                    // and network [A, B], [A] is emitted until insertProfiles makes the local flow
                    // re-emit. Network data is shown only while the store is still empty.
                    val toBeEmittedProfileSelectionMode = if (currentProfileSelection.isEmpty()) {
                        loadEvent.data
                    } else {
                        currentProfileSelection
                    }
                    emit(LoadEvent.Success(toBeEmittedProfileSelectionMode))
                }

                LoadEvent.Loading -> emit(LoadEvent.Loading)
            }
        }.collect()
    }

    /**
     * Returns every locally stored profile unfiltered, not just the DEFAULT one.
     */
    override fun getDefaultProfile(): Flow<List<Profile>> =
        localProfileDataSource.getAllProfiles()

    override fun getProfile(id: String): Flow<Profile?> =
        localProfileDataSource.getProfile(id)

    /**
     * Selections are cleared first, so if no default profile exists the user ends up with no
     * selection at all.
     */
    override suspend fun setDefaultProfileAsSelected() {
        localProfileDataSource.deleteAllSelectedProfiles()
        setDefaultProfileSelected()
    }

    /**
     * The selection is written even if the id is unknown locally; the result is then null and the
     * cache is not cleared.
     */
    override suspend fun setSelectedProfile(id: String): Profile? = withContext(ioDispatcher) {
        localProfileDataSource.cleanInsertSelectedProfile(id)
        localProfileDataSource.getProfile(id).firstOrNull()?.also {
            apolloCachingHttpInterceptor.cache.clearAll()
        }
    }

    override fun addProfile(params: AddProfileParams): Flow<LoadEvent<Unit>> =
        coreGraphQlDataSource.createProfile(
            params.profileName,
            params.type,
            params.imageId
        ).onEach { event ->
            if (event is LoadEvent.Success) {
                // The upsert runs before the event is mapped to Unit, so a collector seeing
                // Success can rely on the store already holding the new profile.
                localProfileDataSource.upsertProfile(event.data)
            }
        }.map { event ->
            when (event) {
                is LoadEvent.Success -> LoadEvent.Success(Unit)
                is LoadEvent.Error -> event
                LoadEvent.Loading -> LoadEvent.Loading
            }
        }


    /**
     * Mirrors addProfile: only Success touches the store, and Error and Loading pass through
     * unchanged.
     */
    override fun updateProfile(params: UpdateProfileParams): Flow<LoadEvent<Unit>> =
        coreGraphQlDataSource.updateProfile(
            params.id,
            params.name,
            params.imageId
        ).onEach { event ->
            if (event is LoadEvent.Success) {
                localProfileDataSource.upsertProfile(event.data)
            }
        }.map { event ->
            when (event) {
                is LoadEvent.Success -> LoadEvent.Success(Unit)
                is LoadEvent.Error -> event
                LoadEvent.Loading -> LoadEvent.Loading
            }
        }


    override fun deleteProfile(id: String): Flow<LoadEvent<Unit>> =
        coreGraphQlDataSource.deleteProfile(id)
            .onEach { event ->
                if (event is LoadEvent.Success) {
                    // After any successful delete the selection is reset to the default profile,
                    // even if the deleted profile was not the selected one.
                    localProfileDataSource.deleteProfile(id)
                    setDefaultProfileSelected()
                }
            }
            .map { event ->
                when (event) {
                    is LoadEvent.Success -> LoadEvent.Success(Unit)
                    is LoadEvent.Error -> event
                    LoadEvent.Loading -> LoadEvent.Loading
                }
            }


    /**
     * Error and Loading events leave both the store and the selection untouched.
     */
    private suspend fun refreshProfiles(loadEvent: LoadEvent<List<Profile>>) {
        if (loadEvent !is LoadEvent.Success) return
        // This check runs before insertProfiles below. On a first sync, setSelectedProfile
        // therefore cannot find the profile locally and returns null, though the selection row is
        // still written.
        if (getSelectedProfile().first() == null) {
            loadEvent.data.firstOrNull { it.type == ProfileType.DEFAULT }?.id?.let {
                setSelectedProfile(it)
            }
        }
        localProfileDataSource.insertProfiles(loadEvent.data)
    }

    suspend fun setDefaultProfileSelected() {
        withContext(ioDispatcher) {
            // When getDefaultSelectedProfile returns null, nothing is deleted and the cache is left alone.
            localProfileDataSource.getDefaultSelectedProfile()?.also {
                localProfileDataSource.cleanInsertSelectedProfile(it.id)
                apolloCachingHttpInterceptor.cache.clearAll()
            }
        }
    }
}
