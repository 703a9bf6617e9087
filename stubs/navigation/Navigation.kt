// Navigation stand-ins: navigation.NavigatorLabel is Navigator.Name, NavigatorNames.cache the navigator name cache.
package navigation

typealias NavigatorLabel = androidx.navigation.Navigator.Name

object NavigatorNames {
    @JvmField val cache: MutableMap<Class<*>, String?> = java.util.concurrent.ConcurrentHashMap()
}

typealias NavController = androidx.navigation.NavController
