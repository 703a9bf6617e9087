package app.text

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher

/**
 * [TextWatcher] that formats the user's input.
 */

/**
 * @param format 0 formats letters and digits as "XXX XXX"; any other value formats digits as
 * "(XXX) XXX-XXXX".
 */
internal class PhoneNumberTextWatcher(
    val format: Int,
) : TextWatcher {
    /**
     * Position read from the selection before an edit, then shifted in afterTextChanged for
     * separators that reformatting adds or removes.
     */
    private var cursor: Int = 0
    private var deleting: Boolean = false
    /**
     * Set just before this watcher replaces the text. The replace calls the watcher again
     * synchronously, and the nested afterTextChanged clears this flag instead of reformatting a
     * second time.
     */
    private var ignoreChange: Boolean = false
    /**
     * When false, the next beforeTextChanged re-arms this flag instead of reading the selection.
     * This way a cursor set during reformatting survives the nested beforeTextChanged that the
     * replace triggers.
     */
    private var keepCursor: Boolean = false
    private var previousText: String? = null

    override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
        notifyBeforeEdit(start, before, count, sequence)
        // The method is for notification only at this point
    }

    override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {
        when (format) {
            0 -> {
                // A replacement of the same length counts as adding.
                deleting = count > after // Are we deleting or adding a character
                val charSeq = sequence.toString()
                val chars = charSeq.filter { it.isDigit() || it.isLetter() }

                // Within the maximum length, remember where the cursor was.
                if (chars.length <= 6 && keepCursor) {
                    // Above six characters the cursor from the previous edit is kept.
                    cursor = Selection.getSelectionStart(sequence)
                } else {
                    keepCursor = true
                }

                // The nested call during this watcher's own replace rewrites this too, so
                // afterwards it holds the text as it was just before reformatting.
                previousText = sequence.toString()
            }
            else -> {
                // determine if we are deleting or adding a character
                deleting = count > after
                val charSeq = sequence.toString()
                val chars = charSeq.filter { it.isDigit() }

                // Within the maximum length, remember where the cursor was.
                if (chars.length <= 10 && keepCursor) {
                    cursor = Selection.getSelectionStart(sequence)
                } else {
                    keepCursor = true
                }

                previousText = sequence.toString()
            }
        }
    }

    override fun afterTextChanged(editable: Editable) {
        /*
         * Changes made by this watcher itself are skipped. When deleting, the text is reformatted
         * and the cursor is moved back past the separators. When adding, the separators are
         * inserted and the cursor is moved forward past them.
         */
        when (format) {
            0 -> {
                val chars = editable.filter { it.isDigit() || it.isLetter() }
                if (ignoreChange) {
                    ignoreChange = false
                } else if (deleting) {
                    ignoreChange = true
                    // Reformat the remaining characters.
                    var newString = chars.substring(0)
                    // Insert a space after the third character and move the cursor back from
                    // position 5.
                    if (newString.length > 3) {
                        // Backspace at 5 removes the first character after the space, and the
                        // cursor goes to 3, before the space.
                        if (cursor == 5) {
                            cursor = 3
                            keepCursor = false
                        }
                        // For example "ABCDE" becomes "ABC DE"; three or fewer characters get no
                        // space.
                        newString = chars.substring(0, 3) + " " + chars.substring(3)
                    }

                    editable.replace(0, editable.length, newString, 0, newString.length)
                    // Keep the cursor within the text.
                    cursor = minOf(cursor, editable.length)
                    // Place the cursor
                    Selection.setSelection(editable, cursor)
                } else if (chars.length >= 3) {
                    // Adding characters: insert a space after the third one.
                    ignoreChange = true
                    // Exactly three characters also get the space: "ABC" becomes "ABC ".
                    var newString = chars.substring(0, 3) + " " + chars.substring(3)
                    editable.replace(0, editable.length, newString, 0, newString.length)
                    // Move the cursor past the inserted space.
                    if (chars.length == 3) {
                        // After entering the first three characters, place the cursor at the end.
                        if (cursor == 3 && previousText?.startsWith(" ") == false) {
                            cursor = editable.length
                        }
                    } else if (chars.length in 4..6) {
                        // Step past the space inserted at index 3.
                        if (cursor in 3..4) {
                            cursor++
                        }
                    }

                    cursor = minOf(cursor, editable.length)
                    // Place the cursor
                    Selection.setSelection(editable, cursor)
                }
            }
            else -> {
                val chars = editable.filter { it.isDigit() }
                // Digits before this edit. After a deleted separator this equals the current
                // count; after one deleted digit it is one more.
                val deletedChars = previousText?.filter { it.isDigit() }
                if (ignoreChange) {
                    ignoreChange = false
                } else if (deleting) {
                    ignoreChange = true
                    // Reformat the remaining digits.
                    var newString = chars.substring(0)
                    when {
                        chars.length in 7..10 -> {
                            // Positions follow "(XXX) XXX-XXXX". Backspace at 10 removes the
                            // hyphen, so the digit before it is dropped instead: "(123) 456-7890"
                            // becomes "(123) 45-7890" with the cursor at 8. Backspace at 5 or 6
                            // removes ")" or the space, so the third area code digit is dropped.
                            val endIndex = if (cursor == 10) 5 else 6
                            val startIndex = if (cursor in 5..6) 2 else 3
                            newString =
                                "(" + chars.substring(0, startIndex) + ") " +
                                        chars.substring(3, endIndex) + "-" + chars.substring(6)
                            if (cursor == 10) {
                                cursor = 8
                                keepCursor = false
                            }
                        }
                        chars.length in 4..6 -> {
                            val endIndex = if (cursor in 5..6) 2 else 3
                            // Deleting the trailing hyphen of "(123) 456-" leaves six digits; the
                            // sixth is dropped, giving "(123) 45".
                            val endIndex2 = if (deletedChars?.length == 6) 5 else chars.length
                            newString = "(" + chars.substring(0, endIndex) + ") " +
                                    chars.substring(3, endIndex2)
                        }
                        chars.length in 2..3 -> { // Drop the parentheses.
                            // Deleting a separator of "(123) " leaves three digits; the third is
                            // dropped, giving "12". Fewer than two digits are kept with no
                            // separators.
                            val endIndex = if (deletedChars?.length == 3) 2 else 3
                            newString = chars.substring(0,
                                minOf(endIndex, newString.length)
                            )
                            if (previousText?.startsWith("(") == true) {
                                cursor = maxOf(cursor - 2, 0)
                                keepCursor = false
                            }
                        }
                    }

                    // Move the cursor back past the separators.
                    when {
                        // Applies after any reformat of four or more digits; the cursor 8 set for
                        // a deleted hyphen matches no case and stays.
                        chars.length > 3 ->
                            when (cursor) {
                                in 10..11 -> {
                                    cursor = 9
                                    keepCursor = false
                                }
                                7 -> {
                                    // Cursor after ") ": move it to the end of the area code.
                                    cursor = 4
                                    keepCursor = false
                                }
                                in 5..6 -> {
                                    // Cursor inside ") ": the last area code digit was removed.
                                    cursor = 3
                                    keepCursor = false
                                }
                            }
                    }

                    // This replace runs the watcher callbacks again before returning.
                    editable.replace(0, editable.length, newString, 0, newString.length)
                    // Keep the cursor within the text.
                    cursor = minOf(cursor, editable.length)
                    // Place the cursor
                    Selection.setSelection(editable, cursor)
                } else if (chars.length > 2) {
                    // Adding digits: reformat as "(XXX) XXX-XXXX".
                    ignoreChange = true
                    when {
                        chars.length > 10 ->
                            // More than ten digits: restore the previous text.
                            editable.replace(0, editable.length, previousText!!)

                        // Six digits end with a hyphen: "123456" becomes "(123) 456-", and
                        // "1234567" becomes "(123) 456-7".
                        chars.length in 6..10 -> {
                            // Add the parentheses and the hyphen.
                            var newString = "(" + chars.substring(0, 3) + ") " +
                                chars.substring(3, 6) + "-" + chars.substring(6)
                            editable.replace(0, editable.length, newString, 0, newString.length)

                            // With six digits, cursor 9 is the end of "(123) 456"; 10 is past the
                            // trailing hyphen.
                            if (chars.length == 6 && cursor == 9) {
                                cursor = 10
                            } else {
                                // Move the cursor past the added separators.
                                when (cursor) {
                                    10 -> cursor = 11
                                    in 5..6 -> cursor = 7
                                }
                            }
                        }
                        // "123" becomes "(123) " and "1234" becomes "(123) 4".
                        chars.length in 3..5 -> {
                            // Add the parentheses after the first three digits.
                            var newString = "(" + chars.substring(0, 3) +
                                ") " + chars.substring(3)
                            editable.replace(0, editable.length, newString, 0, newString.length)

                            if (chars.length == 3) {
                                // After entering the first three digits, place the cursor at the
                                // end.
                                if (cursor == 3 && previousText?.startsWith("(") == false) {
                                    cursor = editable.length
                                } else {
                                    cursor++
                                }
                            } else if (chars.length == 4) {
                                // After entering the fourth digit, place the cursor at the end.
                                if (cursor == 5 && (previousText?.startsWith("(") == true) ||
                                    (cursor == 4 && (previousText?.startsWith("(") == false))) {
                                    cursor = editable.length
                                } else if (previousText?.startsWith("(") == false) {
                                    cursor++
                                }
                            } else {
                                // Move the cursor past the added separators.
                                when (cursor) {
                                    in 5..6 -> cursor = 7
                                }
                            }
                        }
                    }

                    // Move the cursor past the opening parenthesis.
                    when (cursor) {
                        1 -> cursor++
                    }
                    // Keep the cursor within the text.
                    cursor = minOf(cursor, editable.length)
                    // Place the cursor
                    Selection.setSelection(editable, cursor)
                }
            }
        }

        notifyAfterEdit(
            start = 0,
            before = 0,
            count = 0,
            sequence = editable
        )
    }

    private fun notifyAfterEdit(start: Int, count: Int, before: Int, sequence: CharSequence) {

    }

    private fun notifyBeforeEdit(start: Int, count: Int, before: Int, sequence: CharSequence) {

    }
}
