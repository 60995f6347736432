/*
 * Declares accessors that return three App sub-schema values from SubSchemaPlatform.
 */
package com.garlemex.sdk.internal.providers;

import com.garlemex.sdk.internal.subschema.SubSchemaPlatform;

public interface ContentProviders {
	SubSchemaPlatform.App.App200 app200();
	
	SubSchemaPlatform.App.App201 app201();

	SubSchemaPlatform.App.App202 app202();
}
