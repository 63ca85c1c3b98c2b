/*
 * Checks under Robolectric that ResourceReader reads raw resources, files and manifest meta-data,
 * and returns an empty string rather than throwing when an id, file or key is missing.
 */
package unified.vpn.sdk

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ResourceReaderTest {
    private val context = RuntimeEnvironment.getApplication()
    private val reader = ResourceReader(context)

    @Test
    fun readsRawResources() {
        val id = context.resources.getIdentifier("lines", "raw", context.packageName)
        assertEquals("ab", reader.readRaw(id))
        assertEquals("ab", ResourceReader.readContent(context.resources, id))
        // Id 0 names no resource, so an empty string is expected.
        assertEquals("", reader.readRaw(0))
    }

    @Test
    fun readsFiles() {
        // Non-ASCII letters check that the text survives the round trip unchanged.
        val file = File.createTempFile("text", null).apply { writeText("Grüße\n") }
        assertEquals("Grüße\n", reader.readFile(file))
        assertEquals("", reader.readFile(File(file.path + ".missing")))
    }

    @Test
    fun readsMetaDataResources() {
        // Sorting keeps the check independent of the order the entries come back in.
        assertEquals(listOf("Grüße\n", "a\nb\n"), reader.getMetaDataKeys("vpn.").sorted())
        assertEquals(emptyList<String>(), reader.getMetaDataKeys("bad."))
    }

    @Test
    fun readsMetadataConfig() {
        assertEquals("Grüße\n", reader.readMetadataConfig("vpn.utf8"))
        assertEquals("", reader.readMetadataConfig("unknown"))
    }
}
