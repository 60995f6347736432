// Stand-in for part of the ad management SDK com.velnodex.admanagement (not served): one verification of an
// advert (vendor, script resources, parameters, tracking events). When the player reports that it could not
// run the verification, the listener hears the reason and the "verificationNotExecuted" report is fired.
package com.velnodex.admanagement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdVerification {
    private final String mVendor;
    private final List<VASTProperty> mResources;
    private final Map<String, TrackingReport> mTrackingEvents;
    private final String mParameters;
    private AnalyticBroker mBroker;
    private EventListener<Integer> mNotExecutedListener;

    AdVerification(AnalyticParser.AdvertData data) {
        mVendor = data.mVerificationVendor;
        mResources = new ArrayList<>(data.mVerificationResources);
        mTrackingEvents = new HashMap<>(data.mVerificationEvents);
        mParameters = data.mVerificationParameters;
    }

    public String getVendor() {
        return mVendor;
    }

    public List<VASTProperty> getResources() {
        return Collections.unmodifiableList(mResources);
    }

    public String getParameters() {
        return mParameters;
    }

    boolean isValid() {
        return !mResources.isEmpty();
    }

    void postParse(AnalyticBroker broker, EventListener<Integer> notExecutedListener) {
        mBroker = broker;
        mNotExecutedListener = notExecutedListener;
    }

    public void verificationNotExecuted(int reason) {
        if (mNotExecutedListener != null) {
            mNotExecutedListener.handle(new Event<>(reason));
        }
        TrackingReport report = mTrackingEvents.get("verificationNotExecuted");
        if (report != null && mBroker != null) {
            mBroker.fireTrackingReport(report);
        }
    }
}
