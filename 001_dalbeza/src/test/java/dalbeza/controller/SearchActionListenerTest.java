/*
 * Starts SiteServer on a free local port with the account user and secret, and sets the
 * webclient.login.url and webclient.search.url system properties to its addresses before any view
 * is built. Each test shows a PlayListView on a new AudioPlayer in its own frame. search types a
 * query, fires the field's action, fills in the modal login dialog, and answers it with a button
 * or the close box. It returns once the dialog is gone. The tests then compare the list's rows
 * with the player's playlist.
 */
package dalbeza.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import dalbeza.Gui;
import dalbeza.model.AudioPlayer;
import dalbeza.model.PlayList;
import dalbeza.view.LoginDialog;
import dalbeza.view.PlayListView;

import java.awt.event.WindowEvent;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import site.SiteServer;

/**
 * The search field of a PlayListView against the site's stand-in on this machine.
 */
public class SearchActionListenerTest {
    private static HttpServer site;
    private AudioPlayer player;
    private JFrame frame;
    private JTextField field;
    private JList list;

    @BeforeClass
    public static void startSite() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress.
        site = SiteServer.start(0, "user", "secret");
        String address = "http://localhost:" + site.getAddress().getPort();
        System.setProperty("webclient.login.url", address + "/?act=login");
        System.setProperty("webclient.search.url", address + "/gsearch.php?section=audio&c[q]");
    }

    @AfterClass
    public static void stopSite() {
        site.stop(0);
    }

    @Before
    public void show() throws Exception {
        // A new player for each test, so the assertSame checks on its playlist start from a known
        // object.
        player = new AudioPlayer();
        Gui.onEdt(new Runnable() {
            public void run() {
                PlayListView view = new PlayListView("Audio", player);
                // The search field and the track list are taken as the first JTextField and first
                // JList found depth-first in the view.
                field = Gui.all(view, JTextField.class).get(0);
                list = Gui.all(view, JList.class).get(0);
                frame = new JFrame();
                frame.add(view);
                frame.pack();
                frame.setVisible(true);
            }
        });
    }

    @After
    public void close() throws Exception {
        Gui.onEdt(new Runnable() {
            public void run() {
                frame.dispose();
            }
        });
    }

    /**
     * Presses Enter in the search field and answers the login dialog with the button, or with
     * its close box when the button is null.
     */
    private void search(final String query, final String login, final String password,
            String button) throws Exception {
        // The action opens a modal login dialog, so an onEdt call here would block until the
        // dialog closed and then time out.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                field.setText(query);
                field.postActionEvent();
            }
        });
        final LoginDialog dialog = Gui.waitForShowing(LoginDialog.class);
        // Depth-first order puts the login field first and the password field second; if only one
        // field were found, fields[1] would be null and the masking check below fails.
        final JTextField[] fields = Gui.all(dialog, JTextField.class).toArray(new JTextField[2]);
        assertTrue("the password is masked", fields[1] instanceof JPasswordField);
        Gui.onEdt(new Runnable() {
            public void run() {
                fields[0].setText(login);
                fields[1].setText(password);
            }
        });
        // A null button matches no text, so nothing is pressed and the close event below answers
        // the dialog instead.
        for (AbstractButton found : Gui.all(dialog, AbstractButton.class))
            if (found.getText().equals(button))
                Gui.press(found);
        if (button == null)
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    // The WINDOW_CLOSING event is the one the close box sends.
                    dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
                }
            });
        // Waiting for the dialog to go means the next search or assertion starts with no dialog
        // showing.
        Gui.waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return Gui.showing(LoginDialog.class).isEmpty();
            }
        });
    }

    @Test
    public void searchListsTheFoundTracksAndHandsTheirAddressesToThePlayer() throws Exception {
        // the field's own text, spaces around it trimmed
        search(" The Sound of Perseverance ", "user", "secret", "Ok");
        // Each row is HTML: the author in bold, " - ", then the title. The spaces around the query
        // did not stop it from matching.
        assertEquals(Arrays.asList(
                "<html><b>Death</b> - Scavenger of Human Sorrow (The Sound of Perseverance)</html>",
                "<html><b>Death</b> - Spirit Crusher (The Sound of Perseverance)</html>"), Gui.rows(list));
        // The player's playlist holds the tracks' addresses in the same order as the rows.
        assertEquals(Arrays.asList(
                new URI("http://cs5120.vkontakte.ru/u100002/audio/c3d4e5f6a7.mp3"),
                new URI("http://cs5120.vkontakte.ru/u100002/audio/d4e5f6a7b8.mp3")),
                new ArrayList<URI>(player.getPlaylist().toCollection()));
    }

    @Test
    public void aRefusedLoginOrCancelLeavesTheListAsItWas() throws Exception {
        search("cradle of filth", "user", "secret", "Ok");
        List<String> found = Gui.rows(list);
        PlayList playList = player.getPlaylist();
        // The first search fills the list with two tracks, the baseline for the three failed
        // searches below.
        assertEquals(2, found.size());

        search("death", "user", "wrong", "Ok");
        assertEquals(found, Gui.rows(list));
        // assertSame, not assertEquals: a refused login must not even replace the playlist with an
        // equal copy.
        assertSame(playList, player.getPlaylist());

        search("death", "user", "secret", "Cancel");
        assertEquals(found, Gui.rows(list));
        assertSame(playList, player.getPlaylist());

        search("death", "user", "secret", null);
        assertEquals(found, Gui.rows(list));
        assertSame(playList, player.getPlaylist());
    }
}
