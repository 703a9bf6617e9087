// Stand-in for the minified queued map-lifecycle action (G4.f_2): a() its lifecycle state, b() runs it.
package G4

interface f_2 {
    fun a(): Int

    fun b()
}
