package de.elletec.plus.functionality.tracking.hem

import javax.inject.Inject
import de.elletec.plus.environment.Environment
import de.elletec.plus.functionality.core.settings.abstractions.SettingsRepository
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

internal class HemStorageDataSource @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val environment: Environment,
    private val clock: Clock
) {

    /**
     * Checks if the HEM is expired or not based on the stored timestamp and the device time.
     *
     * @param hashedEmail The SHA-256 hashed email address to check.
     * @return true if the HEM for the given email is expired or not found, false otherwise.
     */
    fun isHemExpired(hashedEmail: String): Boolean {
        // Only the first match counts; saveHashedEmail keeps at most one entry per hash. The
        // second value is the epoch-millisecond time of the last save.
        val storedPair = settingsRepository.hashedEmails.value.firstOrNull { it.first == hashedEmail }
        if (storedPair != null) {
            val currentInstant = Instant.fromEpochMilliseconds(storedPair.second)
            // If the device clock has moved back past the save time, this is negative and the
            // entry stays fresh. Example: saved at 1,000,000 ms and checked at 4,600,001 ms gives
            // 3,600,001 ms, which is expired outside production.
            val elapsedSince = clock.now().toEpochMilliseconds() - currentInstant.toEpochMilliseconds()
            // The comparison is strict, so an entry exactly one period old is not yet expired.
            val isPassedExpiration = elapsedSince > resolveExpiration(environment)
            return isPassedExpiration
        }
        // A hash with no stored entry is reported the same way as a stale one.
        return true
    }

    /**
     * Resolves the expiration period based on the current environment.
     *
     * If the app is running in the production environment, the HEM expires after 14 days.
     * Otherwise, it expires after one hour.
     *
     * @param environment The current runtime environment (e.g. production, staging).
     * @return The period in milliseconds after which the HEM should be considered expired.
     */
    private fun resolveExpiration(environment: Environment): Long {
        return if (environment.isProdEnvironment) {
            fourteenDayDuration
        } else {
            oneHourDuration
        }
    }

    /**
     * Saves a hashed email address into local storage, along with the current timestamp.
     * If the email already exists, it is replaced (deduplicated) to avoid multiple entries,
     * so each hashed email appears only once in the list.
     *
     * @param hashedEmail The SHA-256 hashed email address to persist.
     */
    suspend fun saveHashedEmail(hashedEmail: String) {
        // Deduplicating needs the explicit removal because pairs with the same hash but different
        // timestamps are distinct set elements.
        val optInSettings = settingsRepository.hashedEmails.value.toMutableSet()
        optInSettings.removeIf { pair ->
            pair.first == hashedEmail
        }
        // Each save refreshes the timestamp and restarts the expiry window.
        optInSettings.add(hashedEmail to clock.now().toEpochMilliseconds())
        settingsRepository.hashedEmails.setValue(optInSettings)
    }

    /**
     * Removes a specific SHA-256 hashed email from local storage.
     * These entries are saved using [saveHashedEmail].
     *
     * This function filters out any stored email entries that match
     * the provided hashed value and persists the updated list.
     *
     * @param hashedEmail The hashed email string to remove from storage.
     */
    suspend fun removeHashedEmail(hashedEmail: String) {
        // If the hash is absent, the unchanged set is still written back.
        val optInSettings = settingsRepository.hashedEmails.value.toMutableSet()
        optInSettings.removeIf { entries ->
            entries.first == hashedEmail
        }
        settingsRepository.hashedEmails.setValue(optInSettings)
    }

    /**
     * Checks whether a given SHA-256 hashed email exists in local storage.
     *
     * @param hashedEmail The hashed email string to check.
     * @return `true` if the hashed email exists in storage, `false` otherwise.
     */
    fun containsHashedEmail(hashedEmail: String): Boolean {
        return settingsRepository.hashedEmails.value.any { it.first == hashedEmail }
    }
}
