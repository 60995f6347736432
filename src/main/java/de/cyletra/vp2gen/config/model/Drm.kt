package de.cyletra.vp2gen.config.model

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin also emits a no-arg constructor and Gson keeps these
 * values for keys absent from the JSON.
 */
data class Drm(

	/**
	 * Device models that are forced into L3 mode.
	 */
	@SerializedName("forcedL3Devices")
	val forcedL3Devices: List<String> = listOf(
		"Pixel C",
		"SM-A405FN",
		"SM-T595",
		"Lenovo YT3-X90F",
		"Lenovo YT3-X90L",
		"Lenovo TB-X605F",
		"AGS2-L09",
		"AGS2-W09",
		"BAH2-W19",
		"SM-A207F",
		"SM-A025G",
		"SM-A520F",
		"BAH-W09",
		"BAH-W09",
		"Lenovo TB-X505F",
		"SM-A605FM",
		"SM-T580",
		"SM-J415FN",
		"VOG-L29",
		"BAH2-L09",
		"SM-T290",
		"SM-G980F",
		"SM-J610FN",
		"AGS-W09",
		"Nexus 5",
		"Nexus 5X",
		"Nexus 7"
	),

	/**
	 * Device models that are forced to use PlayReady.
	 */
	@SerializedName("forcedPlayReadyDevices")
	val forcedPlayReadyDevices: List<String> = listOf(
		"AFTM"
	),

	/**
	 * The default is enabled.
	 */
	@SerializedName("enableCustomDashParser")
	val enableCustomDashParser: Boolean = true,

	@SerializedName("appendDeviceHeaders")
	val appendDeviceHeaders: Boolean = false
)
