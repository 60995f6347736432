/*
 * An open AbstractVideo subclass with no body that marks a video as content.
 */
package de.cyletra.vp2gen.model

open class ContentVideo : AbstractVideo()
