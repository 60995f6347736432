package de.cyletra.vp2gen.zenvotor

import de.cyletra.vp2gen.model.advertising.AdvertisingSlot
import de.cyletra.vp2gen.model.advertising.Bumper
import kotlin.random.Random
import tv.zenvotor.smartclientcore.AdLinearityType
import tv.zenvotor.smartclientcore.interfaces.AdBreak
import tv.zenvotor.smartclientcore.interfaces.SeparationClip

/**
 * Replaces every literal occurrence, e.g. "{PLAYER_WIDTH}" with width 640 becomes "640"; other
 * braces are left unchanged.
 */
private fun replaceAdCallPlaceholders(
	adCall: String,
	adServer: String,
	playerWidth: Int,
	playerHeight: Int,
): String = adCall
	.replace("{AD_SERVER}", adServer)
	.replace("{PLAYER_WIDTH}", playerWidth.toString())
	.replace("{PLAYER_HEIGHT}", playerHeight.toString())

/**
 * Converts an AdvertisingSlot (VP2-GEN internal model) to an AdBreak (ZenvotorCore external model),
 * replacing the placeholders in its ad call and picking a random opener, closer and bumper.
 */
fun AdvertisingSlot.toAdBreak(
	adServer: String,
	playerWidth: Int,
	playerHeight: Int,
	isNonLinear: Boolean,
): AdBreak<String> {
	val random = Random.Default
	return AdBreak(
		tag = this.adCall?.let {
			replaceAdCallPlaceholders(it, adServer, playerWidth, playerHeight)
		},
		type = if (isNonLinear) AdLinearityType.NON_LINEAR else AdLinearityType.LINEAR,
		opener = this.openers.randomOrNull(random)?.toSeparationClip(),
		closer = this.closers.randomOrNull(random)?.toSeparationClip(),
		bumper = this.bumpers.randomOrNull(random)?.toSeparationClip(),
	)
}

/**
 * Maps Bumper -> SeparationClip, converting null forcePlay to false.
 */
fun Bumper.toSeparationClip(): SeparationClip = SeparationClip(
	progressive = this.url,
	forcePlay = this.forcePlay ?: false,
)
