/*
 * A stand-in for GStreamer's Java binding (gstreamer-java): the real one needs GStreamer 0.10's
 * native libraries, which these machines lack. Only the members that the project calls.
 */
package org.gstreamer.media.event;

public interface MediaListener {
    void start(StartEvent evt);
    void pause(StopEvent evt);
    void stop(StopEvent evt);
    void endOfMedia(EndOfMediaEvent evt);
}
