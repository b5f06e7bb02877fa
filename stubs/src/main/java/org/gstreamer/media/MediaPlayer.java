/*
 * A stand-in for GStreamer's Java binding (gstreamer-java): the real one needs GStreamer 0.10's
 * native libraries, which these machines lack. Only the members that the project calls.
 */
package org.gstreamer.media;

import java.net.URI;

import org.gstreamer.Element;
import org.gstreamer.media.event.MediaListener;

public interface MediaPlayer {
    void setURI(URI uri);
    void play();
    void pause();
    void stop();
    double getVolume();
    void setVolume(double volume);
    void setVideoSink(Element sink);
    void addMediaListener(MediaListener listener);
    void removeMediaListener(MediaListener listener);
}
