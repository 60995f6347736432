/*
 * Static helpers that each write one kind of event data into a string map and return that same
 * map. Passing one call's result as the next call's params lets several kinds be merged into one
 * map, and when no map is given a new empty one is created.
 */
package com.npaw.analytics.app.utils

import com.npaw.core.util.StringUtil

internal class AppUtils {

    companion object {

        @JvmStatic
        fun populateDimensionsParams(dimensions: Map<String, String>,
                                     params: MutableMap<String, String> = mutableMapOf()): MutableMap<String, String> {
            // An empty map adds no "dimensions" key at all rather than an empty serialized value,
            // and an existing key is overwritten.
            if (dimensions.isNotEmpty()) {
                params["dimensions"] = StringUtil.toString(dimensions)
            }

            return params
        }

        @JvmStatic
        fun populateEventNameParams(eventName: String?, params: MutableMap<String, String> = mutableMapOf()): MutableMap<String, String> {
            if (eventName != null) {
                params["name"] = eventName
            }

            return params
        }

        @JvmStatic
        fun populateMetricsParams(metrics: Map<String, Double>,
                                  params: MutableMap<String, String> = mutableMapOf()): MutableMap<String, String> {
            if (metrics.isNotEmpty()) {
                params["values"] = StringUtil.toString(metrics)
            }

            return params
        }

        @JvmStatic
        fun populateScreenNameParams(screenName: String?, params: MutableMap<String, String> = mutableMapOf()): MutableMap<String, String> {
            // Both "page" and "route" get the same screen name, while null leaves the map
            // untouched.
            if (screenName != null) {
                params["page"] = screenName
                params["route"] = screenName
            }

            return params
        }
    }
}
