/*
 * Marker subclass of Trigger; only its type distinguishes it.
 */
package de.cyletra.vp2gen.broker.trigger

class VideoChanged : Trigger()
