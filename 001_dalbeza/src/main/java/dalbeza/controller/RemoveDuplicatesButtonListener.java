package dalbeza.controller;

import dalbeza.model.PlayList;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListModel;

/**
 * ActionListener for button which removes duplicates from play list and 
 * from listmodel
 *
 */
public class RemoveDuplicatesButtonListener implements ActionListener {

    private DefaultListModel model;
    private PlayList playList;

    public RemoveDuplicatesButtonListener(DefaultListModel model,
            PlayList playList) {
        this.model = model;
        this.playList = playList;
    }

    public void actionPerformed(ActionEvent event) {
    }
}
