/*
 * Declares an empty marker interface that adds no members.
 */
package de.cyletra.vp2gen.plugin

interface PluginError
