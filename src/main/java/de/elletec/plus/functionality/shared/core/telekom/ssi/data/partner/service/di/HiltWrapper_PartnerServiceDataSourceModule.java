/*
 * Registers PartnerServiceDataSourceModule's bindings in the singleton component through an empty
 * Hilt module whose annotation points back to that module.
 */
package de.elletec.plus.functionality.shared.core.telekom.ssi.data.partner.service.di;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.codegen.OriginatingElement;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = PartnerServiceDataSourceModule.class
)
public final class HiltWrapper_PartnerServiceDataSourceModule {
}
