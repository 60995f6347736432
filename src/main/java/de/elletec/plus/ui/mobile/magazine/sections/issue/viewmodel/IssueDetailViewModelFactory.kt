/*
 * Adapts the assisted factory to ViewModelProvider, creating the view model with the rrn and path
 * fixed at construction.
 */
package de.elletec.plus.ui.mobile.magazine.sections.issue.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class IssueDetailViewModelFactory(
    private val assistedFactory: IssueDetailViewModelAssistedFactory,
    private val rrn: String?,
    private val path: String?
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, and because T is erased this cast is unchecked.
        return assistedFactory.create(rrn, path) as T
    }
}
