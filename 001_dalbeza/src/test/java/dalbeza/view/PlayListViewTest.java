/*
 * Shows a PlayListView labelled Audio over an AudioPlayer or VideoPlayer and drives its buttons by
 * tooltip. Files are added through the real JFileChooser. setUp builds a folder tree of empty
 * files, so only the file names and extensions decide what is kept. names reads the file names of
 * the player's playlist entries in order, so the list's rows can be checked against the model. The
 * gstreamer.playtime property is set long so entries do not end during a test. One test lowers it
 * to see playback move from entry to entry.
 */
package dalbeza.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import dalbeza.Gui;
import dalbeza.model.AbstractPlayer;
import dalbeza.model.AudioPlayer;
import dalbeza.model.FilePlayList;
import dalbeza.model.VideoPlayer;
import dalbeza.utils.Resource;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JSlider;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The playlist actions, through a PlayListView on a player as MainFrame joins them.
 */
public class PlayListViewTest {
    /**
     * A new folder for each test, deleted afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private AbstractPlayer player;
    private PlayListView view;
    private JFrame frame;
    private JList list;
    private File music;

    @Before
    public void setUp() throws Exception {
        // Discards earlier output so waitForLine only sees this test's prints.
        Gui.printed();
        // no entry ends while a test runs but where it waits for that
        System.setProperty("gstreamer.playtime", "60000");
        // a.mp3, B.OGG and sub/c.mpg and sub/a.mp3 play; notes.txt and sub/d.avi do not
        music = folder.newFolder("music");
        // A subfolder, so adding the music folder has to descend into it to find c.mpg and the
        // second a.mp3.
        File sub = new File(music, "sub");
        sub.mkdir();
        for (File file : new File[] { new File(music, "a.mp3"), new File(music, "B.OGG"),
                new File(music, "notes.txt"), new File(sub, "c.mpg"), new File(sub, "a.mp3"),
                new File(sub, "d.avi") })
            file.createNewFile();
    }

    @After
    public void tearDown() {
        frame.dispose();
    }

    /**
     * Kept in a field for names() and entry(), which read the player's playlist.
     */
    private void show(final AbstractPlayer player) throws Exception {
        this.player = player;
        Gui.onEdt(new Runnable() {
            public void run() {
                view = new PlayListView("Audio", player);
                frame = new JFrame();
                frame.add(view);
                frame.pack();
                frame.setVisible(true);
            }
        });
        // Looked up on the test thread after the view has been built on the event thread.
        list = Gui.all(view, JList.class).get(0);
    }

    /**
     * Waits for the click and its listeners to finish, unlike Gui.press, so it suits only buttons
     * that open no modal dialog.
     */
    private void click(final String tooltip) throws Exception {
        Gui.onEdt(new Runnable() {
            public void run() {
                Gui.button(view, tooltip).doClick();
            }
        });
    }

    private void select(final int index) throws Exception {
        Gui.onEdt(new Runnable() {
            public void run() {
                list.setSelectedIndex(index);
            }
        });
    }

