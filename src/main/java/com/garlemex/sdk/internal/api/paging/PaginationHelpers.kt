/*
 * Declares an empty public class with no members.
 */
package com.garlemex.sdk.internal.api.paging

class PaginationHelpers {
}
