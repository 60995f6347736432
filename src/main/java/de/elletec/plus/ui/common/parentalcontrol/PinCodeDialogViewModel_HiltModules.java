package de.elletec.plus.ui.common.parentalcontrol;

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

/**
 * (Written: the decompile lost it.) Registers PinCodeDialogViewModel with Hilt's view model factory: the key set (ActivityRetainedComponent) marks it as a
 * Hilt view model, the binding (ViewModelComponent) builds it.
 */
@OriginatingElement(topLevelClass = PinCodeDialogViewModel.class)
public final class PinCodeDialogViewModel_HiltModules {
  private PinCodeDialogViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PinCodeDialogViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PinCodeDialogViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PinCodeDialogViewModel vm);
  }
}
