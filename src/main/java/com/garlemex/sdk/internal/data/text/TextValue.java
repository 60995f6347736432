/*
 * Wraps one string, set at construction, which toString returns unchanged.
 */
package com.garlemex.sdk.internal.data.text;

public final class TextValue {

    private String value;

    public TextValue(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
