/*
 * Keeps module configs as strings keyed by each factory's configTypeName. put serializes through
 * the factory, and get deserializes through a factory with the same name, so a config comes back
 * only as faithfully as that factory round-trips it. Equality and hash depend only on the stored
 * strings.
 */
package de.cyletra.vp2gen.model.meta

import androidx.annotation.Keep

import timber.log.Timber

/**
 * Holds a ModuleConfig as a String keyed by the vendor type String.
 */
@Keep
class ModuleConfigStore {

    private val configs: MutableMap<String, String> = mutableMapOf()

    fun <T : ModuleConfig> put(moduleConfig: T?, factory: ModuleConfigFactory<T>) {
        // A null config is ignored and leaves any existing entry for that type in place.
        if (moduleConfig == null) {
            return
        }
        if (configs.containsKey(factory.configTypeName)) {
            Timber.w(
                "ModulesConfigs::put config while already config" +
                    " for configType: \"${factory.configTypeName}\" exists -> overwriting existing config!"
            )
        }
        configs[factory.configTypeName] = factory.serialized(moduleConfig)
    }

    fun <T : ModuleConfig> get(factory: ModuleConfigFactory<T>): T? {
        val serializedConfig: String? = configs[factory.configTypeName]
        // A missing key yields null without calling the factory.
        if (serializedConfig != null) {
            return factory.deserialize(serializedConfig)
        }
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other?.javaClass != this.javaClass) {
            return false
        }
        other as ModuleConfigStore
        return this.configs == other.configs
    }

    override fun hashCode(): Int {
        return configs.hashCode()
    }
}
