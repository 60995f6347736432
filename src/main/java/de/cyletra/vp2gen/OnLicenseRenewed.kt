/*
 * Payload-free singleton event; as a data object its toString is its name.
 */
package de.cyletra.vp2gen

data object OnLicenseRenewed : Event
