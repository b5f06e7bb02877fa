/*
 * A stand-in for GStreamer's Java binding (gstreamer-java): the real one needs GStreamer 0.10's
 * native libraries, which these machines lack. Only the members that the project calls.
 */
package org.gstreamer.media.event;

import java.util.EventObject;

import org.gstreamer.media.MediaPlayer;

public class StartEvent extends EventObject {
    public StartEvent(MediaPlayer player) {
        super(player);
    }
}
