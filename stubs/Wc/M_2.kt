// Stand-in for the minified kotlinx.coroutines.Deferred.
package Wc

typealias M_2<T> = kotlinx.coroutines.Deferred<T>
