package dalbeza.controller;

import dalbeza.model.Playable;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * ChangeListener for volume control slider to adjust volume while user
 * is moving slider left or right
 */
public class VolumeListener implements ChangeListener {

    private Playable player;

    public VolumeListener(Playable player) {
        this.player = player;
    }

    /**
     * Will be invoked whenetvver state of control slider changed
     *
     * @param e ChangeEvent
     */
    public void stateChanged(ChangeEvent e) {
        JSlider slider = (JSlider) e.getSource();
        //adjust volume
        int value = slider.getValue();
        value = Math.max(Math.min(value, 10), 0);
        double newValue = value / 10.;
        player.setVolume(newValue);
    }
}
