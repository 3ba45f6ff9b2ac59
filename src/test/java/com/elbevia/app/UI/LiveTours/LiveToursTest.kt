/*
 * Exercises the live-tour flow against the stub server and the Firebase database: buying places,
 * My Tours rows, the host's stream setup and the shared audio room. The helpers feed into one
 * another: loginAs switches the stored session and buy creates purchases. setUpStream walks
 * CreateVideoActivity through create, RTMP start and voice in that order, and enterRoom or room
 * opens HostActivity. Room state is read back through db, and RtcEngine.getLastCreated gives the
 * engine made by the newest screen. All screens share one process-wide session, so a test calls
 * loginAs before it acts as a different user.
 */
package com.elbevia.app.UI.LiveTours

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elbevia.app.AppTest
import com.elbevia.app.Network.APIClient
import com.elbevia.app.Network.KEYs
import com.elbevia.app.R
import com.elbevia.app.UI.CreateVideoActivity
import com.elbevia.app.UI.Menu.MyTours.MyToursActivity
import com.elbevia.app.UI.Menu.WebViewActivity
import com.elbevia.app.UI.Players.Room.HostActivity
import com.elbevia.app.UI.Players.VRPlayer.VRPlayerActivity
import com.elbevia.app.Utilities.SharedPref
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.vr.sdk.widgets.video.VrVideoView
import io.agora.rtc.Constants
import io.agora.rtc.RtcEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.Payments
import server.StubServer

class LiveToursTest : AppTest() {

    /**
     * Typed findViewById shortcuts, where the caller names the view type at the call site, as in
     * v<TextView>(id).
     */
    private fun <T : View> View.v(id: Int): T = findViewById(id)
    private fun <T : View> android.app.Activity.v(id: Int): T = findViewById(id)
    /**
     * Only VISIBLE counts, so INVISIBLE and GONE both read as hidden.
     */
    private fun shown(view: View) = view.visibility == View.VISIBLE

    /** Logs in as another account; login() alone returns at once while a session is stored. */
    private fun loginAs(email: String, pass: String, id: String) {
        login(email, pass)
        idleUntil { SharedPref.getKey(KEYs.ID) == id }
    }

    /** The logged-in user buys the place through the app's Buy now call; the test may mark it paid. */
    private fun buy(place: String, paid: Boolean) {
        // Stays empty until the success callback hands back the purchase id, and the failure
        // callback throws AssertionError with whatever it received.
        var id = ""
        APIClient.buyPlace(place, "", { id = it }, { throw AssertionError(it) })
        idleUntil { id.isNotEmpty() }
        // The purchase id must parse as an integer, since markPaid takes an Int.
        if (paid) Payments.markPaid(id.toInt())
    }

    private fun myTours(rows: Int): MyToursActivity {
        // Callers pass the exact row count the current user should see: 1 or 2 for the user,
        // depending on how many places they bought, and 4 for the host.
        val tours = Robolectric.buildActivity(MyToursActivity::class.java).setup().get()
        idleUntil { tours.v<RecyclerView>(R.id.recyclerTourPlaces).adapter!!.itemCount == rows }
        return tours
    }

