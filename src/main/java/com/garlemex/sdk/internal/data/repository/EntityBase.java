/*
 * Declares an abstract generic root with two type parameters and no members.
 */
package com.garlemex.sdk.internal.data.repository;

public abstract class EntityBase<T, ID> {
}
