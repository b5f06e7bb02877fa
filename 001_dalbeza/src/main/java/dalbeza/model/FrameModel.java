package dalbeza.model;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;

import javax.swing.JFrame;
import javax.swing.JPanel;

/*
 * The full screen
 */

public class FrameModel {
	private JFrame frame;					// the frame to put the player
	private JPanel audioPlayList;
	private JPanel videoPlayList;
	private JPanel screen;
	
	public FrameModel(JFrame frame, JPanel audioPlayList, JPanel videoPlayList, JPanel screen) {
		this.frame = frame;
		this.audioPlayList = audioPlayList;
		this.videoPlayList = videoPlayList;
		this.screen = screen;
	}
	
	/*
	 * Exits from the full screen mode.
	 * Changes the frame with the player to the closed frame.
	 * The original audioPlayList and videoPlayList panels are added to the closed frame.
	 */
	public void exitFromFullScreen() {
		// The frame is disposed first because undecoration can only change while the frame is not
		// displayable.
		frame.dispose();
		frame.setUndecorated(false);
		GraphicsEnvironment graphics = GraphicsEnvironment.getLocalGraphicsEnvironment();
		GraphicsDevice screenDevice = graphics.getDefaultScreenDevice();
		// Passing null ends full-screen mode on the default screen.
		screenDevice.setFullScreenWindow(null);
		Container pane = frame.getContentPane();		// add audioPlayList and videoPlayList panels	
		// The side panels removed by setFullScreen are put back at the start and end of the line.
		pane.add(audioPlayList, BorderLayout.BEFORE_LINE_BEGINS);
		pane.add(videoPlayList, BorderLayout.AFTER_LINE_ENDS);
		// pack() recreates the frame's peer and lays it out again before it is shown.
		frame.pack();
		frame.setVisible(true);
	}
	
	/*
	 * Sets a player to be shown to full screen
	 */
	public void setFullScreen() {
		// The side panels are removed so only the video screen fills the display.
		frame.remove(videoPlayList);			// remove Before and After panels
		frame.remove(audioPlayList);
				
		screen.requestFocus();
		
		frame.dispose();
		// setUndecorated only works on a disposed frame, which is why dispose() comes first.
		frame.setUndecorated(true);

		GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();		
		GraphicsDevice gs = ge.getDefaultScreenDevice();	
		// Without exclusive full screen the frame is sized to the screen and shown again.
		if (gs.isFullScreenSupported())
			gs.setFullScreenWindow(frame);		
		else {
			frame.setBounds(gs.getDefaultConfiguration().getBounds());
			frame.setVisible(true);
		}
        
        // The frame is laid out and painted again after the panels were removed.
        frame.validate();
        frame.repaint();
	}
}
