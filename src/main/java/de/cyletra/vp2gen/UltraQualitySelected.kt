/*
 * Stateless QualitySelected subtype, so when branches over QualitySelected can match it directly.
 */
package de.cyletra.vp2gen

data object UltraQualitySelected : QualitySelected()
