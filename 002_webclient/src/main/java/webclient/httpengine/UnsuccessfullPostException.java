package webclient.httpengine;

/**
 * The class represents failures on HTTP POST operation.
 *
 */
public class UnsuccessfullPostException extends Exception {
  /**
   * The def constructor.
   */
  public UnsuccessfullPostException() {
    super();
  }
  /**
   * The constructor with cause parameter.
   * @param exception the cause what happens
   */
  public UnsuccessfullPostException(final Throwable exception) {
    super(exception);
  }
}