    /** Row i of a list, bound by its adapter as the list would. */
    @Suppress("UNCHECKED_CAST")
    private fun row(list: RecyclerView, i: Int): View {
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Each call creates and binds a fresh holder outside any layout, so the view shows the
        // adapter's data at that moment, and tests call row again after the data changes instead
        // of reusing an older view.
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(i))
        adapter.bindViewHolder(holder, i)
        return holder.itemView
    }

    private fun db(path: String): Any? {
        // The sentinel "unread" survives if the listener never fires during idleMain, so
        // assertNull(db(...)) passes only when the node was actually read and found empty.
        var value: Any? = "unread"
        FirebaseDatabase.getInstance().reference.child(path).addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { value = snapshot.value }
            override fun onCancelled(error: DatabaseError) {}
        })
        idleMain()
        return value
    }

    /** The host opens place 101 from My Tours and creates (SD), starts and voices its stream. */
    private fun setUpStream(): CreateVideoActivity {
        loginAs(HOST, HOST_PASS, "1")
        val tours = myTours(4)
        // Row 0 of the host's list is place 101, the place whose stream is built here.
        row(tours.v(R.id.recyclerTourPlaces), 0).v<View>(R.id.btnAdminOpen).performClick()
        val setup = next(tours, CreateVideoActivity::class.java)
        setup.v<View>(R.id.btnCreate).performClick()
        // Picks dialog item 1, which the stream test checks as a 960x540 stream, while item 2
        // gives a width of 640.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        idleUntil { setup.v<CompoundButton>(R.id.checkCreate).isChecked }
        // Voice is started only after the live check is set, because the activity refuses voice
        // until RTMP has started.
        setup.v<View>(R.id.btnStartRTMP).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // This is the only wait in the file that passes an explicit 15000 to idleUntil.
        idleUntil(15000) { setup.v<CompoundButton>(R.id.checkStartLive).isChecked }
        setup.v<View>(R.id.btnStartVoice).performClick()
        idleUntil { setup.v<CompoundButton>(R.id.checkStartStream).isChecked }
        return setup
    }

    private fun enterRoom(setup: CreateVideoActivity): HostActivity {
        setup.v<View>(R.id.btnEnterRoom).performClick()
        // Entering the room does not start HostActivity in the same step as the click, so next
        // runs only once an intent is queued.
        idleUntil { shadowOf(setup).peekNextStartedActivity() != null }
        return next(setup, HostActivity::class.java)
    }

    /**
     * Opens HostActivity directly with fixed extras, skipping the setup flow, and returns the
     * controller so tests can later pause, stop and destroy the screen; the default channel is the
     * one the stream test shows for place 101.
     */
    private fun room(admin: Boolean, channel: String = "ELBEVIA_101") = Robolectric.buildActivity(HostActivity::class.java,
        Intent().putExtra("admin", admin).putExtra("channel", channel).putExtra("channelToken", "t0k")
            .putExtra("videoLink", "http://localhost:8089/streaming/hls/x/playlist.m3u8")).setup()

    @Test
    fun myToursShowsPayJoinPlayForUsersAndSetupForTheHost() {
        // The default user buys 101 unpaid and 103 paid, so that user sees exactly two My Tours
        // rows.
        login()
        buy("101", paid = false)
        buy("103", paid = true)
        var tours = myTours(2)
        var list = tours.v<RecyclerView>(R.id.recyclerTourPlaces)
        val unpaid = row(list, 0)
        assertEquals("NOT PAID", unpaid.v<TextView>(R.id.txtStatus).text)
        assertTrue(shown(unpaid.v(R.id.btnPay)) && !shown(unpaid.v(R.id.btnJoin)))
        unpaid.v<View>(R.id.btnPay).performClick()
        // nextStartedActivity pops the queued intent, so each later check sees only the intent
        // from its own click.
        val pay = shadowOf(tours).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, pay.component!!.className)
        assertEquals("101", pay.getStringExtra("id"))
        val recorded = row(list, 1)
        assertEquals("Recorded", recorded.v<TextView>(R.id.txtStatus).text)
        recorded.v<View>(R.id.btnPlay).performClick()
        val play = shadowOf(tours).nextStartedActivity
        assertEquals(VRPlayerActivity::class.java.name, play.component!!.className)
        assertTrue(play.getStringExtra("link")!!.endsWith("videos/vatican_360.mp4"))

        // Paid but not started yet: status only, no Join (Join is in the live room test).
        Payments.markPaid(StubServer.purchases()[0].get("id").asInt)
        tours = myTours(2)
        val waiting = row(tours.v(R.id.recyclerTourPlaces), 0)
        assertEquals("Not started yet", waiting.v<TextView>(R.id.txtStatus).text)
        assertFalse(shown(waiting.v(R.id.btnPay)) || shown(waiting.v(R.id.btnJoin)))

        loginAs(HOST, HOST_PASS, "1")
        tours = myTours(4)
        list = tours.v(R.id.recyclerTourPlaces)
        assertEquals("Contact host", row(list, 1).v<TextView>(R.id.txtStatus).text)
        assertTrue(shown(row(list, 2).v(R.id.btnPlay)) && shown(row(list, 3).v(R.id.btnAdminOpen)))
        row(list, 0).v<View>(R.id.btnAdminOpen).performClick()
        val open = shadowOf(tours).nextStartedActivity
        assertEquals(CreateVideoActivity::class.java.name, open.component!!.className)
        assertEquals("101", open.getStringExtra("tourID"))
        // The fallback passed here is true, so reading false shows that the extra was really set.
        assertFalse(open.getBooleanExtra("state", true))
        // rtmpID is empty before any stream exists, and the stream test later shows it carrying
        // the created stream's id.
        assertEquals("", open.getStringExtra("rtmpID"))
    }

    @Test
    fun hostSetsUpTheStreamEntersTheRoomStopsAndEndsTheTour() {
        val setup = setUpStream()
        val stream = StubServer.liveStream(setup.rtmpID)!!
        assertEquals(960, stream.get("aspect_ratio_width").asInt)
        assertEquals(540, stream.get("aspect_ratio_height").asInt)
        assertEquals("ELBEVIA_101", stream.get("name").asString)
        assertTrue(setup.v<TextView>(R.id.txtRTMPLink).text.startsWith("rtmp://"))
        assertEquals("ELBEVIA_101", setup.agoraChannel)

        // The stream fields were saved on the place: My Tours hands them on.
        val tours = myTours(4)
        row(tours.v(R.id.recyclerTourPlaces), 0).v<View>(R.id.btnAdminOpen).performClick()
        val saved = shadowOf(tours).nextStartedActivity
        assertEquals(setup.rtmpID, saved.getStringExtra("rtmpID"))
        // The activity's agoraToken is handed on under the extra name rtmpToken.
        assertEquals(setup.agoraToken, saved.getStringExtra("rtmpToken"))

        // Granted before entering, so the room can build its voice engine at once; without the
        // permission the screen asks for it first, as the listener test shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val host = enterRoom(setup)
        assertTrue(host.intent.getBooleanExtra("admin", false))
        // The host's entry writes the channel node: is_on true, admin set to the host's id "1",
        // and talker "0" with the name "none" while nobody speaks.
        assertEquals(true, db("channels/ELBEVIA_101/is_on"))
        assertEquals("1", db("channels/ELBEVIA_101/admin"))
        assertEquals("0", db("channels/ELBEVIA_101/talker"))
        assertEquals("none", db("channels/ELBEVIA_101/talker_name"))

        setup.v<View>(R.id.btnShowQR).performClick()
        val qr = shadowOf(setup).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, qr.action)
        assertTrue(qr.dataString!!.contains(setup.rtmpLink))

        setup.v<View>(R.id.btnStreamStop).performClick()
        idleUntil { !setup.v<CompoundButton>(R.id.checkStartLive).isChecked }
        // Stopping sets the server stream to stopped and shows Start RTMP again, so the host can
        // restart the stream.
        assertEquals("stopped", StubServer.liveStream(setup.rtmpID)!!.get("state").asString)
        assertTrue(shown(setup.v(R.id.btnStartRTMP)))

        setup.v<View>(R.id.btnStopRoom).performClick()
        // Ending needs the confirmation's positive button, and only then does the activity finish
        // and show its toast.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { setup.isFinishing }
        assertEquals("The tour has been ended", ShadowToast.getTextOfLatestToast())
        assertEquals("Tour Ended", row(myTours(4).v(R.id.recyclerTourPlaces), 0).v<TextView>(R.id.txtStatus).text)
    }

    @Test
    fun liveRoomHandsSpeakerQuestionsAndEndingForAll() {
        login()
        buy("101", paid = true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val host = enterRoom(setUpStream())
        // At this point the last created engine is the host's, and the listener's engine takes
        // that place once the listener opens.
        val hostEngine = RtcEngine.getLastCreated()
        assertEquals(Constants.CLIENT_ROLE_BROADCASTER, hostEngine.clientRole)

        loginAs(USER, USER_PASS, "2")
        // Only place 101 was bought, so the user sees one row, marked started because the host has
        // entered the room.
        val tours = myTours(1)
        val join = row(tours.v(R.id.recyclerTourPlaces), 0)
        assertEquals("Tour Started", join.v<TextView>(R.id.txtStatus).text)
        join.v<View>(R.id.btnJoin).performClick()
        val listener = next(tours, HostActivity::class.java)
        // Idled once so that the listener's engine exists before it is read.
        idleMain()
        val engine = RtcEngine.getLastCreated()
        assertEquals("ELBEVIA_101", engine.channelName)
        assertTrue(engine.clientRole == Constants.CLIENT_ROLE_AUDIENCE && engine.isLocalAudioMuted)
        assertTrue(listener.v<VrVideoView>(R.id.vrPlayer).loadedUri.toString().endsWith("playlist.m3u8"))

        val users = host.v<RecyclerView>(R.id.recyclerUsers)
        idleUntil { users.adapter!!.itemCount == 1 }
        assertEquals("Sara Ahmed", row(users, 0).v<TextView>(R.id.userName).text)
        // Select stays hidden until the user raises a hand, and the hand button stays disabled
        // until the host opens questions.
        assertFalse(shown(row(users, 0).v(R.id.btnSelect)))
        val hand = listener.v<View>(R.id.btnHand)
        assertFalse(hand.isEnabled)

        val questions = host.v<CompoundButton>(R.id.questionSwitch)
        // Marked as pressed before the click, the state a finger tap would leave it in.
        questions.isPressed = true
        questions.performClick()
        idleUntil { hand.isEnabled }
        val mic = host.v<View>(R.id.btnMic)
        assertTrue(shown(mic) && hostEngine.isLocalAudioMuted)
        mic.performClick()
        assertFalse(hostEngine.isLocalAudioMuted)

        hand.performClick()
        idleUntil { shown(row(users, 0).v(R.id.btnSelect)) }
        // The headset hook key toggles the hand: the first press lowers the raised hand and hides
        // Select, and the second raises it again.
        listener.onKeyDown(KeyEvent.KEYCODE_HEADSETHOOK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK))
        idleUntil { !shown(row(users, 0).v(R.id.btnSelect)) }
        listener.onKeyDown(KeyEvent.KEYCODE_HEADSETHOOK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK))
        idleUntil { shown(row(users, 0).v(R.id.btnSelect)) }

        row(users, 0).v<View>(R.id.btnSelect).performClick()
        // Selecting makes the listener an unmuted broadcaster and moves them from the waiting list
        // into the talker view, so the list drops from 1 row to 0.
        idleUntil { engine.clientRole == Constants.CLIENT_ROLE_BROADCASTER }
        assertFalse(engine.isLocalAudioMuted)
        assertTrue(shown(listener.v(R.id.btnMic)) && !shown(hand))
        val talker = host.v<View>(R.id.talker)
        assertTrue(shown(talker) && users.adapter!!.itemCount == 0)
        assertEquals("Sara Ahmed", talker.v<TextView>(R.id.userName).text)

        talker.v<View>(R.id.btnRemove).performClick()
        idleUntil { engine.clientRole == Constants.CLIENT_ROLE_AUDIENCE }
        assertTrue(engine.isLocalAudioMuted && shown(hand) && !shown(talker))
        // Removing the talker also clears the user's hand flag in the database.
        assertEquals(false, db("channels/ELBEVIA_101/users/2/hand"))

        // The process-wide session still holds the user, so it is switched back to the host before
        // the test acts on the host's screen.
        loginAs(HOST, HOST_PASS, "1")
        // The end control is taken as the last child of adminView.
        host.v<android.view.ViewGroup>(R.id.adminView).let { it.getChildAt(it.childCount - 1) }.performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Ending writes is_on false, and the listener, which watches that flag, closes as well.
        idleUntil { host.isFinishing && listener.isFinishing }
        assertEquals(false, db("channels/ELBEVIA_101/is_on"))
        assertEquals("Tour Ended", row(myTours(4).v(R.id.recyclerTourPlaces), 0).v<TextView>(R.id.txtStatus).text)
    }

    @Test
    fun enterRoomAndVoiceAreRefusedBeforeTheirSteps() {
        // A bare CreateVideoActivity for place 101 with no stream, in which each step must be
        // refused until the steps before it are done.
        loginAs(HOST, HOST_PASS, "1")
        val setup = Robolectric.buildActivity(CreateVideoActivity::class.java,
            Intent().putExtra("tourID", "101")).setup().get()
        setup.v<View>(R.id.btnEnterRoom).performClick()
        assertEquals("Please complete all steps first", ShadowToast.getTextOfLatestToast())
        setup.v<View>(R.id.btnStartVoice).performClick()
        assertEquals("Please Start RTMP first", ShadowToast.getTextOfLatestToast())
        setup.v<View>(R.id.btnCreate).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2)
        idleUntil { setup.v<CompoundButton>(R.id.checkCreate).isChecked }
        assertEquals(640, StubServer.liveStream(setup.rtmpID)!!.get("aspect_ratio_width").asInt)
        // With only the create step done, entering the room is still refused: no activity starts
        // and the channel node stays unwritten, so db reads null instead of the unread sentinel.
        setup.v<View>(R.id.btnEnterRoom).performClick()
        idleFor(300)
        assertNull(shadowOf(setup).nextStartedActivity)
        assertNull(db("channels/ELBEVIA_101"))
    }

    @Test
    fun oneSpeakerAtATimeAndRaisedHandsFirst() {
        val room = room(admin = true)
        val host = room.get()
        val users = FirebaseDatabase.getInstance().reference.child("channels/ELBEVIA_101/users")
        // Ann has no hand raised while Ben and Cy do, and the list puts raised hands first, giving
        // Ben, Cy, Ann.
        users.child("7").setValue(mapOf("id" to "7", "name" to "Ann", "hand" to false))
        users.child("8").setValue(mapOf("id" to "8", "name" to "Ben", "hand" to true))
        users.child("9").setValue(mapOf("id" to "9", "name" to "Cy", "hand" to true))
        val list = host.v<RecyclerView>(R.id.recyclerUsers)
        idleUntil { list.adapter!!.itemCount == 3 }
        assertEquals(listOf("Ben", "Cy", "Ann"), (0..2).map { row(list, it).v<TextView>(R.id.userName).text })

        // Selecting Ben makes him the talker and drops him from the list, from 3 rows to 2; a
        // second pick while he talks is refused, and talker stays "8".
        row(list, 0).v<View>(R.id.btnSelect).performClick()
        idleUntil { list.adapter!!.itemCount == 2 }
        row(list, 0).v<View>(R.id.btnSelect).performClick()
        idleMain()
        assertEquals("Please remove current speaker first", ShadowToast.getTextOfLatestToast())
        assertEquals("8", db("channels/ELBEVIA_101/talker"))

        // Removing Ben puts him back in the list, making 3 rows again with Cy at row 1, and Cy
        // then becomes the talker.
        host.v<View>(R.id.talker).v<View>(R.id.btnRemove).performClick()
        idleUntil { list.adapter!!.itemCount == 3 }
        row(list, 1).v<View>(R.id.btnSelect).performClick()
        idleMain()
        assertEquals("Cy", db("channels/ELBEVIA_101/talker_name"))

        // A closed screen no longer rebuilds its list.
        room.pause().stop().destroy()
        users.child("10").setValue(mapOf("id" to "10", "name" to "Dee", "hand" to false))
        idleMain()
        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun listenerClosesOnlyWhenIsOnTurnsFalseAndVoiceWaitsForThePermission() {
        login()
        // Kept so the identity check below can show that no engine was created while RECORD_AUDIO
        // is missing.
        val before = RtcEngine.getLastCreated()
        val room = room(admin = false)
        val listener = room.get()
        idleMain()
        // The listener writes itself under users/<its id> as soon as it opens.
        assertEquals("Sara Ahmed", db("channels/ELBEVIA_101/users/2/name"))
        // No RECORD_AUDIO: asked for, no voice engine, the video still loads.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(listener).lastRequestedPermission.requestedPermissions[0])
        assertTrue(RtcEngine.getLastCreated() === before)
        assertTrue(listener.v<VrVideoView>(R.id.vrPlayer).loadedUri.toString().endsWith("playlist.m3u8"))
        // Answers request code 22 as granted (0 is PERMISSION_GRANTED), and only then is the voice
        // engine created for the channel.
        listener.onRequestPermissionsResult(22, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(0))
        assertEquals("ELBEVIA_101", RtcEngine.getLastCreated().channelName)

        val isOn = FirebaseDatabase.getInstance().reference.child("channels/ELBEVIA_101/is_on")
        // A true is_on leaves the listener open, and only the change to false finishes it.
        isOn.setValue(true)
        idleMain()
        assertFalse(listener.isFinishing)
        isOn.setValue(false)
        idleMain()
        assertTrue(listener.isFinishing)

        // Once closed, the screen no longer follows the room's questions switch.
        room.pause().stop().destroy()
        // Destroying the screen removes the user's own node from the channel.
        assertNull(db("channels/ELBEVIA_101/users/2"))
        FirebaseDatabase.getInstance().reference.child("channels/ELBEVIA_101/questions").setValue(true)
        idleMain()
        assertFalse(listener.v<View>(R.id.btnHand).isEnabled)
    }
}
