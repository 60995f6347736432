package de.elletec.plus.ui.mobile.magazine.common;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class MagazineSignInViewModel_HiltModules {
  @dagger.Module
  @InstallIn
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn
  public static final class KeyModule {
    /**
     * Always returns true. KeyModule_ProvideFactory delegates to this method and returns the same
     * value.
     */
    public static boolean provide() {
      return true;
    }
  }
}
