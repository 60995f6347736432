/*
 * Declares a member-less annotation for parameters and fields; source retention means it is absent
 * from class files and cannot be seen by reflection.
 */
package com.garlemex.sdk.internal.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.PARAMETER, ElementType.FIELD})
public @interface Redacted {
}
