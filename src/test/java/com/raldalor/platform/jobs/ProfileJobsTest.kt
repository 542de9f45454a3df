/*
 * Covers the profile screens of a user signed in through Jobs.signIn, checking each result both on
 * screen and on BackendStandIn's record of that user. Every test builds its activities with
 * Robolectric and follows the Intents they start. The last test replaces Geocoder with
 * TownOnlyGeocoder, so the location text is fixed.
 */
package com.raldalor.platform.jobs

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.Looper
import android.view.View
import com.raldalor.platform.Jobs
import com.raldalor.platform.R
import com.raldalor.platform.di.MyApplication
import com.raldalor.platform.ui.dashboard.MainHome
import com.raldalor.platform.ui.editprofile.EditProfile
import com.raldalor.platform.ui.profile.Profile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import standin.BackendStandIn
import java.io.File
import java.time.Duration
import java.util.Locale

/** The profile from the header avatar, and editing name, avatar and photo. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a new instance for each test, so each test signs in with its own random
     * number, such as "612345678".
     */
    private val phone = "6" + (10000000..99999999).random()
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    /**
     * Unlike the login tests, this pops the Intent without running the looper first.
     */
    private fun opens(a: Activity): Intent { Jobs.waitUntil { shadowOf(a).peekNextStartedActivity() != null }; return shadowOf(a).nextStartedActivity }

    /**
     * Waits until profileadapter is set, so the avatar grid exists before any tap.
     */
    private fun editProfile(intent: Intent = Intent(app, EditProfile::class.java).putExtra("fromwhichpage", "0")): EditProfile =
        Robolectric.buildActivity(EditProfile::class.java, intent).setup().get().also { e -> Jobs.waitUntil { e.profileadapter != null } }

    @Test
    fun avatarOpensTheProfileAndANewNameShowsThere() {
        Jobs.signIn(phone)
        val home = Robolectric.buildActivity(MainHome::class.java).setup().get()
        home.mainhomeBinding.civAvatar.performClick()
        val controller = Robolectric.buildActivity(Profile::class.java, opens(home)).setup()
        val profile = controller.get().profileBinding
        // The contact number shows as +31 followed by the signed-in number, and a user with no
        // games gets the no_games_played_yet text.
        Jobs.waitUntil { profile.contactno.text.toString() == "+31$phone" }
        assertTrue(profile.jointext.text.isNotBlank())
        assertEquals(app.getString(R.string.no_games_played_yet), profile.lastplayed.text.toString())
        profile.editprofile.performClick()
        val edit = editProfile(opens(controller.get()))
        edit.editprofileBinding.edUsername.setText("Renamed")
        edit.editprofileBinding.continueButton.performClick()
        // Saving the name finishes EditProfile. The new name appears on Profile only after pause
        // and resume, so Profile reads the name again when it resumes.
        Jobs.waitUntil { edit.isFinishing }
        controller.pause().resume()
        Jobs.waitUntil { profile.username.text.toString() == "Renamed" }
    }

    @Test
    fun editProfileSavesAnAvatarThenAGalleryPhotoAndStaysOpen() {
        Jobs.signIn(phone)
        val edit = editProfile()
        val user = BackendStandIn.users[phone]!!
        fun tap(position: Int) {
            // Idling first lets the grid lay out, because findViewHolderForAdapterPosition returns
            // null for rows that are not laid out.
            idle()
            edit.editprofileBinding.avatarlist.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.relayoutimage).performClick()
        }
        tap(3)
        // Tapping position 3 stores avatar "1002" with useAvatar "1". Position 1 instead starts
        // the picker for a result, and the 64 by 48 PNG sent back sets both fields to "0".
        Jobs.waitUntil { user.avatar == "1002" && user.useAvatar == "1" && !edit.dialog.isShowing }
        val photo = File(app.cacheDir, "photo.png")
        photo.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        tap(1)
        val pick = shadowOf(edit).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.action)
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        Jobs.waitUntil { user.avatar == "0" && user.useAvatar == "0" && !edit.dialog.isShowing }
        // The picture in the preferences must match the server's pic, and unlike a name save,
        // EditProfile stays open.
        assertEquals(user.pic, MyApplication.default_pre?.getString("userprofilepic", null))
        assertFalse(edit.isFinishing)
    }

    /** The geocoder knows the town of the user's last location, but no region. */
    @Test
    @Config(shadows = [TownOnlyGeocoder::class])
    fun theLastLocationShowsWhatTheGeocoderNames() {
        Jobs.signIn(phone)
        // The coordinates are set on the user before Profile is built, so its first load already
        // has them.
        BackendStandIn.users[phone]!!.apply { lat = "52.37"; lng = "4.89" }
        val profile = Robolectric.buildActivity(Profile::class.java).setup().get().profileBinding
        // Exact equality means nothing from a region is shown next to the town.
        Jobs.waitUntil { profile.lastlocation.text.toString() == "Amsterdam" }
    }
}

/**
 * Robolectric uses this class in place of Geocoder only in tests that list it in their Config
 * shadows.
 */
@Implements(Geocoder::class)
class TownOnlyGeocoder {
    /**
     * Ignores the coordinates and maxResults and returns one US-locale Address with only its
     * locality set.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = listOf(Address(Locale.US).apply { locality = "Amsterdam" })
}
