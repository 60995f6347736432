/*
 * Returns the result of the suspending fetchStrings call on impl's dynamic strings service.
 */
package de.elletec.plus.framework.ds.retrofit

class DynamicStringsLambda(private val impl: RetrofitDataSourceImpl) {
    suspend operator fun invoke() = with(impl) {
        dynamicStringsService.fetchStrings()
    }
}
