/*
 * Holds one offline license as a serializable value: key set id, license URL and remaining
 * playback and license time in seconds.
 */
package de.cyletra.vp2gen.offline.model

import java.io.Serializable

data class RenewableLicense(
    val id: String,
    val keySetId: ByteArray,
    val url: String,
    val remainingPlaybackDurationSeconds: Long,
    val remainingLicenseDurationSeconds: Long,
    val originServer: String? = null,
) : Serializable {

    /**
     * Equality and hashCode use only the keySetId contents and url, so licenses differing in id,
     * durations or originServer compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as RenewableLicense
        if (!keySetId.contentEquals(other.keySetId)) return false
        if (url != other.url) return false
        return true
    }

    override fun hashCode(): Int {
        var result = keySetId.contentHashCode()
        result = 31 * result + url.hashCode()
        return result
    }

    /**
     * Checks if the remaining durations of a current offline license are positive.
     */
    fun isValid(): Boolean {
        // Both durations must be strictly positive, so 0 playback seconds with 3600 license
        // seconds gives false.
        return remainingLicenseDurationSeconds > 0 && remainingPlaybackDurationSeconds > 0
    }

    companion object {
        /**
         * Fixes the serialization version instead of letting the JVM derive it from the class
         * structure.
         */
        private const val serialVersionUID = 918165880674045178L
    }

    /**
     * Written by hand so keySetId prints its bytes instead of the array reference.
     */
    override fun toString(): String {
        return "RenewableLicense(id=$id, keySetId=${keySetId.contentToString()}, url=$url, remainingPlaybackDurationSeconds=$remainingPlaybackDurationSeconds, remainingLicenseDurationSeconds=$remainingLicenseDurationSeconds, originServer=$originServer)"
    }
}
