/*
 * Shows a paged leaderboard for one tournament. On view creation the fragment reads the tournament
 * fields from its arguments, starts a coroutine that loads the stored auth token, and links the
 * view model's loading flag to the progress indicator. Each resume rebuilds the list: it cancels
 * any earlier collection, makes a new LeaderBoardAdapter, and feeds it pages from getLeaderboard
 * using authToken and tournament_id. A load-state listener then chooses between the list and the
 * no-data view.
 */
package com.raldalor.platform.ui.prizebreakupleaderboard.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldalor.platform.databinding.FragmentLeaderboardBinding
import com.raldalor.platform.util.StorePreference
import com.raldalor.platform.viewmodel.LeaderboardViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class LeaderBoardFragment : Hilt_LeaderBoardFragment() {
    lateinit var fragmentLeaderboardBinding: FragmentLeaderboardBinding


    /**
     * Stays null until the coroutine started in getDetails stores the token.
     */
    var authToken: String? = null

    private val leaderboardViewModel: LeaderboardViewModel by viewModels()
    var tournament_id: Int? = 0
    var end_time = 0
    var entry_fee: String? = null
    var start_time : Int = 0
    var winning_amount: String? = null
     var message :String? =null
    private var leaderboardJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        fragmentLeaderboardBinding = FragmentLeaderboardBinding.inflate(inflater, container, false)
        getDetails()
        createObserver()
        return fragmentLeaderboardBinding.root
    }

    private fun createObserver() {
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed. The
        // load-state listener in leaderBoard also sets the list's visibility, so whichever of the
        // two fires last decides what is shown.
        leaderboardViewModel.isLoadingLiveData.observe(viewLifecycleOwner,{
            if(it){

                fragmentLeaderboardBinding.rvLeaderBoardList.visibility = View.GONE
                fragmentLeaderboardBinding.progress.visibility = View.VISIBLE
            }else {
                fragmentLeaderboardBinding.progress.visibility = View.GONE
                fragmentLeaderboardBinding.rvLeaderBoardList.visibility = View.VISIBLE
            }
        })
    }

    override fun onResume() {
        super.onResume()
        Log.v("subdetailslist","onResume called")
        // Runs on every resume, so coming back to this screen reloads the list from its first page
        // with a new adapter.
        leaderBoard()
    }

    private fun leaderBoard() {

        val layoutManager = LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false)
        fragmentLeaderboardBinding.rvLeaderBoardList.layoutManager = layoutManager
        var mainAdapter = LeaderBoardAdapter()
        // Cancelling stops the old collection from submitting pages into an adapter that is no
        // longer attached.
        leaderboardJob?.cancel()
        // Collection pauses while the fragment is below STARTED. collectLatest drops work on an
        // older PagingData when a newer one arrives. authToken must already be set when this block
        // runs, because it is unwrapped with !!.
        leaderboardJob = lifecycleScope.launchWhenStarted {
            leaderboardViewModel.getLeaderboard(
               authToken!!,tournament_id!!
            ).collectLatest {
                try
                {
                    Log.v("arkarespone",it.toString())
                    // submitData suspends for as long as this PagingData stays active.
                    mainAdapter.submitData(it)


                }
                catch (e:Exception)
                {
                    Log.e("error",""+ e.message)
                }

            }
        }
        fragmentLeaderboardBinding.rvLeaderBoardList.adapter=mainAdapter
        // Show the "no data" view once loading finished without any items
        mainAdapter.addLoadStateListener({ loadState: CombinedLoadStates ->
            val isEmptyList =
                loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached && mainAdapter.itemCount < 1
            // For example, if refresh is NotLoading, the end of pagination is reached and
            // itemCount is 0, only the no-data view shows. One item, or more pages still to come,
            // shows the list again.
            if (isEmptyList) {
                fragmentLeaderboardBinding.tvNoData.visibility = View.VISIBLE
                fragmentLeaderboardBinding.rvLeaderBoardList.visibility = View.GONE
                fragmentLeaderboardBinding.leaderboardone.visibility = View.GONE
            } else {
                fragmentLeaderboardBinding.tvNoData.visibility = View.GONE
                fragmentLeaderboardBinding.rvLeaderBoardList.visibility = View.VISIBLE
                fragmentLeaderboardBinding.leaderboardone.visibility = View.VISIBLE
            }
        })

    }



    private fun getDetails() {
        // The token read runs asynchronously, and the argument parsing below goes on without
        // waiting for it.
        lifecycleScope.launch {
            // Token
            authToken = StorePreference.getStoredValue(requireActivity(), StorePreference.Keys.LOGINDATA, StorePreference.Keys.TOKEN).toString()

        }
        val bundle = arguments
        if (bundle != null) {
            // getInt returns 0 when the key is missing. With no arguments at all, the field keeps
            // its initial 0.
            tournament_id = bundle.getInt("tournament_id")
            end_time = bundle.getInt("end_time")
            entry_fee = bundle.getString("entry_fee")
            start_time = bundle.getInt("start_time")
            winning_amount = bundle.getString("winning_amount")

        }


    }

}
