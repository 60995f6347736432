/*
 * Hands out the fast data configuration by reading it from the given core analytics object on
 * every request, storing nothing itself.
 */
package com.npaw.core.fastdata.repository

import com.npaw.core.CoreAnalytics
import com.npaw.core.consumers.nqs.fastdata.FastDataConfig

class FastDataConfigRepositoryImpl(
    private val coreAnalytics: CoreAnalytics
) : FastDataConfigRepository {

    override fun getFastDataConfig(): FastDataConfig {
        return coreAnalytics.fastDataConfig
    }
}
