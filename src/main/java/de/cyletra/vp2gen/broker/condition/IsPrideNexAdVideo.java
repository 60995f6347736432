package de.cyletra.vp2gen.broker.condition;

import de.cyletra.vp2gen.model.meta.State;
import de.cyletra.vp2gen.plugin.ad.pridenex.PridenexAdVideo;

public class IsPrideNexAdVideo extends IsAdVideo {
    @Override
    public boolean matches(final State state) {
        // Matches only when the base ad-video condition holds and the current video was built by
        // the Pridenex plugin. The chained getters run only after super.matches passes.
        return super.matches(state) &&
                state.getPlayerState().getVideoSequence().getVideo() instanceof PridenexAdVideo;
    }
}
