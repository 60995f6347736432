/*
 * Event singleton without fields; in name it is the counterpart of AirplaneModeEnabled.
 */
package de.cyletra.vp2gen

public data object AirplaneModeDisabled : Event
