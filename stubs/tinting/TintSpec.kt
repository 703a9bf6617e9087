// Stand-in: tinting.TintSpec is the text a status state tints its message with (the app's Text).
package tinting

typealias TintSpec = com.obrolio.android.core.ui.util.Text
