/*
 * Supplies GetClientIdentifierUseCase objects from a single Environment provider: get resolves the
 * environment, and newInstance passes it to the constructor.
 */
package de.elletec.plus.functionality.player.cbccommon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.environment.Environment;

/**
 * Marked as Singleton-scoped, yet get itself builds a new use case on each call. A single instance
 * depends on the caller caching the result.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GetClientIdentifierUseCase_Factory implements Factory<GetClientIdentifierUseCase> {
	private final Provider<Environment> environmentProvider;

	public GetClientIdentifierUseCase_Factory(Provider<Environment> environmentProvider) {
		this.environmentProvider = environmentProvider;
	}

	public static GetClientIdentifierUseCase_Factory create(Provider<Environment> environmentProvider) {
		return new GetClientIdentifierUseCase_Factory(environmentProvider);
	}

	@Override
	public GetClientIdentifierUseCase get() {
		return newInstance(environmentProvider.get());
	}

	public static GetClientIdentifierUseCase newInstance(Environment environment) {
		return new GetClientIdentifierUseCase(environment);
	}
}
