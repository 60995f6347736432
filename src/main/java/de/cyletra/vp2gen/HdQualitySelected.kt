/*
 * Field-less QualitySelected singleton, so every reference is the same instance.
 */
package de.cyletra.vp2gen

data object HdQualitySelected : QualitySelected()
