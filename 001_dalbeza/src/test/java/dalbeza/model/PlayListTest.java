/*
 * Checks the playlist rules on real files in a temporary folder and the player's bound on its
 * current entry.
 */
package dalbeza.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URI;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The playlist rules that adding, removing and playing rest on.
 */
public class PlayListTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void filePlayListSkipsMissingFilesAndKeepsTheFirstOfRepeatedEntries() throws Exception {
        URI a = folder.newFile("a.mp3").toURI();
        URI b = folder.newFile("b.mp3").toURI();
        // gone.mp3 is never created, so the constructor keeps only b and a.
        FilePlayList playList = new FilePlayList(new URI[] { b, a, new File("gone.mp3").toURI() });
        // add does not check for repeats: b is now in the list twice.
        playList.add(b);
        assertArrayEquals(new URI[] { b, a, b }, playList.toArray());

        playList.removeDublicates();
        assertArrayEquals(new URI[] { b, a }, playList.toArray());
        // Each iterator() call works on the same playlist, so the removal at index 1 is seen by
        // the next one, whose get(1) then has no entry to return.
        assertTrue(playList.iterator().remove(1));
        assertNull(playList.iterator().get(1));
        playList.clear();
        assertEquals(0, playList.size());
        assertEquals(0, playList.toArray().length + playList.toArrayOfFiles().length);
    }

    @Test
    public void thePlayerRefusesAnEntryPastTheEndOfItsPlaylist() throws Exception {
        // Two entries give valid indices 0 and 1; setCurrent(2) fails and the current entry stays
        // 1.
        AudioPlayer player = new AudioPlayer(new URI[] { new URI("http://a/1.mp3"),
                new URI("http://a/2.mp3") });
        assertTrue(player.setCurrent(1));
        assertFalse(player.setCurrent(2));
        assertEquals(1, player.getCurrent());
    }
}
