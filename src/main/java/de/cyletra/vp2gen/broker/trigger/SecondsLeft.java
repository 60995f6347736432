/*
 * A state trigger that matches when the remaining seconds of the current video equal one of the
 * anyOf values or fall below the lessThan threshold.
 */
package de.cyletra.vp2gen.broker.trigger;

import de.cyletra.vp2gen.model.meta.State;

public class SecondsLeft extends StateTrigger {

    /**
     * Defaults to 0, so without lessThan() the fallback only matches a negative remainder.
     */
    private int lessThan;
    private int[] selectedSeconds;

    public SecondsLeft anyOf(int... seconds) {
        this.selectedSeconds = seconds;
        return this;
    }

    public SecondsLeft lessThan(int seconds) {
        this.lessThan = seconds;
        return this;
    }

    @Override
    public boolean match(State currentState) {
        // Assumes getPlayerState() is non-null whenever currentState is.
        if (currentState == null || currentState.getPlayerState().getVideoSequence() == null) {
            return false;
        }

        // The cast truncates the position; for example, duration 120 and position 115.8 give 115
        // played and 5 left, which matches anyOf(5) but not lessThan(3).
        int secondsPlayed = (int) currentState.getPlayerState().getCurrentPosition();
        int secondsLeft = currentState.getPlayerState().getVideoSequence().getVideo().getDuration() - secondsPlayed;

        if (selectedSeconds != null) {
            for (int s : selectedSeconds) {
                if (s == secondsLeft) {
                    return true;
                }
            }
        }

        return secondsLeft < lessThan;
    }

    @Override
    public boolean equals(Object o) {
        // Treats any SecondsLeft as equal whatever its thresholds, so broker trigger matching
        // ignores the parameters and match() does the selective check.
        return (o != null && (o.getClass().isAssignableFrom(SecondsLeft.class)))
                || super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

}
