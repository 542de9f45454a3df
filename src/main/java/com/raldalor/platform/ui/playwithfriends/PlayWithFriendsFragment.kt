package com.raldalor.platform.ui.playwithfriends

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.raldalor.platform.R
import com.raldalor.platform.databinding.PlaywithfriendsfragmentBinding
import com.raldalor.platform.socket.SocketManager
import com.raldalor.platform.ui.dashboard.MainHome
import com.raldalor.platform.util.SocketService
import com.raldalor.platform.util.StorePreference
import com.raldalor.platform.util.progressDialog
import com.raldalor.platform.viewmodel.BatteryViewModel
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import io.socket.emitter.Emitter
import java.util.Arrays
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// 🏆 **Multiplayer Coin Toss - Online Mode**
@AndroidEntryPoint(Fragment::class)
class PlayWithFriendsFragment : Hilt_PlayWithFriendsFragment() {
    // 📌 Declare Variables
    lateinit var navController: NavController // 🧭 Navigation Controller
    lateinit var playwithfriendsfragmentBinding: PlaywithfriendsfragmentBinding // 📄 Binding for Layout
    lateinit var dialog: Dialog // 🔄 Loader Dialog
    var authToken: String? = null // 🔑 Authentication Token
    private lateinit var mainHome: MainHome // 🏠 Main Home Activity Reference

    // 🔋 Battery ViewModel to track battery level changes
    private val batteryViewModel: BatteryViewModel by activityViewModels()

    // ⚠️ Flag to prevent multiple dialog instances
    private var isDialogShown = false

    // Low battery dialog currently attached to this fragment, if any.
    private var batteryLowDialog: Dialog? = null

    var message: String? = null // 📨 Message

    // ✅ **Handles Successful Socket Connection**
    private val onConnected = Emitter.Listener { args: Array<Any?> ->
        val message = "Socket"
        CoroutineScope(Dispatchers.Main).launch {
            hideDialogBar() // 🔄 Hide Loading Indicator
            // Socket listeners are called off the main thread, so the dialog and logging work is
            // posted to Dispatchers.Main before it touches the UI.
            Log.v(message, Arrays.toString(args)) // 🖨️ Log event arguments
        }
    }

    // ❌ **Socket Connection Error**
    private val oneventconnecterror = Emitter.Listener { args: Array<Any?> ->
        val message = "Socketerror"
        CoroutineScope(Dispatchers.Main).launch {
            Log.v(message, Arrays.toString(args)) // 🖨️ Log event arguments
            hideDialogBar()
        }
    }

    // 🔌 **Socket Disconnected**
    private val eventdisconnect = Emitter.Listener { args: Array<Any?> ->
        val message = "Socketevetdisconnect"
        CoroutineScope(Dispatchers.Main).launch {
            Log.v(message, Arrays.toString(args)) // 🖨️ Log event arguments
        }
    }

    // ⏳ **Socket Timeout Handling**
    private val evetconnecttimeout = Emitter.Listener { args: Array<Any?> ->
        val message = "Sockettimeout"
        CoroutineScope(Dispatchers.Main).launch {
            Log.v(message, Arrays.toString(args)) // 🖨️ Log event arguments
        }
    }

