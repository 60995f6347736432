/*
 * Declares accessors for two Os sub-schema values from SubSchemaPlatform.
 */
package com.garlemex.sdk.internal.c.osinfo;

import com.garlemex.sdk.internal.subschema.SubSchemaPlatform;

public interface TrackProviders {
	public SubSchemaPlatform.Os.Os200 os200();
	
	public SubSchemaPlatform.Os.Os201 os201();
}
