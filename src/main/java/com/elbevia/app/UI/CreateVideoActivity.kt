/*
 * Walks a host through preparing a live tour: create an RTMP stream at a chosen resolution, wait
 * for the server to report it live, get a voice channel token, then open the host room. Each step
 * calls APIClient with a success and a failure callback, shows the loading overlay while it waits,
 * and ticks a checkbox when it succeeds. The three checkboxes together gate entry to the room.
 * State is held in mutable fields seeded from the launching Intent, so reopening with an existing
 * rtmpID skips creation and queries the stream's state instead. Entering the room marks the tour
 * "started" on the server, writes the channel's initial data to Firebase Realtime Database and
 * opens HostActivity, while ending the tour sets it to "ended" and closes the screen.
 */
package com.elbevia.app.UI

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.elbevia.app.Network.APIClient
import com.elbevia.app.Network.KEYs
import com.elbevia.app.UI.Players.Room.HostActivity
import com.elbevia.app.Utilities.SharedPref
import com.elbevia.app.databinding.ActivityCreateVideoBinding

class CreateVideoActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCreateVideoBinding
    /**
     * Set only by getStreamState, and required by the voice button before it asks for a token.
     */
    var rtmpStarted:Boolean = false
    var tourStarted:Boolean = false
    /**
     * An empty string means the value is not yet known, which is why the checks below test length
     * > 0.
     */
    var tourID:String = ""
    var agoraChannel:String = ""
    var agoraToken:String = ""
    var rtmpID:String = ""
    var rtmpLink:String = ""
    var rtmpHLS:String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing string extra becomes an empty string, so a fresh launch starts with every step
        // unticked.
        tourStarted = intent.getBooleanExtra("state", false)
        tourID = intent.getStringExtra("tourID") ?: ""
        rtmpID = intent.getStringExtra("rtmpID") ?: ""
        rtmpLink = intent.getStringExtra("rtmpLink") ?: ""
        rtmpHLS = intent.getStringExtra("rtmpHLS") ?: ""
        // Initial channel name, e.g. tourID "42" gives "ELBEVIA_42". It is replaced by the channel
        // returned from createAgoraToken. The same value names the Firebase node and is passed to
        // HostActivity.
        agoraChannel = "ELBEVIA_"+tourID
        // The token comes from the "rtmpToken" extra, and a non-empty value makes checkAgora treat
        // the voice step as already done.
        agoraToken = intent.getStringExtra("rtmpToken") ?: ""

        // With a stream already created, the UI is restored to match what createRTMP would have
        // shown, and the server is then asked for the stream's state.
        if(rtmpID.length > 0) {
            binding.checkCreate.isChecked = true
            binding.txtRTMPLink.text = rtmpLink
            binding.viewRTMPLink.visibility = View.VISIBLE
            binding.btnCreate.visibility = View.GONE
            getStreamState()
            checkAgora()
        }


        binding.toolBar.backBtn.setOnClickListener{finish()}
        binding.btnCreate.setOnClickListener{
            // The dialog index selects the case below, so the order of these labels must match it:
            // 0 gives 1280x720, 1 gives 960x540 and 2 gives 640x360.
            val items = arrayOf("HD (1280)", "SD (960P)", "Fluent (640P)")
            AlertDialog.Builder(this)
                .setTitle("Select Resolution")
                .setItems(items) { _, which ->
                    when (which) {
                        0 -> { // HD
                            createRTMP(1280, 720)
                        }

                        1 -> { // SD
                            createRTMP(960, 540)
                        }

                        2 -> { // Fluent
                            createRTMP(640, 360)
                        }
                    }
                }
                .show()


        }

        binding.btnShowQR.setOnClickListener{
            // Builds a chart-service URL that renders rtmpLink as a 300x300 QR code and hands it
            // to whichever app handles ACTION_VIEW.
            val url = "https://chart.googleapis.com/chart?chs=300x300&cht=qr&chl=$rtmpLink&choe=UTF-8"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        }

        binding.btnStartRTMP.setOnClickListener{
            AlertDialog.Builder(this).setTitle("Start RTMP Stream").setMessage("Make sure you entered the link in you camera " +
                    "and you're ready to broadcast your video before you click Start.")
                .setPositiveButton("OK") { dialog, _ ->
                    dialog.dismiss()
                    if(rtmpID.length > 0) {
                        // On success the overlay stays up, because getStreamState takes it over
                        // and hides it once the state settles.
                        binding.loading.root.visibility = View.VISIBLE
                        APIClient.startEndRTMP(rtmpID, "start", {
                            getStreamState()
                        }, { msg ->
                            binding.loading.root.visibility = View.GONE
                            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
                        })
                    } else {
                        Toast.makeText(this, "Please create stream first", Toast.LENGTH_SHORT).show()
                    }
                }
                .setNegativeButton("Cancel") { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
        binding.btnStreamStop.setOnClickListener{
            binding.loading.root.visibility = View.VISIBLE
            // After a stop, getStreamState sees a state other than "starting" or "started" and
            // shows the start button again.
            APIClient.startEndRTMP(rtmpID, "stop", {
                getStreamState()
            }, { msg ->
                binding.loading.root.visibility = View.GONE
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
            })
        }

        binding.btnStartVoice.setOnClickListener{
            // Token creation is chained to updatePlaceVR so that the server record holds the token
            // together with the stream fields, and checkAgora runs only after that save succeeds.
            if(rtmpStarted) {
            binding.loading.root.visibility = View.VISIBLE
            APIClient.createAgoraToken(tourID, { channel, token ->
                agoraChannel = channel
                agoraToken = token
                APIClient.updatePlaceVR(tourID, rtmpID, rtmpLink, rtmpHLS, agoraToken, {
                    binding.loading.root.visibility = View.GONE
                    checkAgora()
                }, { msg ->
                    binding.loading.root.visibility = View.GONE
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
                })
            }, { msg ->
                binding.loading.root.visibility = View.GONE
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
            })
            } else Toast.makeText(this, "Please Start RTMP first", Toast.LENGTH_SHORT).show()
        }

        binding.btnEnterRoom.setOnClickListener {
            // The three checkboxes are ticked by createRTMP or a restored rtmpID, by
            // getStreamState reporting "started", and by checkAgora finding a token.
            if (binding.checkCreate.isChecked &&
                binding.checkStartLive.isChecked &&
                binding.checkStartStream.isChecked
            ) {
                binding.loading.root.visibility = View.VISIBLE
                APIClient.updatePlaceStatus(tourID, "started", {
                    binding.loading.root.visibility = View.GONE
                    tourStarted = true

                    // The channel node is initialised with is_on true, admin set to the stored
                    // user ID, talker "0" and talker_name "none". These writes are not awaited
                    // before HostActivity starts.
                    val ref = Firebase.database.reference.child("channels").child(agoraChannel)
                    ref.child("is_on").setValue(true)
                    ref.child("admin").setValue(SharedPref.getKey(KEYs.ID))
                    ref.child("talker").setValue("0")
                    ref.child("talker_name").setValue("none")
                    // HostActivity receives the host flag, the channel and its token, and the HLS
                    // URL as videoLink.
                    val intent = Intent(this, HostActivity::class.java)
                    intent.putExtra("admin", true)
                    intent.putExtra("tourID", tourID)
                    intent.putExtra("channel", agoraChannel)
                    intent.putExtra("channelToken", agoraToken)
                    intent.putExtra("rtmpID", rtmpID)
                    intent.putExtra("videoLink", rtmpHLS)
                    startActivity(intent)
                }, { msg ->
                    binding.loading.root.visibility = View.GONE
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
                })
            } else Toast.makeText(this, "Please complete all steps first", Toast.LENGTH_SHORT).show()
        }

        binding.btnStopRoom.setOnClickListener{
            AlertDialog.Builder(this).setTitle("End Tour").setMessage("Are you sure you want to end the tour now?")
                .setPositiveButton("Yes") { dialog, _ ->
                    dialog.dismiss()
                    endTheTour()
                }
                .setNegativeButton("No") { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }

    }

    /**
     * Creates the stream at the given size, stores the returned id, ingest link and HLS URL, ticks
     * the first step and hides the create button so that it cannot be pressed again.
     */
    fun createRTMP(width: Int, height: Int) {
        binding.loading.root.visibility = View.VISIBLE
        APIClient.createRTMP(tourID, width, height, {
            id, link, hls ->
            binding.loading.root.visibility = View.GONE
            rtmpID = id
            rtmpLink = link
            rtmpHLS = hls
            binding.checkCreate.isChecked = true
            binding.txtRTMPLink.text = rtmpLink
            binding.viewRTMPLink.visibility = View.VISIBLE
            binding.btnCreate.visibility = View.GONE
            // Saves the new stream fields together with the current agoraToken, which may still be
            // empty. Both callbacks are empty, so the UI does not wait for this save.
            APIClient.updatePlaceVR(tourID, rtmpID, rtmpLink, rtmpHLS, agoraToken, {

            }, { msg ->
            })
        }, {msg ->
            binding.loading.root.visibility = View.GONE
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        })
    }

    /**
     * Sets the tour status to "ended" and closes the screen only when the server accepts the
     * change, leaving the screen open with a toast if it fails.
     */
    fun endTheTour() {
        binding.loading.root.visibility = View.VISIBLE
        APIClient.updatePlaceStatus(tourID, "ended", {
            binding.loading.root.visibility = View.GONE
            Toast.makeText(this, "The tour has been ended", Toast.LENGTH_SHORT).show()
            finish()
        }, { msg ->
            binding.loading.root.visibility = View.GONE
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        })
    }

    /**
     * Updates the voice step in both directions, so an empty token unticks the step and shows the
     * button again.
     */
    fun checkAgora() {
        if (agoraToken.length > 0) {
            binding.checkStartStream.isChecked = true
            binding.btnStartVoice.visibility = View.GONE
        } else {
            binding.checkStartStream.isChecked = false
            binding.btnStartVoice.visibility = View.VISIBLE
        }
    }

    /**
     * Asks the server for the stream's state. While it reads "starting", the overlay stays visible
     * and the check is repeated every 5 seconds. "started" marks the stream live, and any other
     * state marks it not live.
     */
    fun getStreamState() {
        binding.loading.root.visibility = View.VISIBLE
        APIClient.stateOfRTMP(rtmpID, { state ->
            if (state == "starting") {
                // For example, the replies "starting", "starting", "started" lead to three calls
                // about 10 seconds apart, and the overlay clears on the third.
                Handler(Looper.getMainLooper()).postDelayed({
                    getStreamState()
                }, 5000)
            } else if (state == "started") {

                binding.loading.root.visibility = View.GONE
                rtmpStarted = true
                binding.checkStartLive.isChecked = true
                binding.viewStreamStatus.visibility = View.VISIBLE
                binding.btnStartRTMP.visibility = View.GONE
            } else {
                binding.loading.root.visibility = View.GONE
                rtmpStarted = false
                binding.checkStartLive.isChecked = false
                binding.viewStreamStatus.visibility = View.GONE
                binding.btnStartRTMP.visibility = View.VISIBLE
            }
        }, { msg ->
            binding.loading.root.visibility = View.GONE
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        })
    }
}