    // ❌ **Opponent Disconnected Event**
    private val opponentdisconnect = Emitter.Listener { args: Array<Any?> ->
        val message = "oppoenetdisconecctresponse"
        // isAdded is checked before posting because the listener is registered on the shared
        // SocketManager and can still fire after this fragment is detached, when the binding and
        // requireActivity() would fail.
        if (isAdded) {
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    Log.v(message, Arrays.toString(args))
                    // 🔍 Show disconnection message layout
                    playwithfriendsfragmentBinding.opponentdisconnectlay.visibility = View.VISIBLE
                    playwithfriendsfragmentBinding.nointernettext.text =
                        getString(R.string.opponet_left)
                    playwithfriendsfragmentBinding.tryagain.setOnClickListener {
                        try {
                            val isConnected =
                                SocketManager.getInstance()?.isConnected() == true
                            // When still connected, the socket is closed and SocketService stopped
                            // before leaving, so no live connection outlives the screen; otherwise
                            // it only navigates back.
                            if (isConnected) {
                                // Disconnect the socket
                                SocketManager.getInstance()?.disconnect()
                                // Stop the socket service
                                val intent = Intent(requireActivity(), SocketService::class.java)
                                intent.putExtra("auth_token", authToken)
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    requireActivity().stopService(intent)
                                } else {
                                    requireActivity().stopService(intent)
                                }
                                // Navigate back
                                navController.popBackStack()
                            } else {
                                navController.popBackStack()
                            }
                        } catch (e: Exception) {
                            Log.v("Exception", e.toString())
                        }
                    }
                } catch (e: NullPointerException) {
                }
            }
        }
    }

    // 📌 **Inflate layout and initialize components**
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Order matters: initView must run first because it sets navController, mainHome and the
        // loader dialog that the later steps and socket callbacks use.
        playwithfriendsfragmentBinding =
            PlaywithfriendsfragmentBinding.inflate(inflater, container, false)
        initView() // 🔄 Initialize UI elements
        attachview() // 🔗 Set initial view state
        createObserverFromBattery() // 🔋 Set up battery level observer
        getDetails() // 🔑 Fetch authentication token
        tabLayout() // 📑 Set up tab layout for room creation/joining
        socketdisconnectionchk() // ❌ Initialize socket disconnection event listener
        return playwithfriendsfragmentBinding.root // 🔥 Return root view
    }

    /**
     * 🔋 Function to create an observer for battery level changes
     */
    private fun createObserverFromBattery() {
        batteryViewModel.batteryLevel.observe(viewLifecycleOwner) { level ->
            if (!isDialogShown && level in 0..3) {
                isDialogShown = true
                showBatteryLowDialog()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Log.v("subdetailslist", "onResume called")
        try {
            // Reconnects on every resume only when the socket is down; a null SocketManager
            // instance or a null authToken throws, and the exception is logged instead of
            // crashing.
            if (!SocketManager.getInstance()!!.isConnected()) {
                socketConnection()
            }
        } catch (e: Exception) {
            Log.v("Socketexception", e.toString())
        }
    }

    // 🔄 **Show Loader**
    private fun showDiaogBar() {
        showDialogLoader()
    }

    // ✅ **Hide Loader**
    internal fun hideDialogBar() {
        try {
            // Dismiss can be reached before initView has created the dialog; the resulting
            // uninitialized-property exception is deliberately swallowed.
            dialog.dismiss()
        } catch (_: Exception) {
        }
    }

    private fun showDialogLoader() {
        // The isInitialized guard keeps show() from throwing when the loader has not been created
        // yet.
        if (::dialog.isInitialized) {
            try {
                dialog.show()
            } catch (e: Exception) {
                Log.v("Exception", e.toString())
            }
        }
    }

    // 🌐 **Initialize Socket Connection**
    private fun socketConnection() {
        try {
            showDiaogBar()
            // Initialize the SocketManager explicitly here
            SocketManager.getInstance()!!
                .withTokenInitialize(com.raldalor.platform.network.UrlProvider.url("https://socket.tossgame.example/wsio"), authToken!!)
            // Register Events
            SocketManager.getInstance()!!.registerEvent("connect", onConnected)
            // All handlers are registered before connect() is called, so the "connect" event that
            // hides the loader is not missed.
            SocketManager.getInstance()!!.registerEvent("error", oneventconnecterror)
            SocketManager.getInstance()!!.registerEvent("connect_error", oneventconnecterror)
            SocketManager.getInstance()!!.registerEvent("disconnect", eventdisconnect) // Disconnect Event
            SocketManager.getInstance()!!
                .withToken(authToken) // Attach token **before** connecting
                .connect() // Establish Connection
        } catch (e: Exception) {
            Log.v("Socketexception", e.toString())
        }
    }

    /**
     * 🔋 Function to show a dialog when battery is low
     */
    private fun showBatteryLowDialog() {
        val d = Dialog(requireContext(), android.R.style.Theme_Light)
        batteryLowDialog = d
        d.window?.requestFeature(Window.FEATURE_NO_TITLE)
        d.setContentView(R.layout.batterylowdialog) // 📄 Inflate dialog layout
        d.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The dialog cannot be dismissed by back press or an outside tap; only the "Got it" button
        // closes it, since the "No" button is hidden.
        d.setCancelable(false)
        d.setCanceledOnTouchOutside(false)

        d.findViewById<MaterialCardView>(R.id.no)?.visibility = View.GONE // ❌ Hide "No" button
        d.findViewById<TextView>(R.id.yestext)?.text =
            getString(R.string.got_it) // ✅ Set "Yes" button text
        d.findViewById<TextView>(R.id.chktext)?.text =
            getString(R.string.your_phone_battery_is_low_for_the_best_experience_please_ensure_your_device_is_charged_and_connected_to_the_internet) // ⚠️ Warning message
        d.findViewById<TextView>(R.id.nointernettext)?.text =
            getString(R.string.low_battery_warning) // 🚨 Dialog title
        d.findViewById<RelativeLayout>(R.id.yeslay)?.setOnClickListener {
            d.dismiss() // ✅ Dismiss dialog on "Got It" button click
        }

        d.show() // 🔥 Show dialog
    }

    // 🔗 **Set initial view state**
    private fun attachview() {
        // Initially hide the opponent disconnection layout
        playwithfriendsfragmentBinding.opponentdisconnectlay.visibility = View.GONE
    }

    // ❌ **Register socket disconnection listener**
    private fun socketdisconnectionchk() {
        // This listener is registered once per view creation, on the singleton, independent of
        // whether socketConnection has run yet.
        SocketManager.getInstance()!!
            .registerEvent("opponent-disconnect", opponentdisconnect)
    }

    // 📑 **Setup Tab Layout (Create Room / Join Room)**
    private fun tabLayout() {
        val tabLayout = playwithfriendsfragmentBinding.tabLayout
        val viewPager = playwithfriendsfragmentBinding.viewPager
        // Setup ViewPager with adapter
        val adapter = PlayWithFriendsAdapter(this)
        viewPager.adapter = adapter
        // Link TabLayout to ViewPager
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = when (position) {
                // Tab titles must follow the adapter's order: 0 is Create Room and 1 is Join Room.
                0 -> getString(R.string.create_room)
                1 -> "Join Room"
                else -> ""
            }
        }.attach()
    }

    // 🔑 **Fetch Authentication Token**
    private fun getDetails() {
        // The token is read inside a coroutine, so authToken may still be null for code that runs
        // before this assignment completes.
        lifecycleScope.launch {
            authToken = StorePreference.getStoredValue(
                requireContext(), StorePreference.Keys.LOGINDATA, StorePreference.Keys.TOKEN
            ).toString()
        }
        // Only whether the token is present is logged, never its value.
        Log.v("authtoken", if (authToken.isNullOrEmpty()) "missing" else "loaded")
    }

    // ✅ **Initialize UI Components**
    private fun initView() {
        // Get reference to main home activity
        mainHome = requireActivity() as MainHome
        // Configure UI for this screen
        mainHome.showBackButton(getString(R.string.play_with_friends))
        mainHome.hideBottomBar()
        mainHome.hideLogo()
        // Initialize navigation controller
        navController = findNavController()
        // Create loading dialog
        dialog = progressDialog(requireContext())

    }

    override fun onDestroyView() {
        batteryLowDialog?.dismiss()
        batteryLowDialog = null
        SocketManager.instance?.unregisterEvent("opponent-disconnect", opponentdisconnect)
        super.onDestroyView()
    }

    // 📑 **ViewPager Adapter for Tabs**
    class PlayWithFriendsAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        /**
         * Must stay in step with the when branches in createFragment and the tab titles; a
         * position outside 0..1 throws.
         */
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> CreateRoomFragment() // 🎯 Create Room Fragment
                1 -> JoinRoomFragment() // 🎯 Join Room Fragment
                else -> throw IllegalArgumentException("Invalid position")
            }
        }
    }

}
