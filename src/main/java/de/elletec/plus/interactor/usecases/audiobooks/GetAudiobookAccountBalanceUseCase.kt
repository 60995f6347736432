/*
 * Returns the stream from PrhAudiobooksRepository.observeAudiobooks unchanged, as this use case's
 * account balance source.
 */
package de.elletec.plus.interactor.usecases.audiobooks

import javax.inject.Inject

import de.elletec.plus.interactor.repositories.audiobook.PrhAudiobooksRepository

class GetAudiobookAccountBalanceUseCase @Inject constructor(
    private val prhRepository: PrhAudiobooksRepository,
) {
    fun getAccountBalance() = prhRepository.observeAudiobooks()
}
