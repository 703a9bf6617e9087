// Stand-in for the minified object wrapper (G4.b_2) the map creator takes: it holds the wrapped object.
package G4

class b_2(@JvmField val a: Any?)
