/*
 * Produces OfflineFavoriteMapper by passing it a SqlTimestampMapper resolved from the one stored
 * provider. The factory keeps no mapper itself, so scoping is left to its caller.
 */
package de.elletec.plus.functionality.audiobooks.offline.favorite.datasource;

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
public final class OfflineFavoriteMapper_Factory implements Factory<OfflineFavoriteMapper> {
  private final Provider<SqlTimestampMapper> sqlTimestampMapperProvider;

  public OfflineFavoriteMapper_Factory(Provider<SqlTimestampMapper> sqlTimestampMapperProvider) {
    this.sqlTimestampMapperProvider = sqlTimestampMapperProvider;
  }

  @Override
  public OfflineFavoriteMapper get() {
    // Each call resolves the timestamp mapper afresh and wraps it in a new favorite mapper.
    return newInstance(sqlTimestampMapperProvider.get());
  }

  public static OfflineFavoriteMapper newInstance(SqlTimestampMapper sqlTimestampMapper) {
    return new OfflineFavoriteMapper(sqlTimestampMapper);
  }
}
