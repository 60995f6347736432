/*
 * Stores offline licenses keyed by URL, keeping them in memory after the first read from
 * PlayerPreferences and writing the whole list back to preferences on each change. Suspend methods
 * switch to the IO dispatcher and run their read-modify-write steps under one mutex, so the cache
 * and preferences change together. getLicenseBlocking reads the cache on the calling thread
 * without taking the lock.
 */
package de.cyletra.vp2gen.offline

import de.cyletra.vp2gen.core.player.PlayerPreferences
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.offline.model.RenewableLicense
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class PlayerOfflineLicenseController(
    private val preferences: PlayerPreferences,
    private val errorReportingProvider: PlayerErrorReportingProvider,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : PlayerOfflineLicenseProvider, PlayerCoreContextAwareKoinComponent {

    /**
     * Null until the first load from preferences; each write swaps in a new list instead of
     * editing this one.
     */
    private var licenses: List<RenewableLicense>? = null

    private val mutex = Mutex()

    private fun findLicense(licenses: List<RenewableLicense>, videoUrl: String?) =
        licenses.firstOrNull { it.url == videoUrl }

    /**
     * Pulls the list from internal memory, or from preferences if it is not currently loaded
     */
    private fun getLicensesBlocking(): List<RenewableLicense> {
        // Only called while the mutex is held. After the first load, later calls return the cached
        // list without reading preferences again.
        return licenses ?: run {
            val loadedLicenses = preferences.offlineLicenses
            licenses = loadedLicenses
            loadedLicenses
        }
    }

    /**
     * Updates the internal list and pushes those changes to preferences, to prevent this,
     * duplicate the returned list, modify duplicate, and set it back
     */
    private fun setLicensesBlocking(list: List<RenewableLicense>) {
        licenses = list
        preferences.setOfflineLicenses(list)
    }

    override suspend fun addLicense(license: RenewableLicense) {
        withContext(ioDispatcher) {
            mutex.withLock {
                val list = getLicensesBlocking().toMutableList()
                // Removing first keeps each URL unique, so [A, B] plus a new A becomes [B, A'].
                list.removeAll { it.url == license.url }
                list.add(license)
                setLicensesBlocking(list)
            }
        }
    }

    override suspend fun clearLicenses() {
        withContext(ioDispatcher) {
            mutex.withLock {
                setLicensesBlocking(emptyList())
            }
        }
    }

    override suspend fun getLicense(videoUrl: String?): RenewableLicense? {
        return withContext(ioDispatcher) {
            findLicense(getLicenses(), videoUrl)
        }
    }

    override fun getLicenseBlocking(videoUrl: String?): RenewableLicense? {
        // Copying the field into a local keeps the null check and the lookup on the same list. The
        // fallback does not cache its result, so every call before the first load reads
        // preferences again.
        return when (val currentLicenses = licenses) {
            null -> {
                errorReportingProvider.leaveBreadcrumb("PlayerOfflineLicenseController licenses not yet initialised.")
                findLicense(preferences.offlineLicenses, videoUrl)
            }
            else ->  findLicense(currentLicenses, videoUrl)
        }
    }

    override suspend fun getLicenses(): List<RenewableLicense> {
        return withContext(ioDispatcher) {
            // Skips the lock once the cache is loaded; getLicensesBlocking checks the cache again,
            // so two callers racing here load preferences only once.
            licenses ?: run {
                mutex.withLock {
                    getLicensesBlocking()
                }
            }
        }
    }

    override suspend fun removeLicense(contentUrl: String) {
        withContext(ioDispatcher) {
            mutex.withLock {
                val list = getLicensesBlocking().toMutableList()
                // Preferences are written only if a license was removed; an unknown URL leaves
                // storage untouched.
                if (list.removeAll { it.url == contentUrl }) {
                    setLicensesBlocking(list)
                }
            }
        }
    }
}
