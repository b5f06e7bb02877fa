package dalbeza.model;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.File;
import java.net.URI;
import java.util.Collection;

import javax.swing.JPanel;

import org.gstreamer.Gst;

/*
 * The GStreamer realization of the video player which plays video in the screen. 
 */

public class VideoPlayer extends GStreamerAbstractPlayer {
	/**
	 * Must be set before init(). The no-argument and URI-only constructors leave it null.
	 */
	private JPanel screen;	// the screen, where the video should appears
	
	public VideoPlayer() {
		super();
	}
	
	public VideoPlayer(JPanel panel) {
		super();
		screen = panel;
	}
	
	public VideoPlayer(File file, JPanel panel) {
		super(file);
		screen = panel;
	}
	
	public VideoPlayer(URI uri) {
		super(uri);
	}
	
	public VideoPlayer(File[] files, JPanel panel) {
		super(files);
		screen = panel;
	}
	
	public VideoPlayer(URI[] files, JPanel panel) {
		super(files);
		screen = panel;
	}
	
	public VideoPlayer(Collection<URI> files, JPanel panel) {
		super(files);
		screen = panel;
	}
	
	public VideoPlayer(PlayList playlist, JPanel panel) {
		super(playlist);
		screen = panel;
	}
	
	/*
	 * Sets a screen
	 */
	public void setScreen(JPanel screen) {
		this.screen = screen;
	}
	
	/**
	 * Initialises GStreamer, puts the Swing video component on the screen and starts playing entry
	 * 0 straight away.
	 */
	public void init() {
		// initializing GStreamer' classes
		System.setProperty("apple.awt.graphics.UseQuartz", "false");
		Gst.init("Swing Player", new String [0]);
		// The Swing component needs a URI to be built. The real entry is given later by play()
		// through setURI.
		URI uri = new File("n").toURI();
		org.gstreamer.swing.VideoPlayer player = new org.gstreamer.swing.VideoPlayer(uri);
		player.setPreferredSize(new Dimension(640, 480));
		// The component's own controls are hidden so the application's controls drive playback.
		player.setControlsVisible(false);
		screen.add(player, BorderLayout.CENTER);
		setMediaPlayer(player.getMediaPlayer());
		// Nothing is played when the playlist is empty.
		if (setCurrent(0))
			play();
	}
}
