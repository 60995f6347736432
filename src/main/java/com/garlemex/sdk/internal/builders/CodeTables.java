/*
 * Holds two fixed private int tables of seven entries each and caches their lengths; it declares
 * no methods that read them.
 */
package com.garlemex.sdk.internal.builders;

import com.garlemex.sdk.internal.builder.Chainable;

public class CodeTables implements Chainable {
    private static final int[] firstTable  = {0x83, 0x54, 0x17, 0xAB, 0x69, 0xD2, 0x9E};
    private static final int[] secondTable = {0xFB83, 0xDE54, 0x4217, 0x3AAB, 0x6669, 0x42D2, 0xE89E};
    private static final int firstLength   = firstTable.length;
    private static final int secondLength  = secondTable.length;
}
