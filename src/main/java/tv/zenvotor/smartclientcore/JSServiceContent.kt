/*
 * Loads a bundled raw script into a shared string each time toString is called, using the
 * application held by ApplicationProvider. If the application, context or resources are missing,
 * the previously stored content is returned unchanged.
 */
package tv.zenvotor.smartclientcore

import tv.zenvotor.smartclientcore.utils.ApplicationProvider

/**
 * Contains the omidJS script content as a string
 * @param content: [String] The omidJS script.
 */
object JSServiceContent {

    /**
     * Stays empty until a load succeeds, and each successful load overwrites it.
     */
    var content: String = ""

    override fun toString(): String {
        val omInputStream = runCatching {
            val application = ApplicationProvider.application
            val context = application?.applicationContext
            val resources = context?.resources
            if (application != null && context != null && resources != null) {
                resources.openRawResource(R.raw.omsdk_v1)
            } else {
                null
            }
        }
        omInputStream.onSuccess {
            if (it != null) {
                val buffer = ByteArray(it.available())
                it.read(buffer)
                it.close()
                content = buffer.toString(Charsets.UTF_8)
            }
        }
        // Only a failure while opening the resource ends up here.
        if (omInputStream.exceptionOrNull() != null) {
            throw IllegalStateException("OMSDK failed to load omidJS.")
        }
        return content
    }
}
