/*
 * Dagger factory for MutablePaginationData, a type with no dependencies. get() delegates to the
 * static newInstance(), so each call builds a new, separate instance instead of reusing one.
 */
package de.elletec.plus.ui.mobile.audiobooks.discover;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MutablePaginationData_Factory implements Factory<MutablePaginationData> {
  @Override
  public MutablePaginationData get() {
    return newInstance();
  }

  public static MutablePaginationData newInstance() {
    return new MutablePaginationData();
  }

  private static final class InstanceHolder {
    static final MutablePaginationData_Factory INSTANCE = new MutablePaginationData_Factory();
  }
}
