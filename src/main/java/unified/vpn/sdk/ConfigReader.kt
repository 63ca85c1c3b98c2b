package unified.vpn.sdk

import android.content.Context
import android.content.pm.PackageManager

object ConfigReader {

    // The raw resource id that the manifest meta-data entry named by the key points to, or the default.
    fun getVpnConfigRawResId(context: Context, key: String, defaultId: Int): Int {
        val apps = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return apps.metaData?.getInt(key, defaultId) ?: defaultId
    }
}
