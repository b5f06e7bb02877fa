package dalbeza.controller;

import dalbeza.model.Playable;
import dalbeza.utils.Constants;
import dalbeza.utils.Resource;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * ActionListener for button which stop playback
 * 
 */
public class StopButtonActionListener implements ActionListener, Constants {

    private Playable player;
    JButton playButton;

    public StopButtonActionListener(Playable player, JButton playButton) {
        this.player = player;
        this.playButton = playButton;
    }

    /**
     * Stop playback and on playButton placed "play" icon to change when user press pause and
     * stop.
     */
    public void actionPerformed(ActionEvent e) {

        ResourceBundle resources = ResourceBundle.getBundle("audiovideo",
                Locale.getDefault());
        Resource resource = Resource.getInstance();
        player.stop();
        ImageIcon icon = resource.getIcon("icons.play");
        playButton.setIcon(icon);
        playButton.setActionCommand("PLAY");
        String tooltipText = resources.getString("playback.play");
        playButton.setToolTipText(tooltipText);
        playButton.validate();
    }
}
