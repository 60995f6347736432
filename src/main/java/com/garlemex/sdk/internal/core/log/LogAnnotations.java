/*
 * Groups two annotations that have no members. Both are kept only in source and discarded by the
 * compiler, and the class declares nothing else.
 */
package com.garlemex.sdk.internal.core.log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Groups source-retained annotations.
 */
public final class LogAnnotations {

    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceRetention {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceRetentionB {
    }
}
