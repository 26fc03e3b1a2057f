/*
 * Reads the CalraRel-n application properties into a list of hosted MIDlets, creates the chosen
 * one by reflection from package unnamed and brings it to the front, and returns to the list when
 * a MIDlet leaves the front or is destroyed. The static calraRel, set by the constructor, is how
 * FakeMIDlet.notifyDestroyed reaches midletDestroyed. midletDestroyed cleans the classes that the
 * MIDlet owns and marks them, and the next launch reinitialises them before it creates a new
 * instance. The options form writes into the static currOptions. startApp must run first, since it
 * sets display and sizes running and cleaned.
 */
package calrarel;

import java.util.Vector;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * The MIDlet that the device starts. It lists the hosted MIDlets named by the properties
 * CalraRel-1, CalraRel-2, ... ("title, class, owned classes"), runs the one chosen and keeps the
 * others running in the background.
 */
public class CalraRel extends MIDlet implements CommandListener {

    /**
     * The last CalraRel constructed, so only one instance is expected per run.
     */
    public static CalraRel calraRel;
    /**
     * Updated in place by the OK command. Assigning a new Options brings back the defaults.
     */
    public static Options currOptions = new Options();

    private static final Command cmdEXIT = new Command("Exit", Command.EXIT, 1);
    private static final Command cmdOPTIONS = new Command("Options", Command.SCREEN, 2);
    private static final Command cmdOK = new Command("OK", Command.OK, 1);

// fields

    private Display display;
    private List list;
    // per hosted MIDlet, in list order: its title, its class and the classes that it owns
    private Vector entries = new Vector();
    /**
     * running[i] is the live instance for list position i. It is null before the first start,
     * after destruction and after a failed launch.
     */
    private FakeMIDlet[] running;
    // set once a MIDlet's classes were cleaned, so they are set up again before its next start
    private boolean[] cleaned;
    // the class of the hosted MIDlet in front, null while CalraRel's own screens are shown
    private Class current;

    /**
     * The choice groups are rebuilt by each showOptions and read back when OK is chosen.
     */
    private ChoiceGroup modeChoice;
    private ChoiceGroup typesChoice;
    private ChoiceGroup switchChoice;

    public CalraRel() {
        calraRel = this;
    }

