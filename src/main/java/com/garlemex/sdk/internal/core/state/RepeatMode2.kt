/*
 * Two repeat modes, each mapped to its snake_case string in value.
 */
package com.garlemex.sdk.internal.core.state

import deezer.kustomexport.KustomExport

@KustomExport
enum class RepeatMode2(val value: String) {
    REPEAT_ALL("repeat_all"),
    REPEAT_ONE("repeat_one");
}
