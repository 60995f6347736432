/*
 * Plain enum of four teaser kinds with no fields or behaviour.
 */
package de.elletec.plus.functionality.magazine.entities

enum class TeaserType() {
    ARTICLE,
    BRAND,
    ISSUE,
    MIXED,
}
