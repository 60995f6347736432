/*
 * Creates SqlTimestampMapper, which has no dependencies. The mapper factories for favorites and
 * listen progress take it in through their providers.
 */
package de.elletec.plus.functionality.audiobooks.offline.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SqlTimestampMapper_Factory implements Factory<SqlTimestampMapper> {
  @Override
  public SqlTimestampMapper get() {
    return newInstance();
  }

  public static SqlTimestampMapper newInstance() {
    return new SqlTimestampMapper();
  }

  // Lazy holder: the single factory instance is created when this class is first initialized.
  private static final class InstanceHolder {
    static final SqlTimestampMapper_Factory INSTANCE = new SqlTimestampMapper_Factory();
  }
}
