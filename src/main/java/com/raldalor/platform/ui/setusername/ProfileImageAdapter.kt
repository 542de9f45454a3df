/*
 * Shows a list of profile-image choices in a RecyclerView. Tiles with id "1" and "2" show camera
 * and gallery icons and hand their clicks to the OnImageClick listener. Avatar tiles "3" to "11"
 * turn a click into a selection code and a resource Uri. The code is posted to flagtime, and every
 * bound holder observes it to redraw its own highlight and edit badge. lastValidFlagtime keeps the
 * last posted code so restoreLastSelection can post it again.
 */
package com.raldalor.platform.ui.setusername

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.raldalor.platform.R
import com.raldalor.platform.data.requestmodel.PeofileImageModel
import com.raldalor.platform.di.MyApplication

class  ProfileImageAdapter(
    ctx: Context,
    rogerModelArrayList: ArrayList<PeofileImageModel>,
    onclick: OnImageClick,
    avtaarcode: String
) :
    RecyclerView.Adapter<ProfileImageAdapter.MyViewHolder>() {
    private val inflater: LayoutInflater

    private val rogerModelArrayList: ArrayList<PeofileImageModel>
    private val onclick: OnImageClick
    private val avtaarcode: String
    /**
     * Read again from default_pre on every bind. When it equals "0", tile "3" gets the plain
     * circle background.
     */
    private var fromwhichpagefrprofile: String? = null
    /**
     * Selection code of the most recent avatar click. It stays empty until the first avatar click.
     */
    private var clik = ""
    private val context: Context

    /**
     * Every bound holder's observer listens to this value, so each post redraws the highlight on
     * all tiles that are bound.
     */
    val flagtime = MutableLiveData<String>()
    val flagtimes: LiveData<String> get() = flagtime

    // Tracks the last valid selection.
    var lastValidFlagtime: String = ""

    private val default_pre: SharedPreferences? = MyApplication.default_pre

    init {
        inflater = LayoutInflater.from(ctx)
        context = ctx
        this.rogerModelArrayList = rogerModelArrayList
        this.onclick = onclick
        this.avtaarcode = avtaarcode
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder {
        val view: View = inflater.inflate(R.layout.avataradapter, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int = rogerModelArrayList.size
    /**
     * Returning the position as the view type gives each position its own type, so a holder is
     * only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int = position

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val currentItem = rogerModelArrayList[position]
        fromwhichpagefrprofile = default_pre?.getString("fromwhichpagefrprofile", null)

        // --- Reset UI logic at the beginning of onBindViewHolder ---
        holder.iv_profileimage?.setImageResource(currentItem.image)
        // The badge is hidden first so a recycled holder does not keep the badge from an earlier
        // bind. The branches below then set it per item.
        holder.editCV?.visibility = View.GONE
        
        // --- Specific item configurations ---
        when (currentItem.id) {
            "1" -> showSpecialIcon(R.drawable.ic_camera, holder)
            "2" -> showSpecialIcon(R.drawable.ic_gallery, holder)
            "3" -> showProfileImage(currentItem, holder)
            else -> holder.editCV?.visibility = if (currentItem.isSelected) View.VISIBLE else View.GONE
        }

        holder.relayoutimage?.let { layout ->
            layout.tag = currentItem.id
            // The tag was set to currentItem.id just above, so handleClick receives the item's own
            // id.
            layout.setOnClickListener { view ->
                handleClick(currentItem, view.tag.toString())
            }
        }

        // --- LiveData observer to update the selection highlight ---
        (context as FragmentActivity).let {
            // Removing the holder's previous observer stops a rebound holder from also redrawing
            // for its old item, and keeps observers from piling up on flagtimes.
            holder.selectionObserver?.let { old -> flagtimes.removeObserver(old) }
            val observer = Observer<String> { selectedFlagtime ->
                updateUIBasedOnSelection(selectedFlagtime, currentItem, holder)
            }
            holder.selectionObserver = observer
            // The observer is tied to the activity's lifecycle. While the activity is active,
            // LiveData sends the current value to a new observer, so a freshly bound tile shows
            // the existing selection.
            flagtimes.observe(it, observer)
        }
    }

    private fun showSpecialIcon(iconRes: Int, holder: MyViewHolder) {
        holder.ampic?.setImageResource(iconRes)
        holder.iv_profileimage?.visibility = View.GONE
        holder.ampic?.visibility = View.VISIBLE
        holder.editCV?.visibility = View.GONE
    }

    private fun showProfileImage(currentItem: PeofileImageModel, holder: MyViewHolder) {
        holder.ampic?.visibility = View.GONE
        holder.iv_profileimage?.visibility = View.VISIBLE
        // With "0", the tile uses the plain circle and shows the badge only when selected. With
        // any other value or null, it uses the stroked circle and always shows the badge.
        val showBackground = fromwhichpagefrprofile == "0"
        holder.relayoutimage?.setBackgroundResource(
            if (showBackground) R.drawable.roundcircle else R.drawable.roundcirclewithstroke
        )
        holder.editCV?.visibility = if (currentItem.isSelected || !showBackground) View.VISIBLE else View.GONE
    }

    private fun handleClick(currentItem: PeofileImageModel, sid: String) {
        // Ids "1" and "2" call the listener with a null Uri and return without changing the
        // selection. Ids "3" to "11" set clik and build an android.resource Uri from a mipmap id;
        // for example, id "4" gives clik "2" and the avatarone Uri. Any other id gives null and
        // nothing happens.
        val imageUri: Uri? = when (sid) {
            "1" -> {
                onclick.imageclick(sid, null, currentItem.imageId)
                return
            }
            "2" -> {
                onclick.imageclick(sid, null, currentItem.imageId)
                return
            }

            "3" -> {
                clik = "1"
                Uri.parse("android.resource://com.raldalor.platform/${R.mipmap.avatarzero}")
            }
            "4" -> {
                clik = "2"
                Uri.parse("android.resource://com.raldalor.platform/${R.mipmap.avatarone}")
            }
            "5" -> {
                clik = "3"
                Uri.parse("android.resource://com.raldalor.platform/${R.mipmap.avatartwo}")
            }
            "6" -> {
                clik = "4"
                Uri.parse("android.resource://com.raldalor.platform/${R.mipmap.avatarthree}")
            }
            "7" -> {
                clik = "5"
                Uri.parse("android.resource://com.raldalor.platform/${R.mipmap.avatarfour}")
            }
            "8" -> {
                clik = "6"
                Uri.parse("android.resource://com.raldalor.platform/${R.mipmap.avatarfive}")
            }
            "9" -> {
                clik = "7"
                Uri.parse("android.resource://com.raldalor.platform/${R.mipmap.avatarsix}")
            }
            "10" -> {
                clik = "9"
                Uri.parse("android.resource://com.raldalor.platform/${R.mipmap.avatarseven}")
            }
            "11" -> {
                clik = "10"
                Uri.parse("android.resource://com.raldalor.platform/${R.mipmap.avatareight}")
            }


            else -> null
        }

        if (imageUri != null) {
            // postValue delivers the value on the main thread later, so the highlight redraw comes
            // after the listener call below.
            flagtime.postValue(clik)
            // Before calling the listener, update the last valid selection.
            this.lastValidFlagtime = clik
            onclick.imageclick(sid, imageUri, currentItem.imageId)
        }

}

    private fun updateUIBasedOnSelection(selectedFlagtime: String, currentItem: PeofileImageModel, holder: MyViewHolder) {


        // Turns a selection code back into a tile id. For example, clicking id "10" sets clik "9",
        // which maps back to "10", so only that tile is highlighted.
        val selectedId = when (selectedFlagtime) {
            "1" -> "3"
            "2" -> "4"
            "3" -> "5"
            "4" -> "6"
            "5" -> "7"
            "6" -> "8"
            "7" -> "9"
            "8" -> "2"
            "9" -> "10"
            "10"-> "11"
            "11" -> "1"
            else -> null

        }

        // A blank or unmapped code clears the highlight and badge on every tile.
        if (!selectedFlagtime.isBlank() && selectedId != null) {


            val isSelected = currentItem.id == selectedId
            holder.relayoutimage?.setBackgroundResource(
                if (isSelected) R.drawable.roundcirclewithstroke else R.drawable.roundcircle
            )
            holder.editCV?.visibility = if (isSelected) View.VISIBLE else View.GONE

        } else {

            holder.relayoutimage?.setBackgroundResource(R.drawable.roundcircle)
            holder.editCV?.visibility = View.GONE
        }
    }

    // Restores the last valid selection.
    fun restoreLastSelection() {
        // Nothing is posted until an avatar has been chosen at least once.
        if (this.lastValidFlagtime.isNotEmpty()) {
            flagtime.postValue(this.lastValidFlagtime)
        }
    }

    fun updateImage(id: String, imageUri: Uri) {
        // Only the first item with a matching id is updated, and only that row is redrawn. An
        // unknown id is ignored.
        val index = rogerModelArrayList.indexOfFirst { it.id == id }
        if (index != -1) {
            rogerModelArrayList[index].imageUri = imageUri
            notifyItemChanged(index)
        }
    }

    /**
     * findViewById returns null if the layout lacks an id, hence the nullable views.
     * selectionObserver keeps the current observer so onBindViewHolder can remove it before adding
     * a new one.
     */
    inner class MyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val ampic: ImageView? = itemView.findViewById(R.id.iv_profile)
        val iv_profileimage: ImageView? = itemView.findViewById(R.id.iv_profileimage)
        val relayoutimage: RelativeLayout? = itemView.findViewById(R.id.relayoutimage)
        val editCV: ImageView? = itemView.findViewById(R.id.editCV)
        var selectionObserver: Observer<String>? = null
    }
}
