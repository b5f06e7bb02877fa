package dalbeza.controller;

import dalbeza.model.PlayList;
import dalbeza.model.Playable;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListModel;

/**
 * ActionListener for button which clear current playlist and list model
 */
public class ClearPlayListButtonListener implements ActionListener {

    private DefaultListModel model;
    private Playable player;

    public ClearPlayListButtonListener(DefaultListModel model, Playable player) {
        this.model = model;
        this.player = player;
    }

    /**
     * Clear playlist and listmodel
     */
    public void actionPerformed(ActionEvent e) {
        model.clear();
        PlayList playList = player.getPlaylist();
        playList.clear();
    }
}
