/*
 * Marker interface that adds no members and ties flow configuration APIs to BaseApi.
 */
package com.garlemex.sdk.internal.data.model

interface FlowConfigurationApi : BaseApi
