/*
 * Marker base that ExecutionParameters reports as an asynchronous plugin.
 */
package de.cyletra.vp2gen.plugin.base

abstract class AsynchronousPlugin : Plugin()
