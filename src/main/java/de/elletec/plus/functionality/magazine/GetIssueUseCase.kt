/*
 * Fetches an issue by rrn when one is given, otherwise by path, returning the repository's result
 * as is.
 */
package de.elletec.plus.functionality.magazine

import javax.inject.Inject

import de.elletec.plus.functionality.MagazineRepository

class GetIssueUseCase @Inject constructor(private val repository: MagazineRepository) {

    fun getIssue(rrn: String?, path: String?) = when {
        rrn != null -> repository.getIssue(rrn)
        // Thrown at call time when both arguments are null.
        path == null -> throw IllegalStateException("Either path or rrn must have a value but both are nil.")
        else -> repository.getIssueByPath(path)
    }

}
