/*
 * Holds a two-argument and a three-argument function privately, typed only as PairContract.
 */
package com.garlemex.sdk.internal.fetch.pairs

internal class PairCarrier(
    private val first: Function2<*, *, *>,
    private val second: Function3<*, *, *, *>
) : PairContract
