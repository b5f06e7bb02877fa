/*
 * A stand-in for GStreamer's Java binding (gstreamer-java): the real one needs GStreamer 0.10's
 * native libraries, which these machines lack. Only the members that the project calls.
 */
package org.gstreamer.swing;

import java.net.URI;
import java.util.concurrent.Executors;

import javax.swing.JPanel;

import org.gstreamer.media.MediaPlayer;
import org.gstreamer.media.PlayBinMediaPlayer;

/** A panel that would show the video; the stand-in renders nothing. */
public class VideoPlayer extends JPanel {
    private final MediaPlayer mediaPlayer =
            new PlayBinMediaPlayer("Video player", Executors.newSingleThreadExecutor());

    public VideoPlayer(URI uri) {
        mediaPlayer.setURI(uri);
    }

    /** The stand-in has no controls to show or hide. */
    public void setControlsVisible(boolean visible) {
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }
}
