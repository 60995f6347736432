/*
 * Declares an empty abstract base type with no members or behavior.
 */
package de.elletec.plus.framework.utils;

public abstract class UtilityBase {}
