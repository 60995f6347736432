/*
 * Field-less QualitySelected singleton; there is only one instance.
 */
package de.cyletra.vp2gen

data object MediumQualitySelected : QualitySelected()
