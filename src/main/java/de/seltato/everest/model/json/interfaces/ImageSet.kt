package de.seltato.everest.model.json.interfaces

/**
 * Three image sizes. Implementations must return non-null strings.
 */
interface ImageSet {

    fun getImageSmall(): String

    fun getImageMiddle(): String

    fun getImageLarge(): String

}
