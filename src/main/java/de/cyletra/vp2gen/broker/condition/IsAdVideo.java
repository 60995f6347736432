/*
 * A condition that holds when the player state's current video sequence wraps an AdVideo, and is
 * false when the player state, sequence or video is absent.
 */
package de.cyletra.vp2gen.broker.condition;

import de.cyletra.vp2gen.model.AdVideo;
import de.cyletra.vp2gen.model.meta.Cutlist;
import de.cyletra.vp2gen.model.meta.PlayerState;
import de.cyletra.vp2gen.model.meta.State;

public class IsAdVideo implements AbstractCondition {

    @Override
    public boolean isMet(State state) {
        // The state argument itself must be non-null; only its player state is null-checked.
        PlayerState playerState = state.getPlayerState();
        if (playerState == null) {
            return false;
        }

        Cutlist.VideoSequence videoSequence = playerState.getVideoSequence();
        return videoSequence != null
                && videoSequence.getVideo() != null
                && videoSequence.getVideo() instanceof AdVideo;
    }

}
