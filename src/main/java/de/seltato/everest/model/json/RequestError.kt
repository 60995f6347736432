package de.seltato.everest.model.json

/**
 * An error answer of the backend (RequestErrorDeserializer fills it).
 */
class RequestError {
    var code: Int? = null
    var message: String? = null
}
