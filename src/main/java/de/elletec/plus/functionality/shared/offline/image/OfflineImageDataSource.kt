package de.elletec.plus.functionality.shared.offline.image

/**
 * Each entry is keyed by the image's web url; saving, finding and deleting must use the same url.
 */
interface OfflineImageDataSource {

    /**
     * Saves the image to local cache.
     *
     * @param url the url of the image
     */
    fun saveImage(url: String)

    /**
     * Deletes the image from local cache.
     *
     * @param url the url of the image
     */
    fun deleteImage(url: String)

    /**
     * Returns the absolute path to the locally downloaded image.
     *
     * @param url the web url of the image
     */
    fun getLocalPath(url: String): String?
}
