package dalbeza.controller;

import dalbeza.model.PlayList;
import dalbeza.model.PlayListIterator;
import dalbeza.model.Playable;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URI;
import java.util.HashSet;
import java.util.Set;

import javax.swing.DefaultListModel;

/**
 * ActionListener for button which removes duplicates from play list and 
 * from listmodel
 *
 */
public class RemoveDuplicatesButtonListener implements ActionListener {

    private DefaultListModel model;
    private Playable player;

    public RemoveDuplicatesButtonListener(DefaultListModel model,
            Playable player) {
        this.model = model;
        this.player = player;
    }

    /**
     * Row i of the list model shows entry i of the playlist, so the rows of the
     * repeated entries go with them
     */
    public void actionPerformed(ActionEvent event) {
        PlayList playList = player.getPlaylist();
        PlayListIterator iterator = playList.iterator();
        Set<URI> kept = new HashSet<URI>();
        int row = 0;
        for (int i = 0; i < playList.size(); i++) {
            if (kept.add(iterator.get(i))) {
                row++;
            } else {
                model.remove(row);
            }
        }
        playList.removeDublicates();
    }
}
