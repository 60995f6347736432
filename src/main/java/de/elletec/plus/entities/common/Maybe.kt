package de.elletec.plus.entities.common

/**
 * Represents optional/Nullable arguments of a non-optional arg.
 *
 * @param Value  The actual value/data of the data-set.
 * @property None No value present. Alternative to Maybe<Value> = null.
 * @property Just   Wrapper to hold a value.
 * @property Just  Wrapper to mark something as optional.
 */
sealed class Maybe<out Value> {

    /**
     * One shared instance; Maybe<Nothing> with covariant Value lets it stand for any Maybe<Value>.
     */
    object None : Maybe<Nothing>()

    data class Just<out Value>(val value: Value) : Maybe<Value>()

}
