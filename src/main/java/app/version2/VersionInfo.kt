/*
 * Holds a version as a string major part and an integer minor, with a shared DEFAULT instance.
 */
package app.version2

class VersionInfo(val major: String, val minor: Int) {
    companion object {
        val DEFAULT = VersionInfo(
            major = "1.6.0",
            minor = 0
        )
    }
}
