/*
 * Supplies the advertising config for an rrn as a flow of load events, with each slot's ad call
 * filled in from the device's advertising id and the user's consent. getAdvertising queries the
 * GraphQL source with platform and device values taken from the device type. It then combines that
 * result with the advertising info and consent flows. On each success, resolveAdCall and its three
 * helpers replace the {IFA}, {CONSENT} and {OPT} placeholders, using TV or general consent rules
 * depending on isTvDevice.
 */
package de.elletec.plus.functionality.shared.advertising.repository

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

import android.content.Context
import de.elletec.plus.framework.utils.DeviceType
import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.functionality.player.mediaplayer.entities.Advertising
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfigDeviceLocal
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfigPlatformLocal
import de.elletec.plus.functionality.shared.advertising.abstractions.AdvertisingRepository
import de.elletec.plus.functionality.shared.advertising.data.graphql.api.AdvertisingGraphQlDataSource
import de.elletec.plus.functionality.tracking.consent.abstraction.ConsentRepository
import de.elletec.plus.functionality.tracking.consent.entities.UserConsent
import de.elletec.plus.interactor.repositories.AdvertisingInfoRepository
import de.elletec.plus.utils.core.loading.LoadEvent
import java.util.IdentityHashMap
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

@Singleton
class AdvertisingRepositoryImpl @Inject constructor(
    private val consentRepository: ConsentRepository,
    private val advertisingInfoRepository: AdvertisingInfoRepository,
    @ApplicationContext private val context: Context,
    private val graphQl: AdvertisingGraphQlDataSource,
) : AdvertisingRepository {

    /**
     * Lazy, so each value is read once on first use and kept for the life of this singleton.
     */
    private val isTvDevice: Boolean by lazy { DeviceUtils.isTvDevice(context) }
    private val deviceType: DeviceType by lazy { DeviceUtils.getDeviceType(context) }

    override fun getAdvertising(rrn: String): Flow<LoadEvent<Advertising>> {
        // Re-emits whenever the config, the advertising info or the consent emits, so ad calls are
        // rebuilt with the latest id and consent.
        // Holds each slot's ad call as first seen, so every emission resolves from the placeholders.
        val adCallTemplates = IdentityHashMap<Any, String?>()
        // combine emits nothing until all three flows have emitted once; after that it recomputes
        // from the latest value of each whenever any one emits.
        return combine(
            graphQl.getAdvertising(
                rrn = rrn,
                platform = platformLocal.toString(),
                device = deviceLocal.toString(),
            ),
            advertisingInfoRepository.observeAdvertisingInfo(),
            consentRepository.observeUserConsent(),
        ) { advertising, advertisingInfo, userConsent ->
            when (advertising) {
                is LoadEvent.Error -> advertising
                // Errors and loading states pass through unchanged, so ad calls are rewritten only
                // on success.
                LoadEvent.Loading -> LoadEvent.Loading
                is LoadEvent.Success -> {
                    // The slots are updated in place with the resolved ad call
                    val newSlots = advertising.data.slots.onEach { slot ->
                        slot?.adCall = resolveAdCall(
                            adCall = slot?.let { s ->
                                synchronized(adCallTemplates) { adCallTemplates.getOrPut(s) { s.adCall } }
                            },
                            adId = advertisingInfo.id,
                            consent = userConsent,
                        )
                    }

                    // onEach returns the list it mutated, so the copy shares its slot objects with
                    // the config value that combine keeps as the latest.
                    LoadEvent.Success(advertising.data.copy(slots = newSlots))
                }
            }
        }
    }

    private fun resolveAdCall(
        adCall: String?,
        adId: String?,
        consent: UserConsent?,
    ): String? {
        // Returns null when the slot has no ad call. For example, on a phone with consentedAll
        // true and adId "abc", "a?ifa={IFA}&o={OPT}" becomes "a?ifa=abc&o=" when tcString is
        // non-empty.
        return adCall
            ?.replace(
                oldValue = "{IFA}",
                newValue = resolveAdId(adId, consent),
            )
            ?.replace(
                oldValue = "{CONSENT}",
                newValue = getConsentValue(consent),
            )
            ?.replace(
                oldValue = "{OPT}",
                newValue = getOptValue(consent),
            )
    }

    /**
     * TV devices need isTvAdvertisingConsented and other devices need consentedAll. Without that
     * consent, or with a null consent or id, the result is an empty string.
     */
    private fun resolveAdId(adId: String?, consent: UserConsent?): String {
        val result = when {
            isTvDevice -> {
                when {
                    consent?.isTvAdvertisingConsented() == true -> adId
                    else -> null
                }
            }
            else -> {
                when {
                    consent?.consentedAll == true -> adId
                    else -> null
                }
            }
        } ?: ""

        return result
    }

    /**
     * TV devices never pass a consent string. Elsewhere the consent's tcString is used, or an
     * empty string when the consent or its tcString is null.
     */
    private fun getConsentValue(userConsent: UserConsent?): String {
        val consent = when {
            isTvDevice -> {
                null
            }
            else -> userConsent
        }?.tcString ?: ""

        return consent
    }

    /**
     * On TV the result is "in" only with TV advertising consent, and "out" otherwise, including
     * for a null consent. Elsewhere it is "out" when tcString is null or empty, and empty when one
     * exists.
     */
    private fun getOptValue(userConsent: UserConsent?): String {
        val opt = when {
            isTvDevice -> {
                when {
                    userConsent?.isTvAdvertisingConsented() == true -> "in"
                    else -> "out"
                }
            }
            else -> {
                when {
                    userConsent?.tcString.isNullOrEmpty() -> "out"
                    else -> null
                }
            }
        } ?: ""

        return opt
    }

    /**
     * As a when expression, this must cover every DeviceType subtype it matches, so a new form
     * factor needs its own branch.
     */
    private val deviceLocal: PlayerConfigDeviceLocal
        get() = when (deviceType) {
            is DeviceType.Tv -> PlayerConfigDeviceLocal.TV

            is DeviceType.Phone -> PlayerConfigDeviceLocal.PHONE

            is DeviceType.Tablet -> PlayerConfigDeviceLocal.TABLET
        }

    /**
     * AndroidTv, MagentaTv and Vodafone all map to the ANDROIDTV platform.
     */
    private val platformLocal: PlayerConfigPlatformLocal
        get() = when (deviceType) {
            is DeviceType.AndroidTv,
            DeviceType.MagentaTv,
            DeviceType.Vodafone,
            -> PlayerConfigPlatformLocal.ANDROIDTV

            is DeviceType.FireTv -> PlayerConfigPlatformLocal.FIRETV
            is DeviceType.Mobile -> PlayerConfigPlatformLocal.ANDROID
        }
}
