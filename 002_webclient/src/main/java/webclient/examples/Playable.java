package webclient.examples;

public interface Playable {

  /**
   * Start playback.
   */
  void play();

  /**
   * Stop playback.
   */
  void stop();

  /**
   * Pause playback invoke.
   */
  void pause();

  /**
   * Resume playback.
   */
  void resume();

  /**
   * Set current track index number.
   * @param index current track index number
   */
  void setCurrent(int index);

  /**
   * Get current track index number.
   * @return current track index number.
   */
  int getCurrent();

  /**
   * Get player volume.
   * @return current volume.
   */
  double getVolume();

  /**
   * Set player's output volume.
   * @param volume audio volume
   */
  void setVolume(double volume);

}
