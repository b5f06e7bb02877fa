package webclient.examples;

import java.net.URI;
import java.net.URL;
import java.util.concurrent.Executors;

import org.gstreamer.ElementFactory;
import org.gstreamer.Gst;
import org.gstreamer.media.MediaPlayer;
import org.gstreamer.media.PlayBinMediaPlayer;
import org.gstreamer.media.event.EndOfMediaEvent;
import org.gstreamer.media.event.MediaAdapter;
import org.gstreamer.media.event.MediaListener;

/**
 * The custom music player class implemenatation.
 *
 */
public class AudioPlayer extends AbstractPlayer {

  /**
   * Holds current track URI which is played by the player.
   */
  private String url;

  /**
   * The application name.
   */
  private static final String AUDIO_PLAYER = "Audio player";

  /**
   * The player component.
   */
  private MediaPlayer player;

  /**
   * A default constructor.
   */
  public AudioPlayer() {
    init();
  }

  /**
   * Initialization of player instance.
   */
  private void init() {
    Gst.init(AUDIO_PLAYER, new String[0]);
    player = new PlayBinMediaPlayer(AUDIO_PLAYER,
                                    Executors.newSingleThreadExecutor());
    player.setVideoSink(ElementFactory.make("fakesink", "videosink"));

    MediaListener listener = new MediaAdapter() {
      public void endOfMedia(EndOfMediaEvent evt) {
        int index = getCurrent();
        setCurrent(index + 1);
        play();
      }
    };

    player.addMediaListener(listener);
  }

  /**
   * Set specified after instantiation track URL.
   * @param text URL text
   */
  public void setURL(final String text) {
    url = text;
  }

  /**
   * {@inheritDoc}
   */
  public void play() {
    URI uri = null;

    try {
      uri = new URL(url).toURI();
    } catch (Exception ex){
      ex.printStackTrace();
      return;
    }

    final URI uri1 = uri;
    Thread thread = new Thread(new Runnable() {
      public void run() {
        player.setURI(uri1);
        player.play();
      }
    });
    thread.start();
  }

  /**
   * {@inheritDoc}
   */
  public void stop() {
    player.stop();
  }

  /**
   * {@inheritDoc}
   */
  public void pause() {
    player.pause();
  }

  /**
   * Resume a currently paused track.
   */
  public void resume() {
    Thread thread = new Thread(new Runnable() {
      public void run() {
        player.play();
      }
    });
    thread.start();
  }

  /**
   * {@inheritDoc}
   */
  public double getVolume() {
    return player.getVolume();
  }

  /**
   * Set player's output volume.
   * @param volume audio volume
   */
  public void setVolume(final double volume) {
    player.setVolume(volume);
  }

}
