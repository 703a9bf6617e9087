// Stand-in for the minified dagger.Lazy (a value made on first get).
package oc

typealias a_2<T> = dagger.Lazy<T>
