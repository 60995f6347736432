/*
 * Holds a category name with its number; ORIGINAL_CATEGORY_NUMBER is the constant 1.
 */
package de.elletec.plus.entities.videodetails

const val ORIGINAL_CATEGORY_NUMBER = 1

data class Category(
    val category: String,
    val number: Int
)
