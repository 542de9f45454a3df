/*
 * Appends timestamped sessions of text lines to Log.txt in the app's external files directory.
 * startLog opens the writer and must come first; until then, or if opening fails, appendLog does
 * nothing.
 */
package com.sdk.getidlib.utils

import android.content.Context
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.DateFormat
import java.util.Date

class Logger(val context: Context) {
    private var buffer: BufferedWriter? = null
    fun startLog(){
        val logFile = File(context.getExternalFilesDir(null)!!,"Log.txt")
        // Log.txt is created on the first run; later runs append to it.
        try
        {
            if (!logFile.exists()) logFile.createNewFile()
            val writer = FileWriter(logFile, true)
            buffer = BufferedWriter(writer)
            val time = DateFormat.getDateTimeInstance().format(Date())
            appendLog("========== ${time} ===========")

        }
        catch (e: IOException)
        {
            e.printStackTrace()
        }

    }

    fun appendLog(text: String)
    {
        try {
            buffer?.let {
                it.append(text)
                it.newLine()
            }
        }
        catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Lines are buffered in memory and reach the file only on close or when the buffer fills. The
     * writer is not reset, so appends after endLog fail and their exceptions are only printed.
     */
    @Throws(IOException::class)
    fun endLog(){
        appendLog("========== end ===========")
        buffer?.close()
    }
}
