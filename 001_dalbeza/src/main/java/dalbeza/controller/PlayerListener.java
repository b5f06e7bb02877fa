package dalbeza.controller;

import dalbeza.model.Playable;

import javax.swing.JList;

import org.gstreamer.media.event.EndOfMediaEvent;
import org.gstreamer.media.event.MediaAdapter;
import org.gstreamer.media.event.StartEvent;
import org.gstreamer.media.event.StopEvent;

/**
 * MediaListener extends MediaAdapter from gstreamer-java
 * It is listen media eventsand get notification when something changes
 *
 */
public class PlayerListener extends MediaAdapter {

    private Playable player;
    private JList view;

    public void setPlayer(Playable player) {
        this.player = player;
    }

    public void setView(JList view) {
        this.view = view;
    }

    /**
     * If it reacht to end current medio set new current index then next media play automaticly
     *
     * @param evt EndOfMediaEvent (end of media sent by gstreamer-java)
     */
    @Override
    public void endOfMedia(EndOfMediaEvent evt) {
        int curr = player.getCurrent();
        curr++;
        boolean res = player.setCurrent(curr);
        if (true == res) {
            player.play();
        }
    }

    @Override
    public void pause(StopEvent evt) {
        super.pause(evt);
    }

    /**
     * If media playback started then set current selected index to index of
     * currently played sound
     *
     * @param evt StartEvent (stat media playback eventsent by gstream-java)
     */
    @Override
    public void start(StartEvent evt) {
        int index = player.getCurrent();
        view.setSelectedIndex(index);
        view.ensureIndexIsVisible(index);
    }

    @Override
    public void stop(StopEvent evt) {
        super.stop(evt);
    }
}
