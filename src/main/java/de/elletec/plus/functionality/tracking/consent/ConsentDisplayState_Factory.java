/*
 * Supplies ConsentDisplayState objects, which need no dependencies, so get simply delegates to
 * newInstance and a new object is built on each call.
 */
package de.elletec.plus.functionality.tracking.consent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConsentDisplayState_Factory implements Factory<ConsentDisplayState> {
  @Override
  public ConsentDisplayState get() {
    return newInstance();
  }

  // Static, so it needs no factory object; it calls the no-argument constructor directly and keeps
  // no reference to the result.
  public static ConsentDisplayState newInstance() {
    return new ConsentDisplayState();
  }

  private static final class InstanceHolder {
    static final ConsentDisplayState_Factory INSTANCE = new ConsentDisplayState_Factory();
  }
}
