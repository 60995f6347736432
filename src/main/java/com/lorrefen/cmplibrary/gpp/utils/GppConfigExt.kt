/*
 * Maps a possibly null SpGppConfig into an IncludeDataGppParam by taking the type field of each
 * option.
 */
package com.lorrefen.cmplibrary.gpp.utils

import com.lorrefen.cmplibrary.data.network.model.optimized.includeData.IncludeDataGppParam
import com.lorrefen.cmplibrary.exposed.gpp.SpGppConfig

/**
 * A null receiver or a null option yields null for that field.
 */
internal fun SpGppConfig?.toIncludeDataGppParam(): IncludeDataGppParam =
    IncludeDataGppParam(
        coveredTransaction = this?.coveredTransaction?.type,
        optOutOptionMode = this?.optOutOptionMode?.type,
        serviceProviderMode = this?.serviceProviderMode?.type
    )
