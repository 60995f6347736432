/*
 * Extension that is true for any list holding two or more elements.
 */
package de.elletec.plus.ui.mobile.discover

fun List<*>.hasAtLeastTwoItems() = size >= 2
