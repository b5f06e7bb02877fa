/*
 * A stand-in for GStreamer's Java binding (gstreamer-java): the real one needs GStreamer 0.10's
 * native libraries, which these machines lack. Only the members that the project calls.
 */
package org.gstreamer.media;

import java.net.URI;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import org.gstreamer.Element;
import org.gstreamer.media.event.EndOfMediaEvent;
import org.gstreamer.media.event.MediaListener;
import org.gstreamer.media.event.StartEvent;
import org.gstreamer.media.event.StopEvent;

/**
 * Plays nothing: it keeps the address, state and volume that it is given, prints a line for each
 * call and tells its listeners, on the executor, what a real player would. An entry ends after
 * PLAY_TIME milliseconds of playing, or as many as the system property PLAY_TIME_PROPERTY says.
 */
public class PlayBinMediaPlayer implements MediaPlayer {
    private static final String PLAY_TIME_PROPERTY = "gstreamer.playtime";
    private static final long PLAY_TIME = 3000;

    private enum State { READY, PLAYING, PAUSED, STOPPED, ENDED }

    private final String name;
    private final Executor executor;
    private final List<MediaListener> listeners = new CopyOnWriteArrayList<MediaListener>();
    private final Timer timer = new Timer(true);
    private URI uri;
    private State state = State.READY;
    private double volume = 1.0;
    private TimerTask end;		// the pending end of the entry while it plays
    private long left;			// how long the entry still plays, in milliseconds
    private long started;		// when it last started to play

    public PlayBinMediaPlayer(String name, Executor executor) {
        this.name = name;
        this.executor = executor;
        left = playTime();
    }

    public synchronized void setURI(URI uri) {
        hold();
        this.uri = uri;
        state = State.READY;
        left = playTime();
        print("setURI " + uri);
    }

    public synchronized void play() {
        hold();
        print("play " + uri);
        change(State.PLAYING);
        started = System.currentTimeMillis();
        end = new TimerTask() {
            public void run() {
                ended(this);
            }
        };
        timer.schedule(end, Math.max(0, left));
    }

    public synchronized void pause() {
        hold();
        print("pause " + uri);
        change(State.PAUSED);
    }

    public synchronized void stop() {
        hold();
        left = playTime();
        print("stop " + uri);
        change(State.STOPPED);
    }

    public synchronized double getVolume() {
        return volume;
    }

    public synchronized void setVolume(double volume) {
        this.volume = volume;
        print("setVolume " + volume);
    }

    /** Nothing is decoded, so no frame ever reaches the sink. */
    public void setVideoSink(Element sink) {
    }

    public void addMediaListener(MediaListener listener) {
        listeners.add(listener);
    }

    public void removeMediaListener(MediaListener listener) {
        listeners.remove(listener);
    }

    private static long playTime() {
        return Long.getLong(PLAY_TIME_PROPERTY, PLAY_TIME);
    }

    /** Cancels the pending end and keeps the time that the entry still has to play. */
    private void hold() {
        if (State.PLAYING != state)
            return;
        end.cancel();
        end = null;
        left -= System.currentTimeMillis() - started;
    }

    private synchronized void ended(TimerTask task) {
        if (task != end)
            return;
        end = null;
        left = playTime();
        change(State.ENDED);
    }

    /** Keeps the new state and tells the listeners of it. */
    private void change(final State state) {
        this.state = state;
        executor.execute(new Runnable() {
            public void run() {
                for (MediaListener listener : listeners) {
                    switch (state) {
                    case PLAYING:
                        listener.start(new StartEvent(PlayBinMediaPlayer.this));
                        break;
                    case PAUSED:
                        listener.pause(new StopEvent(PlayBinMediaPlayer.this));
                        break;
                    case STOPPED:
                        listener.stop(new StopEvent(PlayBinMediaPlayer.this));
                        break;
                    default:
                        listener.endOfMedia(new EndOfMediaEvent(PlayBinMediaPlayer.this));
                    }
                }
            }
        });
    }

    private void print(String line) {
        System.out.println(name + ": " + line);
    }
}
