package calrarel;

import java.lang.reflect.Method;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import org.microemu.app.Headless;

/** Starts the suite once per test JVM on the device's headless mode, and acts on it as a user. */
class Device {

    /**
     * Guarded by the synchronized start.
     */
    private static boolean started;

    static synchronized void start() throws Exception {
        if (!started) {
            started = true;
            // Uses the system class loader, so the CalraRel.calraRel read by the tests is the one
            // the suite sets.
            Headless.main(new String[] {"--usesystemclassloader", "calrarel.CalraRel",
                    "--propertiesjad", "src/main/resources/META-INF/MANIFEST.MF"});
            // Waits at most 100 × 100 ms = 10 s for the list. If it never appears, no error is
            // raised here.
            for (int i = 0; i < 100 && (CalraRel.calraRel == null || !(current() instanceof List)); i++) {
                Thread.sleep(100);
            }
        }
    }

    /** What the real display shows, once the calls already made to it have been carried out. */
    static Displayable current() throws Exception {
        Display display = Display.getDisplay(CalraRel.calraRel);
        CountDownLatch done = new CountDownLatch(1);
        // callSerially runs after the display events already queued. If it times out after 5 s,
        // the current screen is returned anyway.
        display.callSerially(done::countDown);
        done.await(5, TimeUnit.SECONDS);
        return display.getCurrent();
    }

    /** Selects entry index of CalraRel's list. */
    static void select(int index) throws Exception {
        List list = (List) current();
        list.setSelectedIndex(index, true);
        // Called on the test thread, not the device's event thread.
        CalraRel.calraRel.commandAction(List.SELECT_COMMAND, list);
    }

    /** Selects entry index and returns the hosted MIDlet that then shows its screen. */
    static FakeMIDlet start(int index) throws Exception {
        select(index);
        // Works only when the MIDlet is the command listener of its own screen.
        return (FakeMIDlet) call(current(), "getCommandListener");
    }

    static boolean hasMinimize(Displayable d) throws Exception {
        return ((Vector) call(d, "getCommands")).contains(FakeDisplay.cmdMINIMIZE);
    }

    /** Chooses the command with this label on d, as the user would. */
    static void choose(String label, Displayable d) throws Exception {
        Vector commands = (Vector) call(d, "getCommands");
        for (int i = 0; i < commands.size(); i++) {
            Command c = (Command) commands.elementAt(i);
            if (c.getLabel().equals(label)) {
                ((CommandListener) call(d, "getCommandListener")).commandAction(c, d);
                return;
            }
        }
        // The first command with the label is used. A missing label fails the test.
        throw new AssertionError("no command " + label + " on " + d.getTitle());
    }

    // the device's package-private Displayable methods
    private static Object call(Displayable d, String name) throws Exception {
        // Only methods declared on Displayable itself are found. setAccessible is needed because
        // they are package-private.
        Method m = Displayable.class.getDeclaredMethod(name);
        m.setAccessible(true);
        return m.invoke(d);
    }
}
