/*
 * Creates AccumulatePaginatedRowsUseCase objects: get takes a mapper from the provider, casts it
 * to AudiobookContentRowMapper and hands it to newInstance, so every get call constructs a new use
 * case.
 */
package de.elletec.plus.ui.mobile.audiobooks.discover;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccumulatePaginatedRowsUseCase_Factory implements Factory<AccumulatePaginatedRowsUseCase> {
    private Provider mapperProvider;

    @Override
    public AccumulatePaginatedRowsUseCase get() {
        // The provider is raw; if it yields a value of another type, this cast throws
        // ClassCastException.
        return newInstance((AudiobookContentRowMapper) mapperProvider.get());
    }

    public static AccumulatePaginatedRowsUseCase newInstance(
            de.elletec.plus.ui.mobile.audiobooks.discover.AudiobookContentRowMapper mapper) {
        return new AccumulatePaginatedRowsUseCase(mapper);
    }
}
