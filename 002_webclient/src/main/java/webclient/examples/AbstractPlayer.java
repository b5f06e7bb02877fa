package webclient.examples;

public abstract class AbstractPlayer implements Playable {

  /**
   * Stores current track URL number in list.
   */
  private int current;

  /**
   * Get current track index number.
   * @return current track index number.
   */
  public int getCurrent() {
    return current;
  }

  /**
   * Set current track index number.
   * @param index current track index number
   */
  public void setCurrent(int index) {
    this.current = index;
  }

}
