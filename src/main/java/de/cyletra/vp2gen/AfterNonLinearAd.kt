/*
 * Stateless Event singleton; the data object supplies equals, hashCode and a readable toString.
 */
package de.cyletra.vp2gen

public data object AfterNonLinearAd : Event
