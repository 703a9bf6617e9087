// Stand-in for the minified Dagger Provider: the real javax.inject.Provider.
package J6

typealias b_2 = javax.inject.Provider<*>
