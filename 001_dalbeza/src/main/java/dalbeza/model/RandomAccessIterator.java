package dalbeza.model;

import java.net.URI;

/*
 * This iterator allows to take any element in the PlayList by its index.
 * It contains a PlayList for which the iterator is created and 3 "get" methods.
 * The end of iterator always equals to size() - 1.
 */

public class RandomAccessIterator implements PlayListIterator {
	/**
	 * A live reference rather than a snapshot, so changes to the playlist show up in later calls.
	 */
	private PlayList playlist;
	
	public RandomAccessIterator(PlayList playlist) {
		this.playlist = playlist;
	}
	
	/**
	 * Each call copies the whole list with toArray(), so the cost grows with the list size.
	 */
	public URI get(int n) {
		if (n < 0 || null == playlist || n >= playlist.size() )
			return null;
		else
			return playlist.toArray()[n];
	}
	
	public URI getFirst() {
		// On an empty URIPlayList, next() throws NoSuchElementException.
		return playlist.toCollection().iterator().next();
	}
	
	public URI getLast() {
		// On an empty list this is get(-1), which returns null.
		return get(playlist.size() - 1);
	}
	
	@Override
	public boolean remove(int n) {
		// An out-of-range n passes null to remove, which returns false unless the list holds a
		// null entry.
		return playlist.remove(get(n));
	}
}
