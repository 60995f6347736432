package com.velnodex.admanagement;

import com.velnodex.admanagement.net.HttpConnection;
import com.velnodex.admanagement.net.HttpRequest;
import com.velnodex.admanagement.net.HttpResponse;
import com.velnodex.admanagement.util.ConversionUtils;
import com.velnodex.admanagement.util.YoLog;

import java.util.Collections;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

/**
 * Class is responsible for pushing tracking reports.
 *
 * This is an internal class of the VELNODEX framework for sending reports.
 */
class ReportsManager
{
    /**
     * Interface used by the reports manager to signal
     * the tracking fail.
     */
    public interface TrackingFailCallback {
        void handle(TrackingErrors.Error error);
    }

    private boolean mSuppress;
    /**
     * A single worker thread runs the beacon tasks one at a time, in the order fireBeacon submits
     * them, and off the caller's thread.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    /**
     * Observers can be added or removed while a raise method is looping over this set, and
     * registering the same observer twice has no effect.
     */
    private final Collection<AnalyticEventObserver> mObservers = new CopyOnWriteArraySet<>();
    private final Random mRnd = new Random();
    private final Session.SessionProperties mProperties;
    private final TrackingFailCallback mTrackingFailCallback;

    /**
     * @param properties Session configuration
     * @param trackingFailCallback Tracking fail callback
     */
    ReportsManager(Session.SessionProperties properties, TrackingFailCallback trackingFailCallback) {
        mProperties = properties;
        mTrackingFailCallback = trackingFailCallback;
    }

    /**
     * Fire the beacons of a report.
     *
     * @param report report containing beacon's url's to fire
     * @param reportingParams the reporting parameters for substitution
     */
    private void fire(TrackingReport report, ReportingParams reportingParams) {

        for (String trackingUrl : report.getTrackingUrls()) {

            // Macros are substituted first and the scheme is upgraded afterwards, so the upgrade
            // also covers URLs whose scheme comes from a substituted value.
            String macroUrl = performMacroSubstitutionForUrl(trackingUrl, reportingParams);
            final String substitutedUrl = applyEncryptedTracking(macroUrl);

            YoLog.d(8, Constant.getLogTag(), "Firing report url: " + substitutedUrl);

            HttpConnection.get(new HttpRequest(substitutedUrl, mProperties.getUserAgent(), mProperties.getResourceTimeout()), event -> {
                final HttpResponse response = event.getPayload();
                if (!response.isSuccess()) {
                    // Uses the transport error code when one is set, and otherwise the HTTP
                    // status.
                    int errorCode = (response.getErrorCode() != Constant.ResponseErrorCode.NONE) ? response.getErrorCode().getValue() : response.getStatus();
                    // The error carries the URL from the report as it was, before any substitution
                    // or scheme change.
                    TrackingErrors.Error error = new TrackingErrors.Error(trackingUrl, errorCode, report.getEventType(), report.getAdbreakIdentifier(), report.getMediaIdentifier());
                    mTrackingFailCallback.handle(error);
                }
            });
        }
    }

    void addAnalyticObserver(AnalyticEventObserver observer) {
        mObservers.add(observer);
    }

    String applyEncryptedTracking(String url) {
        if (mProperties.getApplyEncryptedTracking()) {
            url = url.replace("http:", "https:");
        }
        return url;
    }

    /**
     * Trigger tracking requests (beacons) for the given report.
     *
     * @param report report containing beacon's url's to fire
     * @param reportingParams the reporting parameters for substitution
     */
    void fireBeacon(final TrackingReport report, final ReportingParams reportingParams)
    {
        // Nothing is queued for a null report, a report with no URLs, or an event type that is
        // currently suppressed.
        if (report == null || report.getTrackingUrls().isEmpty() || shouldSuppress(report.getEventType())) {
            return;
        }

        try {
            mExecutor.execute(() -> {
                try {
                    fire(report, reportingParams);
                } catch (Exception exception) {
                    YoLog.e(Constant.getLogTag(), "Unable to fire tracking Urls for report:" + exception.getMessage());
                    // The failure is logged and then rethrown on the worker thread, so the
                    // remaining URLs of this report are not fired.
                    throw exception;
                }
            });
        } catch (RejectedExecutionException e) {
            // This is reached after shutdown(): the beacon is dropped and only logged.
            YoLog.e(Constant.getLogTag(), "Unable to execute fire beacon task for report:" + e.getMessage());
        }
    }

