/*
 * Serializes a list of DynamicString to JSON with Moshi and stores the resulting string in the
 * settings repository's autoplayPreference. The adapter for List<DynamicString> is built through a
 * lazy property on first use and reused after that. KotlinJsonAdapterFactory lets Moshi map Kotlin
 * classes by reflection.
 */
package de.elletec.plus.functionality.core.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import de.elletec.plus.functionality.core.settings.abstractions.DynamicStringsRepository
import de.elletec.plus.functionality.core.settings.abstractions.SettingsRepository
import de.elletec.plus.functionality.core.settings.entities.DynamicString

class GetDynamicStringsUseCase(
    private val dynamicStringsRepository: DynamicStringsRepository,
    private val settingsRepository: SettingsRepository,
) {
    /**
     * Built once on first access; the default lazy mode synchronizes that first build across
     * threads.
     */
    private val jsonAdapter: JsonAdapter<List<DynamicString>> by lazy {
        createJsonAdapter()
    }

    suspend fun saveDynamicStrings(list: List<DynamicString>) {
        storeDynamicStrings(list)
    }

    private fun createJsonAdapter(): JsonAdapter<List<DynamicString>> {
        return Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(Types.newParameterizedType(List::class.java, DynamicString::class.java))
    }

    private suspend fun storeDynamicStrings(dynamicStrings: List<DynamicString>) {
        settingsRepository.autoplayPreference.setValue(jsonAdapter.toJson(dynamicStrings))
    }
}
