/*
 * Declares an annotation with no members that can go only on annotation types and is kept in
 * source only, so it never reaches class files.
 */
package com.garlemex.sdk.internal.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.ANNOTATION_TYPE)
public @interface MetaAnnotation {
}
