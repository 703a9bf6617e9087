// Compose stand-in: node.NodeConstructor is the type of the ComposeUiNode factory.
package node

typealias NodeConstructor = Function0<Any?>
