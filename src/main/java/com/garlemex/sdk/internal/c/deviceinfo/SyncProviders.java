/*
 * Declares accessors for three Device sub-schema values defined in SubSchemaPlatform.
 */
package com.garlemex.sdk.internal.c.deviceinfo;

import com.garlemex.sdk.internal.subschema.SubSchemaPlatform;

public interface SyncProviders {
	public SubSchemaPlatform.Device.Device200 device200();
	
	public SubSchemaPlatform.Device.Device201 device201();
	
	public SubSchemaPlatform.Device.Device202 device202();
}
