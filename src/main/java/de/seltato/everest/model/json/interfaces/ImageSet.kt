/*
 * Declares small, middle and large image strings that implementers must provide.
 */
package de.seltato.everest.model.json.interfaces

interface ImageSet {

    val imageSmall: String

    val imageMiddle: String

    val imageLarge: String

}
