/*
 * Narrows a Format query builder with a list of where conditions for DbManager's query methods.
 */
package de.seltato.everest.db

import de.greenrobot.dao.query.QueryBuilder
import de.greenrobot.dao.query.WhereCondition
import de.seltato.everest.db.gen.Format

object QueryBuilderUtil{

    // More than one condition is combined with OR
    fun applyConditions(queryBuilder: QueryBuilder<Format>, conditions: ArrayList<WhereCondition>?): QueryBuilder<Format> {
        if(conditions == null){
            return queryBuilder.where(null)
        }else if(conditions.size == 1){
            return queryBuilder.where(conditions[0])
        }else{
            // With three conditions a, b and c, fromFourth is [c] and the call becomes whereOr(a,
            // b, c); with exactly two, fromFourth is empty.
            val condition = conditions.toTypedArray()
            val toSecond = conditions[0]
            val fromThird = conditions[1]
            val fromFourth = condition.copyOfRange(2, condition.size)
            return queryBuilder.whereOr(toSecond, fromThird, *fromFourth)
        }
    }
}
