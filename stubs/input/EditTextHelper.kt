// Emoji2 stand-in: input.EditTextHelper is EmojiEditTextHelper.
package input

typealias EditTextHelper = androidx.emoji2.viewsintegration.EmojiEditTextHelper
