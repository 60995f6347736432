/*
 * Event singleton without fields; in name it is the counterpart of AirplaneModeDisabled.
 */
package de.cyletra.vp2gen

public data object AirplaneModeEnabled : Event
