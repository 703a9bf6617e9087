// AndroidX stand-in: registryowner.RegistryOwner is ActivityResultRegistryOwner; registry() its registry.
package registryowner

typealias RegistryOwner = androidx.activity.result.ActivityResultRegistryOwner

fun androidx.activity.result.ActivityResultRegistryOwner.registry(): androidx.activity.result.ActivityResultRegistry = activityResultRegistry
