/*
 * Stops playback and puts the shared play button back into its play state, with the play icon,
 * play tooltip and play action command. The play listener's next press then starts or resumes
 * playback rather than pausing.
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

/**
 * ActionListener for button which stop playback
 * 
 */
public class StopButtonActionListener implements ActionListener, Constants {

    private Playable player;
    /**
     * This field is package-private, unlike the player field. It is the same button whose command
     * the play listener toggles.
     */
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

        ResourceBundle resources = ResourceBundle.getBundle(RESOURCES_LOCALE,
                Locale.getDefault());
        Resource resource = Resource.getInstance();
        // The player stops before the button is reset, whichever state the button was in.
        player.stop();
        ImageIcon icon = resource.getIcon(ResourceKeys.Icons.PLAY);
        playButton.setIcon(icon);
        playButton.setActionCommand(Playback.PLAY);
        String tooltipText = resources.getString(ResourceKeys.Playback.PLAY);
        playButton.setToolTipText(tooltipText);
        playButton.validate();
    }
}
