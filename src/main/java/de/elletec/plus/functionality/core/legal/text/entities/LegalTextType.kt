/*
 * Lists the three legal text kinds, each mapped to a subpath by pathFor.
 */
package de.elletec.plus.functionality.core.legal.text.entities

enum class LegalTextType {
    PRIVACY,
    IMPRINT,
    TERMS_AND_CONDITIONS,
}
