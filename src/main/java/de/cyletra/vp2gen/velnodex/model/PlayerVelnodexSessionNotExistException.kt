/*
 * Raised when no open Velnodex session exists for a Source, which it keeps.
 */
package de.cyletra.vp2gen.velnodex.model

import de.cyletra.vp2gen.model.source.Source

class PlayerVelnodexSessionNotExistException(val source: Source) : PlayerVelnodexException("There is no open session for the Source: $source")
