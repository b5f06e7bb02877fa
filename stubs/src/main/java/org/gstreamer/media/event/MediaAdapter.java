/*
 * A stand-in for GStreamer's Java binding (gstreamer-java): the real one needs GStreamer 0.10's
 * native libraries, which these machines lack. Only the members that the project calls.
 */
package org.gstreamer.media.event;

/** Ignores every event; subclasses override what they need. */
public abstract class MediaAdapter implements MediaListener {
    public void start(StartEvent evt) {
    }

    public void pause(StopEvent evt) {
    }

    public void stop(StopEvent evt) {
    }

    public void endOfMedia(EndOfMediaEvent evt) {
    }
}
