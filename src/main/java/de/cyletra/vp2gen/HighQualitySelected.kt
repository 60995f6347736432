/*
 * Field-less QualitySelected singleton; a `when` branch can match it directly.
 */
package de.cyletra.vp2gen

data object HighQualitySelected : QualitySelected()
