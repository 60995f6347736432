/*
 * Field injection for the fast details fragment. Each static method writes one dependency directly
 * into a field of the fragment: the assisted view model factory and the in-app message handler.
 */
package de.elletec.plus.ui.mobile.watch.livetv.fastdetails.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler;
import de.elletec.plus.ui.mobile.watch.livetv.fastdetails.viewmodel.LiveTvFastDetailsViewModelAssistedFactory;

@QualifierMetadata
@DaggerGenerated
public final class LiveTvFastDetailsFragment_MembersInjector implements MembersInjector<LiveTvFastDetailsFragment> {
    @Override
    public void injectMembers(LiveTvFastDetailsFragment instance) {
        // The component injects the fields through the static methods below.
    }

    public static void injectViewModelFactory(LiveTvFastDetailsFragment instance, LiveTvFastDetailsViewModelAssistedFactory viewModelFactory) {
        // A direct field write, so the field must be visible to this package; it must not be
        // private.
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectBrazeInAppMessageHandler(LiveTvFastDetailsFragment instance, BrazeInAppMessageHandler brazeInAppMessageHandler) {
        instance.brazeInAppMessageHandler = brazeInAppMessageHandler;
    }
}
