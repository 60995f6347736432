/*
 * Concrete builder that binds ChainableBuilder's self-type to itself and adds no members of its
 * own.
 */
package com.garlemex.sdk.internal.builders

import com.garlemex.sdk.internal.builder.ChainableBuilder

internal class SimpleBuilder : ChainableBuilder<SimpleBuilder>()
