/*
 * Fills InsufficientCreditsDialogFragment's environment field: injectMembers takes one Environment
 * from the provider per call and passes it to injectEnvironment, which assigns the field directly.
 */
package de.elletec.plus.ui.mobile.audiobooks.dialog.insufficientcredits;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.environment.Environment;

@QualifierMetadata
@DaggerGenerated
public final class InsufficientCreditsDialogFragment_MembersInjector implements MembersInjector<InsufficientCreditsDialogFragment> {
    @Override
    public void injectMembers(InsufficientCreditsDialogFragment instance) {
        injectEnvironment(instance, environmentProvider.get());
    }

    /**
     * Static, so code that already holds an Environment can set the field without a provider; the
     * field cannot be private for this write to compile.
     */
    public static void injectEnvironment(InsufficientCreditsDialogFragment instance,
                                         Environment environment) {
        instance.environment = environment;
    }

    private Provider<Environment> environmentProvider;
}
