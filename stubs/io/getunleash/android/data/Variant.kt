// Stand-in for the Unleash Android SDK io.getunleash.android (not served): the variant of a toggle.
package io.getunleash.android.data

data class Variant(val name: String, val enabled: Boolean)
