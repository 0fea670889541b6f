/*
 * Reads assets bundled with the app through QaApp.qaApp: images and the copied file come from the
 * "menorah/" folder, while the JSON text is read from the asset root. Streams are closed with use
 * after each read.
 */
package bsl.shad.ers7

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

object QaHelper {
    fun getQaBitmap(fileName: String): Bitmap =
        QaApp.qaApp.assets.open("menorah/$fileName").use { BitmapFactory.decodeStream(it) }

    /** Copies the asset "menorah/<fileName>" into "Downloads/Qa Mods/", replacing any existing file. */
    fun qaCopyFile(fileName: String) {
        val downloadsFolder =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .toString()
        val folder = File("$downloadsFolder/Qa Mods/")
        // Only the last folder level is created; if that fails, opening the output below throws
        // and fos becomes null.
        folder.mkdir()
        val file = File(folder, fileName)
        if (file.exists()) {
            file.delete()
        }
        val assetStream = QaApp.qaApp.assets.open("menorah/$fileName")
        val fos = try {
            FileOutputStream(file)
        } catch (e: Exception) {
            null
        }
        // The asset stream is closed even when fos is null, in which case nothing is written.
        assetStream.use {
            fos?.use {
                it.copyStream(assetStream)
            }
        }
    }

    private fun OutputStream.copyStream(inputStream: InputStream) {
        // The 2048-byte buffer may be filled only partly, so just len bytes are written.
        val buff = ByteArray(2048)
        while (true) {
            val len = inputStream.read(buff)
            // A read result of -1 marks the end of the stream.
            if (len == -1) break
            write(buff, 0, len)
        }
    }

    fun getQaContent(): String? {
        return try {
            QaApp.qaApp.assets.open("sock.json")
                .bufferedReader()
                .use {
                    it.readText()
                }
        } catch (e: Exception) {
            // Any failure opening or reading, such as a missing asset, returns null instead of
            // throwing.
            null
        }
    }
}
