/*
 * Declares an empty public class with no members or behavior.
 */
package com.garlemex.sdk.internal.mapping2

class Mappers
