package com.garlemex.sdk.internal.jwt.parser

/**
 * Describes the logic of converting data from type I to type O
 */
internal interface Converter<in I, out O> {

    /**
     * Converts received data from type [I] into type [O]
     */
    fun convert(input: I) : O
}
