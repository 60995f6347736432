/*
 * Builds one Google Analytics screen view hit per write call. The config's durable dimensions are
 * set first, then the screen's own dimensions when the report carries them. Last, the tracker's
 * screen name is set and the hit is sent.
 */
package de.seltato.reporting.writer;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import de.seltato.reporting.config.AnalyticsConfig;
import de.seltato.reporting.exception.CustomDimensionException;
import de.seltato.reporting.interfaces.AnalyticsScreenDimensionsReportable;
import de.seltato.reporting.interfaces.AnalyticsScreenReportable;
import de.seltato.reporting.interfaces.Reportable;
import de.seltato.utils.RTLiLog;

import java.util.Map;

/**
 * Sends screen views with the durable custom dimensions of the config and the screen's own ones.
 */
public class AnalyticsScreenWriter extends Writer {

    private final Tracker tracker;
    private final AnalyticsConfig config;

    public AnalyticsScreenWriter(Tracker tracker, AnalyticsConfig config) {
        this.tracker = tracker;
        this.config = config;
    }

    @Override
    public void write(Reportable reportable, boolean refreshed) {
        // A report that is not a screen view fails this cast with ClassCastException; refreshed is
        // not used.
        AnalyticsScreenReportable screen = (AnalyticsScreenReportable) reportable;
        if (screen == null || tracker == null) {
            return;
        }
        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
        for (Integer position : config.getCustomDimensions().keySet()) {
            builder.setCustomDimension(position, config.getCustomDimensions().get(position).getDimensionValue());
        }
        if (screen instanceof AnalyticsScreenDimensionsReportable) {
            Map<Integer, String> dimensions = ((AnalyticsScreenDimensionsReportable) screen).getScreenDimensions();
            for (Integer position : dimensions.keySet()) {
                if (config.getCustomDimensions().containsKey(position)) {
                    // Example: durable positions 1 and 3 with screen positions 2 and 3 throw when
                    // 3 is reached, before the screen name is set or any hit is sent.
                    throw new CustomDimensionException("Positions of durable dimensions and screen dimensions collide: " + position);
                }
                builder.setCustomDimension(position, dimensions.get(position));
            }
        }
        // The tracker keeps the screen name for later hits, and it is set before send so that this
        // hit carries it too.
        tracker.setScreenName(screen.getScreenName());
        RTLiLog.log("AnalyticsScreenWriter", "GAV: [SCREEN= " + screen.getScreenName() + "]");
        tracker.send(builder.build());
    }
}
