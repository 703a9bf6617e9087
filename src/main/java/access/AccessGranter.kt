package access

import java.lang.reflect.AccessibleObject

/** Opens reflective access to constructors and fields that are not public. */
class AccessGranter private constructor() {
    fun makeAccessible(target: AccessibleObject) {
        target.isAccessible = true
    }

    companion object {
        @JvmField
        val instance: AccessGranter = AccessGranter()
    }
}
