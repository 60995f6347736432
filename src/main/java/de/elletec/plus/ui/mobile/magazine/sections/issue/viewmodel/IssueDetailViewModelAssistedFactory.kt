package de.elletec.plus.ui.mobile.magazine.sections.issue.viewmodel

import dagger.assisted.AssistedFactory

@AssistedFactory
interface IssueDetailViewModelAssistedFactory {
    /**
     * rrn and path are supplied at runtime, not injected; both may be null.
     */
    fun create(rrn: String?, path: String?): IssueDetailViewModelImpl
}
