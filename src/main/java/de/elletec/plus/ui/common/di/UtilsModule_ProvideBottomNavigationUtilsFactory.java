/*
 * Supplies BottomNavigationUtils to Dagger by calling the UtilsModule singleton on each get and
 * throwing if that call returns null. Nothing is cached here, so each request receives whatever
 * the module method returns at that moment.
 */
package de.elletec.plus.ui.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.ui.common.utils.BottomNavigationUtils;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UtilsModule_ProvideBottomNavigationUtilsFactory implements Factory<BottomNavigationUtils> {
  @Override
  public BottomNavigationUtils get() {
    return provideBottomNavigationUtils();
  }

  public static BottomNavigationUtils provideBottomNavigationUtils() {
    return Preconditions.checkNotNullFromProvides(UtilsModule.INSTANCE.provideBottomNavigationUtils());
  }

  // Initialization-on-demand holder: the factory instance is created only when this nested class
  // is first touched.
  private static final class InstanceHolder {
    static final UtilsModule_ProvideBottomNavigationUtilsFactory INSTANCE = new UtilsModule_ProvideBottomNavigationUtilsFactory();
  }
}