    /**
     * Trigger tracking requests (beacons) for the given reports.
     *
     * @param reports reports containing beacon urls to fire
     * @param reportingParams the reporting parameters for substitution
     */
    void fireBeacons(final List<TrackingReport> reports, final ReportingParams reportingParams)
    {
        List<String> urls = new ArrayList<>();
        for (TrackingReport report : reports) {
            urls.addAll(report.getTrackingUrls());
        }

        // All URLs are merged into one report with an empty event type, so suppression is decided
        // for the empty type and not for each report. An empty list gives no URLs, so nothing is
        // fired.
        fireBeacon(new TrackingReport("", urls), reportingParams);
    }

    /**
     * Check if there are any registered observers.
     */
    boolean isObserversEmpty() {
        return mObservers.isEmpty();
    }

    String performMacroSubstitutionForUrl(String url, ReportingParams reportingParams) {
        String timestamp = ConversionUtils.millisToTimestamp(System.currentTimeMillis());
        String playhead = ConversionUtils.millisToTimeString(reportingParams.getPlayhead());

        String adPlayhead;
        // -1 means there is no advert. It is passed on as the literal "-1" and is not converted to
        // a time string.
        if (reportingParams.getAdvertStart() == -1) {
            adPlayhead = String.valueOf(-1);
        } else {
            adPlayhead = ConversionUtils.millisToTimeString(reportingParams.getAdvertStart());
        }
        String assetUri = reportingParams.getAssetUri();

        try {
            // URL encode the substituted values
            assetUri = URLEncoder.encode(reportingParams.getAssetUri(), "UTF-8");
            timestamp = URLEncoder.encode(timestamp, "UTF-8");
            playhead = URLEncoder.encode(playhead, "UTF-8");
            adPlayhead = URLEncoder.encode(adPlayhead, "UTF-8");

        } catch (UnsupportedEncodingException exception) {
            // UTF-8 is always supported, so this should never be reached
            assetUri = reportingParams.getAssetUri();
        }

        // nextInt gives 0 to 99,999,999, so the value lies between 10,000,000 and 109,999,999 (8
        // or 9 digits). For example, 0 becomes "10000000".
        String cacheBuster = Integer.toString(mRnd.nextInt(100000000) + 10000000);
        // Every built-in macro is replaced in both its bracketed form and its percent-encoded
        // form.
        url = url.replace("[ASSETURI]", assetUri);
        url = url.replace("%5BASSETURI%5D", assetUri);

        url = url.replace("[CACHEBUSTING]", cacheBuster);
        url = url.replace("%5BCACHEBUSTING%5D", cacheBuster);

        url = url.replace("[TIMESTAMP]", timestamp);
        url = url.replace("%5BTIMESTAMP%5D", timestamp);

        url = url.replace("[CONTENTPLAYHEAD]", playhead);
        url = url.replace("%5BCONTENTPLAYHEAD%5D", playhead);

        // MEDIAPLAYHEAD gets the same content playhead as CONTENTPLAYHEAD.
        url = url.replace("[MEDIAPLAYHEAD]", playhead);
        url = url.replace("%5BMEDIAPLAYHEAD%5D", playhead);

        url = url.replace("[ADPLAYHEAD]", adPlayhead);
        url = url.replace("%5BADPLAYHEAD%5D", adPlayhead);

        // Custom macros are applied after the built-ins, so a custom key that has the same name as
        // a built-in never matches. Custom values are inserted without URL encoding.
        for (Map.Entry<String, String> macroEntry : reportingParams.getMacroSubstitutions().entrySet()) {
            url = url.replace(String.format("[%s]", macroEntry.getKey()), macroEntry.getValue());
            url = url.replace(String.format("%%5B%s%%5D", macroEntry.getKey()), macroEntry.getValue());
        }

        // Replace any other unsubstituted placeholders with -1
        url = url.replaceAll("\\[(.*?)]", "-1");
        // This catch-all must stay last, or it would replace macros before they are substituted.
        // It is non-greedy, so "[A][B]" becomes "-1-1".
        url = url.replaceAll("%5B(.*?)%5D", "-1");

        return url;
    }

