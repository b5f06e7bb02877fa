/*
 * Builds the application window: a white central screen panel with the audio playlist on the left
 * and the video playlist on the right. The video player gets the screen and a logo URI and is
 * initialised before its playlist is built. Both playlists and the screen share one
 * ScreenListener, which is built from a FrameModel holding the frame, both playlists and the
 * screen. The "ru" locale is set as the default first, so later bundle lookups in the playlists
 * and volume button use the same language.
 */
package dalbeza.view;

import dalbeza.controller.ScreenListener;
import dalbeza.model.AudioPlayer;
import dalbeza.model.FrameModel;
import dalbeza.model.VideoPlayer;
import dalbeza.utils.Constants;
import dalbeza.utils.Resource;
import dalbeza.utils.ResourceKeys;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.net.URI;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

public class MainFrame extends JFrame {

    private static final int SCREEN_HEIGHT = 320;
    private static final int SCREEN_WIDTH = 400;

    public MainFrame() {
        initComponents();
    }

    public static void main(String[] args) {
        // The frame is built and shown on the Swing event thread, as Swing components require.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                new MainFrame().setVisible(true);
            }
        });
    }

    private void initComponents() {
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);

        // This must come before any bundle lookup. PlayListView and VolumeControlButton read the
        // same bundle with Locale.getDefault(), so they follow this choice.
        Locale.setDefault(new Locale("ru"));
        ResourceBundle resources = ResourceBundle.getBundle(
                Constants.RESOURCES_LOCALE, Locale.getDefault());
        String title = resources.getString(ResourceKeys.Titles.APPLICATION_TITLE);
        setTitle(title);

        Resource resource = Resource.getInstance();
        ImageIcon icon = resource.getIcon(ResourceKeys.Icons.LOGO);
        setIconImage(icon.getImage());

        JPanel screen = new JPanel();
        screen.setLayout(new BorderLayout());
        screen.setBackground(Color.WHITE);
        screen.setPreferredSize(new Dimension(SCREEN_WIDTH, SCREEN_HEIGHT));
        // Focusable so that the screen panel can receive key events, which go to the
        // ScreenListener added below.
        screen.setFocusable(true);

        URI logoURI = resource.getURI(ResourceKeys.Icons.LOGO);
        
        VideoPlayer videoPlayer = new VideoPlayer(logoURI);
        videoPlayer.setScreen(screen);
        // setScreen comes before init, so the screen is already set when init runs.
        videoPlayer.init();

        String playListName = resources.getString(ResourceKeys.Titles.VIDEO_PLAYLIST_TITLE);
        PlayListView videoPlayList = new PlayListView(playListName, videoPlayer);

        AudioPlayer audioPlayer = new AudioPlayer();

        playListName = resources.getString(ResourceKeys.Titles.AUDIO_PLAYLIST_TITLE);
        PlayListView audioPlayList = new PlayListView(playListName, audioPlayer);

        FrameModel model = new FrameModel(this, audioPlayList, videoPlayList, screen);
        ScreenListener screenListener = new ScreenListener(model);
        screen.addKeyListener(screenListener);
        // The same listener handles each playlist's full-screen button. setScreenListener must be
        // called after the PlayListView constructor, which creates that button.
        videoPlayList.setScreenListener(screenListener);
        audioPlayList.setScreenListener(screenListener);

        Container pane = this.getContentPane();
        pane.add(audioPlayList, BorderLayout.LINE_START);
        pane.add(screen, BorderLayout.CENTER);
        pane.add(videoPlayList, BorderLayout.LINE_END);

        // pack sizes the frame from preferred sizes: the 400x320 screen plus two playlists 350
        // pixels wide and 320 high.
        this.pack();
    }

}
