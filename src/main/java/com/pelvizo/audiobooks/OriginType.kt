/*
 * Content sources an RRN can name, matched against its third field.
 */
package com.pelvizo.audiobooks

enum class OriginType {
    DAV,
    PRH,
    DEEZER
}
