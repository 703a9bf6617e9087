// Emoji2 stand-in: text.TextViewHelper is EmojiTextViewHelper.
package text

typealias TextViewHelper = androidx.emoji2.viewsintegration.EmojiTextViewHelper