    protected void startApp() {
        // A second startApp, after a pause, must not rebuild the list or lose the running
        // instances.
        if (display != null) {
            return;
        }
        display = Display.getDisplay(this);
        FakeDisplay.setRealDisplay(display);
        list = new List("CalraRel", List.IMPLICIT);
        // The loop stops at the first missing number, so CalraRel-1, CalraRel-2 and CalraRel-4
        // give two entries. "Browser, Browser, a, b" becomes {"Browser", "Browser", "a", "b"}:
        // title, class, then the owned classes.
        for (int n = 1; getAppProperty("CalraRel-" + n) != null; n++) {
            String[] entry = split(getAppProperty("CalraRel-" + n));
            entries.addElement(entry);
            list.append(entry[0], null);
        }
        // Both arrays are indexed by list position, like entries.
        running = new FakeMIDlet[entries.size()];
        cleaned = new boolean[entries.size()];
        list.addCommand(cmdEXIT);
        list.addCommand(cmdOPTIONS);
        list.setCommandListener(this);
        showList();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        // A failure in one hosted MIDlet is printed, so the others are still destroyed.
        for (int i = 0; i < running.length; i++) {
            if (running[i] != null) {
                try {
                    running[i].destroyApp(true);
                } catch (MIDletStateChangeException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void commandAction(Command c, Displayable d) {
        if (c == List.SELECT_COMMAND) {
            launch(list.getSelectedIndex());
        } else if (c == cmdEXIT) {
            destroyApp(true);
            notifyDestroyed();
        } else if (c == cmdOPTIONS) {
            showOptions();
        } else if (c == cmdOK) {
            // OK is only added to the options form, so the choice groups are set by then.
            // getSelectedFlags fills the existing minimizableTypes array.
            currOptions.minimizeMode = modeChoice.getSelectedIndex();
            typesChoice.getSelectedFlags(currOptions.minimizableTypes);
            currOptions.switchOnSetCurrent = switchChoice.isSelected(0);
            showList();
        }
    }

    public Class currentMIDlet() {
        return current;
    }

    public void switchToMIDlet(FakeMIDlet midlet) {
        current = midlet.getClass();
        // Asks the MIDlet's FakeDisplay to carry out what it held back while the MIDlet was not in
        // front.
        FakeDisplay.getDisplay(midlet).flushPending();
    }

    public void showList() {
        current = null;
        display.setCurrent(list);
    }

    // called by FakeMIDlet.notifyDestroyed
    void midletDestroyed(FakeMIDlet midlet) {
        for (int i = 0; i < running.length; i++) {
            if (running[i] == midlet) {
                running[i] = null;
                FakeDisplay.clearDisplay(midlet);
                String[] entry = (String[]) entries.elementAt(i);
                // Owned classes start at index 2, after the title and class.
                for (int k = 2; k < entry.length; k++) {
                    ClassManager.cleanClass(entry[k]);
                }
                cleaned[i] = true;
            }
        }
        showList();
    }

    private void launch(int i) {
        // A running MIDlet is only brought back to the front; startApp is not called again.
        if (running[i] != null) {
            switchToMIDlet(running[i]);
            return;
        }
        String[] entry = (String[]) entries.elementAt(i);
        try {
            // Reinitialising comes before newInstance, so the new instance sees fresh static data.
            if (cleaned[i]) {
                for (int k = 2; k < entry.length; k++) {
                    ClassManager.reinitClass(entry[k]);
                }
                cleaned[i] = false;
            }
            // For example, entry[1] "Browser" loads unnamed.Browser. A class that is not a
            // FakeMIDlet fails the cast and is handled below.
            running[i] = (FakeMIDlet) Class.forName("unnamed." + entry[1]).newInstance();
            // The MIDlet is put in front before startApp, so it is already current when it sets
            // its first screen.
            switchToMIDlet(running[i]);
            running[i].startApp();
        } catch (Exception e) {
            // On any failure the slot is cleared and the list is shown again.
            e.printStackTrace();
            running[i] = null;
            showList();
        }
    }

    private void showOptions() {
        Form form = new Form("Options");
        modeChoice = new ChoiceGroup("Minimize command", Choice.EXCLUSIVE,
                new String[] {"None", "First screen", "All screens"}, null);
        modeChoice.setSelectedIndex(currOptions.minimizeMode, true);
        typesChoice = new ChoiceGroup("Minimizable", Choice.MULTIPLE,
                new String[] {"Form", "List", "TextBox"}, null);
        typesChoice.setSelectedFlags(currOptions.minimizableTypes);
        switchChoice = new ChoiceGroup(null, Choice.MULTIPLE, new String[] {"Switch on setCurrent"}, null);
        switchChoice.setSelectedIndex(0, currOptions.switchOnSetCurrent);
        form.append(modeChoice);
        form.append(typesChoice);
        form.append(switchChoice);
        form.addCommand(cmdOK);
        form.setCommandListener(this);
        display.setCurrent(form);
    }

    // splits a CalraRel-n property on ',' and ' ', leaving out empty parts
    private static String[] split(String value) {
        Vector parts = new Vector();
        int start = 0;
        // The loop runs to i == length so the last part is added. A ", " gives an empty part
        // between the two separators, which i > start skips.
        for (int i = 0; i <= value.length(); i++) {
            if (i == value.length() || value.charAt(i) == ',' || value.charAt(i) == ' ') {
                if (i > start) {
                    parts.addElement(value.substring(start, i));
                }
                start = i + 1;
            }
        }
        String[] result = new String[parts.size()];
        parts.copyInto(result);
        return result;
    }
}
