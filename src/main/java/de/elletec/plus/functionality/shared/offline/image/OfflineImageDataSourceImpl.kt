package de.elletec.plus.functionality.shared.offline.image

import de.elletec.plus.utils.core.dispatchers.IoDispatcher
import javax.inject.Inject

import android.content.Context
import de.elletec.plus.functionality.utils.core.logger.Logger
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Shared tag for every log line from this data source.
 */
private val logTag = OfflineImageDataSourceImpl::class.simpleName

internal class OfflineImageDataSourceImpl @Inject constructor(
    @IoDispatcher ioDispatcher: CoroutineDispatcher,
    private val logger: Logger,
    private val client: OkHttpClient,
    private val fileOperations: FileOperations,
) : OfflineImageDataSource {

    /** [CoroutineScope] which overrides the caller's context for background operations. */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + ioDispatcher)

    constructor(context: Context, ioDispatcher: CoroutineDispatcher, logger: Logger, directoryPath: String) : this(
        ioDispatcher = ioDispatcher,
        logger = logger,
        client = OkHttpClient(),
        fileOperations = FileOperationsImpl(context, directoryPath),
    )

    override fun saveImage(url: String) {
        // Returns at once and the work runs on the IO dispatcher; with the SupervisorJob, one
        // failed save does not cancel other saves or deletes.
        scope.launch {
            // Runs before every download, so a directory removed since the last save is created
            // again.
            fileOperations.createDirectory()

            try {
                val request = Request.Builder()
                    .url(url.toHttpUrl())
                    .build()

                // Blocking call, acceptable here because it runs on the IO dispatcher. A url that
                // does not parse, or a network error, is caught below and logged, not rethrown.
                val response = client.newCall(request).execute()
                if (!response.isSuccessful) {
                    response.close()
                    throw IOException("Unexpected response code ${response.code}")
                }

                // With no body, nothing is written. The file name comes from the url, as in delete
                // and getLocalPath.
                response.body?.byteStream()
                    ?.use { inputStream ->
                        fileOperations.write(url.toCacheFileName(), inputStream)
                    }
            } catch (e: Throwable) {
                logger.e(logTag, "Unable to save image: $url", e)
            }
        }
    }

    override fun deleteImage(url: String) {
        // Deleting an image that was never saved does nothing.
        scope.launch { fileOperations.delete(url.toCacheFileName()) }
    }

    override fun getLocalPath(url: String): String? {
        // Any error gives null, the same result as a missing file.
        return try {
            fileOperations.getPath(url.toCacheFileName())
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Interface to abstract file based operations of [OfflineImageDataSourceImpl].
     */
    interface FileOperations {

        /**
         * Creates the required directory, if not already existing.
         */
        fun createDirectory()

        /**
         * Writes the given data from the [input] into the file with the given [fileName].
         *
         * @param fileName name of the file inside the directory
         * @param input stream of data which will be persisted
         */
        fun write(fileName: String, input: InputStream)

        /**
         * Deletes the file with the given [fileName].
         *
         * @param fileName name of the file inside the directory
         */
        fun delete(fileName: String)

        /**
         * Returns the path to the file with the given [fileName], or null if it does not exist.
         *
         * @param fileName name of the file inside the directory
         */
        fun getPath(fileName: String): String?
    }

    /**
     * Implementation of [FileOperations] for real usage of the [OfflineImageDataSourceImpl].
     */
    private class FileOperationsImpl(context: Context, directoryPath: String) : FileOperations {

        private val directory: File

        init {
            // The directory sits inside the app's private files directory.
            directory = File(context.filesDir, directoryPath)
        }

        override fun createDirectory() {
            directory.mkdirs()
        }

        override fun write(fileName: String, input: InputStream) {
            val file = File(directory, fileName)
            // An existing file is truncated, so saving the same url again replaces it.
            try {
                FileOutputStream(file).use { output -> input.copyTo(output) }
            } catch (e: Throwable) {
                file.delete()
                throw e
            }
        }

        override fun delete(fileName: String) {
            val file = File(directory, fileName)
            if (file.exists()) file.delete()
        }

        override fun getPath(fileName: String): String? {
            val file = File(directory, fileName)
            return if (file.exists()) file.path else null
        }
    }
}
