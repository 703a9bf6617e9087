// kotlinx.serialization stand-in: validation.PolymorphismCollector holds the discriminator and array-polymorphism setting a module is checked against.
package validation

class PolymorphismCollector(@JvmField val discriminator: String, kind: Int, @JvmField val useArrayPolymorphism: Boolean)
