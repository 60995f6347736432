/*
 * Sealed set of player configuration failures, each an IllegalStateException, so a when over the
 * subtypes can be exhaustive.
 */
package de.cyletra.vp2gen.exception

sealed class PlayerConfigException(message: String, cause: Throwable? = null) : IllegalStateException(message, cause) {
    /**
     * The only class case; a null id appears literally as null in the message.
     */
    class PlayerConfigMissingContentTagException(val id: String?) :
        PlayerConfigException("The media item with the id $id does not contain a ContentMediaTag.")

    /**
     * The object cases are singletons, so the same instance is thrown each time.
     */
    object PlayerConfigInitialisationException : PlayerConfigException("Video configs are not in place.")

    object PlayerConfigMissingManifestSourceException : PlayerConfigException("The sources of the manifest is empty.")

    object PlayerConfigMissingLicenseServerException : PlayerConfigException("The LicenseServer of the selected manifest is null.")

    object PlayerConfigMissingLicenseServerEncryptionTypeException : PlayerConfigException("The LicenseServers encryptionType is EncryptionType.NONE.")
}
