/*
 * Annotation kept only in source; the compiler discards it, so it never reaches bytecode.
 */
package com.garlemex.sdk.internal.core.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Hidden {

}
