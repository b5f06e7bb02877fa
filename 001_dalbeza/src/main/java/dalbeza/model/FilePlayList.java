/*
 * Keeps an ordered list of file URIs for a player, built from files, directories and file URIs.
 * Every entry point funnels into add(File): a regular file is stored as its URI, while a directory
 * is expanded through AudioVideoFileFilter, which also accepts subdirectories, so folders are
 * walked recursively. A URI is kept only when it names an existing path. The list stays null until
 * the first non-null add, and clear() sets it back to null, so each reader checks for null first;
 * RandomAccessIterator reads entries by index through toArray().
 */
package dalbeza.model;

import dalbeza.utils.Constants;

import java.io.File;
import java.io.FileFilter;
import java.net.URI;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;

/*
 * This class contains the list of files (music and video files),
 * which should be played by a player.
 */


public class FilePlayList implements PlayList, Constants {
	private LinkedList<URI> playlist;

	public FilePlayList() {}
	
	public FilePlayList(File file) {
		add(file);
	}
	
	public FilePlayList(URI uri) {
		add(uri);
	}
	
	public FilePlayList(File[] files) {
		add(files);
	}
	
	public FilePlayList(URI[] files) {
		add(files);
	}

	public FilePlayList(Collection<URI> files) {
		add(files);
	}

	public void add(File file) {
		if (null == file) 
			return;
		// Created here even when a directory later yields no matching files, so size() can be 0
		// while the list is non-null.
		if (null == playlist)					// if still null = need to initialize the playlist
			playlist = new LinkedList<URI>();
		if (true == file.isFile())				// a file
			playlist.add(file.toURI());			// convert to URI and add
		else {
			// check for each file in the file array whether it is a file or a directory
			FileFilter filter = new AudioVideoFileFilter();
			// listFiles returns null for an unreadable directory or a path that is not a
			// directory; add(File[]) ignores a null array.
			File[] files = file.listFiles(filter);
			add(files);
		}
	}

	@Override
	public void add(URI uri) {
		// The File(URI) constructor throws IllegalArgumentException for a URI that is not an
		// absolute file URI.
		File file = new File(uri);
		if (true == file.exists())		// if file exists
			add(file);
	}
	
	public void add(File[] files) {
		if (null == files)
			return;
		for (File file : files)
			add(file);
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
		for (URI file : files)
			add(file);
	}
	
	public boolean remove(File file) {
		if (null == playlist)
			return false;
		return remove(file.toURI());
	}

	@Override
	public boolean remove(URI uri) {
		if (null == playlist)
			return false;
		return playlist.remove(uri);
	}

	public boolean remove(File[] files) {
		if (null == playlist)
			return false;
		// Stays true only if every element was found and removed; an empty array returns true.
		boolean rez = true;
		for (File file : files)
			rez &= remove(file);
		return rez;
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
		// LinkedHashSet keeps first occurrences in their order, so [a, b, a] becomes [a, b]; the
		// re-add goes through add(URI), so entries whose files no longer exist are dropped too.
		HashSet<URI> set = new LinkedHashSet<URI>();
		set.addAll(playlist);
		set(set);
	}

	public void set(File file) {
		// A null file leaves the list unchanged, whereas the other set methods clear it first.
		if (null == file)
			return;
		clear();
		add(file);		
	}
	
	@Override
	public void set(URI uri) {
		clear();
		add(uri);		
	}
	
	public void set(File[] files) {
		clear();
		add(files);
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
		playlist = null;
	}

	@Override
	public PlayListIterator iterator() {
		return new RandomAccessIterator(this);
	}

	@Override
	public Collection<URI> toCollection() {
		// Returns the live list itself, or null after clear() or before any add.
		return playlist;
	}

	@Override
	public URI[] toArray() {
		if (null == playlist)
			return new URI[0];
		return playlist.toArray(new URI[playlist.size()]);
	}

	public File[] toArrayOfFiles() {
		if (null == playlist)
			return new File[0];
		File[] files = new File[playlist.size()];
		int i = 0;
		for (URI uri : playlist)
			files[i++] = new File(uri);
		return files;		
	}

	@Override
	public int size() {
		return (null == playlist) ? 0 : playlist.size();
	}
}
