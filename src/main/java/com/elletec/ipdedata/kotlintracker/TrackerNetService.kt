/*
 * Performs one HTTP POST of a JSON string and returns the response body as text. sendData writes
 * the body and reads the whole reply as UTF-8. Any IOException, including one from an HTTP error
 * status when the input stream is read, yields an empty string, which Tracker treats as failure.
 */
package com.elletec.ipdedata.kotlintracker

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL

class TrackerNetService {

    /**
     * Although marked suspend, this blocks its thread on network I/O, so Tracker launches it on
     * the IO dispatcher.
     */
    suspend fun sendData(url: URL, data:String): String {
        var result = ""
        var connection: HttpURLConnection? = null
        try {
            val urlConnection = url.openConnection() as HttpURLConnection
            connection = urlConnection
            urlConnection.requestMethod = "POST"
            urlConnection.useCaches = false
            urlConnection.doInput = true
            urlConnection.doOutput = true

            urlConnection.setRequestProperty("Content-Type",
                "application/json")
            urlConnection.setRequestProperty("Accept",
                "application/json")

            // send data
            OutputStreamWriter(urlConnection.outputStream).use { outputStream ->
                outputStream.write(data)
                outputStream.flush()
            }

            val response = BufferedReader(InputStreamReader(urlConnection.inputStream, Charsets.UTF_8)).use {
                it.readText()
            }
            result = response
            urlConnection.disconnect()
        } catch (exception: IOException) {
            // Any I/O failure yields an empty response
        } finally {
            // Runs on both success and failure, so the connection is released even when writing or
            // reading throws.
            connection?.disconnect()
        }
        return result
    }
}
