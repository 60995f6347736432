/*
 * Holds a top-level mutable nullable flag, launcherState, null until assigned.
 */
package de.elletec.plus

var launcherState: Boolean? = null
