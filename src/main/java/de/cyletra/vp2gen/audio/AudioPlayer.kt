/*
 * Marks audio players as FoundationPlayer types, adding no members of their own.
 */
package de.cyletra.vp2gen.audio

import de.cyletra.vp2gen.core.FoundationPlayer

interface AudioPlayer :
    FoundationPlayer
