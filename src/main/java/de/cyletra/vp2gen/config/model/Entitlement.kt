/*
 * Maps entitlement-check settings for livestream, live event and VOD through Gson names; each type
 * wraps one check of endpoint URL and enable flag, and all three defaults are disabled.
 */
package de.cyletra.vp2gen.config.model

import com.google.gson.annotations.SerializedName

import de.cyletra.vp2gen.Constants

data class Entitlement(
	@SerializedName("livestream")
    val livestream: EntitlementType = EntitlementType(
        EntitlementCheck(
            endpoint = "${Constants.baseUrl("sc")}/streamcheck/check?station=",
            enable = false
        )
    ),
	@SerializedName("liveevent")
	val liveevent: EntitlementType = EntitlementType(
		EntitlementCheck(
			endpoint = "${Constants.baseUrl(SERVICE_SUBDOMAIN)}/check/liveevent/",
			enable   = false
		)
	),
	@SerializedName("vod")
	val vod: EntitlementType = EntitlementType(
		EntitlementCheck(endpoint = "${Constants.baseUrl(SERVICE_SUBDOMAIN)}/check/movie/", enable = false)
    )
) {
	data class EntitlementType(
		@SerializedName("check")
		val check: EntitlementCheck
	)

	/**
	 * Defaults to enabled, though the three defaults above pass false.
	 */
	data class EntitlementCheck(
		@SerializedName("endpoint")
		val endpoint: String,

		@SerializedName("enable")
		val enable: Boolean = true
	)

	companion object {
		/**
		 * Shared by the live-event and movie endpoints; livestream uses a different subdomain.
		 */
		private const val SERVICE_SUBDOMAIN = "entitlement"
	}
}
