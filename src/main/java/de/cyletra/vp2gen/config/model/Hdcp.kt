package de.cyletra.vp2gen.config.model

import com.google.gson.annotations.SerializedName

/**
 * Absent JSON keys keep these defaults: logging off, pre-check on, nothing blocked.
 */
data class Hdcp(

	@SerializedName("logging")
	val enableLogging   : Boolean = false,

	@SerializedName("enableHDCPPreCheck")
	val enableHDCPPreCheck: Boolean = true,

	/**
	 * HDCP blocking settings for VOD playback.
	 */
	@SerializedName("vod")
	val vod: HDCPBlocking = HDCPBlocking(),

	/**
	 * HDCP blocking settings for live playback.
	 */
	@SerializedName("live")
	val live: HDCPBlocking = HDCPBlocking()
) {
	data class HDCPBlocking(

		/**
		 * Whether playback is blocked.
		 */
		@SerializedName("blocked")
		val blocked: Boolean = false
	)

}
