package dalbeza.controller;

import dalbeza.model.FrameModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * KeyListener for full screen. If user press ESC then stop full screen and
 * ActionListener side start full screen
 *
 */
public class ScreenListener extends KeyAdapter implements ActionListener {

    private FrameModel model;

    public ScreenListener(FrameModel model) {
        this.model = model;
    }

    /**
     * If  user pressed ESC then you need to exit from full screnn mode
     *
     * @param e KeyEvebt
     */
    @Override
    public void keyReleased(KeyEvent e) {
        if (KeyEvent.VK_ESCAPE != e.getKeyCode()) {
            return;
        }
        model.exitFromFullScreen();
    }

    /**
     * User need start fullscreen mode when press button
     *
     * @param e ActionEvent
     */
    public void actionPerformed(ActionEvent e) {
        model.setFullScreen();
    }
}
