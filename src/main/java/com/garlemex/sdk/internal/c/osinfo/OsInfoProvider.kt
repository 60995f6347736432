/*
 * Supplies operating-system records holding the release string read once at construction. os201
 * wraps an Os200 built from that same value.
 */
package com.garlemex.sdk.internal.c.osinfo

import com.garlemex.sdk.internal.c.osversion.OsVersionReader
import com.garlemex.sdk.internal.subschema.SubSchemaPlatform

class OsInfoProvider private constructor(
        private val release: String
) : TrackProviders {

    constructor() : this(OsVersionReader().readRelease())

    override fun os200() = SubSchemaPlatform.Os.Os200(version = release)

    override fun os201() = SubSchemaPlatform.Os.Os201(SubSchemaPlatform.Os.Os200(version = release))

}
