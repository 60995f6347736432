/*
 * Sets the fragment's injected binder: injectMembers takes one binder from the provider and hands
 * it to injectBinder, which writes the field directly.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.l1;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AudiobooksLibraryFragment_MembersInjector implements MembersInjector<AudiobooksLibraryFragment> {
    @Override
    public void injectMembers(AudiobooksLibraryFragment instance) {
        injectBinder(instance, binderProvider.get());
    }

    private Provider<AudiobooksLibraryBinder> binderProvider;

    public static void injectBinder(AudiobooksLibraryFragment instance, AudiobooksLibraryBinder binder) {
        // Plain field write, so the fragment's field must stay visible from this package.
        instance.binder = binder;
    }
}
