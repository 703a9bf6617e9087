package app.config3

/**
 * The program's build settings (what Android's build would generate): the environment it was built for.
 */
class BuildConfig @JvmOverloads constructor(val environment: Environment = Environment.DEBUG) {

    enum class Environment {
        DEBUG,
        RELEASE;

        fun isRelease(): Boolean = this == RELEASE
    }
}
