package dalbeza.model;

import java.io.File;
import java.net.URI;
import java.util.Collection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.gstreamer.media.MediaPlayer;
import org.gstreamer.media.event.MediaListener;

/*
 * The abstract player for GStreamer.
 * It extends the AbstractPlayer and add a GStreamer player and methods for playing, stopping, pausing, and resuming it.
 */

public abstract class GStreamerAbstractPlayer extends AbstractPlayer {
	/**
	 * Null until setMediaPlayer is called. Subclasses set it in their constructors or init(), and
	 * every playback method depends on it.
	 */
	private MediaPlayer player;	// GStreamer' media player
	private ExecutorService starter = Executors.newSingleThreadExecutor();	// starts the player, one call after another

	public GStreamerAbstractPlayer() {
	}

	public GStreamerAbstractPlayer(File file) {
		super(file);
	}

	public GStreamerAbstractPlayer(URI uri) {
		super(uri);
	}

	public GStreamerAbstractPlayer(File[] files) {
		super(files);
	}

	public GStreamerAbstractPlayer(URI[] files) {
		super(files);
	}

	public GStreamerAbstractPlayer(Collection<URI> files) {
		super(files);
	}

	public GStreamerAbstractPlayer(PlayList playlist) {
		super(playlist);
	}	
	
	
	/*
	 * Setter for GStreamer' media player and its listeners
	 */
	
	public void setMediaPlayer(MediaPlayer player) {
		this.player = player;
	}
	
	public void addMediaListener(MediaListener listener) {
		player.addMediaListener(listener);
	}

	public boolean removeMediaListener(MediaListener listener) {
		// Always returns true, whatever the player did.
		player.removeMediaListener(listener);
		return true;
	}


	@Override
	public void play() {
		// The entry at the current index is fetched through the iterator, which gives null for an
		// index outside the list.
		int current = getCurrent();
		PlayList playlist = getPlaylist();
		PlayListIterator iterator = playlist.iterator();
		final URI uri = iterator.get(current); 
		
		// setURI and play run on the starter's thread so the caller, such as the Swing event thread,
		// is not blocked, and a later play() cannot start before an earlier one.
		starter.execute(new Runnable() {
			public void run() {
				player.setURI(uri);
				player.play();			
			}
		});
	}

	@Override
	public void stop() {
		player.stop();
	}

	@Override
	public void pause() {
		player.pause();
	}

	/**
	 * Unlike play(), no URI is set, so playback continues with whatever the player already holds.
	 */
	@Override
	public void resume() {
        // playing on the starter's thread
		starter.execute(new Runnable() {
			public void run() {
				player.play();
			}
		});        
	}

	@Override
	public double getVolume() {
		return player.getVolume();
	}

	@Override
	public void setVolume(double volume) {
		player.setVolume(volume);
	}


}