    /**
     * Add files opens a modal chooser, so the press does not wait. approveSelection closes the
     * chooser with the given files, and the wait ends once no chooser shows.
     */
    private void add(final File... files) throws Exception {
        Gui.press(Gui.button(view, "Add files"));
        final JFileChooser chooser = Gui.waitForShowing(JFileChooser.class);
        Gui.onEdt(new Runnable() {
            public void run() {
                chooser.setSelectedFiles(files);
                chooser.approveSelection();
            }
        });
        Gui.waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return Gui.showing(JFileChooser.class).isEmpty();
            }
        });
    }

    /** The file names of the player's playlist, in its order. */
    private List<String> names() {
        // new File(URI) accepts only file URIs, so this works only for playlists of local files.
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < player.getPlaylist().size(); i++)
            names.add(new File(entry(i)).getName());
        return names;
    }

    private URI entry(int index) {
        // Gets the entry by index through a fresh iterator each time.
        return player.getPlaylist().iterator().get(index);
    }

    /**
     * Polls the list's selection from the test thread.
     */
    private void waitForSelection(final int index) throws Exception {
        Gui.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return index == list.getSelectedIndex();
            }
        });
    }

    @Test
    public void addKeepsTheAudioAndVideoFilesOfFoldersAndListsTheirNames() throws Exception {
        show(new AudioPlayer());
        add(music);

        List<String> rows = Gui.rows(list);
        // Rows match the playlist's order; sorted, "B.OGG" comes first because upper-case letters
        // sort before lower-case. notes.txt and d.avi are gone, leaving 4 of the 6 files.
        assertEquals(names(), rows);
        Collections.sort(rows);
        assertEquals(Arrays.asList("B.OGG", "a.mp3", "a.mp3", "c.mpg"), rows);
    }

    @Test
    public void removeTakesTheSelectedEntryOffTheListAndThePlayersPlaylist() throws Exception {
        // The player starts with the logo as its playlist and needs a screen and init before it is
        // shown.
        VideoPlayer video = new VideoPlayer(Resource.getInstance().getURI("icons.logo"));
        video.setScreen(new JPanel());
        video.init();
        show(video);
        // the first add replaces the logo's playlist
        add(music);
        // Adding files replaced the logo's playlist with a FilePlayList of the added files.
        assertTrue(player.getPlaylist() instanceof FilePlayList);
        List<URI> entries = new ArrayList<URI>(player.getPlaylist().toCollection());

        // With 4 entries, removing index 1 leaves 3, and the selection stays at 1, now the entry
        // that followed.
        select(1);
        click("Remove");
        entries.remove(1);
        assertEquals(entries, new ArrayList<URI>(player.getPlaylist().toCollection()));
        assertEquals(names(), Gui.rows(list));
        assertEquals(1, list.getSelectedIndex());

        // Index 2 is the last of 3 entries; after removing it, 2 remain and the selection moves to
        // 0 instead of staying at the end.
        select(2);
        click("Remove");
        assertEquals(2, player.getPlaylist().size());
        assertEquals(names(), Gui.rows(list));
        assertEquals(0, list.getSelectedIndex());
    }

    @Test
    public void clearEmptiesTheListAndThePlaylist() throws Exception {
        show(new AudioPlayer());
        add(music);
        click("Clear playlist");
        assertEquals(0, Gui.rows(list).size());
        assertEquals(0, player.getPlaylist().size());
    }

    @Test
    public void removeDuplicatesKeepsTheFirstOfEachEntryInOrder() throws Exception {
        show(new AudioPlayer());
        add(music);
        add(music);
        // Two adds give 8 entries with each file twice; the first 4 are what removing duplicates
        // should leave, in that order.
        URI[] first = Arrays.copyOf(player.getPlaylist().toArray(), 4);
        assertEquals(8, Gui.rows(list).size());

        click("Remove duplicates");
        assertArrayEquals(first, player.getPlaylist().toArray());
        // two files of one name in different folders both stay
        assertEquals(names(), Gui.rows(list));
    }

    @Test
    public void playStartsAtTheFirstEntryThenPausesAndResumes() throws Exception {
        show(new AudioPlayer());
        AbstractButton play = Gui.button(view, "Play");
        // With an empty playlist Play does nothing and the button stays on PLAY.
        click("Play");
        assertEquals("PLAY", play.getActionCommand());

        add(music);
        click("Play");
        // Play starts at entry 0, selects its row, and turns the button into a Pause button.
        Gui.waitForLine("play " + entry(0));
        assertEquals("PAUSE", play.getActionCommand());
        assertEquals("Pause", play.getToolTipText());
        assertEquals(0, list.getSelectedIndex());

        // The same button is now found by its Pause tooltip.
        click("Pause");
        Gui.waitForLine("pause " + entry(0));
        assertEquals("PLAY", play.getActionCommand());

        click("Play");
        // Resuming prints play again but no setURI, so the paused entry is not loaded anew.
        assertFalse(Gui.waitForLine("play " + entry(0)).contains("setURI"));
    }

    @Test
    public void stopStopsPlaybackAndTheButtonShowsPlayAgain() throws Exception {
        show(new AudioPlayer());
        add(music);
        click("Play");
        Gui.waitForLine("play " + entry(0));
        click("Stop");
        Gui.waitForLine("stop " + entry(0));
        AbstractButton play = Gui.button(view, "Play");
        assertEquals("PLAY", play.getActionCommand());
    }

    @Test
    public void doubleClickPlaysTheEntry() throws Exception {
        show(new AudioPlayer());
        add(music);
        Gui.onEdt(new Runnable() {
            public void run() {
                // A double click (click count 2) one pixel inside row 2.
                Rectangle row = list.getCellBounds(2, 2);
                list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED,
                        System.currentTimeMillis(), 0, row.x + 1, row.y + 1, 2, false));
            }
        });
        Gui.waitForLine("play " + entry(2));
        waitForSelection(2);
    }

    @Test
    public void theNextEntryPlaysAtTheEndOfMediaAndTheSelectionFollows() throws Exception {
        // Set before the player is made, so each entry ends after 100 ms instead of the 60000 from
        // setUp.
        System.setProperty("gstreamer.playtime", "100");
        show(new AudioPlayer());
        add(music);
        click("Play");
        waitForSelection(3);
        String played = Gui.waitForLine("play " + entry(3));
        // Each "play" line for entries 1 to 3 must come strictly after the previous one; indexOf
        // starts searching at the last match, so a missing or out-of-order line fails.
        int at = 0;
        for (int i = 1; i < 4; i++) {
            int next = played.indexOf("play " + entry(i), at);
            assertTrue(next > at);
            at = next;
        }
        // After the last of the 4 entries the current index is still 3.
        assertEquals(3, player.getCurrent());
    }

    @Test
    public void volumeSliderShowsAndHidesAndSetsThePlayersVolume() throws Exception {
        show(new AudioPlayer());
        click("Volume");
        final JSlider slider = Gui.waitForShowing(JSlider.class);
        Gui.onEdt(new Runnable() {
            public void run() {
                // Slider value 3 gives a volume of 0.3, checked to within 1e-9.
                slider.setValue(3);
            }
        });
        assertEquals(0.3, player.getVolume(), 1e-9);
        // A second click on Volume hides the slider again.
        click("Volume");
        assertTrue(Gui.showing(JSlider.class).isEmpty());
    }
}
