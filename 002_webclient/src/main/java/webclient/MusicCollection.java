package webclient;

import java.net.URI;
import java.util.Collection;
import java.util.LinkedList;

/**
 * A holder class representing music collection.
 *
 */
public class MusicCollection {

  /**
   * Collection.
   */
  private Collection<MusicItem> collection;

  /**
   * A default constructor.
   */
  public MusicCollection() {
    collection = new LinkedList<MusicItem>();
  }

  /**
   * Add a music item to collection.
   * @param item music item
   */
  public void add(MusicItem item) {
    collection.add(item);
  }

  /**
   * Get the URIs of all items in the collection.
   * @return collection of item URIs
   */
  public Collection<URI> getURICollection() {
    Collection<URI> uriCollection = new LinkedList<URI>();

    for(MusicItem item: collection) {
      URI uri = item.getUri();
      uriCollection.add(uri);
    }

    return uriCollection;
  }

  /**
   * Get internal music collection.
   * @return music collection
   */
  public Collection<MusicItem> getCollection() {
    return collection;
  }

}
