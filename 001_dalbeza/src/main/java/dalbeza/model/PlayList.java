package dalbeza.model;

import java.net.URI;
import java.util.Collection;

/*
 * An interface for the list of the audio and video files.
 * The list allows adding and removing files, setting them all in Collection or one by one,
 * exporting, removing dublicates, etc.
 */

public interface PlayList {
	/*
	 * Methods for adding files
	 */
	public void add(URI uri);							// add a file
	/**
	 * Both implementations ignore a null collection here.
	 */
	public void add(Collection<URI> files);				// add all files in the collection
	/**
	 * Replaces the whole list. In FilePlayList the entries still pass its file checks.
	 */
	public void set(URI uri);							// change the list (delete all old, set new)
	public void set(Collection<URI> files);				// change the list (delete all old, set new)
	
	/*
	 * Methods for removing files
	 */
	public boolean remove(URI uri);						// delete a file
	/**
	 * Returns true if anything was removed, not only if every entry was.
	 */
	public boolean remove(Collection<URI> files);		// delete all files in the collection
	/**
	 * Keeps the first occurrence of each entry in its original order.
	 */
	public void removeDublicates();						// delete all dublicates
	public void clear();									// clear playlist
	
	/*
	 * Export methods
	 */
	public PlayListIterator iterator();
	/**
	 * Both implementations return their live internal list.
	 */
	public Collection<URI> toCollection();
	public URI[] toArray();
	
	/**
	 * Returns 0 for an empty or never-filled list.
	 */
	public int size();		// return size
}
