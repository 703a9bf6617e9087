// Lifecycle stand-in: extras.EmptyExtras.instance is CreationExtras.Empty.
package extras

object EmptyExtras {
    @JvmField val instance: androidx.lifecycle.viewmodel.CreationExtras = androidx.lifecycle.viewmodel.CreationExtras.Empty
}
