package com.elletec.ipdedata.kotlin_tracker

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL

/**
 * Posts tracking data to the endpoint
 */
open class TrackerNetService() {

    /*
     * Attempts to post data to the endpoint, returns the uid received from the server,
     * or a zero-length string if there was an error
     * Blocking call, should be made asynchronously
     */
    open suspend fun postEvent(url: URL, data: String) : String {
        // Every IOException maps to an empty result. This includes reading the input stream after
        // a 4xx or 5xx status, which HttpURLConnection reports as an exception.
        var connection: HttpURLConnection? = null
        try {
            connection = url.openConnection() as HttpURLConnection
            with(connection) {
                requestMethod = "POST"  // optional default is GET
                useCaches = false
                doInput = true
                doOutput = true
                setRequestProperty("Content-Type", "application/json")
                setRequestProperty("Accept", "application/json")
            }
            val outputStreamWriter = OutputStreamWriter(connection.outputStream)
            outputStreamWriter.use {
                it.write(data)
                it.flush()
            }
            var result = ""
            val inputStream = connection.inputStream
            // The entire response body is returned unchanged as the uid.
            BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8)).use { reader ->
                val line = reader.readText()
                result = line
            }
            connection.disconnect()
            return(result)
        } catch (e: IOException) {
            connection?.disconnect()
            return ("")
        }
    }
}
