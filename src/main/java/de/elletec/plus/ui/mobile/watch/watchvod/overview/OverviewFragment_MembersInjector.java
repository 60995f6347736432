/*
 * Static helpers that assign the overview fragment's two dependencies by direct field writes, so
 * those fields cannot be private, and each call simply overwrites the previous value.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.overview;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler;

@QualifierMetadata
@DaggerGenerated
public final class OverviewFragment_MembersInjector implements MembersInjector<OverviewFragment> {
    @Override
    public void injectMembers(OverviewFragment instance) {
        // Fields are injected through the static methods below.
    }

    /**
     * There is no null check, so whatever factory is passed, null included, ends up in the field.
     */
    public static void injectAssistedFactory(OverviewFragment overviewFragment, OverviewViewModelAssistedFactory overviewViewModelAssistedFactory) {
        overviewFragment.assistedFactory = overviewViewModelAssistedFactory;
    }

    public static void injectBrazeInAppMessageHandler(OverviewFragment overviewFragment, BrazeInAppMessageHandler brazeInAppMessageHandler) {
        overviewFragment.brazeInAppMessageHandler = brazeInAppMessageHandler;
    }
}
