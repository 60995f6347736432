/*
 * Declares no navigation actions; its private constructor prevents anyone from creating an
 * instance.
 */
package de.elletec.plus.ui.mobile.audiobooks.dialog.creditredeem

class CreditRedeemDialogFragmentDirections private constructor() {

    companion object
}
