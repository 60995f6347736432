/*
 * Turns an event reportable into an analytics event hit with category, action, label and value. It
 * adds the persistent custom dimensions from the config and, for reportables that carry them,
 * per-event dimensions. Persistent dimensions are added first and their positions recorded, so a
 * per-event dimension at one of those positions is rejected with CustomDimensionException before
 * anything is sent. Every sent hit is also logged with both dimension lists.
 */
package de.seltato.reporting.writer;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import de.seltato.reporting.config.AnalyticsConfig;
import de.seltato.reporting.config.analytics.CustomDimension;
import de.seltato.reporting.exception.CustomDimensionException;
import de.seltato.reporting.interfaces.AnalyticsEventDimensionsReportable;
import de.seltato.reporting.interfaces.AnalyticsEventReportable;
import de.seltato.reporting.interfaces.Reportable;
import de.seltato.utils.RTLiLog;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AnalyticsEventWriter extends Writer {

    private final Tracker tracker;
    /**
     * Source of the persistent custom dimensions, read afresh on every send.
     */
    private final AnalyticsConfig config;

    public AnalyticsEventWriter(Tracker tracker, AnalyticsConfig configReader) {
        this.tracker = tracker;
        this.config = configReader;
    }

    @Override
    public void write(Reportable reportable, boolean refreshed) {
        // The refreshed flag is not used, and a reportable of another type fails the cast with
        // ClassCastException.
        sendEvent((AnalyticsEventReportable)reportable);
    }

    private void sendEvent(AnalyticsEventReportable reportable) {
        // With a null reportable or tracker the call does nothing.
        if(reportable != null && tracker != null) {
            // set screen name
            if (reportable.getScreenName() != null) {
                tracker.setScreenName(reportable.getScreenName());
            }

            HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();

            // set event values
            eventBuilder.setCategory(reportable.getCategory())
                    .setAction(reportable.getAction())
                    .setLabel(reportable.getLabel())
                    .setValue(reportable.getValue());

            // send the event in the combination of persistent custom dimensions and/or ad specific custom dimensions
            Set<Integer> usedDimensions = new HashSet<Integer>();

            // get the persistent custom dimensions
            Map<Integer, CustomDimension> customDimensionMap = config.getCustomDimensions();


            // Builds the log text for persistent dimensions: positions 1 and 3 with values a and b
            // give "cd1=a, cd3=b, ", trailing separator included, in the HashMap's iteration
            // order.
            StringBuffer persistentCds = new StringBuffer();

            // add all custom dimensions to the event builder
            for (Integer position : customDimensionMap.keySet()) {
                // add the custom dimension to the event builder
                String value = customDimensionMap.get(position).getDimensionValue();
                eventBuilder.setCustomDimension(position, value);
                // Recorded so the per-event loop below can detect collisions.
                usedDimensions.add(position);

                persistentCds.append("cd");
                persistentCds.append(position);
                persistentCds.append("=");
                persistentCds.append(value);

                persistentCds.append(", ");
            }

            // check if the event implements the dimensions interface
            StringBuilder eventCds = new StringBuilder();
            if (reportable instanceof AnalyticsEventDimensionsReportable) {
                AnalyticsEventDimensionsReportable eventDimensionsReportable = (AnalyticsEventDimensionsReportable)reportable;
                Map<Integer, String> eventCustomDimensionMap = eventDimensionsReportable.getEventDimensions();
                for(Integer position : eventCustomDimensionMap.keySet()) {
                    // should never be the case, that the analytics custom dimensions and the ad specific collide
                    if(usedDimensions.contains(position)) {
                        // For example, if the config has positions 1 and 2 and the event map has 2
                        // and 5, reaching 2 throws; the hit is never sent and the exception
                        // propagates out of write.
                        throw new CustomDimensionException("Positions of durable dimensions and AnalyticsScreenDimensionsReportable collide - (see: http://i.imgur.com/xgz9nkR.gif)");
                    }

                    eventBuilder.setCustomDimension(position, eventCustomDimensionMap.get(position));

                    eventCds.append("cd");
                    eventCds.append(position);
                    eventCds.append("=");
                    eventCds.append(eventCustomDimensionMap.get(position));

                    eventCds.append(", ");

                    // Event positions are recorded too, though keys within one map are already
                    // unique.
                    usedDimensions.add(position);
                }

            }

            // The log shows persistent dimensions as [D] and per-event ones as [OTS], each list
            // ending with a trailing ", ".
            RTLiLog.log("AnalyticsEventWriter", "GAV: [CATEGORY= " + reportable.getCategory() + " / ACTION= " + reportable.getAction() + " / LABEL= " + reportable.getLabel() + " / VALUE= " + reportable.getValue() + " CUSTOM-DIMENSION[D]= " + persistentCds.toString() + " CUSTOM-DIMENSION[OTS]= " + eventCds.toString() +  "]");

            // send hit to analytics
            tracker.send(eventBuilder.build());
        }
    }
}
