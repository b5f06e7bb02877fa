/*
 * Holds an ordered list of URIs for a player without checking them, so any URI, including null or
 * one that is not a file, is stored as given. The list is created on construction and clear()
 * replaces it with a new empty one, so it is not null between calls; RandomAccessIterator reads it
 * by index through toArray().
 */
package dalbeza.model;

import dalbeza.utils.Constants;

import java.net.URI;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;

/*
 * This class contains a list of files (music and video files),
 * which should be played by a player.
 */


public class URIPlayList implements PlayList, Constants {
	private LinkedList<URI> playlist = new LinkedList<URI>();		// empty PlayList

	public URIPlayList() {}
	
	public URIPlayList(URI uri) {
		add(uri);
	}
	
	public URIPlayList(URI[] files) {
		add(files);
	}

	public URIPlayList(Collection<URI> files) {
		playlist.addAll(files);
	}

	@Override
	public void add(URI uri) {
		// No existence check here, unlike FilePlayList.add(URI).
		playlist.add(uri);
	}
	
	public void add(URI[] files) {
		if (null == files)
			return;
		for (URI file : files)
			add(file);
	}


	@Override
	public void add(Collection<URI> files) {
		if (null == files)
			return;
		playlist.addAll(files);
	}
	
	@Override
	public boolean remove(URI uri) {
		if (null == playlist)
			return false;
		return playlist.remove(uri);
	}
	
	public boolean remove(URI[] files) {
		if (null == playlist)
			return false;
		boolean rez = true;
		for (URI file : files)
			rez &= remove(file);
		return rez;
	}

	@Override
	public boolean remove(Collection<URI> files) {
		if (null == playlist)
			return false;
		return playlist.removeAll(files);
	}

	@Override
	public void removeDublicates() {
		if (null == playlist)
			return;
		// Keeps first occurrences in order, [a, b, a] becomes [a, b]; the copy is filled before
		// clear() swaps in a new list, so set(set) re-adds from it.
		HashSet<URI> set = new LinkedHashSet<URI>();
		set.addAll(playlist);
		set(set);
	}
	
	@Override
	public void set(URI uri) {
		clear();
		add(uri);		
	}
	
	public void set(URI[] files) {
		clear();
		add(files);
	}

	@Override
	public void set(Collection<URI> files) {
		clear();
		add(files);
	}
	
	@Override
	public void clear() {
		playlist = new LinkedList<URI>();
	}

	@Override
	public PlayListIterator iterator() {
		return new RandomAccessIterator(this);
	}

	@Override
	public Collection<URI> toCollection() {
		// Live list; a caller holding it keeps the old list after clear().
		return playlist;
	}


	@Override
	public URI[] toArray() {
		return playlist.toArray(new URI[playlist.size()]);
	}

	@Override
	public int size() {
		return (null == playlist) ? 0 : playlist.size();
	}
}
