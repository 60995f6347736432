package de.cyletra.vp2gen.config.model

sealed class ManifestType(val name: String) {

    fun getQuality(): StreamingQuality {
        return when {
            this.isUhd() -> StreamingQuality.UHD
            this.isHd() -> StreamingQuality.HD
            this.isSd() -> StreamingQuality.SD
            this.isDownload() -> StreamingQuality.DOWNLOAD
            else -> StreamingQuality.UNKNOWN
        }
    }

    /**
     * Only lowercase "dash" and "progressive" are removed, anywhere in the name: "progressivesd"
     * becomes "sd", but "DashHd" stays unchanged.
     */
    private fun getNameWithoutStreamingMethod(): String {
        return name.replace("dash", "").replace("progressive", "")
    }

    fun isDash() = name.startsWith("dash", ignoreCase = true)
    fun isDownload() =
        this is DashDownload || this.getNameWithoutStreamingMethod()
            .startsWith("download", ignoreCase = true)

    fun isHd() = this is DashHd || this.getNameWithoutStreamingMethod()
        .let { it.startsWith("hd", ignoreCase = true) && !it.startsWith("uhd", ignoreCase = true) }

    fun isProgressive() = name.startsWith("progressive", ignoreCase = true)
    fun isSd() = this is DashSd || this.getNameWithoutStreamingMethod()
        .startsWith("sd", ignoreCase = true)

    fun isUhd() = this is DashUhd || this.getNameWithoutStreamingMethod()
        .startsWith("uhd", ignoreCase = true)

    // Dash
    object DashDownload : ManifestType("dashdownload")

    object DashHd : ManifestType("dashhd")

    object DashSd : ManifestType("dashsd")

    object DashUhd : ManifestType("dashuhd")

    // Progressive
    object Progressive : ManifestType("progressivesd")

    object ProgressiveDownload : ManifestType("progressivedownload")

    /**
     * "chromecast" starts with no quality prefix, so getQuality returns UNKNOWN.
     */
    object Chromecast : ManifestType("chromecast")

    /**
     * Equality and hash use the case-sensitive name, so equal names compare equal across
     * instances.
     */
    class Unknown(name: String) : ManifestType(name) {
        override fun equals(other: Any?): Boolean {
            if (other is Unknown) {
                return other.name == name
            }
            return false
        }

        override fun hashCode(): Int = name.hashCode()
    }

    /**
     * getByName matches class simple names, not the name field: "dashhd" finds DashHd, but
     * "progressivesd" becomes Unknown("progressivesd"). "unknown" matches Unknown, whose
     * objectInstance is null, so it also falls back.
     */
    companion object {
        /**
         * Returns the [ManifestType] object for the given [name] if it exists, otherwise returns [ManifestType.Unknown].
         *
         * @param name The name of the manifest type to be retrieved.
         * @return The corresponding [ManifestType] object or [ManifestType.Unknown] if not found.
         */
        fun getByName(name: String): ManifestType {
            // Find the subclass that matches the name, ignoring case
            return ManifestType::class.sealedSubclasses.find { it.simpleName.equals(name, true) }
                ?.objectInstance
                ?: /* For runtime created instances (unknown) */ Unknown(name)
        }
    }
}
