/*
 * Copies everything written to System.out into a shared buffer when the class loads, so tests can
 * read what the player prints while the console still shows it. The other helpers drive Swing from
 * a test thread. onEdt runs work on the event thread and waits for it. press clicks without
 * waiting. waitFor polls a condition, and the lookups find components depth-first across the
 * showing windows. printed drains the buffer, so each call sees only what was printed since the
 * previous one. This matters to waitForLine and to tests that call printed first to discard
 * earlier output.
 */
package dalbeza;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

/**
 * Drives the Swing components from a test and reads what the player prints.
 */
public class Gui {
    /**
     * One buffer for the whole JVM: the tee below fills it and printed() empties it.
     */
    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();

    static {
        // The original stream is kept so output still reaches the console as well as the buffer.
        final PrintStream console = System.out;
        System.setOut(new PrintStream(new java.io.OutputStream() {
            // Each byte goes to both targets, console first, then the buffer.
            public synchronized void write(int b) {
                console.write(b);
                OUT.write(b);
            }
        }, true));
    }

    /** Everything printed since the last call. */
    public static String printed() {
        // ByteArrayOutputStream's own methods lock the same object, so no byte can be written
        // between toString and reset and then lost by the reset.
        synchronized (OUT) {
            String text = OUT.toString();
            OUT.reset();
            return text;
        }
    }

    /** Runs on the event thread; a frozen event thread fails the test instead of holding it. */
    public static void onEdt(Runnable runnable) throws Exception {
        // Wrapping the runnable in a FutureTask lets the caller block until it has run, and any
        // exception it throws comes back from get as an ExecutionException.
        FutureTask<Object> task = new FutureTask<Object>(runnable, null);
        SwingUtilities.invokeLater(task);
        // After 20 seconds get throws TimeoutException instead of waiting on.
        task.get(20, TimeUnit.SECONDS);
    }

    /** Presses the button on the event thread without waiting, as a modal dialog may follow. */
    public static void press(final AbstractButton button) {
        // Waiting here would not return until a modal dialog opened by the click was closed.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                button.doClick();
            }
        });
    }

    /**
     * Tries 200 times, 50 ms apart: about 10 seconds of sleeping plus the event-thread round
     * trips, then an AssertionError. The empty task on the event thread first lets every event
     * queued before it run, such as a click from press, before the condition is checked on the
     * test thread.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            onEdt(new Runnable() {
                public void run() {
                }
            });
            if (condition.call())
                return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** Waits until the text has been printed and returns all that was printed. */
    public static String waitForLine(final String text) throws Exception {
        // Output is collected across polls because printed() drains the buffer each time, so text
        // split over two polls is still found; the result includes everything printed before the
        // match too.
        final StringBuilder seen = new StringBuilder();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                seen.append(printed());
                return seen.indexOf(text) >= 0;
            }
        });
        return seen.toString();
    }

    /** The showing components of the type in every window. */
    public static <T> List<T> showing(final Class<T> type) throws Exception {
        // Filled on the event thread and read after onEdt returns; FutureTask.get makes those
        // writes visible to the caller.
        final List<T> found = new ArrayList<T>();
        onEdt(new Runnable() {
            public void run() {
                for (Window window : Window.getWindows())
                    if (window.isShowing())
                        found.addAll(all(window, type));
            }
        });
        return found;
    }

    /**
     * Returns the first component of a fresh lookup, in Window.getWindows order and then
     * depth-first within each window.
     */
    public static <T> T waitForShowing(final Class<T> type) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return !showing(type).isEmpty();
            }
        });
        return showing(type).get(0);
    }

    /**
     * Depth-first, root before its children, and the root itself counts if it matches. It runs on
     * the caller's thread with no event-thread hop.
     */
    public static <T> List<T> all(Component root, Class<T> type) {
        List<T> found = new ArrayList<T>();
        if (type.isInstance(root))
            found.add(type.cast(root));
        if (root instanceof Container)
            for (Component child : ((Container) root).getComponents())
                found.addAll(all(child, type));
        return found;
    }

    /** The texts of the list's rows. */
    public static List<String> rows(JList list) {
        // Each row is the element's toString, so a null element would throw NullPointerException.
        ListModel model = list.getModel();
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < model.getSize(); i++)
            rows.add(model.getElementAt(i).toString());
        return rows;
    }

    /**
     * The first button, in depth-first order, whose tooltip equals the text; buttons without a
     * tooltip never match, and finding none throws AssertionError.
     */
    public static AbstractButton button(Component root, String tooltip) {
        for (AbstractButton button : all(root, AbstractButton.class))
            if (tooltip.equals(button.getToolTipText()))
                return button;
        throw new AssertionError("no button " + tooltip);
    }
}
