/*
 * Injects AudiobookDiscoverFragment's two fields: injectMembers reads the binder and then the
 * in-app message handler from their providers, one value each per call, and assigns them through
 * the static setters.
 */
package de.elletec.plus.ui.mobile.audiobooks.discover;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AudiobookDiscoverFragment_MembersInjector implements MembersInjector<AudiobookDiscoverFragment> {
    private Provider binderProvider;

    private Provider inAppMessageHandlerProvider;

    @Override
    public void injectMembers(AudiobookDiscoverFragment instance) {
        // The binder provider is queried first, so if it throws, the handler field is never set.
        injectBinder(instance, (AudiobookDiscoverBinder) binderProvider.get());
        injectBrazeInAppMessageHandler(instance, (BrazeInAppMessageHandler) inAppMessageHandlerProvider.get());
    }

    // Writes the field directly, so the field must be visible to this package.
    public static void injectBinder(AudiobookDiscoverFragment instance, AudiobookDiscoverBinder binder) {
        instance.binder = binder;
    }

    public static void injectBrazeInAppMessageHandler(AudiobookDiscoverFragment instance,
            BrazeInAppMessageHandler inAppMessageHandler) {
        // Named after the fragment's field, as the component calls it.
        instance.brazeInAppMessageHandler = inAppMessageHandler;
    }
}
