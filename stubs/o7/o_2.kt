// Stand-in for the minified Gson JsonElement.
package o7

typealias o_2 = com.google.gson.JsonElement
