// Stand-in for the minified kotlinx.coroutines.channels.BufferOverflow.
package Yc

typealias c_2 = kotlinx.coroutines.channels.BufferOverflow
