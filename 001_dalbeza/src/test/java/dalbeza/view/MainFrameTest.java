/*
 * Builds and shows the MainFrame on the event thread, as main does, and checks its BorderLayout
 * positions. The audio playlist is at LINE_START, the video playlist at LINE_END, and the screen
 * in the CENTER. The first test waits for the video player to print that it is playing the logo
 * resource, then checks the labels, the toolbar icons and the search field's starting text. The
 * second test clicks Full screen, which should leave only the screen in an undecorated frame. It
 * then sends Escape to the screen and expects the three-part layout to come back.
 */
package dalbeza.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import dalbeza.Gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;

import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MainFrameTest {
    private MainFrame frame;

    @Before
    public void start() throws Exception {
        // Discards output from earlier tests so waitForLine sees only what this frame prints.
        Gui.printed();
        // as main starts it
        Gui.onEdt(new Runnable() {
            public void run() {
                frame = new MainFrame();
                frame.setVisible(true);
            }
        });
    }

    @After
    public void close() {
        frame.dispose();
    }

    /**
     * Requires the content pane to use a BorderLayout, else ClassCastException; an empty position
     * gives null.
     */
    private Component at(String position) {
        return ((BorderLayout) frame.getContentPane().getLayout()).getLayoutComponent(position);
    }

    @Test
    public void startShowsBothPlaylistsAndTheScreenThatPlaysTheLogo() throws Exception {
        // The exact text the video player prints is built from the logo resource's URI.
        String logo = getClass().getResource("/icons/logo.png").toURI().toString();
        Gui.waitForLine("Video player: play " + logo);

        assertEquals("Media player", frame.getTitle());
        Component audio = at(BorderLayout.LINE_START);
        Component video = at(BorderLayout.LINE_END);
        assertEquals("Audio", Gui.all(audio, JLabel.class).get(0).getText());
        assertEquals("Video", Gui.all(video, JLabel.class).get(0).getText());
        assertEquals(1, Gui.all(at(BorderLayout.CENTER), org.gstreamer.swing.VideoPlayer.class).size());
        // Gui.button throws AssertionError if a tooltip is missing, so this checks both that each
        // button exists and that it has an icon.
        for (String tooltip : new String[] { "Volume", "Play", "Stop", "Full screen", "Add files",
                "Remove", "Clear playlist", "Remove duplicates" })
            assertNotNull(tooltip, Gui.button(audio, tooltip).getIcon());
        assertEquals("The Sound of Perseverance", Gui.all(video, JTextField.class).get(0).getText());
    }

    @Test
    public void fullScreenShowsOnlyTheScreenAndEscapeBringsThePlaylistsBack() throws Exception {
        // The pane and screen are taken before full screen so they can be compared after it.
        final Container pane = frame.getContentPane();
        final Component screen = at(BorderLayout.CENTER);
        Gui.onEdt(new Runnable() {
            public void run() {
                // doClick runs the action at once on the event thread, so the frame has changed by
                // the time onEdt returns.
                Gui.button(at(BorderLayout.LINE_END), "Full screen").doClick();
            }
        });
        assertTrue(frame.isUndecorated());
        assertEquals(1, pane.getComponentCount());
        assertEquals(screen, pane.getComponent(0));

        Gui.onEdt(new Runnable() {
            public void run() {
                // A KEY_RELEASED event for Escape, sent straight to the screen, with no key
                // character as for a non-character key.
                screen.dispatchEvent(new KeyEvent(screen, KeyEvent.KEY_RELEASED,
                        System.currentTimeMillis(), 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED));
            }
        });
        assertFalse(frame.isUndecorated());
        assertTrue(frame.isShowing());
        // Three components again: both playlists and the screen.
        assertEquals(3, pane.getComponentCount());
        assertTrue(at(BorderLayout.LINE_START) instanceof PlayListView);
        assertTrue(at(BorderLayout.LINE_END) instanceof PlayListView);
    }
}
