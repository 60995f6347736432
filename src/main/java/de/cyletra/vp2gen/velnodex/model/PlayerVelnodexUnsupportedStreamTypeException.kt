/*
 * Signals a StreamType the Velnodex integration does not accept. The type is kept on the exception
 * and is also placed in its message.
 */
package de.cyletra.vp2gen.velnodex.model

import de.cyletra.vp2gen.model.source.StreamType

class PlayerVelnodexUnsupportedStreamTypeException(val streamType: StreamType) :
    PlayerVelnodexException("Stream type $streamType is currently not supported with velnodex. Pls contact the player maintainers for further information.")
