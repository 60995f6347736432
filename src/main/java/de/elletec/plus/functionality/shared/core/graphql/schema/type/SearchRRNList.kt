/*
 * Input holding one required list of strings named rrnList.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

data class SearchRRNList(
    val rrnList: List<String>,
)
