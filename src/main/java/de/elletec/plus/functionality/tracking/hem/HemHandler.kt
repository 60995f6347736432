/*
 * Keeps a backend's record of the user's hashed email in step with their consent and subscription.
 * While the SendingHemEnabled toggle is on, setupHemHandling combines the signed-in auth state
 * with the user consent, and each combined emission runs handleConsentChange. That method picks
 * registerHem or removeHem, and both call HemRepository. HemStorageDataSource is changed only
 * after a remote call reports success, so it records which hashes the backend holds. Handling
 * starts in the constructor unless the environment has the TV feature set.
 */
package de.elletec.plus.functionality.tracking.hem

import javax.inject.Inject
import de.elletec.plus.environment.Environment
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import de.elletec.plus.functionality.tracking.consent.abstraction.ConsentRepository
import de.elletec.plus.functionality.tracking.consent.entities.UserConsent
import de.elletec.plus.functionality.tracking.hem.utils.normalizeEmail
import de.elletec.plus.functionality.tracking.hem.utils.sha256Hex
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.interactor.repositories.AdvertisingInfoRepository
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn

private val logTag = HemHandler::class.java.simpleName

@Singleton
internal class HemHandler @Inject constructor(
    private val consentRepository: ConsentRepository,
    private val getAuthStateUseCase: GetAuthStateUseCase,
    private val getFeatureToggleUseCase: GetFeatureToggleUseCase,
    private val advertisingInfoRepository: AdvertisingInfoRepository,
    private val hemRepository: HemRepository,
    private val hemStorageDataSource: HemStorageDataSource,
    private val logger: Logger,
    private val ioDispatcher: CoroutineDispatcher,
    private val environment: Environment,
) {
    /**
     * Collection runs on ioDispatcher, and nothing here cancels this scope, so handling lasts as
     * long as the singleton.
     */
    private val scope = CoroutineScope(SupervisorJob() + ioDispatcher)

    init {
        // When the TV feature is set, no flow is collected at all, so this class does nothing.
        if (!environment.isTvFeatureSet) {
            setupHemHandling()
        }
    }

    /**
     * The branches are tested in order, so a PUR subscription wins over consent. For example, a
     * user with PUR and consentedAll true goes to removeHem, not registerHem.
     */
    private suspend fun handleConsentChange(
        authState: AppAuthState.SignedIn,
        userConsent: UserConsent,
    ) {
        // The address is normalized before hashing, so different spellings of the same address
        // give one storage key. A null email gives a null hash.
        val hashedEmail = authState.email?.normalizeEmail()?.sha256Hex()

        if (hashedEmail == null) {
            logger.w(logTag, "User email is null, cannot handle HEM consent.")
            return
        }

        when {
            // User has an active PUR subscription:
            // Remove HEM if it was sent.
            authState.hasPurSubscription() -> {
                logger.i(logTag, "User has a PUR subscription and HEM was sent, revoking HEM consent if needed.")
                removeHem(hashedEmail)
            }

            // User has not consented to all:
            // Remove HEM if it was sent.
            !userConsent.consentedAll -> {
                logger.i(logTag, "User has not consented to all, revoke HEM consent if needed.")
                removeHem(hashedEmail)
            }

            // User has consented to all and HEM was never sent:
            // Register HEM consent.
            !hemStorageDataSource.containsHashedEmail(hashedEmail) -> {
                logger.i(logTag, "User has consented to all and HEM was never sent.")
                registerHem(hashedEmail, userConsent.tcString)
            }

            // User has consented to all, HEM was sent and is expired:
            // Re-register HEM consent.
            hemStorageDataSource.isHemExpired(hashedEmail) -> {
                logger.i(logTag, "HEM has consented to all and HEM is expired, sending new HEM consent.")
                registerHem(hashedEmail, userConsent.tcString)
            }

            // In all other cases: There's nothing to do.
            else -> Unit
        }
    }

    private suspend fun registerHem(
        hashedEmail: String,
        tcString: String,
    ) {
        // first() suspends until the advertising info emits once, then uses only that current
        // value.
        val gaid =
            advertisingInfoRepository
                .observeAdvertisingInfo()
                .first()
                ?.id

        if (gaid == null) {
            logger.w(logTag, "Advertising ID is null, cannot send HEM consent.")
            return
        }

        val isSuccessful =
            hemRepository.sendHemConsent(
                hashedEmail = hashedEmail,
                gdprConsent = tcString,
                advertisingId = gaid,
            )

        // On failure the hash is not saved, so containsHashedEmail stays false and the next
        // combined emission tries to register again.
        if (!isSuccessful) {
            return
        }

        hemStorageDataSource.saveHashedEmail(hashedEmail)
    }

    private suspend fun removeHem(hashedEmail: String) {
        // If the hash was never stored, no revoke request is made.
        if (!hemStorageDataSource.containsHashedEmail(hashedEmail)) return

        val isSuccessful = hemRepository.revokeHemConsent(hashedEmail)
        if (!isSuccessful) return

        // The hash is removed only after a successful revoke; a failed revoke leaves it stored so
        // a later emission retries.
        hemStorageDataSource.removeHashedEmail(hashedEmail)
    }

    private fun setupHemHandling() {
        // flatMapLatest cancels the running combine whenever the toggle emits again. A null or
        // disabled toggle switches to an empty flow, which stops all handling until the toggle is
        // re-enabled.
        getFeatureToggleUseCase
            .getFeatureToggle(FeatureToggleSpecification.SendingHemEnabled)
            .flatMapLatest { hemToggle ->
                if (hemToggle?.isEnabled != true) {
                    logger.i(logTag, "HEM feature toggle is disabled, skipping HEM handling.")
                    return@flatMapLatest emptyFlow()
                }

                // combine only emits after both flows have produced a value, then emits again when
                // either changes. Signed-out states are dropped, so signing out triggers neither a
                // register nor a revoke.
                combine(
                    getAuthStateUseCase
                        .getAuthState()
                        .filterIsInstance<AppAuthState.SignedIn>()
                        .distinctUntilChanged(),
                    consentRepository.observeUserConsent().filterNotNull().distinctUntilChanged(),
                ) { authState, userConsent ->
                    handleConsentChange(authState, userConsent)
                }
            }
            .launchIn(scope)
    }
}
