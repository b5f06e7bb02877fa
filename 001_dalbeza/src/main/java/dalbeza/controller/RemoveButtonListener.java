package dalbeza.controller;

import dalbeza.model.Playable;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListModel;
import javax.swing.JList;

/**
 * ActionListener for button which removes selected index from playlist list view
 * 
 */
public class RemoveButtonListener implements ActionListener {

    private JList view;
    private DefaultListModel model;
    private Playable player;

    public RemoveButtonListener(JList view,
            DefaultListModel model, Playable player) {
        this.view = view;
        this.model = model;
        this.player = player;
    }

    /**
     * Remove selected choice from list model and from play list
     *
     * @param e
     */
    public void actionPerformed(ActionEvent e) {

        int index = view.getSelectedIndex();
        if (-1 == index) {
            return;
        }

        //remove it
        model.remove(index);
        player.getPlaylist().iterator().remove(index);

        if (0 != model.getSize()) {

            //modulus in case if whe lst item, because after remove it revean out of index
            index %= model.getSize();
        } else {
            index = 0;
        }
        //choose next
        view.setSelectedIndex(index);
        view.ensureIndexIsVisible(index);
    }
}
