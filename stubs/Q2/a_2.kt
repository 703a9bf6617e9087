// Stand-in for the minified androidx.viewbinding.ViewBinding.
package Q2

typealias a_2 = androidx.viewbinding.ViewBinding
