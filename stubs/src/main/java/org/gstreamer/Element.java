/*
 * A stand-in for GStreamer's Java binding (gstreamer-java): the real one needs GStreamer 0.10's
 * native libraries, which these machines lack. Only the members that the project calls.
 */
package org.gstreamer;

/** A pipeline element; the stand-in decodes nothing, so it does nothing. */
public class Element {
}
