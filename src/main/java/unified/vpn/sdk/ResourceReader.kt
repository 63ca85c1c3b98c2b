/*
 * Reads text from raw resources, files and raw resources named by manifest meta-data, returning ""
 * or an empty list on most failures. Only readRaw, through readContent, lets an IOException reach
 * the caller.
 */
package unified.vpn.sdk

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import androidx.annotation.RawRes
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

class ResourceReader(private val context: Context) {

    @Throws(IOException::class)
    fun readRaw(@RawRes rawRes: Int): String {
        // Resource id 0 yields "" without opening anything.
        return readContent(context.resources, rawRes)
    }

    fun readFile(file: File): String {
        // Decodes the whole file as UTF-8. An IOException returns "", so a read failure looks like
        // an empty file.
        return try {
            file.inputStream().use {
                String(it.readBytes(), Charset.forName("UTF-8"))
            }
        } catch (e: IOException) {
            ""
        }
    }

    // Returns the text of the raw resources referenced by the manifest meta-data entries whose keys start with the prefix.
    fun getMetaDataKeys(prefix: String): List<String> {
        // Any exception during lookup, filtering or reading gives an empty list rather than a
        // partial one.
        return runCatching {
            val apps = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val rawKeys = apps.metaData?.keySet()
            val filteredKeys = rawKeys?.filter { it.startsWith(prefix) }
            filteredKeys
                ?.map { apps.metaData.getInt(it) }
                ?.map { context.resources.openRawResource(it).readTextUtf8() }
        }.getOrNull() ?: emptyList()
    }

    fun readMetadataConfig(key: String): String {
        return try {
            // Passes 0 as the default id. Any Throwable, including a missing resource, returns "".
            context.resources.openRawResource(ConfigReader.getVpnConfigRawResId(context, key, 0)).readTextUtf8()
        } catch (e: Throwable) {
            ""
        }
    }

    companion object {
        @Throws(IOException::class)
        fun readContent(resources: Resources, rawRes: Int): String {
            if (rawRes == 0) {
                return ""
            }
            val openRawResource = resources.openRawResource(rawRes)
            val bufferedReader = BufferedReader(InputStreamReader(openRawResource))

            val stringBuilder = StringBuilder()
            // readLine drops line terminators, so "a\nb" becomes "ab".
            var line = bufferedReader.readLine()
            while (line != null) {
                stringBuilder.append(line)
                line = bufferedReader.readLine()
            }

            // The stream is closed only after a successful read. Close errors are ignored.
            try {
                openRawResource.close()
            } catch (e: Exception) {
            }

            return stringBuilder.toString()
        }
    }
}
