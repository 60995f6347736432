/*
 * Field injection for the fast overview fragment. Its single static method assigns the in-app
 * message handler directly to the fragment's field.
 */
package de.elletec.plus.ui.mobile.watch.livetv.fastoverview.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler;

@QualifierMetadata
@DaggerGenerated
public final class LiveTvFastOverviewFragment_MembersInjector implements MembersInjector<LiveTvFastOverviewFragment> {
    @Override
    public void injectMembers(LiveTvFastOverviewFragment instance) {
        // The component injects the fields through the static methods below.
    }

    public static void injectBrazeInAppMessageHandler(LiveTvFastOverviewFragment instance, BrazeInAppMessageHandler brazeInAppMessageHandler) {
        // Direct assignment requires the field to be accessible from this package.
        instance.brazeInAppMessageHandler = brazeInAppMessageHandler;
    }
}
