/*
 * Application subclass that first runs the base setup and then builds the Dagger application
 * component around an ApplicationModule for this instance. getAppComponent returns null until
 * onCreate has run.
 */
package de.seltato.everest;

import de.seltato.everest.dev_utils.dagger.components.ApplicationComponent;
import de.seltato.everest.dev_utils.dagger.components.DaggerApplicationComponent;
import de.seltato.everest.dev_utils.dagger.modules.ApplicationModule;

public class EverestAppDevUtils extends EverestApp
{
    private static ApplicationComponent appComponent;

    @Override
    public void onCreate()
    {
        super.onCreate();

        appComponent = DaggerApplicationComponent.builder().setApplicationModule(new ApplicationModule(this)).build();
    }

    public static ApplicationComponent getAppComponent()
    {
        return appComponent;
    }

}
