/*
 * Event holding one slot index, which alone decides the generated equality and hashCode.
 */
package de.cyletra.vp2gen

public data class AfterAdSlot(val adSlotIndex: Int) : Event
