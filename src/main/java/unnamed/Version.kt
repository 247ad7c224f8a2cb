/*
 * Represents a major.minor.patch version with each part limited to 0..255, packed into one integer
 * used for ordering, equality and hashing.
 */
package unnamed

class Version(val major: Int, val minor: Int, val patch: Int) : Comparable<Version> {
    val code: Int

    init {
        require(major in 0..255
                && minor in 0..255
                && patch in 0..255) { "Version components are out of range: $major.$minor.$patch" }

        // Each part gets its own byte, e.g. 1.3.50 gives 65536 + 768 + 50 = 66354.
        this.code = (major shl 16) + (minor shl 8) + patch
    }

    /**
     * Codes stay within 0..16777215, so the difference cannot overflow, and its sign gives the
     * order.
     */
    override fun compareTo(other: Version) = this.code - other.code

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Version) return false
        return this.code == other.code
    }

    override fun hashCode() = this.code

    override fun toString() = "$major.$minor.$patch"

    companion object {
        val BASELINE = Version(1, 3, 50)
    }
}
