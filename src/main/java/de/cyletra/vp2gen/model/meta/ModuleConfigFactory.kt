package de.cyletra.vp2gen.model.meta

import androidx.annotation.Keep

/**
 * A factory interface to define Vendor Config Type and methods
 * for serialization and deserialization.
 */
@Keep
interface ModuleConfigFactory<T : ModuleConfig> {
    /**
     * ModuleConfigStore keys configs by this name, so factories sharing a name overwrite each
     * other.
     */
    val configTypeName: String
    fun serialized(config: T): String
    fun deserialize(stringConfig: String): T
}
