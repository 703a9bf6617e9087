/*
 * Hosts the message center screen: it inflates its own view binding, injects its services on
 * attach and applies window insets. On attach it creates a wrapped context and injects once,
 * building the component manager lazily under a lock. On first creation it sends the message id
 * from its navigation arguments as an initial action. NavigateToMessage events then open that
 * message through the container's own nav controller. Nested inbox fragments reach up into its
 * binding to set the title.
 */
package com.obrolio.android.home.ui.fragment.messaging

import adapters.ServiceAdapter
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.checkin7.FragmentValueProvider
import app.ui.base.BaseViewFragment
import binding.NotificationsBinding
import dagger.hilt.internal.Preconditions as Checks
import clients.ServiceClient
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import vc.b_2 as ComponentHolder
import device.DeviceScreens
import flows.FlowTransform
import viewmodels.ViewModelProducer
import helpers.applyInsets
import helpers.clicks
import component.FragmentComponentImpl
import app.di.MessageDetailsAction as OpenMessageAction
import tc.h as ComponentContextWrapper
import tc.f_2 as FragmentComponents
import notifications.BackClickHandler
import notifications.NotificationsArgs
import notifications.NotificationsFragmentInjector
import padding.InsetsPadding
import app.checkin8.NavigateToMessage
import screen.NotificationsState
import app.checkin8.OnViewInitiallyCreated
import services.AppServices as FragmentService
import app.home.MainNavigator as ScreenService
import app.viewmodel.ActorViewModel
import systembars.StatusBarInsets
import views.ChildViews

internal class NotificationsFragment :
    BaseViewFragment<NavigateToMessage, NotificationsState, ActorViewModel, NotificationsBinding>(ViewModelProducer(16)),
    ComponentHolder {

    /**
     * Created by initializeComponentContext and returned by getContext; it stays null until the
     * first attach.
     */
    var componentContext: ComponentContextWrapper? = null
    /**
     * Set when the wrapper is created; when true, getContext keeps returning the wrapper even
     * after the base context becomes null.
     */
    var contextFixDisabled: Boolean = false

    /**
     * Volatile so the unsynchronized first null check in generatedComponent sees a manager
     * published by another thread.
     */
    @Volatile
    var componentManager: FragmentComponents? = null
    lateinit var serviceClient: ServiceClient
    val componentManagerLock = Any()
    /**
     * Both onAttach overloads call inject, so this flag makes the services resolve only once.
     */
    var injected: Boolean = false
    /** The message center's own controller (its container's nav host): a message opens inside it. */
    val navController: NavController by lazy { FragmentValueProvider(4, this).invoke() as NavController }
    /**
     * navArgs reads the arguments lazily, so args must not be read before the fragment's arguments
     * are set.
     */
    val args: NotificationsArgs by navArgs()

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        // The check always passes on first attach, because no wrapped context exists yet.
        Checks.checkState(
            context == null || FragmentComponents.b(context) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        // The wrapped context is created before inject, which builds the component from this
        // fragment.
        initializeComponentContext()
        inject()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with onViewCreated, which turns full-screen mode on for screens that are not
        // large, so it is not left on after this view is gone.
        setFullScreenMode(false)
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The cloned inflater carries the wrapped context, so views inflated by this fragment get
        // it instead of the bare base context.
        return inflater.cloneInContext(ComponentContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFullScreenMode(!DeviceScreens.isLarge(resources))
        val root = binding.root
        root.applyInsets(InsetsPadding(false, true, true, true))
        val statusbar = binding.statusbar
        statusbar.applyInsets(StatusBarInsets(3))
        // Back button clicks
        val backClicks = throttleClicks(binding.backButton.clicks())
        val backClickHandler = BackClickHandler(this, null)
        // Back-button clicks pass through throttleClicks before reaching the handler, and the
        // resulting flow is collected while the fragment is created.
        collectWhileCreated(FlowTransform(backClicks, 23, backClickHandler))
        // Only on first creation, so restoring from saved state does not send the initial action
        // again.
        if (savedInstanceState == null) {
            sendAction(OnViewInitiallyCreated(args.messageId))
        }
    }

    // Creates the component manager once, guarded by a double-checked lock
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponents(this)
                }
            }
        }
        // Both checks are needed: the outer one skips locking once the manager is set, and the
        // inner one stops two threads that both saw null from each creating a manager.
        return componentManager!!.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = app.util2.UiUtils.createRepository(this, super.defaultViewModelProviderFactory)

    /**
     * The single branch takes the event's message id and navigates the message center's own
     * controller to it.
     */
    override fun handleEvent(event: NavigateToMessage) {
        when (event) {
            is NavigateToMessage -> {
                val navigator = navController
                val messageId = event.messageId
                navigator.navigate(OpenMessageAction(messageId))
            }
        }
    }

    override fun renderState(state: NotificationsState) {
    }

    // Inflates the layout and resolves every required child view
    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): NotificationsBinding {
        // Required children are checked in order, and id is updated before each lookup so the
        // exception names the first missing view. Example: if the back button is found but the
        // container is not, id still holds the container's ID when the message is built.
        val view = inflater.inflate(2131492935, group, false)
        var id = 2131296401
        val backButton = ChildViews.findChild<ImageView>(view, 2131296401)
        if (backButton != null) {
            id = 2131296911
            if (ChildViews.findChild<FragmentContainerView>(view, 2131296911) != null) {
                id = 2131296912
                val title = ChildViews.findChild<MaterialTextView>(view, 2131296912)
                if (title != null) {
                    id = 2131297332
                    val statusbar = ChildViews.findChild<View>(view, 2131297332)
                    if (statusbar != null) {
                        id = 2131297402
                        val toolbar = ChildViews.findChild<MaterialToolbar>(view, 2131297402)
                        if (toolbar != null) {
                            // Reached only when every lookup succeeds; the container view is
                            // checked but not kept in the binding.
                            return NotificationsBinding(view as ConstraintLayout, backButton, title, statusbar, toolbar)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    // Returns null before attach unless the context fix is disabled
    override fun getContext(): Context? {
        // Before attach or after detach the base context is null, and null is returned unless
        // contextFixDisabled is set.
        if (super.getContext() == null && !contextFixDisabled) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    /**
     * Creates the wrapper only once; later calls keep the existing wrapper and its flag.
     */
    fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = ComponentContextWrapper(super.getContext(), this)
            contextFixDisabled = xd.l.R(super.getContext())
        }
    }

    fun inject() {
        if (!injected) {
            injected = true
            // The generated component must be both types, or these casts throw during attach.
            val fragmentComponent = (generatedComponent() as NotificationsFragmentInjector) as FragmentComponentImpl
            val appComponent = fragmentComponent.appComponent
            featureFlagManager = appComponent.appServicesProvider.get() as FragmentService
            navigationManager = fragmentComponent.activityComponent.mainNavigatorProvider.get() as ScreenService
            serviceClient = ServiceClient(
                ServiceAdapter(appComponent.appServicesProvider.get() as FragmentService, 4),
                0.toByte()
            )
        }
    }
}
