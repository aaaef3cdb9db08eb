package app.util

import android.content.Context
import android.content.pm.PackageManager

/** Whether another app of the family is installed on this phone. */
object InstalledApps {
    fun isPackageInstalled(context: Context, packageName: String?): Boolean {
        if (packageName == null) return false
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
