/*
 * Produces OfflineListenProgressMapper with a SqlTimestampMapper resolved from its provider. The
 * favorite mapper factory follows the same pattern, so both mappers depend on the same timestamp
 * mapper type.
 */
package de.elletec.plus.functionality.audiobooks.offline.listenprogress.datasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.offline.mapper.SqlTimestampMapper;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfflineListenProgressMapper_Factory implements Factory<OfflineListenProgressMapper> {
  private final Provider<SqlTimestampMapper> sqlTimestampMapperProvider;

  public OfflineListenProgressMapper_Factory(
      Provider<SqlTimestampMapper> sqlTimestampMapperProvider) {
    this.sqlTimestampMapperProvider = sqlTimestampMapperProvider;
  }

  @Override
  public OfflineListenProgressMapper get() {
    // The timestamp mapper is resolved again on each call, so sharing it between the two mappers
    // depends on its provider's scope.
    return newInstance(sqlTimestampMapperProvider.get());
  }

  public static OfflineListenProgressMapper newInstance(SqlTimestampMapper sqlTimestampMapper) {
    return new OfflineListenProgressMapper(sqlTimestampMapper);
  }
}