    /**
     * Raise advertising break callback.
     * @param eventType the event type
     * @param adBreak advert break
     * @param session session for callback to the application
     */
    void raiseAdBreakCallback(final String eventType, AdBreak adBreak, Session session) {
        // Only trigger observers if the analytic is for an advert break start or end
        if ("start".equals(eventType)) {
            // Each observer call is guarded on its own, so one observer that throws does not stop
            // the rest. Event types other than "start" and "end" notify nobody.
            for (AnalyticEventObserver observer : mObservers) {
                try {
                    observer.onAdvertBreakStart(adBreak, session);
                } catch (Exception e) {
                    YoLog.e(Constant.getLogTag(), "Exception caught from analytic observer", e);
                }
            }
        } else if ("end".equals(eventType)) {
            for (AnalyticEventObserver observer : mObservers) {
                try {
                    observer.onAdvertBreakEnd(session);
                } catch (Exception e) {
                    YoLog.e(Constant.getLogTag(), "Exception caught from analytic observer", e);
                }
            }
        }
    }

    /**
     * Raise advert callback.
     * @param eventType the event type
     * @param advert advert
     * @param session session for callback to the application
     */
    void raiseAdvertCallback(final String eventType, Advert advert, Session session) {
        // Only trigger observers if the analytic is for an advert start or end
        if ("start".equals(eventType)) {
            for (AnalyticEventObserver observer : mObservers) {
                try {
                    observer.onAdvertStart(advert, session);
                } catch (Exception e) {
                    YoLog.e(Constant.getLogTag(), "Exception caught from analytic observer", e);
                }
            }
        } else if ("end".equals(eventType)) {
            for (AnalyticEventObserver observer : mObservers) {
                try {
                    observer.onAdvertEnd(session);
                } catch (Exception e) {
                    YoLog.e(Constant.getLogTag(), "Exception caught from analytic observer", e);
                }
            }
        }
    }

    /**
     * Raise analytic update callback.
     * @param session session for callback to the application
     */
    void raiseAnalyticUpdateCallback(Session session) {
        // While suppression is on, updates are skipped entirely, whatever categories are excluded.
        if (!mSuppress) {
            for (AnalyticEventObserver observer : mObservers) {
                try {
                    observer.onAnalyticUpdate(session);
                } catch (Exception e) {
                    YoLog.e(Constant.getLogTag(), "Exception caught from analytic observer", e);
                }
            }
        }
    }

    /**
     * Raise early return callback.
     * @param adBreak advert break
     * @param session session for callback to the application
     */
    void raiseEarlyReturnCallback(AdBreak adBreak, Session session) {
        YoLog.trace("earlyreturn");
        // Early return is never suppressed.
        for (AnalyticEventObserver observer : mObservers) {
            try {
                observer.onEarlyReturn(adBreak, session);
            } catch (Exception e) {
                YoLog.e(Constant.getLogTag(), "Exception caught from analytic observer", e);
            }
        }
    }

    /**
     * Raise the exception callback.
     * @param error type of error
     * @param session session for callback to the application
     */
    void raiseSessionErrorCallback(AnalyticEventObserver.SessionError error, Session session) {
        YoLog.trace(String.format("sessionerror %d", error.ordinal()));
        // Session errors are never suppressed.
        for (AnalyticEventObserver observer : mObservers) {
            try {
                observer.onSessionError(error, session);
            } catch (Exception e) {
                YoLog.e(Constant.getLogTag(), "Exception caught from analytic observer", e);
            }
        }
    }

