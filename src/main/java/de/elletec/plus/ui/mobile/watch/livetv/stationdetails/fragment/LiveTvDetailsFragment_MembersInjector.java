/*
 * Member-injection helper for the live TV details fragment; injectBrazeInAppMessageHandler writes
 * the handler straight into the fragment's field, so that field must be reachable from this
 * package.
 */
package de.elletec.plus.ui.mobile.watch.livetv.stationdetails.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler;

@DaggerGenerated
@QualifierMetadata
public final class LiveTvDetailsFragment_MembersInjector implements MembersInjector<LiveTvDetailsFragment> {
    @Override
    public void injectMembers(LiveTvDetailsFragment instance) {
        // The field is injected through the static method below.
    }

    public static void injectBrazeInAppMessageHandler(LiveTvDetailsFragment instance, BrazeInAppMessageHandler brazeInAppMessageHandler) {
        instance.brazeInAppMessageHandler = brazeInAppMessageHandler;
    }
}
