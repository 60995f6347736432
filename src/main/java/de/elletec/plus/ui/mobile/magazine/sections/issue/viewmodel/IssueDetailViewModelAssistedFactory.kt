/*
 * Lets Dagger build IssueDetailViewModelImpl from nullable rrn and path, with named qualifiers
 * keeping the two same-typed String arguments apart.
 */
package de.elletec.plus.ui.mobile.magazine.sections.issue.viewmodel

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@AssistedFactory
interface IssueDetailViewModelAssistedFactory {
    fun create(@Assisted("rrn") rrn: String?, @Assisted("path") path: String?): IssueDetailViewModelImpl
}
