package unified.vpn.sdk

import java.io.InputStream
import java.nio.charset.Charset

// Closes the stream, since the callers don't.
fun InputStream.readTextUtf8(): String {
    return use { String(it.readBytes(), Charset.forName("UTF-8")) }
}
