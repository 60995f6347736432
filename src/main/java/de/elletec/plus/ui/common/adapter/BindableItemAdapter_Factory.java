/*
 * Builds a BindableItemAdapter from an ItemStateManager, taken from the provider stored at
 * construction. create() and the constructor only store that provider, and get() asks it for a
 * manager on every call.
 */
package de.elletec.plus.ui.common.adapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BindableItemAdapter_Factory implements Factory<BindableItemAdapter> {
  private Provider<ItemStateManager> managerProvider;

  public BindableItemAdapter_Factory(Provider<ItemStateManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public BindableItemAdapter get() {
    // The manager is fetched at call time, so each adapter receives whatever instance the provider
    // yields at that moment.
    return newInstance(managerProvider.get());
  }

  public static BindableItemAdapter_Factory create(Provider<ItemStateManager> managerProvider) {
    return new BindableItemAdapter_Factory(managerProvider);
  }

  public static BindableItemAdapter newInstance(ItemStateManager manager) {
    return new BindableItemAdapter(manager);
  }
}
