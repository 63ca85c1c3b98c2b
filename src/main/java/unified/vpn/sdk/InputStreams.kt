package unified.vpn.sdk

import java.io.InputStream
import java.nio.charset.Charset

fun InputStream.readBytesFully(): ByteArray {
    return readBytes()
}

// Closes the stream, since the callers don't.
fun InputStream.readTextUtf8(): String {
    return use { String(it.readBytesFully(), Charset.forName("UTF-8")) }
}
