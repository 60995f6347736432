package com.garlemex.sdk.internal.c.mapping

/**
 * Simple declaration for a mapper
 *
 * @param Input is to be mapped
 * @param Output is the resulting mapping
 */
interface Mapper<in Input, out Output> {

    /**
     * Map an Item into another
     */
    fun map(input: Input): Output
}
