/*
 * A stand-in for GStreamer's Java binding (gstreamer-java): the real one needs GStreamer 0.10's
 * native libraries, which these machines lack. Only the members that the project calls.
 */
package org.gstreamer;

public class Gst {

    /** There are no native libraries to load. */
    public static void init(String progname, String[] args) {
    }
}
