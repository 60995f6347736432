/*
 * Supplies the ItemStateManager for injection by calling the AdapterModule singleton's provider
 * method. get() and the static method follow one path, and checkNotNullFromProvides throws on a
 * null result, so a null manager is never handed out.
 */
package de.elletec.plus.ui.common.adapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdapterModule_ProvideItemStateManagerFactory implements Factory<ItemStateManager> {
  @Override
  public ItemStateManager get() {
    return provideItemStateManager();
  }

  // Each call invokes the module method again, and nothing here caches the result.
  public static ItemStateManager provideItemStateManager() {
    return Preconditions.checkNotNullFromProvides(AdapterModule.INSTANCE.provideItemStateManager());
  }

  private static final class InstanceHolder {
    static final AdapterModule_ProvideItemStateManagerFactory INSTANCE = new AdapterModule_ProvideItemStateManagerFactory();
  }
}
