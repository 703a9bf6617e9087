package holder

/**
 * A merged holder: kind says what role it plays, value holds the object of that role (a path
 * buffer, the authentication activity, a screen's presentation…).
 */
class DensityHolder(@JvmField val kind: Int) {
    @JvmField
    var value: Any? = null

    constructor(kind: Int, value: Any?) : this(kind) {
        this.value = value
    }
}
