/*
 * Implements ParamsProviders by building a new list on each call holding five objects in a set
 * order: the options, the app analytics and its appParams, then the core analytics and its
 * coreParams.
 */
package com.npaw.analytics.app.params

import com.npaw.analytics.app.AppAnalytics
import com.npaw.core.CoreAnalytics
import com.npaw.core.options.AnalyticsOptions
import com.npaw.shared.core.params.repository.ParamsProviders

internal class AppParamsProvider(
        private val analyticsOptions: AnalyticsOptions,
        private val core: CoreAnalytics,
        private val appAnalytics: AppAnalytics) : ParamsProviders {

    override fun getProviders(): List<Any> {
        return mutableListOf<Any>().apply {
            add(analyticsOptions)
            add(appAnalytics)
            add(appAnalytics.appParams)
            add(core)
            add(core.coreParams)
        }
    }
}
