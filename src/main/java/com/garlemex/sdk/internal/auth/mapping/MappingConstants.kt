/*
 * Declares MappingConstants as a public class with no members or constructor parameters.
 */
package com.garlemex.sdk.internal.auth.mapping

class MappingConstants
