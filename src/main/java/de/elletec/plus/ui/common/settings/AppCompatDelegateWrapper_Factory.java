/*
 * Supplies AppCompatDelegateWrapper objects, which have no dependencies. get() calls the
 * no-argument newInstance, so every request yields a new wrapper.
 */
package de.elletec.plus.ui.common.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppCompatDelegateWrapper_Factory implements Factory<AppCompatDelegateWrapper> {
  @Override
  public AppCompatDelegateWrapper get() {
    return newInstance();
  }

  public static AppCompatDelegateWrapper newInstance() {
    return new AppCompatDelegateWrapper();
  }

  // Holds a single factory object, built when the nested class is first initialized on reading
  // INSTANCE.
  private static final class InstanceHolder {
    static final AppCompatDelegateWrapper_Factory INSTANCE = new AppCompatDelegateWrapper_Factory();
  }
}
