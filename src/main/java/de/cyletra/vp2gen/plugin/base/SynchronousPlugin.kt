package de.cyletra.vp2gen.plugin.base

/**
 * Marks a plugin whose [onExecute] is executed synchronously.
 */
abstract class SynchronousPlugin : Plugin()
