/*
 * Pairs a license server address with an encryption type, which maps to the player's DRM scheme
 * UUID. Types are resolved from names, and unmatched names are kept as Unknown.
 */
package de.cyletra.vp2gen.model.source

import com.google.android.exoplayer2.C
import java.util.UUID

data class LicenseServer(
    val address: String,
    val encryptionType: EncryptionType
) {

    sealed class EncryptionType {
        object WIDEVINE : EncryptionType()
        object PLAYREADY : EncryptionType()
        class Unknown(val name: String) : EncryptionType() {
            /**
             * Unknown compares by name, so two lookups of the same name give equal values with
             * equal hashes.
             */
            override fun equals(other: Any?): Boolean {
                if (other is Unknown) {
                    return other.name == name
                }
                return false
            }

            override fun hashCode(): Int {
                return name.hashCode()
            }
        }

        object NONE : EncryptionType()

        val isWidevine: Boolean
            get() = this === WIDEVINE
        val isPlayReady: Boolean
            get() = this === PLAYREADY

        companion object {
            // Matches the sealed object by its class name, falling back to Unknown
            fun getByName(name: String): EncryptionType {
                (EncryptionType::class.sealedSubclasses).firstOrNull {
                    // Case is ignored, so "widevine" yields WIDEVINE; "unknown" matches the
                    // Unknown class, which has no object instance, so it falls through to a new
                    // Unknown.
                    it.simpleName.equals(name, ignoreCase = true)
                }
                        ?.objectInstance
                        ?.let {
                            return it as EncryptionType
                        }
                return Unknown(name)
            }
        }

        internal fun toUUID(): UUID {
            // NONE and every Unknown map to the ClearKey UUID.
            return when (this) {
                WIDEVINE -> C.WIDEVINE_UUID
                PLAYREADY -> C.PLAYREADY_UUID
                else -> C.CLEARKEY_UUID
            }
        }
    }

    /**
     * Address comparison is case-sensitive; hashCode stays data-class generated from the same two
     * fields.
     */
    override fun equals(other: Any?): Boolean {
        if (other is LicenseServer) {
            if (other.address.equals(address) && other.encryptionType == encryptionType) {
                return true
            }
        }
        return false
    }
}
