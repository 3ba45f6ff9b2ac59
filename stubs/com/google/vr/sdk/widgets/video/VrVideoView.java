// Stand-in for the Google VR SDK video widget: a plain empty View that keeps the loaded video
// uri, its options and the volume; nothing is decoded or rendered.
package com.google.vr.sdk.widgets.video;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

public class VrVideoView extends View {

    public static class Options {
        public static final int FORMAT_DEFAULT = 1;
        public static final int FORMAT_HLS = 2;

        public int inputFormat = FORMAT_DEFAULT;
    }

    private Uri loadedUri;
    private Options loadedOptions;
    private float volume = 1f;

    public VrVideoView(Context context) {
        super(context);
    }

    public VrVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadVideo(Uri uri, Options options) {
        loadedUri = uri;
        loadedOptions = options;
    }

    public void playVideo() {
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setStereoModeButtonEnabled(boolean enabled) {
    }

    public void setFullscreenButtonEnabled(boolean enabled) {
    }

    public void setInfoButtonEnabled(boolean enabled) {
    }

    public void pauseRendering() {
    }

    public void shutdown() {
    }

    // Test accessors of the stand-in (not part of the real SDK).

    public Uri getLoadedUri() {
        return loadedUri;
    }

    public Options getLoadedOptions() {
        return loadedOptions;
    }

    public float getVolume() {
        return volume;
    }
}
