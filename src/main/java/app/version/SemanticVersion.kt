/*
 * Holds a major.minor.patch version, orders versions and parses strings into them. Ordering checks
 * major, then minor, then patch, and returns the difference of the first pair that differs.
 * Parsing requires a major and a minor, sets patch to 0 when it is missing and ignores trailing
 * text.
 */
package app.version

internal data class SemanticVersion(
  val major: Int,
  val minor: Int,
  val patch: Int,
) : Comparable<SemanticVersion> {

  fun compareVersion(other: SemanticVersion): Int {
    val major: Int = other.major
    val minor: Int = other.minor
    val patch: Int = other.patch
    val aMajor: Int = this.major
    val aMinor: Int = this.minor
    val aPatch: Int = this.patch

    if (aMajor != major) {
      // For example, 2.0.0 against 1.9.9 returns 1 without looking at the lower fields.
      return aMajor - major
    }
    if (aMinor != minor) {
      return aMinor - minor
    }
    return if (aPatch != patch) {
      aPatch - patch
    } else {
      0
    }
  }

  override fun compareTo(other: SemanticVersion): Int = compareVersion(other)

  companion object {
    // Every group and dot is optional and the lazy tail takes the rest, so matchEntire accepts
    // almost any input. For example, "1.2.3-rc" gives 1, 2 and 3, and "abc" matches with all
    // groups empty.
    val PATTERN = "(0|[1-9]\\d*)?(?:\\.)?(0|[1-9]\\d*)?(?:\\.)?(0|[1-9]\\d*)?.*?".toRegex()

    @Synchronized
    fun parse(from: String): SemanticVersion {
      val groups = SemanticVersion.PATTERN.matchEntire(from)
        ?: throw IllegalArgumentException(
          "Tried to parse major/minor/patch values but the input was nonsense: \"$from\" " +
            "\n Version strings are of the form [major].[minor].[patch]\n" +
            "Ensure that all values are resolvable as integers >= 0, eg \"1.0.5\""
        )

      val (majorToParse, minorToParse, patchToParse) = groups.destructured

      if (majorToParse.isEmpty()) {
        throw IllegalArgumentException(
          "No major version found: $from " +
            "\nVersion strings are of the form [major].[minor].[patch]\n" +
            "Ensure that all values are resolvable as integers >= 0, eg \"1.0.5\""
        )
      }

      // A digit run too long for Int makes toInt throw NumberFormatException.
      val major = majorToParse.toInt()

      if (minorToParse.isEmpty()) {
        throw IllegalArgumentException(
          "No minor version found: $from " +
            "\nVersion strings are of the form [major].[minor].[patch]\n" +
            "Ensure that all values are resolvable as integers >= 0, eg \"1.0.5\""
        )
      }

      val minor = minorToParse.toInt()

      // For example, "4.7" parses as 4.7.0.
      val patch = if (patchToParse.isEmpty()) 0 else patchToParse.toInt()

      return SemanticVersion(major = major, minor = minor, patch = patch)
    }
  }
}
