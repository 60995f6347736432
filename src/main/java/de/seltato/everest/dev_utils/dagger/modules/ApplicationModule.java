/*
 * Holds the Application given at construction; the generated factory reads it through the
 * package-private getter.
 */
package de.seltato.everest.dev_utils.dagger.modules;

import android.app.Application;

public class ApplicationModule {

    private Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    Application getApplication() {
        return application;
    }

}
