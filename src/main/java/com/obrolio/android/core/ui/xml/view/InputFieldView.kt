/*
 * Wraps a Material TextInputLayout and its EditText in one ConstraintLayout and shapes input per
 * field kind. Construction reads styled attributes for the kind, IME options and hint, then
 * applyInputType swaps the input type, filters, text watchers and end icon; setInputType can
 * repeat that later. Focus changes from the EditText pass through one shared flow that refreshes
 * end icon visibility and feeds textFieldFocusLost. Instance state skips normal child dispatch and
 * is packed into a Bundle holding the parent state and the children's state array under two fixed
 * keys.
 */
package com.obrolio.android.core.ui.xml.view

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat
import androidx.core.view.ViewCompat
import com.google.android.material.textfield.TextInputLayout
import com.obrolio.android.core.Attrs
import com.obrolio.android.core.Colors
import com.obrolio.android.core.Styles
import com.obrolio.android.core.databinding.InputFieldBinding
import com.obrolio.android.core.extensions.isCanadian
import com.obrolio.android.core.ui.util.CanadaPostalFilter
import com.obrolio.android.core.ui.util.PhoneDigitsFilter
import com.obrolio.android.core.ui.util.PhoneNumberWatcher
import com.obrolio.android.core.ui.util.PostalCodeWatcher
import com.obrolio.android.core.ui.util.StateCodeFilter
import com.obrolio.android.core.ui.util.Text
import com.obrolio.android.core.ui.util.ZipCodeFilter
import com.obrolio.android.core.ui.xml.extensions.hideKeyboard
import com.obrolio.android.core.ui.xml.extensions.layoutInflater
import com.obrolio.android.core.ui.xml.extensions.restore
import com.obrolio.android.core.ui.xml.extensions.save
import com.obrolio.android.core.ui.xml.extensions.textChanges
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

/**
 * An input field that configures its text field and end icon according to the selected [InputType].
 */
class InputFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Keys of the Bundle written by onSaveInstanceState and read by onRestoreInstanceState;
     * renaming one makes state saved under the old key unreadable.
     */
    companion object {
        private const val SUPER_STATE_KEY = "SUPER_STATE_KEY"
        private const val SPARSE_STATE_KEY = "SPARSE_STATE_KEY"
    }

    /**
     * value is the integer stored by the inputType styled attribute, and fromValue maps it back to
     * a constant.
     */
    enum class InputType(private val value: Int) {
        DEFAULT(0), NAME(1), PASSWORD(2), PHONE(3), ADDRESS(4), POSTAL_CODE(5), STATE(6), EMAIL(7), MULTI_LINE(8);

        companion object {
            /**
             * first throws NoSuchElementException when no constant matches, so an unknown
             * attribute value fails construction; the default 0 gives DEFAULT.
             */
            fun fromValue(value: Int) = InputType.values().first { value == it.value }
        }
    }

    enum class Position {
        START, END
    }

    /**
     * Declared before init, so it is inflated before the init block configures its children.
     */
    val binding = InputFieldBinding.inflate(layoutInflater, this)

    /**
     * The watchers and filters are single instances, so the remove and add calls in applyInputType
     * find the same object each time the type changes.
     */
    private val postalCodeWatcher = PostalCodeWatcher()
    private val phoneWatcher = PhoneNumberWatcher()
    /**
     * Typed characters are limited to digits, space, parentheses and hyphen.
     */
    private val phoneKeyListener = DigitsKeyListener.getInstance("0123456789 ()-")
    private val canadaPostalFilter: InputFilter = CanadaPostalFilter()
    private val stateFilter: InputFilter = StateCodeFilter()
    private val zipFilter: InputFilter = ZipCodeFilter()
    /**
     * Main dispatcher, since the shared focus flow touches views from this scope.
     */
    private val scope: CoroutineScope by lazy {
        CoroutineScope(Dispatchers.Main)
    }

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            com.obrolio.android.core.Attrs.InputField,
            defStyleAttr,
            defStyleRes,
        ).apply {
            with(binding.textField) {
                // A missing attribute reads as 0, which is DEFAULT.
                InputType.fromValue(getInt(Attrs.inputType, 0)).let { inputType ->
                    applyInputType(inputType)
                }
                // -1 marks the attribute as absent, leaving the EditText's own IME options
                // untouched.
                getInt(com.obrolio.android.core.Attrs.imeOptions, -1).let { imeOptions ->
                    if (imeOptions != -1) setImeOptions(imeOptions)
                }
                setOnEditorActionListener { textView, actionId, event ->
                    handleEditorAction(textView, actionId, event)
                }
            }
            binding.textInputLayout.hint = getString(Attrs.hint)
        }.run {
            // The TypedArray is recycled only after every read, since it must not be used
            // afterwards.
            recycle()
        }

        if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
            // Not laid out yet: apply the error text appearance after the next layout pass.
            addOnLayoutChangeListener(
                object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        // Removes itself first, so the appearance is set once, on the first layout
                        // only.
                        v.removeOnLayoutChangeListener(this)
                        binding.textInputLayout.setErrorTextAppearance(Styles.errorTextAppearance)
                    }
                },
            )
        } else {
            binding.textInputLayout.setErrorTextAppearance(Styles.errorTextAppearance)
        }

        // Layout editor preview only, where there is no real hint source.
        if (isInEditMode) {
            binding.textInputLayout.hint = "hint text"
        }
    }

    /**
     * Returning false leaves the action unconsumed, so the EditText's default handling still runs.
     * On DONE the cleared focus also reaches focusLostFlow, so textFieldFocusLost emits.
     */
    private fun handleEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                textView.hideKeyboard()
                textView.clearFocus()
            }
        }
        return false
    }

    /**
     * Each clear function empties the EditText; the unused View parameter lets it serve as an end
     * icon click listener by function reference.
     */
    private fun clearEmailField(view: View) {
        binding.textField.text = null
    }

    private fun clearNameField(view: View) {
        binding.textField.text = null
    }

    private fun clearPhoneField(view: View) {
        binding.textField.text = null
    }

    private fun clearAddressField(view: View) {
        binding.textField.text = null
    }

    private fun clearPostalCodeField(view: View) {
        binding.textField.text = null
    }

    private fun clearStateField(view: View) {
        binding.textField.text = null
    }

    private fun clearMultiLineField(view: View) {
        binding.textField.text = null
    }

    private fun clearDefaultField(view: View) {
        binding.textField.text = null
    }

    /**
     * Resets the end icon click listener and the filters first, so nothing from the previous kind
     * remains; each branch then removes the watchers it does not use and sets its own input type,
     * filters and end icon.
     */
    private fun applyInputType(inputType: InputType) {
        binding.textInputLayout.setEndIconOnClickListener(null)
        binding.textField.filters = emptyArray<InputFilter>()
        when (inputType) {
            InputType.DEFAULT -> {
                // Removing both watchers stops phone or postal formatting when the field leaves
                // the PHONE or POSTAL_CODE kind.
                binding.textField.removeTextChangedListener(phoneWatcher)
                binding.textField.removeTextChangedListener(postalCodeWatcher)
                binding.textInputLayout.setEndIconMode(TextInputLayout.END_ICON_CLEAR_TEXT)
                binding.textField.setInputType(android.text.InputType.TYPE_CLASS_TEXT)
                binding.textInputLayout.setEndIconOnClickListener(::clearDefaultField)
            }
            InputType.EMAIL -> {
                binding.textField.removeTextChangedListener(phoneWatcher)
                binding.textField.removeTextChangedListener(postalCodeWatcher)
                binding.textInputLayout.setEndIconMode(TextInputLayout.END_ICON_CLEAR_TEXT)
                binding.textField.setInputType(
                    android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or
                        android.text.InputType.TYPE_CLASS_TEXT,
                )
                binding.textInputLayout.setEndIconOnClickListener(::clearEmailField)
            }
            InputType.NAME -> {
                binding.textField.removeTextChangedListener(phoneWatcher)
                binding.textField.removeTextChangedListener(postalCodeWatcher)
                binding.textInputLayout.setEndIconMode(TextInputLayout.END_ICON_CLEAR_TEXT)
                binding.textField.setInputType(
                    android.text.InputType.TYPE_CLASS_TEXT or
                        android.text.InputType.TYPE_TEXT_FLAG_CAP_WORDS,
                )
                binding.textInputLayout.setEndIconOnClickListener(::clearNameField)
            }
            // No click listener is set here, since the clear functions only apply to clear text
            // icons.
            InputType.PASSWORD -> {
                binding.textField.removeTextChangedListener(phoneWatcher)
                binding.textField.removeTextChangedListener(postalCodeWatcher)
                binding.textField.setInputType(
                    android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD or
                        android.text.InputType.TYPE_CLASS_TEXT,
                )
                binding.textInputLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE)
            }
            InputType.PHONE -> {
                binding.textField.removeTextChangedListener(phoneWatcher)
                // Removing before adding keeps the watcher attached once when PHONE is applied
                // twice in a row; TextView would otherwise hold a duplicate.
                binding.textField.addTextChangedListener(phoneWatcher)
                binding.textField.removeTextChangedListener(postalCodeWatcher)
                binding.textField.inputType = android.text.InputType.TYPE_CLASS_PHONE
                binding.textField.filters = arrayOf(PhoneDigitsFilter())
                binding.textInputLayout.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
                // Set after inputType, because TextView.setInputType installs its own key listener
                // and would replace this one.
                binding.textField.keyListener = phoneKeyListener
                binding.textInputLayout.setEndIconOnClickListener(::clearPhoneField)
            }
            InputType.ADDRESS -> {
                binding.textField.removeTextChangedListener(phoneWatcher)
                binding.textField.removeTextChangedListener(postalCodeWatcher)
                binding.textInputLayout.setEndIconMode(TextInputLayout.END_ICON_CLEAR_TEXT)
                binding.textField.setInputType(
                    android.text.InputType.TYPE_CLASS_TEXT or
                        android.text.InputType.TYPE_TEXT_FLAG_CAP_WORDS,
                )
                binding.textInputLayout.setEndIconOnClickListener(::clearAddressField)
            }
            InputType.POSTAL_CODE -> {
                // The locale comes from the system configuration, not the app's; requireNotNull
                // throws if the locale list has no first entry.
                val locale = requireNotNull(ConfigurationCompat.getLocales(Resources.getSystem().configuration).get(0))
                binding.textField.removeTextChangedListener(phoneWatcher)
                binding.textInputLayout.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
                // The branch depends on the locale: Canadian codes are letters and digits in caps,
                // others are plain digits.
                if (isCanadian(locale)) {
                    binding.textField.removeTextChangedListener(postalCodeWatcher)
                    binding.textField.addTextChangedListener(postalCodeWatcher)
                    // LengthFilter(7) fits six characters plus one separator, as in "A1A 1A1".
                    binding.textField.filters = arrayOf(canadaPostalFilter, InputFilter.LengthFilter(7))
                    binding.textField.setInputType(
                        android.text.InputType.TYPE_CLASS_TEXT or
                            android.text.InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS,
                    )
                } else {
                    binding.textField.removeTextChangedListener(postalCodeWatcher)
                    binding.textField.inputType = android.text.InputType.TYPE_CLASS_NUMBER
                    // Five digits at most, with a numeric keyboard.
                    binding.textField.filters = arrayOf(zipFilter, InputFilter.LengthFilter(5))
                }
                binding.textInputLayout.setEndIconOnClickListener(::clearPostalCodeField)
            }
            InputType.STATE -> {
                binding.textField.removeTextChangedListener(phoneWatcher)
                binding.textField.removeTextChangedListener(postalCodeWatcher)
                binding.textField.setInputType(
                    android.text.InputType.TYPE_CLASS_TEXT or
                        android.text.InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS,
                )
                // At most two characters, typed in capitals.
                binding.textField.filters = arrayOf(stateFilter, InputFilter.LengthFilter(2))
                binding.textInputLayout.setEndIconMode(TextInputLayout.END_ICON_CLEAR_TEXT)
                binding.textInputLayout.setEndIconOnClickListener(::clearStateField)
            }
            InputType.MULTI_LINE -> {
                binding.textField.removeTextChangedListener(phoneWatcher)
                binding.textField.removeTextChangedListener(postalCodeWatcher)
                binding.textInputLayout.setEndIconMode(TextInputLayout.END_ICON_CLEAR_TEXT)
                binding.textField.setInputType(
                    android.text.InputType.TYPE_CLASS_TEXT or
                        android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE,
                )
                binding.textInputLayout.setEndIconOnClickListener(::clearMultiLineField)
            }
        }
    }

    /**
     * Only acts in clear text mode. The icon shows only when the field is focused and its text is
     * not blank; "  " hides it. In the shown code it is called only from focusLostFlow, so it
     * updates on focus changes, not on typing.
     */
    private fun updateEndIconVisibility(isFocused: Boolean) {
        val isClearTextEndIcon = binding.textInputLayout.getEndIconMode() == TextInputLayout.END_ICON_CLEAR_TEXT
        if (isClearTextEndIcon) {
            binding.textInputLayout.isEndIconVisible = isFocused && binding.textField.text
                ?.toString()
                .orEmpty()
                .isNotBlank()
        }
    }

    /**
     * Restores only this view's own state; the child state is restored in [onRestoreInstanceState].
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    /**
     * Saves only this view's own state; the child state is saved in [onSaveInstanceState].
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        // Each instance inflates the same layout, so its children share ids; normal dispatch would
        // let several InputFieldViews on one screen overwrite each other's child state.
        dispatchFreezeSelfOnly(container)
    }

    /**
     * A non-Bundle parcelable goes to super unchanged. For a Bundle, the children are restored
     * from the sparse array first, then the parent state.
     */
    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        (parcelable as? Bundle)?.let { bundle ->
            val sparseState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33 and above use the typed getter; older levels use the deprecated one.
                bundle.getSparseParcelableArray(SPARSE_STATE_KEY, Parcelable::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSparseParcelableArray<Parcelable>(SPARSE_STATE_KEY)
            }
            sparseState?.let { restore(this, it) }
            val superState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(SUPER_STATE_KEY, Parcelable::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(SUPER_STATE_KEY)
            }
            super.onRestoreInstanceState(superState)
        } ?: super.onRestoreInstanceState(parcelable)
    }

    /**
     * Super state and the children's state array go under separate keys so onRestoreInstanceState
     * can split them again.
     */
    override fun onSaveInstanceState(): Parcelable =
        Bundle().apply {
            putParcelable(SUPER_STATE_KEY, super.onSaveInstanceState())
            putSparseParcelableArray(SPARSE_STATE_KEY, save(this@InputFieldView))
        }

    /**
     * END places the cursor after the last character, at 0 when the text is null.
     */
    fun setCursor(position: Position) {
        when (position) {
            Position.START -> {
                binding.textField.setSelection(0)
            }
            Position.END -> {
                binding.textField.let {
                    it.setSelection(it.text?.length ?: 0)
                }
            }
        }
    }

    /**
     * Dimmed to half alpha when disabled; both children are set explicitly, because enabling a
     * ViewGroup does not reach its children.
     */
    override fun setEnabled(enabled: Boolean) {
        alpha = if (enabled) 1f else 0.5f
        binding.textField.isEnabled = enabled
        binding.textInputLayout.isEnabled = enabled
        super.setEnabled(enabled)
    }

    /**
     * The Text is resolved against resources; null passes through and clears the error.
     */
    fun setError(text: Text?) {
        setError(text?.resolveString(resources))
    }

    /**
     * Null or empty turns the error off and restores the default text color; any other text turns
     * it on with the error color. The message is set after the flag.
     */
    fun setError(text: String?) {
        if (text.isNullOrEmpty()) {
            binding.textInputLayout.isErrorEnabled = false
            binding.textField.setTextColor(ContextCompat.getColor(context, Colors.textDefault))
        } else {
            binding.textInputLayout.isErrorEnabled = true
            binding.textField.setTextColor(ContextCompat.getColor(context, Colors.error))
        }
        binding.textInputLayout.error = text
    }

    fun setHint(hint: Text) {
        setHint(hint.resolveString(resources))
    }

    fun setHint(hint: String) {
        binding.textInputLayout.hint = hint
    }

    /**
     * Reruns the same reset-then-configure path as construction, so switching kinds at runtime
     * drops the old filters and watchers.
     */
    fun setInputType(inputType: InputType) {
        applyInputType(inputType)
    }

    fun getTextField(): EditText = binding.textField

    fun setText(text: Text?) {
        setText(text?.resolveString(resources))
    }

    /**
     * Skips setText when the text already matches, which avoids firing watchers and moving the
     * cursor for no change. Null against "" still differs, so setText(null) runs.
     */
    fun setText(text: String?) {
        if (binding.textField.text.toString() != text) {
            binding.textField.setText(text)
        }
    }

    /**
     * Each read builds a new flow from the EditText.
     */
    val textFieldChanges
        get() = binding.textField.textChanges()

    /**
     * Drops gains of focus and emits Unit on each loss.
     */
    val textFieldFocusLost: Flow<Unit>
        get() = focusLostFlow.mapNotNull { hasFocus ->
            if (hasFocus) null else Unit
        }

    /**
     * Declared last, so it is built after init. shareIn with Eagerly starts collecting on scope at
     * once, which installs the listener before any subscriber exists. The shared flow replays
     * nothing, so late subscribers miss earlier changes. onEach refreshes the end icon on every
     * change.
     */
    private val focusLostFlow: Flow<Boolean> =
        callbackFlow {
            // Keep any focus change listener that was set before, such as one from a layout.
            val currentOnFocusChangeListener = binding.textField.onFocusChangeListener
            // Forward focus changes to the previous listener and send them into this flow.
            binding.textField.setOnFocusChangeListener { v, hasFocus ->
                currentOnFocusChangeListener?.onFocusChange(v, hasFocus)
                // send suspends and the listener cannot, so each focus change sends from its own
                // coroutine.
                launch {
                    send(hasFocus)
                }
            }
            // When collection ends, the previous listener is put back, so the field keeps the
            // behavior it had before this flow started.
            awaitClose {
                binding.textField.onFocusChangeListener = currentOnFocusChangeListener
            }
        }.buffer(Channel.RENDEZVOUS).onEach { updateEndIconVisibility(it) }.shareIn(scope, SharingStarted.Eagerly)
}
