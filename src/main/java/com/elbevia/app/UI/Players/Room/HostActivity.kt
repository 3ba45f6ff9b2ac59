/*
 * Runs a live audio room on top of a 360-degree video: it plays the video, joins an Agora voice
 * channel and keeps both in step with a shared realtime-database node for the channel. Whether the
 * caller is the admin decides the path. The admin watches the whole channel node to manage the
 * participant list and pick one speaker. A participant registers itself under users and reacts to
 * the is_on, questions and talker nodes. Every database listener goes through listen so that
 * onDestroy can detach them before it writes its leave-time state, then leaves and destroys the
 * engine.
 */
package com.elbevia.app.UI.Players.Room

import android.Manifest
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.vr.sdk.widgets.video.VrVideoView
import com.elbevia.app.Network.APIClient
import com.elbevia.app.Network.KEYs
import com.elbevia.app.R
import com.elbevia.app.UI.Players.Room.Adapter.UserModel
import com.elbevia.app.UI.Players.Room.Adapter.UsersAdapter
import com.elbevia.app.Utilities.SharedPref
import com.elbevia.app.databinding.ActivityHostBinding

import io.agora.rtc.Constants
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.models.ChannelMediaOptions
import io.agora.rtc.models.ClientRoleOptions

class HostActivity : AppCompatActivity() {

    private lateinit var binding: ActivityHostBinding
    private var isAdmin = false
    /**
     * Stays null until the record-audio permission is granted and creation succeeds, so every call
     * through it does nothing before then.
     */
    private var mRtcEngine: RtcEngine? = null
    private var riseHand = false
    private var userRef: DatabaseReference? = null
    private var channelName = ""
    private var channelToken = ""
    private var rtmpID = ""
    private var videoLink = ""
    private var tourID = ""

    private val PERMISSION_AUDIO = 22

    /**
     * Engine callbacks may arrive off the main thread, which is why the ones that touch activity
     * state post to runOnUiThread.
     */
    private val mRtcEventHandler = object : IRtcEngineEventHandler() {

        override fun onWarning(warn: Int) {
            super.onWarning(warn)
            Log.e("agora", "onWarning: ${RtcEngine.getErrorDescription(warn)}")
        }

        override fun onError(err: Int) {
            super.onError(err)
            Log.e("agora", "onError: ${RtcEngine.getErrorDescription(err)}")
        }

        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            runOnUiThread {
                Log.e("agora", "Join channel $channel success, uid: $uid")
                // Applies whatever muted holds at join time, because the talker listener may
                // already have set it before the engine finished joining.
                mRtcEngine?.muteLocalAudioStream(muted)
            }
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
            runOnUiThread {
                Log.e("agora", "User joined channel , uid: $uid")
            }
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            runOnUiThread {
                Log.e("agora", "User offline , uid: $uid")
            }
        }

