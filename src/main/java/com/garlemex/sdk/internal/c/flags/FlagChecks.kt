/*
 * Treats a flag as valid only when its value is non-empty and the flag is enabled.
 */
package com.garlemex.sdk.internal.c.flags

import com.garlemex.sdk.internal.core.util.StringUtils2

class FlagChecks {
    companion object {
        @JvmStatic
        fun isValidFlag(flagValue: String?, isFlagEnabled: Boolean) =
            !StringUtils2.isEmpty(flagValue) && isFlagEnabled
    }
}
