/*
 * A stand-in for GStreamer's Java binding (gstreamer-java): the real one needs GStreamer 0.10's
 * native libraries, which these machines lack. Only the members that the project calls.
 */
package org.gstreamer;

public class ElementFactory {

    public static Element make(String factoryName, String name) {
        return new Element();
    }
}
