// Firebase stand-in: components.DependencyFactory is Firebase's ComponentFactory.
package components

typealias DependencyFactory = com.google.firebase.components.ComponentFactory<Any?>
