/*
 * Shows a paged battle history: the screen reads the stored login token, collects paging data from
 * BattleHistoryViewModel into a BattleHistoryAdapter, and switches between a progress bar, the
 * list and an empty-state text. onCreate inflates the binding first because every later step
 * touches its views. It then runs the developer-options check, reads the token, wires click
 * listeners, sets up the list and observes loading. Both the view model's loading LiveData and the
 * adapter's load-state listener set the list's visibility, so whichever fires last decides it.
 */
package com.raldalor.platform.ui.playwithfriends

import androidx.appcompat.app.AppCompatActivity
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldalor.platform.R
import com.raldalor.platform.databinding.PlaywithfriendhistoryBinding
import com.raldalor.platform.util.DeveloperOptionsChecker
import com.raldalor.platform.util.StorePreference
import com.raldalor.platform.util.changeStatusColor
import com.raldalor.platform.viewmodel.BattleHistoryViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Hilt generates the Hilt_PlayWithFriendHistory base, which performs injection and supplies the
 * factory that viewModels() uses.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class PlayWithFriendHistory : Hilt_PlayWithFriendHistory() {
    private var navController: NavController? = null

    private val battleHistoryViewModel: BattleHistoryViewModel by viewModels()
    lateinit var authToken: String
    /**
     * Holds the running collection so a swipe refresh can cancel it before starting another.
     */
    private var historyJob: Job? = null

    lateinit var playwithfriendhistoryBinding: PlaywithfriendhistoryBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        playwithfriendhistoryBinding =
            PlaywithfriendhistoryBinding.inflate(layoutInflater)
        setContentView(playwithfriendhistoryBinding.root)
        changeStatusColor(this, R.color.black)
        DeveloperOptionsChecker.blockScreenCapture(this)
        developerOptionChecker()
        // This is launched before gethistorylist, whose collection reads authToken only once the
        // activity reaches STARTED.
        getDetails()
        //initialize the views
        attachView()
        gethistorylist()
        createobserverforhistory()
    }

    private fun createobserverforhistory() {

        // The observer is bound to this activity's lifecycle. True shows the spinner and hides the
        // list, and false does the reverse.
        battleHistoryViewModel.isLoadingLiveData.observe(this) { isLoading ->
            isLoading!!.let { data ->
                if (data == true) {
                    Log.v("battlehistory", data.toString())
                    playwithfriendhistoryBinding.progress.visibility = View.VISIBLE
                    playwithfriendhistoryBinding.resultList.visibility = View.GONE
                } else {
                    Log.v("battlehistory", data.toString())
                    playwithfriendhistoryBinding.progress.visibility = View.GONE
                    playwithfriendhistoryBinding.resultList.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The check repeats on every return to the foreground, so options switched on while the
        // screen was away are still caught.
        developerOptionChecker()
    }

    /**
     * this method used to check whether devleoper option is enabled in bakcground
     */
    private fun developerOptionChecker() {
        //check develop options here
        DeveloperOptionsChecker.checkAndShowDeveloperOptionsDialog(this)
    }

    private fun getDetails() {

        lifecycleScope.launch {

            val token =
                StorePreference.getStoredValue(
                    this@PlayWithFriendHistory,
                    StorePreference.Keys.LOGINDATA,
                    StorePreference.Keys.TOKEN
                )
            // A null stored value becomes the text "null" here, since toString on a null reference
            // returns that string.
            authToken = token.toString()

        }

    }

    private fun gethistorylist() {

        val resultlayoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        playwithfriendhistoryBinding.resultList.layoutManager = resultlayoutManager
        val adapter = BattleHistoryAdapter()
        // Cancelling first stops the previous collection from still submitting pages to the
        // adapter it was built for.
        historyJob?.cancel()
        // launchWhenStarted suspends the block while the activity is below STARTED. collectLatest
        // drops an unfinished submitData when newer PagingData arrives. Exceptions from the flow
        // are only logged.
        historyJob = lifecycleScope.launchWhenStarted {
            try {
                battleHistoryViewModel.battleHistoryList(authToken, "10")
                    .collectLatest { it ->
                        Log.v("testrespone", it.toString())
                        adapter.submitData(it)
                    }
            } catch (e: Exception) {
                Log.e("error", e.message.toString())
            }
        }


        playwithfriendhistoryBinding.resultList.adapter = adapter

        // The empty state needs all three conditions: the source refresh has finished, append has
        // reached the end, and the adapter has no rows. For example, a first page of zero items
        // with no further pages shows tvNoData, while one item keeps the list. Both branches stop
        // the swipe spinner.
        adapter.addLoadStateListener { loadState ->
            if (loadState.source.refresh is LoadState.NotLoading &&
                loadState.append.endOfPaginationReached &&
                adapter.itemCount < 1
            ) {
                playwithfriendhistoryBinding.tvNoData.visibility = View.VISIBLE
                playwithfriendhistoryBinding.swipeRefreshLayout.isRefreshing = false
                playwithfriendhistoryBinding.resultList.visibility = View.GONE
            } else {
                playwithfriendhistoryBinding.tvNoData.visibility = View.GONE
                playwithfriendhistoryBinding.swipeRefreshLayout.isRefreshing = false
                playwithfriendhistoryBinding.resultList.visibility = View.VISIBLE
            }

        }

    }

    /**
     * This is the same toggle as the loading observer's true branch; hideProgressBar mirrors its
     * false branch.
     */
    private fun showProgressBar() {
        with(playwithfriendhistoryBinding) {
            progress.visibility = View.VISIBLE
            resultList.visibility = View.GONE
        }
    }

    private fun hideProgressBar() {
        with(playwithfriendhistoryBinding) {
            progress.visibility = View.GONE
            resultList.visibility = View.VISIBLE
        }
    }

    private fun attachView() {
        with(playwithfriendhistoryBinding) {
            // Each pull builds a new adapter and starts a new collection in place of the last one,
            // so the list is replaced rather than refreshed in place.
            swipeRefreshLayout.setOnRefreshListener {
                gethistorylist()
                // This stops the pull spinner at once, and the load-state listener clears it again
                // when loading settles.
                swipeRefreshLayout.isRefreshing = false
            }

            // Each of these three views closes the screen.
            relayoutimage.setOnClickListener {
                finish()
            }

            name.setOnClickListener {
                finish()
            }
            back.setOnClickListener {
                finish()
            }


        }
    }
}
