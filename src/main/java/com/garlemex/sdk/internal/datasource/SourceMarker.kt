/*
 * Declares an empty class with a no-argument constructor and no members.
 */
package com.garlemex.sdk.internal.datasource

class SourceMarker()
