/*
 * Lazily creates one shared loader for the non-localized "bundle" resource bundle and turns its
 * string values into Swing objects: icons and URIs from classpath paths, fonts from
 * "name,style,size" text and colors from "r,g,b" text. Every getter first looks the key up, so a
 * missing key raises MissingResourceException before any parsing. All public methods are
 * synchronized on the single instance.
 */
package dalbeza.utils;

import java.awt.Color;
import java.awt.Font;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;

/**
 * Класс для доступа к ресурсам приложения. Класс не поддерживает интернационали
 * зацию.
 * 
 */
public final class Resource {

    private static final String RESOURCES = "bundle";
    private static Resource instance;
    ResourceBundle resources;

    private Resource() {
        resources = ResourceBundle.getBundle(RESOURCES);
    }

    /**
     * Synchronized so that two threads calling at once cannot each build an instance; the bundle
     * is loaded only once, in the constructor.
     */
    public static synchronized Resource getInstance() {
        if (null == instance)
            instance = new Resource();
        return instance;
    }

    public synchronized ImageIcon getIcon(String key) {
        String path = resources.getString(key);
        // The bundle value is a path resolved by Class.getResource against this class, so a value
        // starting with "/" is taken from the classpath root.
        URL url = this.getClass().getResource(path);
        return new ImageIcon(url);
    }

    public synchronized URI getURI(String key) {
        String path = resources.getString(key);
        URL url = this.getClass().getResource(path);
        URI uri = null;
        try {
            // On URISyntaxException the stack trace is printed and null is returned, so callers
            // get null rather than an exception.
            uri = url.toURI();
        } catch (URISyntaxException exception) {
            exception.printStackTrace();
        }
        return uri;
    }

    public synchronized String getString(String key) {
        return resources.getString(key);
    }

    public synchronized Font getFont(String key) {
        String fontString = resources.getString(key);
        // Example: "Serif,bold,12" gives name Serif, style BOLD and size 12. Any style other than
        // bold or italic (case ignored) stays PLAIN, and fewer than three parts fails at the array
        // index.
        String[] fontStrings = fontString.split(",");
        String fontName = fontStrings[0];
        String fontStyle = fontStrings[1];
        int style = Font.PLAIN;
        if ("bold".equalsIgnoreCase(fontStyle))
            style = Font.BOLD;
        else if ("italic".equalsIgnoreCase(fontStyle))
            style = Font.ITALIC;
        int fontSize = Integer.parseInt(fontStrings[2]);
        return new Font(fontName, style, fontSize);
    }

    public synchronized Color getColor(String key) {
        String colorString = resources.getString(key);
        String[] rgb = colorString.split(",");
        // Each comma-separated part is parsed as an int, so "255,0,0" gives red. Parts missing
        // from the string stay 0 in the array. Color rejects components outside 0–255 with
        // IllegalArgumentException.
        int[] components = new int[3];
        for (int i = 0; i < rgb.length; i++) {
            components[i] = Integer.parseInt(rgb[i]);
        }
        return new Color(components[0], components[1], components[2]);
    }
}
