package dalbeza.model;

import java.io.File;
import java.net.URI;
import java.util.Collection;
import java.util.concurrent.Executors;

import org.gstreamer.ElementFactory;
import org.gstreamer.Gst;
import org.gstreamer.media.MediaPlayer;
import org.gstreamer.media.PlayBinMediaPlayer;

/*
 * The GStreamer realization of an audio player.
 * It contains a GStreamer player and constructors for the player.
 */

public class AudioPlayer extends GStreamerAbstractPlayer {
	private final static String AUDIO_PLAYER = "Audio player";	// name of the player
	
	public AudioPlayer() {
		init();
	}
	
	public AudioPlayer(File file) {
		super(file);
		init();
	}
	
	public AudioPlayer(URI uri) {
		super(uri);
		init();
	}
	
	public AudioPlayer(File[] files) {
		super(files);
		init();
	}
	
	public AudioPlayer(URI[] files) {
		super(files);
		init();
	}
	
	public AudioPlayer(Collection<File> files) {
		// The collection is copied to an array so it goes through the File[] constructor and its
		// directory expansion.
		super(files.toArray(new File[files.size()]));
		init();
	}
	
	public AudioPlayer(PlayList playlist) {
		super(playlist);
		init();
	}
	
	/**
	 * Every constructor calls this, so each AudioPlayer initialises GStreamer and gets its own
	 * PlayBin player.
	 */
	private void init() {
		// initializing GStreamer' classes
		Gst.init(AUDIO_PLAYER, new String[0]);
		// The player uses a single-thread executor for its work.
		MediaPlayer player = new PlayBinMediaPlayer(AUDIO_PLAYER, Executors.newSingleThreadExecutor());
		// The fakesink video sink discards decoded frames, so video files play sound only and open
		// no window.
		player.setVideoSink(ElementFactory.make("fakesink", "videosink"));
		setMediaPlayer(player);
	}
	
}
