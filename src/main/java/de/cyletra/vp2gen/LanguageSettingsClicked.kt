/*
 * ControlClicked singleton carrying no data; identity and equality coincide.
 */
package de.cyletra.vp2gen

data object LanguageSettingsClicked : ControlClicked()
