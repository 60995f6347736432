/*
 * Wraps AudiobooksGraphQlModule as a Hilt module class, and points back to it through
 * OriginatingElement.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AudiobooksGraphQlModule.class
)
@InstallIn({
})
@Module
public final class HiltWrapper_AudiobooksGraphQlModule {

}
