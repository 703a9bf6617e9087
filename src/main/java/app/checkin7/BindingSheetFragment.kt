package app.checkin7

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import app.store.StateCollectorOwner
import app.ui.base.actorViewModel
import app.viewmodel.ActorViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/** A sheet's view-model factory, named with the view model it makes. */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias SheetViewModelFactory<VM> = ViewModelProvider.Factory

/**
 * A bottom sheet with a view binding ([bindingInflater]) around an actor view model whose store
 * [actorFactory] builds (set by the sheet's injector): it renders states of type [S] while its
 * view exists, handles events of type [E] while resumed and sends actions.
 */
abstract class BindingSheetFragment<B : ViewBinding, E, S>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> B,
) : BottomSheetDialogFragment() {

    lateinit var actorFactory: StateCollectorOwner

    private val viewModel: ActorViewModel by actorViewModel(this) { actorFactory }

    private var _binding: B? = null

    /** Throws when read outside the view's lifetime. */
    val binding: B
        get() = _binding ?: throw IllegalArgumentException("View is not bound")

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): B = bindingInflater(inflater, container, false)

    abstract fun handleEvent(event: E)

    abstract fun render(state: S)

    /** Sets the sheet's behaviour once its dialog exists. */
    open fun onDialogCreated(dialog: BottomSheetDialog) = Unit

    open fun onBackPressed() = dismiss()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).also { dialog ->
            onDialogCreated(dialog)
            dialog.onBackPressedDispatcher.addCallback(this) { onBackPressed() }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflateBinding(inflater, container)
        return binding.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.stateFlow.filterNotNull().onEach { render(it as S) }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.actionFlow.collect { handleEvent(it as E) }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /** Collects [flow] while the view exists. */
    fun launchInView(flow: Flow<*>) {
        flow.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    suspend fun sendAction(action: Any?) = viewModel.actor.send(requireNotNull(action))
}
