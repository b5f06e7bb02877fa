package webclient;

import java.net.URI;

/**
 * A holder class representing a found music track.
 *
 */
public class MusicItem {

  /**
   * The track address.
   */
  private URI uri;

  /**
   * The track author.
   */
  private String author;

  /**
   * The track title.
   */
  private String title;

  /**
   * Get the track address.
   * @return track address
   */
  public URI getUri() {
    return uri;
  }

  /**
   * Set the track address.
   * @param uri track address
   */
  public void setUri(final URI uri) {
    this.uri = uri;
  }

  /**
   * Get the track author.
   * @return track author
   */
  public String getAuthor() {
    return author;
  }

  /**
   * Set the track author.
   * @param author track author
   */
  public void setAuthor(final String author) {
    this.author = author;
  }

  /**
   * Get the track title.
   * @return track title
   */
  public String getTitle() {
    return title;
  }

  /**
   * Set the track title.
   * @param title track title
   */
  public void setTitle(final String title) {
    this.title = title;
  }

}
