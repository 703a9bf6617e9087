// Stand-in for Hilt's minified GeneratedComponentManager(Holder): e is generatedComponent. An implementer overrides either name.
package vc

interface b_2 : dagger.hilt.internal.GeneratedComponentManager<Any> {
    fun e(): Any = generatedComponent()

    override fun generatedComponent(): Any = e()
}
