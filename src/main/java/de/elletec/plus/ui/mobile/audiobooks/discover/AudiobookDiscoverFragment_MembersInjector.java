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
        injectBinder(instance, (AudiobookDiscoverBinder) binderProvider.get());
        injectInAppMessageHandler(instance, (BrazeInAppMessageHandler) inAppMessageHandlerProvider.get());
    }

    public static void injectBinder(AudiobookDiscoverFragment instance, AudiobookDiscoverBinder binder) {
        instance.binder = binder;
    }

    public static void injectInAppMessageHandler(AudiobookDiscoverFragment instance,
            BrazeInAppMessageHandler inAppMessageHandler) {
        // The parameter is written to a differently named field on the fragment. Renaming either
        // side requires changing this assignment as well.
        instance.brazeInAppMessageHandler = inAppMessageHandler;
    }
}
