package dalbeza.model;

import java.net.URI;

/*
 * This interface contains four methods: getFirst, getLast, get, and remove.
 * The methods let to get the first and the last elements and the element on n-th position.
 * The end of interator always equals to size() - 1.
 */

public interface PlayListIterator {
	/**
	 * Valid indexes run from 0 to size() - 1.
	 */
	public URI getFirst();
	public URI getLast();
	/**
	 * RandomAccessIterator returns null for an index outside that range.
	 */
	public URI get(int n);
	public boolean remove(int n);
}