    /**
     * Raise tracking event callback.
     * @param trackingEvent the event identifier
     * @param session session for callback to the application
     */
    void raiseTrackingCallback(String trackingEvent, Session session) {
        // Uses the same suppression rule as beacon firing.
        if (shouldSuppress(trackingEvent)) {
            return;
        }

        // Trigger all observers
        for (AnalyticEventObserver observer : mObservers) {
            try {
                observer.onTrackingEvent(trackingEvent, session);
            } catch (Exception e) {
                YoLog.e(Constant.getLogTag(), "Exception caught from analytic observer", e);
            }
        }
    }

    /**
     * Raise tracking error event callback.
     * @param error error
     * @param session session for callback to the application
     */
    void raiseTrackingErrorCallback(TrackingErrors.Error error, Session session) {
        // Trigger all observers
        for (AnalyticEventObserver observer : mObservers) {
            try {
                observer.onTrackingError(error, session);
            } catch (Exception e) {
                YoLog.e(Constant.getLogTag(), "Exception caught from analytic observer", e);
            }
        }
    }

    void removeAnalyticObserver(AnalyticEventObserver observer) {
        mObservers.remove(observer);
    }

    /**
     * Check status of analytic reporting.
     *
     * @return Boolean - True if reports are to be suppressed, False otherwise
     *
     */
    boolean reportsSuppressed() {
        return mSuppress;
    }

    boolean shouldSuppress(String eventType) {
        int eventCategory = TrackingReport.categoryForEvent(eventType);
        // An event is suppressed only while suppression is on and its category bit is not in the
        // excluded mask. For example, category 0b0100 with mask 0b0110 gives a non-zero result, so
        // the event still fires.
        return ((eventCategory & mProperties.getExcludedCategories()) == 0) && mSuppress;
    }

    /**
     * Shut down the beacon executor.
     */
    void shutdown() {
        if (mExecutor != null) {
            // Tasks already queued still run. Later fireBeacon calls are rejected and only logged.
            mExecutor.shutdown();
        }
    }

    /**
     * Pause/resume analytic reporting.
     *
     * @param suppress Set true to suppress analytic reporting, false otherwise
     *
     */
    void suppressReports(boolean suppress) {
        // Only a real change is applied and logged.
        if (mSuppress != suppress) {
            mSuppress = suppress;
            YoLog.d(8, Constant.getLogTag(), mSuppress ? "Suppress reports" : "Unsuppress reports");
        }
    }

    /**
     * A snapshot of the values used for macro substitution. Its fields do not change after
     * construction.
     */
    static class ReportingParams {
        private final long mPlayhead;
        private final long mAdvertStart;
        private final String mAssetUri;
        private final HashMap<String, String> mMacroSubstitutions;

        ReportingParams(long playhead) {
            // No advert offset, an empty asset URI and no custom macros.
            this(playhead, -1, null, null);
        }

        long getAdvertStart() {
            return mAdvertStart;
        }

        String getAssetUri() {
            return mAssetUri;
        }

        Map<String, String> getMacroSubstitutions() {
            // Callers get a read-only view of the copied map.
            return Collections.unmodifiableMap(mMacroSubstitutions);
        }

        long getPlayhead() {
            return mPlayhead;
        }

        ReportingParams(long playhead, long advertStart, String assetUri, Map<String, String> macroSubstitutions) {
            mPlayhead = playhead;
            // This stores the time elapsed within the advert, not its start. For example, playhead
            // 95000 and start 90000 give 5000. A negative start gives -1, which means there is no
            // advert.
            mAdvertStart = (advertStart >= 0) ? playhead - advertStart : -1;
            // Null becomes "", so URL encoding never receives null.
            mAssetUri = assetUri == null ? "" : assetUri;
            // The map is copied, so later changes made by the caller do not affect the
            // substitution.
            mMacroSubstitutions = (macroSubstitutions != null) ? new HashMap<>(macroSubstitutions) : new HashMap<>();
        }
    }
}
