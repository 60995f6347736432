/*
 * Qualifiers for the date formatter, date decoder and error mapper Function1 bindings that
 * PipeServiceModule registers.
 */
package com.garlemex.sdk.internal.apollo

import com.garlemex.sdk.internal.di.UuidUtils

val dateFormatterKey = UuidUtils.randomUuid()
val dateDecoderKey = UuidUtils.randomUuid()
val errorMapperKey = UuidUtils.randomUuid()
