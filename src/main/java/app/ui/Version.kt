/*
 * Holds a three-part version, with each part checked to be within 0..255, and compares, equates
 * and hashes versions by one packed integer.
 */
package app.ui

class Version(val major: Int, val minor: Int, val patch: Int) : Comparable<Version> {
	init {
		require(major in STORED_COMPONENT_RANGE && minor in STORED_COMPONENT_RANGE && patch in STORED_COMPONENT_RANGE) {
			"Version components are out of range: " + "$major.$minor.$patch"
		}
	}

	/**
	 * For example, 2.1.0 packs to 131072 + 256 = 131328. Packed values stay between 0 and
	 * 16777215, so the subtraction in compareTo cannot overflow.
	 */
	val packed: Int = (major shl MAJOR_SHIFT) + (minor shl MINOR_SHIFT) + patch

	override fun compareTo(other: Version): Int = this.packed - other.packed

	override fun equals(other: Any?): Boolean = other is Version && this.packed == other.packed

	override fun hashCode(): Int {
		return packed
	}

	override fun toString() = "$major.$minor.$patch"

	companion object {
		val CURRENT = Version(2, 1, 0)
		private const val MAJOR_SHIFT = 16
		private const val MINOR_SHIFT = 8
		private val STORED_COMPONENT_RANGE = 0..255
	}
}
