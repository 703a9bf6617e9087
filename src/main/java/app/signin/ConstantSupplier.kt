package app.signin

/**
 * Hands out the same value every time (a screen's view-model factory), for the screen [owner];
 * kind tells the screens apart.
 */
class ConstantSupplier<T>(
    private val owner: Any,
    private val kind: Int,
    val value: T,
) : () -> T {
    override fun invoke(): T = value
}
