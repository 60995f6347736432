/*
 * Base ContentProvider with no data operations: delete, getType, insert, query and update all
 * throw, so a subclass only supplies onCreate to run code when the system creates the provider.
 */
package tv.zenvotor.smartclientcore.utils

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

/**
 * Subclasses must still implement onCreate, which ContentProvider leaves abstract;
 * AppContextProvider and Provider do, returning true.
 */
abstract class EmptyProvider : ContentProvider() {
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        throw Exception("unimplemented")
    }

    override fun getType(uri: Uri): String {
        throw Exception("unimplemented")
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        throw Exception("unimplemented")
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        throw Exception("unimplemented")
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        throw Exception("unimplemented")
    }
}
