/*
 * Collects a text log of player events in memory so it can be read back later. Each execute call
 * with a non-null State first trims the list once it has grown past MAX_ENTRIES. It then passes
 * the State's PlayerEvent to evaluateEvent, which appends one line naming the event class and
 * label-value lines for the fields of six known event types. logFormat adds the fields of any
 * Format the event carries. Callers read the entries back either as the live list or as one joined
 * string.
 */
package de.cyletra.vp2gen.plugin;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;

import de.cyletra.vp2gen.core.CutlistController;
import de.cyletra.vp2gen.core.exo2.ExoPlayer;
import de.cyletra.vp2gen.model.meta.State;
import de.cyletra.vp2gen.model.meta.event.DownstreamFormatChangedEvent;
import de.cyletra.vp2gen.model.meta.event.FramesDroppedEvent;
import de.cyletra.vp2gen.model.meta.event.LoadingCompletedEvent;
import de.cyletra.vp2gen.model.meta.event.LoadingStartedEvent;
import de.cyletra.vp2gen.model.meta.event.PlayerEvent;
import de.cyletra.vp2gen.model.meta.event.VideoInputFormatChanged;
import de.cyletra.vp2gen.model.meta.event.VideoSizeChangedEvent;

import java.util.ArrayList;
import java.util.List;

public class LogWriter extends AbstractPlugin {

    private static final String TAG = "LogWriter";
    /**
     * Checked only at the start of execute and only when the size exceeds it, so one event's lines
     * can push the list past this count until the next call trims it.
     */
    private static final int MAX_ENTRIES = 2000;

    /**
     * Not final because execute swaps in a trimmed copy, so a list a caller got earlier from
     * getLogEntries stops receiving entries after a trim.
     */
    private List<String> logEntries = new ArrayList<>();

    /**
     * Private, so instances are created only through Builder.build.
     */
    private LogWriter() {
    }

    /**
     * Returns the live list, not a copy, so caller edits change the log and new events show up in
     * it until the next trim replaces the list.
     */
    public List<String> getLogEntries() {
        return logEntries;
    }

    /**
     * Puts "; " after every entry, including the last: entries [a, b] give "a; b; ". An empty log
     * returns a fixed marker text instead of an empty string.
     */
    public String getLogEntriesAsString() {
        if (logEntries.size() == 0) {
            return "!!! NO LOG ENTRIES !!!";
        }

        StringBuilder logBuf = new StringBuilder();
        for (String string : logEntries) {
            logBuf.append(string);
            logBuf.append("; ");
        }
        return logBuf.toString();
    }

    @Override
    public void execute(@NonNull ExoPlayer videoPlayer, @NonNull CutlistController cutListController, @Nullable State state) {
        // A null state logs nothing and also skips the trim.
        if (state == null) {
            return;
        }

        // With 2001 entries, subList(2000, 2001) keeps only the newest entry, so the first 2000
        // are dropped in one step.
        if (logEntries.size() > MAX_ENTRIES) {
            // copy so the trimmed entries are released instead of kept by a sublist view
            logEntries = new ArrayList<>(logEntries.subList(MAX_ENTRIES, logEntries.size()));
        }
        PlayerEvent playerEvent = state.getPlayerEvent();
        if (playerEvent != null) {
            evaluateEvent(playerEvent);
        }
    }

