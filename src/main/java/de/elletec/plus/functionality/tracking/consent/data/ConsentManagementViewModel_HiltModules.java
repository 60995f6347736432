/*
 * Holds the two Hilt modules that register ConsentManagementViewModel. One, in the view model
 * component, binds the instance into the view model map. The other, in the activity-retained
 * component, adds the class key to the key set.
 */
package de.elletec.plus.functionality.tracking.consent.data;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = ConsentManagementViewModel.class
)
public final class ConsentManagementViewModel_HiltModules {
  /**
   * Binds the view model into Hilt's view model map, so the consent activity's factory builds it.
   */
  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(ConsentManagementViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ConsentManagementViewModel vm);
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    // Only the key's presence matters: the key set lists which view model classes Hilt's factory
    // may create, and the value is always true.
    @Provides
    @IntoMap
    @LazyClassKey(ConsentManagementViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
