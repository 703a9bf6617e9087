// Compose stand-in: node.NodeSetter is the type of a ComposeUiNode setter (node, value) -> Unit.
package node

typealias NodeSetter = Function2<Any?, Any?, Unit>
