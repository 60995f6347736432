/*
 * Moshi JSON shape for a stored auth state: a type tag plus optional tokens, SSI flag and
 * last-update stamp; every field except the type may be left out.
 */
package de.elletec.plus.framework.ds.preferences.model

import com.squareup.moshi.Json

internal data class PersistedAppAuthState(
    @Json(name = "type") val type: PersistedAppAuthStateType,
    @Json(name = "id_token") val idToken: String? = null,
    @Json(name = "access_token") val accessToken: String? = null,
    @Json(name = "refresh_token") val refreshToken: String? = null,
    @Json(name = "is_telekom_ssi") val isTelekomSsi: Boolean? = null,
    @Json(name = "last_update") val lastUpdate: Long? = null,
) {
    /**
     * Constants are written under their explicit JSON names, so renaming a Kotlin constant still
     * reads values already stored.
     */
    enum class PersistedAppAuthStateType {
        @Json(name = "GUEST") GUEST,
        @Json(name = "SIGNED_IN") SIGNED_IN,
    }
}
