package webclient.httpengine;

/**
 * The class represents authentification process failures.
 *
 */
public class UnauthorizedAccessException extends Exception {
  /**
   * The def constructor.
   */
  public UnauthorizedAccessException() {
    super();
  }
  /**
   * The constructor with cause parameter.
   * @param exception the cause what exception occur
   */
  public UnauthorizedAccessException(final Throwable exception) {
    super(exception);
  }
}
