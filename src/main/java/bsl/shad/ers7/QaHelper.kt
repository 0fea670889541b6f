/*
 * Reads images and a JSON text from the app's assets, and copies a named asset into a "Qa Mods"
 * folder under the public Downloads directory. Every asset read goes through QaApp.qaApp.assets,
 * and the copy uses a private stream-copy extension.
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
    /**
     * Decodes menorah/<fileName>; use closes the asset stream once decoding ends, and a missing
     * asset makes open throw.
     */
    fun getQaBitmap(fileName: String): Bitmap =
        QaApp.qaApp.assets.open("menorah/$fileName").use { BitmapFactory.decodeStream(it) }

    /** Copies the asset "menorah/<fileName>" into "Downloads/Qa Mods/", replacing any existing file. */
    fun qa1CPF(fileName: String) {
        val downloadsFolder =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .toString()
        val folder = File("$downloadsFolder/Qa Mods/")
        // The result of mkdir is not checked, and an existing folder is kept as is.
        folder.mkdir()
        var file = File(folder, fileName)
        if (file.exists()) {
            file.delete()
            file = File(folder, fileName)
        }
        val menorahAssetFile = QaApp.qaApp.assets.open("menorah/$fileName")
        // If the output file cannot be opened, fos is null and nothing is written, but use still
        // closes the asset stream.
        val fos = try {
            FileOutputStream(file)
        } catch (e: Exception) {
            null
        }
        menorahAssetFile.use {
            fos?.use {
                it.copyStream(menorahAssetFile)
            }
        }
    }

    private fun OutputStream.copyStream(inputStream: InputStream) {
        // 1024 shl 1 gives a 2048-byte buffer.
        val buff = ByteArray(1024 shl 1)
        while (true) {
            val len = inputStream.read(buff)
            // read returns -1 only at end of stream; any other count is written as it is.
            if (len == -1) break
            write(buff, 0, len)
        }
    }

    /**
     * Returns the whole text of sock.json, or null if opening or reading it throws.
     */
    fun getQaContent(): String? {
        return try {
            val assets = QaApp.qaApp.assets
            val json = assets.open("sock.json")
                .bufferedReader()
                .use {
                    it.readText()
                }
            json
        } catch (e: Exception) {
            null
        }
    }
}