        override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
            super.onRemoteAudioStateChanged(uid, state, reason, elapsed)
            runOnUiThread {
                Log.e(
                    "agora",
                    "Remote Audio Changed , uid: $uid, state: $state, reason: $reason"
                )
            }
        }

        override fun onLocalAudioStateChanged(state: Int, error: Int) {
            super.onLocalAudioStateChanged(state, error)
            runOnUiThread {
                Log.e("agora", "Local Audio Changed , state: $state")
            }
        }
    }
    /**
     * Starts true so that nobody transmits until the talker listener, onMicClicked or the question
     * switch says otherwise.
     */
    private var muted = true

    /** Every value listener added below, with its reference, so that onDestroy removes them. */
    private val listeners = arrayListOf<Pair<DatabaseReference, ValueEventListener>>()

    /**
     * Registers the listener and records the reference and listener pair, so it can be removed
     * later.
     */
    private fun DatabaseReference.listen(listener: ValueEventListener) {
        addValueEventListener(listener)
        listeners.add(this to listener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Forced to landscape for the video view; with the screen kept on, the room does not sleep
        // during a long tour.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        binding = ActivityHostBinding.inflate(layoutInflater)
        setContentView(binding.root)

        isAdmin = intent.getBooleanExtra("admin", false)
        tourID = intent.getStringExtra("tourID") ?: ""
        channelName = intent.getStringExtra("channel") ?: ""
        channelToken = intent.getStringExtra("channelToken") ?: ""
        rtmpID = intent.getStringExtra("rtmpID") ?: ""
        videoLink = intent.getStringExtra("videoLink") ?: ""

        binding.btnClose.setOnClickListener {
            finish()
        }

        // With no token, neither database nor voice setup runs and userRef stays null, but the
        // video below is still loaded.
        if (channelToken.isNotEmpty()) {
            if (isAdmin) {
                mRtcEngine?.muteLocalAudioStream(true)
                binding.vrPlayer.setVolume(0f)
                binding.adminView.visibility = View.VISIBLE
                binding.btnHand.visibility = View.GONE
                // For the admin, userRef is the channel node itself, so child paths such as
                // talker, questions and is_on below are channel-level fields.
                userRef =
                    Firebase.database.reference.child("channels").child(channelName)
                binding.admin.userName.text = "You"
                binding.talker.btnRemove.setOnClickListener {
                    // The values "0" and "none" mark that there is no speaker, and the listener
                    // below treats "0" the same as a missing talker.
                    userRef!!.child("talker").setValue("0")
                    userRef!!.child("talker_name").setValue("none")
                }
                val users = arrayListOf<UserModel>()
                // The click callback receives the tapped user. A new speaker can be chosen only
                // while the talker view is hidden, so at most one speaker is set at a time.
                val allUsersAdapter = UsersAdapter(this, users) {
                    if (binding.talker.root.visibility == View.VISIBLE) {
                        Toast.makeText(this, "Please remove current speaker first", Toast.LENGTH_SHORT).show()
                    } else {
                        userRef!!.child("talker").setValue(it.id)
                        userRef!!.child("talker_name").setValue(it.name)
                    }
                }
                binding.recyclerUsers.adapter = allUsersAdapter
                userRef!!.listen(object : ValueEventListener {
                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        val speakerId = dataSnapshot.child("talker").value
                        val speakerName = dataSnapshot.child("talker_name").value
                        // A missing talker node, or the value "0", hides the speaker row. Any
                        // other value shows it with the stored name.
                        if (speakerId == null || speakerId == "0") {
                            binding.talker.root.visibility = View.GONE
                        } else {
                            binding.talker.userName.text = speakerName.toString()
                            binding.talker.btnRemove.visibility = View.VISIBLE
                            binding.talker.root.visibility = View.VISIBLE
                        }
                        // The list is rebuilt from scratch on every change of the channel node,
                        // since the whole node is delivered each time.
                        users.clear()
                        users.addAll(
                            dataSnapshot.child("users").children.map {
                                UserModel(
                                    it.child("id").value.toString(),
                                    it.child("name").value.toString(),
                                    if(it.child("hand").value != null) it.child("hand").value as Boolean else false
                                )
                            }
                        )
                        // The current speaker is shown separately, not in the list
                        users.removeAll {
                            it.id == speakerId
                        }
                        if (users.size > 1) {
                            // The sort is stable, so users with raised hands move to the top and
                            // keep their database order. For example, [A false, B true, C false, D
                            // true] becomes [B, D, A, C].
                            users.sortByDescending { it.hand }
                        }
                        allUsersAdapter.notifyDataSetChanged()
                    }

                    override fun onCancelled(databaseError: DatabaseError) {
                        Log.w("TAG", "loadPost:onCancelled", databaseError.toException())
                    }
                })
            } else {
                binding.adminView.visibility = View.GONE
                muted = true
                // For a participant, userRef is its own entry under users, keyed by the saved ID.
                userRef =
                    Firebase.database.reference.child("channels").child(channelName).child("users")
                        .child(SharedPref.getKey(KEYs.ID))
                // Writing hand, id and name registers this participant, which makes it appear in
                // the admin's list through the channel-node listener.
                userRef!!.child("hand")
                    .setValue(false)
                userRef!!.child("id").setValue(SharedPref.getKey(KEYs.ID))
                userRef!!.child("name").setValue(SharedPref.getKey(KEYs.NAME))
                Firebase.database.reference.child("channels").child(channelName).child("is_on")
                    .listen(object : ValueEventListener {
                        override fun onDataChange(dataSnapshot: DataSnapshot) {
                            // Only an explicit false closes the room. A missing or deleted is_on
                            // value leaves it open.
                            if (dataSnapshot.value == false) {
                                finish()
                            }
                        }

                        override fun onCancelled(databaseError: DatabaseError) {
                            Log.w("TAG", "loadPost:onCancelled", databaseError.toException())
                        }
                    })
                Firebase.database.reference.child("channels").child(channelName).child("questions")
                    .listen(object : ValueEventListener {
                        override fun onDataChange(dataSnapshot: DataSnapshot) {
                            // While questions are on, the video is silenced so the live voices can
                            // be heard and the hand button works. A false or missing value
                            // restores video sound and dims and disables the button.
                            if (dataSnapshot.value == true) {
                                binding.vrPlayer.setVolume(0f)
                                binding.btnHand.isEnabled = true
                                binding.btnHand.alpha = 1f
                            } else {
                                binding.vrPlayer.setVolume(1f)
                                binding.btnHand.isEnabled = false
                                binding.btnHand.alpha = .5f
                            }
                        }

                        override fun onCancelled(databaseError: DatabaseError) {
                            Log.w("TAG", "loadPost:onCancelled", databaseError.toException())
                        }
                    })
                Firebase.database.reference.child("channels").child(channelName).child("talker")
                    .listen(object : ValueEventListener {
                        override fun onDataChange(dataSnapshot: DataSnapshot) {
                            // When the talker equals this participant's ID, the participant
                            // becomes a broadcaster with the mic open and its hand cleared. Any
                            // other value, including "0", returns it to an ultra-low-latency
                            // audience that is muted and can raise a hand.
                            if (dataSnapshot.value == SharedPref.getKey(KEYs.ID)) {
                                userRef!!.child("hand").setValue(false)
                                binding.btnHand.visibility = View.GONE
                                mRtcEngine?.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
                                muted = false
                                mRtcEngine?.muteLocalAudioStream(muted)
                                binding.btnMic.visibility = View.VISIBLE
                                binding.btnMic.setImageResource(R.drawable.ic_mic_on)
                            } else {
                                val clientRoleOptions = ClientRoleOptions()
                                clientRoleOptions.audienceLatencyLevel = Constants.AUDIENCE_LATENCY_LEVEL_ULTRA_LOW_LATENCY
                                mRtcEngine?.setClientRole(Constants.CLIENT_ROLE_AUDIENCE, clientRoleOptions)
                                muted = true
                                mRtcEngine?.muteLocalAudioStream(muted)
                                binding.btnHand.visibility = View.VISIBLE
                                binding.btnMic.visibility = View.GONE
                            }
                        }

                        override fun onCancelled(databaseError: DatabaseError) {
                            Log.w("TAG", "loadPost:onCancelled", databaseError.toException())
                        }
                    })
                userRef!!.child("hand").listen(object : ValueEventListener {
                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        // riseHand mirrors the stored value, so the toggles in onRiseHandClicked
                        // and onKeyDown flip the server state rather than a local guess.
                        if (dataSnapshot.value == true) {
                            riseHand = true
                            binding.btnHand.setColorFilter(
                                ContextCompat.getColor(
                                    this@HostActivity,
                                    R.color.primary
                                )
                            )
                        } else {
                            riseHand = false
                            binding.btnHand.setColorFilter(
                                ContextCompat.getColor(
                                    this@HostActivity,
                                    R.color.black
                                )
                            )
                        }
                    }

                    override fun onCancelled(databaseError: DatabaseError) {
                        Log.w("TAG", "loadPost:onCancelled", databaseError.toException())
                    }
                })
            }
            // When permission is still missing, this only requests it, and the engine is started
            // from onRequestPermissionsResult instead.
            if (checkSelfPermission(Manifest.permission.RECORD_AUDIO, PERMISSION_AUDIO)) {
                initAgoraEngineAndJoinChannel();
            }
        } else {
            Toast.makeText(this, "Something went wrong, Please contact support", Toast.LENGTH_SHORT)
                .show()
        }
        binding.questionSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                // Each change of the switch also resets the mic to muted and clears the current
                // speaker. For the admin it shows the mic only while questions are on.
                userRef!!.child("questions").setValue(isChecked)
                binding.btnMic.visibility = if (isChecked) View.VISIBLE else View.GONE
                binding.vrPlayer.setVolume(if (isChecked) 0f else 1f)
                muted = true
                binding.btnMic.setImageResource(R.drawable.ic_mic_off)
                mRtcEngine?.muteLocalAudioStream(muted)
                userRef!!.child("talker").setValue("0")
                userRef!!.child("talker_name").setValue("none")
            }
        }
        binding.vrPlayer.setStereoModeButtonEnabled(true)
        binding.vrPlayer.setFullscreenButtonEnabled(false)
        binding.vrPlayer.setInfoButtonEnabled(false)

        val options = VrVideoView.Options()

        // A link such as ".../live.m3u8" is loaded as HLS. Any other suffix uses the player's
        // default format.
        if (videoLink.endsWith("m3u8")) {
            options.inputFormat = VrVideoView.Options.FORMAT_HLS
        } else {
            //TODO: think how to figureout the format of the input video
            options.inputFormat = VrVideoView.Options.FORMAT_DEFAULT
        }

        binding.vrPlayer.loadVideo(Uri.parse(videoLink), options)
        binding.vrPlayer.playVideo()
    }

    override fun onDestroy() {
        binding.vrPlayer.pauseRendering()
        binding.vrPlayer.shutdown()
        // Listeners are detached before the writes below, so those writes no longer reach this
        // activity's callbacks while it is being torn down.
        listeners.forEach { (ref, listener) -> ref.removeEventListener(listener) }
        if (userRef != null) {
            if (isAdmin) {
                // The admin leaving clears the speaker and leaves the channel open. A participant
                // leaving deletes its own users entry, which removes it from the admin's list.
                userRef!!.child("talker").setValue("0")
                userRef!!.child("talker_name").setValue("none")
            } else {
                userRef!!.removeValue()
            }
        }
        mRtcEngine?.leaveChannel()
        RtcEngine.destroy()
        super.onDestroy()
    }

    private fun initAgoraEngineAndJoinChannel() {
        initializeAgoraEngine()
        joinChannel()
    }

    private fun initializeAgoraEngine() {
        try {
            // If creation throws, mRtcEngine stays null and the rest of the session runs without
            // voice.
            mRtcEngine = RtcEngine.create(this, getString(R.string.agora_app_id), mRtcEventHandler)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mRtcEngine?.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
    }

    private fun joinChannel() {
        // Participants join as ultra-low-latency audience and are promoted later by the talker
        // listener. The admin joins as a broadcaster.
        if (!isAdmin) {
            val clientRoleOptions = ClientRoleOptions()
            clientRoleOptions.audienceLatencyLevel = Constants.AUDIENCE_LATENCY_LEVEL_ULTRA_LOW_LATENCY
            mRtcEngine?.setClientRole(Constants.CLIENT_ROLE_AUDIENCE, clientRoleOptions)
        } else {
            mRtcEngine?.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
        }
        val options = ChannelMediaOptions()
        options.autoSubscribeAudio = true
        options.autoSubscribeVideo = false
        // The engine is set to subscribe to remote audio only. A uid of 0 lets the Agora SDK
        // assign one.
        mRtcEngine?.joinChannel(channelToken, channelName, "Extra Optional Data", 0, options)
    }

    /**
     * Returns true when the permission is already held. Otherwise it starts the system request and
     * returns false, and the answer arrives in onRequestPermissionsResult with the same request
     * code.
     */
    private fun checkSelfPermission(permission: String, requestCode: Int): Boolean {
        Log.e("LOG_TAG", "checkSelfPermission $permission $requestCode")
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(permission),
                requestCode
            )
            return false
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only a grant for PERMISSION_AUDIO starts the engine. A denial or an empty result leaves
        // the room without voice.
        if (requestCode == PERMISSION_AUDIO && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initAgoraEngineAndJoinChannel()
        }
    }

    fun endRoom(view: View) {
        AlertDialog.Builder(this)
            .setTitle("End Tour")
            .setMessage("Are you sure you want to end the tour for all users ?")
            .setPositiveButton("Yes", object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface, i: Int) {
                    di.dismiss()
                    // The result of the stop call is ignored, and the status update runs at once
                    // without waiting for it.
                    APIClient.startEndRTMP(rtmpID, "stop", {}, {})
                    APIClient.updatePlaceStatus(
                        tourID,
                        "ended",
                        {
                            // On success this sets is_on to false on the admin's channel node,
                            // which the participants' is_on listener answers by finishing.
                            userRef!!.child("is_on").setValue(false)
                            Toast.makeText(
                                this@HostActivity,
                                "The tour has been ended",
                                Toast.LENGTH_SHORT
                            )
                                .show()
                            finish()
                        },
                        {
                            // On failure the message from the API client is shown and the room
                            // stays open.
                            Toast.makeText(this@HostActivity, it, Toast.LENGTH_SHORT).show()
                        }
                    )
                }
            })
            .setNegativeButton("No", DialogInterface.OnClickListener { di, i -> di.dismiss() })
            .show()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // A headset button press toggles the hand only when the hand button is visible and
        // enabled, that is, when questions are on and this user is not the speaker. The key is
        // consumed either way.
        if (event?.keyCode == KeyEvent.KEYCODE_HEADSETHOOK) {
            Log.e("TAG", "HEADSET_HOOK: Clicked");
            if (binding.btnHand.visibility == View.VISIBLE) {
                if (binding.btnHand.isEnabled) {
                    if (riseHand) {
                        userRef!!.child("hand").setValue(false)
                    } else {
                        userRef!!.child("hand").setValue(true)
                    }
                }
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun onRiseHandClicked(view: View) {
        // Flips the stored hand value. The button's colour changes only when the hand listener
        // reports the new value back.
        if (riseHand) {
            userRef!!.child("hand").setValue(false)
        } else {
            userRef!!.child("hand").setValue(true)
        }
    }

    /**
     * Toggles muted and the mic icon together, then applies the new state to the engine, if one
     * exists.
     */
    fun onMicClicked(view: View) {
        if (muted) {
            muted = false
            binding.btnMic.setImageResource(R.drawable.ic_mic_on)
        } else {
            muted = true
            binding.btnMic.setImageResource(R.drawable.ic_mic_off)
        }
        mRtcEngine?.muteLocalAudioStream(muted)
    }
}
