package dalbeza.model;

import org.gstreamer.media.event.MediaListener;

/*
 * This interface contains methods that any class which "implements" this interface has to realize.
 * In my project these classes are Audio and Video players.
 * Interface supposes:
 *  - getting a player's playlist
 *  - get and set a volume
 *  - adding and removing listeners
 *  - and anything else that has to be realized by any class implementing this interface.
 */

public interface Playable {
	
	/*
	 * Play a list
	 */
	public void play();						// play the current song in the list
	/**
	 * Plays the entry at the current index. It must be set with setCurrent beforehand.
	 */
	public void stop();						// stop a list if playing
	public void pause();					// pause a playing list
	public void resume();					// resume a paused list
	
	/*
	 * The current playing file
	 */
	public boolean setCurrent(int index);
	/**
	 * Returns false and keeps the old index when the index is not below the playlist size.
	 */
	public int getCurrent();
	
	/*
	 * Getter and setter
	 */
	public void setPlayList(PlayList playlist);
	public PlayList getPlaylist();
	
	/*
	 * Get and set the volume
	 */
	public double getVolume();
	/**
	 * Both calls pass the value straight to the GStreamer media player.
	 */
	public void setVolume(double volume);

	/*
	 * Add and remove listeners
	 */	
	public void addMediaListener(MediaListener listener);
	/**
	 * Listeners are registered on the underlying GStreamer player.
	 */
	public boolean removeMediaListener(MediaListener listener);
}
