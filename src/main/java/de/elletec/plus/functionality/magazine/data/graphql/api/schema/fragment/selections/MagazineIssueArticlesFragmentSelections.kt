/*
 * Builds MagazineIssueArticlesFragment's selection tree from the inside out: first the selections
 * of each article item, then the aliased items field of the article collection, then the articles
 * field on the issue. Each private list is used by the one declared after it, and Kotlin
 * initialises an object's properties from top to bottom, so this order matters.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineArticle
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineArticleCollection

/**
 * Fields of fragment MagazineIssueArticlesFragment on MagazineIssue.
 */
public object MagazineIssueArticlesFragmentSelections {
  /**
   * Each item gets __typename plus three fragments (base, stage, image), all under the same
   * MagazineArticle condition, so every item carries the fields of all three.
   */
  private val __issueArticleItems: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MagazineArticle",
      possibleTypes = listOf("MagazineArticle")
    ).selections(MagazineArticleBaseFragmentSelections.selections).build(),
    CompiledFragment.Builder(
      typeCondition = "MagazineArticle",
      possibleTypes = listOf("MagazineArticle")
    ).selections(MagazineArticleStageFragmentSelections.selections).build(),
    CompiledFragment.Builder(
      typeCondition = "MagazineArticle",
      possibleTypes = listOf("MagazineArticle")
    ).selections(MagazineArticleImageFragmentSelections.selections).build()
  )

  /**
   * The server field is items, a non-null list of non-null articles; because of the alias, the
   * response holds it under the key issueArticleItems.
   */
  private val __articles: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "items",
      type = MagazineArticle.type.notNull().list().notNull()
    ).alias("issueArticleItems").selections(__issueArticleItems).build()
  )

  /**
   * The fragment's only top-level field is the issue's non-null articles collection, whose
   * subfields are __articles.
   */
  private val __selections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "articles",
      type = MagazineArticleCollection.type.notNull()
    ).selections(__articles).build()
  )

  public val selections: List<CompiledField>
    get() = __selections
}
