// Stand-in for Hilt's minified GeneratedComponentManager(Holder): e is generatedComponent.
package vc

interface b_2 : dagger.hilt.internal.GeneratedComponentManager<Any> {
    fun e(): Any

    override fun generatedComponent(): Any = e()
}
