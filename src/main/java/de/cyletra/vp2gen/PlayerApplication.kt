/*
 * Marks an application as a PlayerSessionCallback and adds no members of its own.
 */
package de.cyletra.vp2gen

import de.cyletra.vp2gen.config.PlayerSessionCallback

interface PlayerApplication : PlayerSessionCallback
