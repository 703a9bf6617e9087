package com.obrolio.android.account.ui.fragment.pi

/**
 * The personal-info fields that open in the single-field editor (the address has its own screen).
 */
enum class EditableField {
    FIRST_NAME,
    LAST_NAME,
    EMAIL,
    PHONE,
}
