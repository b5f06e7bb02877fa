package dalbeza.controller;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.Popup;
import javax.swing.PopupFactory;

/**
 * ActionListener for button which is pushing button to adjust volume
 *
 */
public class VolumeButtonListener implements ActionListener {

    private Popup volumePopup;
    private Component volumeControlButton;
    private JPanel volumePanel;

    public VolumeButtonListener(Component button, JPanel panel) {
        this.volumeControlButton = button;
        this.volumePanel = panel;
    }

    /**
     * Display up volume slider when user push a button
     *
     * @param event ActionEvent
     */
    public void actionPerformed(ActionEvent event) {

        JToggleButton button = (JToggleButton) event.getSource();
        //display or hide
        if (false == button.isSelected() && null != volumePopup) {
            volumePopup.hide();
            volumePopup = null;
        } else {

            //show under volume control button
            Point location = this.volumeControlButton.getLocationOnScreen();
            int heightOfButton = volumeControlButton.getPreferredSize().height;

            //get a popup factory
            PopupFactory factory = PopupFactory.getSharedInstance();
            //create popup
            volumePopup = factory.getPopup(volumeControlButton, volumePanel,
                    location.x, location.y + heightOfButton);

            //display popup
            volumePopup.show();
        }
    }
}
