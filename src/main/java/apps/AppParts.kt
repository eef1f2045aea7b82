package apps

/**
 * A permission an app requests, with its PackageInfo.requestedPermissionsFlags.
 */
data class Permission(val name: String, val flags: Int)

/**
 * An activity or receiver an app declares.
 */
open class Component @JvmOverloads constructor(val name: String, val permission: String, val packageName: String, val exported: Boolean = false)

class ServiceComponent @JvmOverloads constructor(name: String, permission: String, packageName: String, exported: Boolean = false) :
    Component(name, permission, packageName, exported)

/**
 * What the inventory reads of an app's ApplicationInfo.
 */
data class ApplicationDetails(
    val packageName: String,
    val uid: Int,
    val appInfo: String,
    val sourceDir: String,
    val flags: Int,
    val projections: String
)
