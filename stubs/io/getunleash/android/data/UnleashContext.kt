// Stand-in for the Unleash Android SDK io.getunleash.android (not served): the user context sent with each toggle fetch.
package io.getunleash.android.data

data class UnleashContext(
    val userId: String? = null,
    val properties: Map<String, String> = emptyMap(),
)
