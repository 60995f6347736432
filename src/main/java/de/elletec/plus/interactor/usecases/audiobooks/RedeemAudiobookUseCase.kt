/*
 * Returns PrhAudiobooksRepository.observeAudiobook for the given rrn string, with nothing added or
 * changed.
 */
package de.elletec.plus.interactor.usecases.audiobooks

import javax.inject.Inject

import de.elletec.plus.interactor.repositories.audiobook.PrhAudiobooksRepository

class RedeemAudiobookUseCase @Inject constructor(private val repository: PrhAudiobooksRepository) {
    fun redeemAudiobook(rrn: String) = repository.observeAudiobook(rrn)
}
