package com.velnodex.admanagement;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnodex.admanagement.util.CustomStringBuilder;
import com.velnodex.admanagement.util.YoLog;

import java.util.Collections;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** An {@link InteractiveCreative} contains information for an interactive creative. */
public final class InteractiveCreative implements XmlValidation, CreativeEventHandler {

    /**
     * The interactive creative properties.
     */
    private final List<VASTProperty> mProperties;

    /**
     * The interactive creative source.
     */
    private final String mSource;

    /**
     * List of NonLinearCreatives that support the Interactive API
     */
    private List<NonLinearCreative> mNonLinearCreatives;

    /**
     * The session broker.
     */
    private final AnalyticBroker mBroker;

    /**
     * The visible state.
     */
    private boolean mVisible;

    /**
     * The interactive tracking, if specified and implemented
     */
    private TrackingReport mTracking;

    /**
     * Initialises a new instance of {@link InteractiveCreative}
     */
    InteractiveCreative(
        @NonNull final String source,
        @NonNull final List<VASTProperty> properties,
        @NonNull final AnalyticBroker broker,
        @Nullable final TrackingReport tracking)
    {
        mSource     = source;
        // mProperties must be assigned before isSIMID reads it on the next line.
        mProperties = (properties != null) ? properties : Collections.emptyList();
        mBroker     = broker;
        // Tracking is only kept for SIMID creatives
        if (isSIMID()) mTracking = tracking;
    }

    /**
     * Return the description of interactive creative
     * parameters expected by the buyer-designed creative.
     */
    public VASTProperty getAdParameters() { return mAdParameters; }

    /**
     * Return the duration of the advert.
     *
     * @return the duration of the advert.
     */
    public long getAdvertDuration() { return mAdvertDuration; }

    /**
     * @return interactive assets that are non-linear creatives
     */
    public List<NonLinearCreative> getNonLinearCreatives() { return mNonLinearCreatives; }

    /**
     * Returns an immutable list of interactive creative properties.
     *
     * The properties should be interpreted as follows:
     *  <ul>
     *  <li><pre>mProperty.getName()</pre> returns the property name, for example <pre>apiFramework</pre>.</li>
     *  <li><pre>mProperty.getValue()</pre> returns the property value, for example <pre>SIMID</pre>.</li>
     *  </ul>
     *
     * @return the immutable list of interactive creative properties.
     */
    @NonNull
    public List<VASTProperty> getProperties() {
        return Collections.unmodifiableList(mProperties);
    }

    /**
     * Returns the named property for the creative.
     *
     * The property should be interpreted as follows:
     *  <ul>
     *  <li><pre>mProperty.getName()</pre> returns the property name, for example <pre>apiFramework</pre>.</li>
     *  <li><pre>mProperty.getValue()</pre> returns the property value, for example <pre>SIMID</pre>.</li>
     *  </ul>
     *
     * @param name the property name, for example <pre>apiFramework</pre>.
     * @return the {@link VASTProperty} object or {@code null} if
     *         no property has that name.
     */
    public VASTProperty getProperty(final String name) {
        for (final VASTProperty property : mProperties)
            if (property.getName().equals(name))
                return property;

        return null;
    }

    /**
     * Returns the interactive creative file resource.
     *
     * @return the interactive creative file resource.
     */
    public String getSource() { return mSource; }

    /**
     * The interactive creative tracking event and optional ad verification
     * @return {@link TrackingReport}
     */
    TrackingReport getTracking() { return mTracking; }

