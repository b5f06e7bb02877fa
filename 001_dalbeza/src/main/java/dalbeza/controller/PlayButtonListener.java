/*
 * Toggles a single button between play and pause. The button's action command holds the state, and
 * each press runs the branch for that command, swaps icon, tooltip and command to the opposite
 * state, then drives the player. The stop listener resets the same button to the play command, so
 * the two listeners share this button's state.
 */
package dalbeza.controller;

import dalbeza.model.Playable;
import dalbeza.utils.Constants;
import dalbeza.utils.Resource;
import dalbeza.utils.ResourceKeys;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JList;

/**
 * ActionListener for button which start playing and pause
 */
public class PlayButtonListener implements ActionListener, Constants {

    private Playable player;
    private JList playlistView;

    public PlayButtonListener(Playable player, JList playlistView) {
        this.player = player;
        this.playlistView = playlistView;
    }

    /**
     * If command is PLAY then play or resume player. If command is PAUSE then
     * pause player
     */
    public void actionPerformed(ActionEvent event) {


        JButton button = (JButton) event.getSource();
        // The bundle and icon resource are fetched again on each press, and tooltips come from the
        // default locale.
        ResourceBundle resources = ResourceBundle.getBundle(RESOURCES_LOCALE, Locale.getDefault());
        Resource resource = Resource.getInstance();
        String command = event.getActionCommand();
        ImageIcon icon = null;
        if (Playback.PLAY.equals(command)) {
            // With no playlist or an empty one, the press does nothing and the button keeps the
            // play command.
            if (null == player.getPlaylist()
                    || player.getPlaylist().size() == 0) {
                return;
            }

            icon = resource.getIcon(ResourceKeys.Icons.PAUSE);
            button.setIcon(icon);
            String tooltipText = resources.getString(ResourceKeys.Playback.PAUSE);
            button.setToolTipText(tooltipText);
            // Setting the command to pause makes the next press take the pause branch below.
            button.setActionCommand(Playback.PAUSE);
            button.validate();
            //if nothing is selected then start from the first item, otherwise resume
            if (-1 == playlistView.getSelectedIndex()) {
                // The current index is set before play so playback starts at entry 0, and
                // selecting row 0 keeps the list view in step with it.
                player.setCurrent(0);
                playlistView.setSelectedIndex(0);
                player.play();
            } else {
                player.resume();
            }
        } else if (Playback.PAUSE.equals(command)) {
            //switch button back to play
            icon = resource.getIcon(ResourceKeys.Icons.PLAY);
            button.setIcon(icon);
            button.setActionCommand(Playback.PLAY);
            String tooltipText = resources.getString(ResourceKeys.Playback.PLAY);
            button.setToolTipText(tooltipText);
            button.validate();
            //pause
            player.pause();
        }
    }
}
