/*
 * Event singleton carrying no data; its toString yields just the bare object name.
 */
package de.cyletra.vp2gen

public data object AfterSdDowngrade : Event