    /**
     * Initialise the interactive creative and collect the non-linear creatives
     * that share its apiFramework.
     *
     * @param adParameters the ad parameters.
     * @param maxDuration the advert duration.
     * @param supportedCreatives the non-linear creatives to select from.
     */
    void initialise(final VASTProperty adParameters, final long maxDuration, final List<NonLinearCreative> supportedCreatives) {
        // Each call replaces the parameters, the duration and the selected list. Until the first
        // call, getNonLinearCreatives returns null.
        mAdParameters = adParameters;
        mAdvertDuration = maxDuration;
        mNonLinearCreatives = new ArrayList<>();
        // Without an apiFramework property, the selected list stays empty.
        final VASTProperty intActProp = getProperty("apiFramework");
        if (intActProp != null) {
            final String thisId = intActProp.getValue();
            for (final NonLinearCreative nonLinearCreative: supportedCreatives) {
                VASTProperty nnLinApi = nonLinearCreative.getProperty("apiFramework");
                // The match is exact and case-sensitive. A matching property's value must be
                // non-null.
                if (nnLinApi != null && nnLinApi.getValue().equals(thisId)) {
                    mNonLinearCreatives.add(nonLinearCreative);
                }
            }
        }
    }
    /**
     * These keep their defaults, null and 0, until initialise or setDuration is called.
     */
    private VASTProperty mAdParameters = null;
    private long mAdvertDuration = 0L;

    boolean isSIMID() {
        final VASTProperty property = getProperty("apiFramework");
        // Only the exact, case-sensitive value "SIMID" counts, and the value must be non-null.
        return (property != null && property.getValue().equals("SIMID"));
    }

    /**
     * Determines whether the properties required for interactive creative initialisation are valid.
     *
     * @return {@code true} if valid, {@code false} otherwise.
     */
    @Override public boolean isValid() { return (!TextUtils.isEmpty(mSource)); }

    /**
     * Returns the visible state.
     *
     * @return the visible state.
     */
    public boolean isVisible() { return mVisible; }

    /**
     * Sends a custom tracking report to the given URL when the creative is
     * visible, the URL is well formed and the creative is SIMID.
     *
     * @param reportName the URL of the custom tracker
     */
    @Override
    public void onTrackingEvent(@NonNull final String reportName) {
        // The checks run in order: visibility, then URL form, then SIMID. Only the first two log a
        // warning when they reject.
        if (!mVisible) {
            YoLog.w(Constant.getLogTag(), "Interactive Creative is not visible");
            return;
        }
        try {
            // The URL is parsed only to reject malformed input. For example, a string with no
            // protocol such as "host/path" is refused.
            new URL(reportName);
        } catch (final MalformedURLException e) {
            YoLog.w(Constant.getLogTag(), "Invalid custom tracker URL");
            return;
        }

        if (this.isSIMID()) {
            // This report is fired without a creative argument, unlike the companion and icon
            // reports.
            mBroker.fireTrackingReport(new TrackingReport("custom", reportName));
        }
    }

    /**
     * Interactive creatives do not track clicks here.
     */
    @Override
    public void onClickThrough() {

    }

    /**
     * Update the duration after initialisation
     *
     * @param duration the current duration or zero (0).
     */
    void setDuration(final long duration) { mAdvertDuration = duration; }

    /**
     * Sets the interactive creative tracking event and optional ad verification
     * @param tracking the {@link TrackingReport}
     */
    void setTracking(TrackingReport tracking) { this.mTracking = tracking; }

    /**
     * Sets the visible state and fires the tracking event for SIMID creatives.
     *
     * @param visible the visible state.
     */
    @Override
    public void setVisible(final boolean visible) {
        // Only a change of state does anything, so repeated calls with the same value fire
        // nothing.
        if (mVisible != visible) {
            mVisible = visible;

            // <creativeView>
            if (mVisible && this.isSIMID() && mTracking != null) {
                // mTracking is set by the constructor only for SIMID creatives, but setTracking
                // stores any value, so this fire repeats the SIMID check.
                mBroker.fireTrackingReport(mTracking);
            }
        }
    }

    /**
     * Returns an AdManagement string representation of the object.
     *
     * @return the AdManagement string representation.
     */
    @NonNull
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();

        builder.append("\nInteractiveCreative source:").append(mSource);

        if (!mProperties.isEmpty())
            builder.append("\nProperties: ");

        for (final VASTProperty property : mProperties)
            builder.append("\n").append(CustomStringBuilder.toIndentedString(property));

        if (mTracking != null)
            builder.append("\nTracking event: ").append(CustomStringBuilder.toIndentedString("\n " + mTracking.toString()));

        return builder.toString();
    }

}
