/*
 * Roots the error hierarchy: each error has an integer code, an optional string resource and a
 * recoverable flag, which defaults to false, and fromInt maps a raw code back to its object.
 */
package de.cyletra.vp2gen.error

import androidx.annotation.StringRes

sealed class CoreErrorCode(
    open val errorCode: Int,
    @StringRes open val errorMessage: Int? = null,
    open val recoverable: Boolean = false
) {
    /**
     * This is a direct subclass, so fromInt never searches it, and fromInt(0) returns Unknown(0).
     */
    data object Fallback : CoreErrorCode(0)
    data class Unknown(override val errorCode: Int) : CoreErrorCode(errorCode)

    companion object {
        fun fromInt(errorCode: Int?): CoreErrorCode? {
            if (errorCode == null) {
                return null
            }
            // Looks through the object subclasses one level below each direct sealed subclass.
            return CoreErrorCode::class.sealedSubclasses
                .flatMap { it.sealedSubclasses }
                .mapNotNull { it.objectInstance }
                .find { it.errorCode == errorCode } ?: Unknown(errorCode)
        }
    }
}
