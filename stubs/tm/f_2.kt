// Stand-in for the minified kotlinx.coroutines.flow.Flow (tm.f_2).
package tm

typealias f_2<T> = kotlinx.coroutines.flow.Flow<T>
