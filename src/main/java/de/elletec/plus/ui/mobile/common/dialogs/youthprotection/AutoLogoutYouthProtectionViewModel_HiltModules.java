package de.elletec.plus.ui.mobile.common.dialogs.youthprotection;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = AutoLogoutYouthProtectionViewModel.class
)
public final class AutoLogoutYouthProtectionViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    /**
     * Always returns true. Only the presence of this key entry matters, not the value it carries.
     */
    public static boolean provide() {
      return true;
    }
  }
}
