package dalbeza.model;

import java.io.File;
import java.net.URI;
import java.util.Collection;

/*
 * This is an abstract class that contains 
 * a PlayList and constructors for the PlayList.
 * It also provides access to PlayList getter and setter.
 */

public abstract class AbstractPlayer implements Playable {
	/**
	 * Index into the playlist for play(). It starts at 0 and is not reset when the playlist is
	 * replaced.
	 */
	private PlayList playList;	// a PlayList to play
	private int current;		// current song, which is playing, a position in PlayList
	
	public AbstractPlayer() {
		// With no arguments the player starts with an empty FilePlayList, so later adds get the
		// file checks.
		playList = new FilePlayList();		// a new empty FilePlayList
	}
	
	/**
	 * File-based constructors use FilePlayList, which drops missing files and walks into
	 * directories. URI-based ones use URIPlayList, which stores entries as given.
	 */
	public AbstractPlayer(File file) {
		playList = new FilePlayList(file);
	}
	
	public AbstractPlayer(URI uri) {
		playList = new URIPlayList(uri);
	}
	
	public AbstractPlayer(File[] files) {
		playList = new FilePlayList(files);
	}
	
	public AbstractPlayer(URI[] files) {
		playList = new URIPlayList(files);
	}
	
	public AbstractPlayer(Collection<URI> files) {
		playList = new URIPlayList(files);
	}
	
	/**
	 * The given playlist is stored by reference, so later changes to it are seen by the player.
	 */
	public AbstractPlayer(PlayList playlist) {
		playList = playlist;
	}
	
	
	@Override
	public void setPlayList(PlayList playlist) {
		playList = playlist;
	}

	@Override
	public PlayList getPlaylist() {
		return playList;
	}
	
	@Override
	public int getCurrent() {
		return current;
	}
	
	@Override
	public boolean setCurrent(int index) {
		// An index at or past size() is refused and current keeps its old value.
		if (index >= playList.size())	// if no such song in the iterator
			return false;
		current = index;
		return true;
	}


}
