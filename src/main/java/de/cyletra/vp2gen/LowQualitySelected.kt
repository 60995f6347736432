/*
 * QualitySelected singleton without fields; type checks and equality give the same result.
 */
package de.cyletra.vp2gen

data object LowQualitySelected : QualitySelected()