    /**
     * The class-name line is always written first, and the instanceof chain picks at most one
     * branch, so an event of any other type gets only that single line.
     */
    private void evaluateEvent(@NonNull PlayerEvent playerEvent) {
        logEntries.add("Event occurred: " + playerEvent.getClass().getSimpleName());
        if (playerEvent instanceof VideoInputFormatChanged) {
            logFormat(((VideoInputFormatChanged) playerEvent).getFormat());
        } else if (playerEvent instanceof FramesDroppedEvent) {
            logEntries.add("droppedFrameCount: " + ((FramesDroppedEvent) playerEvent).getFrameCount());
            logEntries.add("elapsed: " + ((FramesDroppedEvent) playerEvent).getElapsed());
        } else if (playerEvent instanceof VideoSizeChangedEvent) {
            logEntries.add("width: " + ((VideoSizeChangedEvent) playerEvent).getWidth());
            logEntries.add("height: " + ((VideoSizeChangedEvent) playerEvent).getHeight());
            logEntries.add("pixelWidthHeightRatio: " + ((VideoSizeChangedEvent) playerEvent).getPixelWidthHeightRatio());
            logEntries.add("unappliedRotationDegrees: " + ((VideoSizeChangedEvent) playerEvent).getUnappliedRotationDegrees());
        } else if (playerEvent instanceof LoadingStartedEvent) {
            logEntries.add("sourceId: " + ((LoadingStartedEvent) playerEvent).getSourceId());
            logEntries.add("length: " + ((LoadingStartedEvent) playerEvent).getLength());
            logEntries.add("mediaEndTimeMs: " + ((LoadingStartedEvent) playerEvent).getMediaEndTimeMs());
            logEntries.add("mediaStartTimeMs: " + ((LoadingStartedEvent) playerEvent).getMediaStartTimeMs());
            logEntries.add("trigger: " + ((LoadingStartedEvent) playerEvent).getTrigger());
            logEntries.add("type: " + ((LoadingStartedEvent) playerEvent).getType());
            // LoadingStarted, LoadingCompleted and DownstreamFormatChanged events also carry a
            // Format, which is logged after their own fields.
            logFormat(((LoadingStartedEvent) playerEvent).getFormat());
        } else if (playerEvent instanceof LoadingCompletedEvent) {
            logEntries.add("bytesLoaded: " + ((LoadingCompletedEvent) playerEvent).getBytesLoaded());
            logEntries.add("elapsedRealtimeMs: " + ((LoadingCompletedEvent) playerEvent).getElapsedRealtimeMs());
            logEntries.add("loadDurationMs: " + ((LoadingCompletedEvent) playerEvent).getLoadDurationMs());
            logEntries.add("sourceId: " + ((LoadingCompletedEvent) playerEvent).getSource());
            logEntries.add("mediaEndTimeMs: " + ((LoadingCompletedEvent) playerEvent).getMediaEndTimeMs());
            logEntries.add("mediaStartTimeMs: " + ((LoadingCompletedEvent) playerEvent).getMediaStartTimeMs());
            logEntries.add("trigger: " + ((LoadingCompletedEvent) playerEvent).getTrigger());
            logEntries.add("type: " + ((LoadingCompletedEvent) playerEvent).getType());
            logFormat(((LoadingCompletedEvent) playerEvent).getFormat());
        } else if (playerEvent instanceof DownstreamFormatChangedEvent) {
            logEntries.add("trigger: " + ((DownstreamFormatChangedEvent) playerEvent).getTrigger());
            logEntries.add("type: " + ((DownstreamFormatChangedEvent) playerEvent).getType());
            logEntries.add("mediaTimeMs: " + ((DownstreamFormatChangedEvent) playerEvent).getMediaTimeMs());
            logFormat(((DownstreamFormatChangedEvent) playerEvent).getFormat());
        }
    }

    /**
     * A null Format adds nothing; otherwise it appends exactly eight label-value lines in a fixed
     * order.
     */
    private void logFormat(@Nullable Format format) {
        if (format != null) {
            logEntries.add("codecs: " + format.codecs);
            logEntries.add("bitrate: " + format.bitrate);
            logEntries.add("containerMimeType: " + format.containerMimeType);
            logEntries.add("encoderDelay: " + format.encoderDelay);
            logEntries.add("frameRate: " + format.frameRate);
            logEntries.add("sampleRate: " + format.sampleRate);
            logEntries.add("width: " + format.width);
            logEntries.add("height: " + format.height);
        }
    }

    /**
     * Takes no settings; build returns a new LogWriter with an empty log.
     */
    public static class Builder {

        public LogWriter build() {
            return new LogWriter();
        }
    }
}
