/*
 * Shows a tournament's prize breakup list. When the view is created, the fragment reads the stored
 * login token and the tournament fields from its arguments, asks PrizeBreakUpViewModel for the
 * breakup, and registers observers that turn the ViewModel's LiveData into UI changes. Those
 * changes are list or empty-state visibility, the progress bar, snackbars for error codes, a
 * return to Login on 401 or 411, and an adapter built from the returned items. The message
 * observer stores the latest text in a field that the response-code observer later shows.
 */
package com.raldalor.platform.ui.prizebreakupleaderboard.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldalor.platform.R
import com.raldalor.platform.databinding.FragmentPrizeBreakUpBinding
import com.raldalor.platform.ui.login.Login
import com.raldalor.platform.util.StorePreference
import com.raldalor.platform.util.snackBarForRelativeLayout
import com.raldalor.platform.viewmodel.PrizeBreakUpViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Marks the fragment for Hilt injection; with the Fragment::class argument the class extends the
 * Hilt_ base named here.
 */
@AndroidEntryPoint(Fragment::class)
class PrizeBreakUpFragment : Hilt_PrizeBreakUpFragment() {

    lateinit var fragmentPrizeBreakUpBinding: FragmentPrizeBreakUpBinding
    /**
     * Created lazily on first access and scoped to this fragment, so it outlives configuration
     * changes of the view.
     */
    private val prizeBreakUpViewModel by viewModels<PrizeBreakUpViewModel>()
    /**
     * Set asynchronously by getDetails from the stored login data and passed to the prize breakup
     * request.
     */
    var authToken: String? = null
    /**
     * Taken from the arguments; Bundle.getInt returns 0 for a missing key, so an absent
     * tournament_id requests tournament 0.
     */
    var tournament_id: Int? = 0
    var end_time: Int = 0
    var entry_fee: String? = null
    var start_time: Int = 0
    var winning_amount: String? = null
    /**
     * Latest text from the ViewModel's message stream; the error branches show it, so a snackbar
     * carries whatever message arrived last before the response code.
     */
    var message: String? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        fragmentPrizeBreakUpBinding =
            FragmentPrizeBreakUpBinding.inflate(inflater, container, false)
        // Runs before getPrizeBreakup because that call reads the token and tournament id set
        // here.
        getDetails()
        attachView()
        getPrizeBreakup()
        // Observers are bound to viewLifecycleOwner, so they stop receiving updates once the view
        // is destroyed, even if the fragment itself is kept.
        createObserbver()
        return fragmentPrizeBreakUpBinding.root
    }

    private fun attachView() {
        fragmentPrizeBreakUpBinding.apply {

        }
    }

    private fun createObserbver() {
        prizeBreakUpViewModel.message.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { text ->
                message = text
            }
        })

        // A length of 0 swaps the list and both headers for the no-data text; any other length
        // shows them. Example: length 3 makes rvPrizeBreakUpList, tv1Vs1 and tvLeagues visible and
        // hides tvNoData.
        prizeBreakUpViewModel.datalengthdata.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { length ->
                if (length == 0) {
                    fragmentPrizeBreakUpBinding.rvPrizeBreakUpList.visibility = View.GONE
                    fragmentPrizeBreakUpBinding.tvNoData.visibility = View.VISIBLE
                    fragmentPrizeBreakUpBinding.tv1Vs1.visibility = View.GONE
                    fragmentPrizeBreakUpBinding.tvLeagues.visibility = View.GONE
                } else {
                    fragmentPrizeBreakUpBinding.rvPrizeBreakUpList.visibility = View.VISIBLE
                    fragmentPrizeBreakUpBinding.tvNoData.visibility = View.GONE
                    fragmentPrizeBreakUpBinding.tv1Vs1.visibility = View.VISIBLE
                    fragmentPrizeBreakUpBinding.tvLeagues.visibility = View.VISIBLE
                }
            }
        })

        // Mirrors the ViewModel's loading flag, so a false value hides the bar that
        // getPrizeBreakup showed.
        prizeBreakUpViewModel.progStatusData.observe(viewLifecycleOwner, Observer {
            if (it)
                showProgressBar()
            else
                hideProgressBar()
        })

        // Codes arrive as strings: 200 and 404 change nothing, the listed error codes show the
        // stored message, 401 and 411 log out, and any unlisted code shows the generic wrongmsg
        // text.
        prizeBreakUpViewModel.responsecodess.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { code ->
                when (code) {
                    "200" -> {
                    }
                    "400" -> {
                        snackBarForRelativeLayout(
                            "${message!!}", "", fragmentPrizeBreakUpBinding.r1
                        )
                    }
                    "404" -> {
                    }
                    "412" -> {
                        snackBarForRelativeLayout(
                            "${message!!}", "", fragmentPrizeBreakUpBinding.r1
                        )
                    }
                    "500" -> {
                        snackBarForRelativeLayout(
                            "${message!!}", "", fragmentPrizeBreakUpBinding.r1
                        )
                    }
                    "503" -> {
                        snackBarForRelativeLayout(
                            "${message!!}", "", fragmentPrizeBreakUpBinding.r1
                        )
                    }
                    "503" -> {
                        snackBarForRelativeLayout(
                            "${message!!}", "", fragmentPrizeBreakUpBinding.r1
                        )
                    }
                    "411" -> {
                        // Clears the stored login data inside a coroutine; only when the clear
                        // reports success does the fragment open Login and finish the host
                        // activity, so Back does not return here.
                        lifecycleScope.launch {
                            val res = StorePreference.clearStoreData(
                                requireActivity(),
                                StorePreference.Keys.LOGINDATA
                            )
                            if (res) {
                                startActivity(Intent(requireActivity(), Login::class.java))
                                requireActivity().finish()
                            }
                        }
                    }
                    "401" -> {
                        // Same logout path as the 411 branch.
                        lifecycleScope.launch {
                            val res = StorePreference.clearStoreData(
                                requireActivity(),
                                StorePreference.Keys.LOGINDATA
                            )
                            if (res) {
                                startActivity(Intent(requireActivity(), Login::class.java))
                                requireActivity().finish()
                            }
                        }
                    }
                    else -> {
                        snackBarForRelativeLayout(
                            getString(R.string.wrongmsg), "", fragmentPrizeBreakUpBinding.r1
                        )
                    }

                }
            }
        })

        // Each new list replaces both the layout manager and the adapter, so the RecyclerView is
        // rebuilt rather than updated in place; a null list is ignored.
        prizeBreakUpViewModel.searcharrayarry.observe(viewLifecycleOwner, Observer {
            it?.let {
                val layoutManager: RecyclerView.LayoutManager =
                    LinearLayoutManager(requireContext())
                fragmentPrizeBreakUpBinding.rvPrizeBreakUpList.layoutManager = layoutManager
                fragmentPrizeBreakUpBinding.rvPrizeBreakUpList.adapter = PrizeBreakUpAdapter(it)
            }
        })
    }

    /**
     * Shows the progress bar before the request, so loading is visible before the ViewModel
     * reports its own status.
     */
    private fun getPrizeBreakup() {
        showProgressBar()
        prizeBreakUpViewModel.prizebreakup(authToken!!, tournament_id!!)
    }

    private fun showProgressBar() {
        fragmentPrizeBreakUpBinding.progress.visibility = View.VISIBLE
    }

    private fun hideProgressBar() {
        fragmentPrizeBreakUpBinding.progress.visibility = View.GONE
    }

    private fun getDetails() {
        // The token read runs in lifecycleScope, so it is cancelled if the fragment is destroyed
        // first.
        lifecycleScope.launch {
            authToken = StorePreference.getStoredValue(
                requireActivity(),
                StorePreference.Keys.LOGINDATA,
                StorePreference.Keys.TOKEN
            ).toString()
        }
        // Without arguments the fields keep their defaults: tournament_id and the times stay 0,
        // and entry_fee and winning_amount stay null.
        arguments?.let { bundle ->
            tournament_id = bundle.getInt("tournament_id")
            end_time = bundle.getInt("end_time")
            entry_fee = bundle.getString("entry_fee")
            start_time = bundle.getInt("start_time")
            winning_amount = bundle.getString("winning_amount")
        }
    }

}
