package dalbeza.controller;

import dalbeza.model.Playable;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JList;

/**
 * MouseLListener for listview which contains playlist
 *
 */
public class PlaylistMouseListener extends MouseAdapter {

    private Playable player;
    private JList playlistView;

    public PlaylistMouseListener(Playable player, JList playlistView) {
        this.player = player;
        this.playlistView = playlistView;
    }

    /**
     * If user double clicks item inside listview then start playing sound from selected choice
     *
     * @param e MouseEvent
     */
    @Override
    public void mouseClicked(MouseEvent e) {

        if (e.getClickCount() == 2) {

            int index = playlistView.locationToIndex(e.getPoint());
            //choose current
            player.setCurrent(index);
            //play it
            player.play();
        }
    }
}
