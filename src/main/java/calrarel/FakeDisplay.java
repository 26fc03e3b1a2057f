/*
 * Stands between MIDlets and the one real LCDUI Display so that several MIDlets can share it: each
 * MIDlet class gets one FakeDisplay, and screen changes go to the real display only while CalraRel
 * reports that MIDlet as current. Calls made while the MIDlet is not current are queued as
 * PendingCall objects and replayed in order by flushPending. currentDisplayable and minimizeTarget
 * track what was last shown and which screen carries the Minimize command. The static realDisplay
 * must be set through setRealDisplay before any call that forwards to it.
 */
package calrarel;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;

public class FakeDisplay {

    /**
     * Keyed by MIDlet class, not instance, so a second instance of the same class gets the display
     * bound to the first instance's midlet.
     */
    private static Hashtable displays = new Hashtable();
    private static Display realDisplay;

    public static final Command cmdMINIMIZE = new Command("Minimize", Command.SCREEN, 1000);

// fields

    // set while the pending calls are being replayed
    private boolean flushing = false;
    // a queue that holds the pending display calls
    private Vector pendingCalls = new Vector();

    /**
     * Its class is compared with CalraRel's current MIDlet to decide whether calls reach the real
     * display.
     */
    private FakeMIDlet midlet;
    // the displayable that was last forwarded to the
    // real display
    private Displayable currentDisplayable;
    /**
     * The single screen that keeps the Minimize command in minimize mode 1; null means none is
     * chosen yet.
     */
    private Displayable minimizeTarget;

    public FakeDisplay(FakeMIDlet dlet) {
        midlet = dlet;
    }

    public static FakeDisplay getDisplay(FakeMIDlet dlet) {
        if (!displays.containsKey(dlet.getClass())) {
            displays.put(dlet.getClass(), new FakeDisplay(dlet));
        }
        return (FakeDisplay) displays.get(dlet.getClass());
    }

    /**
     * With changeMidletNotMinimize true, a call from a background MIDlet may first switch to it
     * when switchOnSetCurrent is on, so the second check can then succeed; with false it only
     * tests. While replaying it always answers false, so nested calls are queued instead of shown.
     */
    private boolean isCurrent(boolean changeMidletNotMinimize) {

        if (flushing) {
            return false;
        }

        if (CalraRel.calraRel.currentMIDlet() != midlet.getClass() && changeMidletNotMinimize) {
            if (CalraRel.currOptions.switchOnSetCurrent) {
            	CalraRel.calraRel.switchToMIDlet(midlet);
            }
        }

        if (CalraRel.calraRel.currentMIDlet() == midlet.getClass()) {
            return true;
        }

        return false;
    }

    // adds or removes the minimize command depending on the options for Form, List and TextBox
    private void updateMinimizeCommand(Displayable displayable) {
        // Drops the remembered target once its type is no longer minimizable, so another screen
        // can take the command.
        if (!CalraRel.currOptions.minimizableTypes[0] && minimizeTarget instanceof Form ||
                !CalraRel.currOptions.minimizableTypes[1] && minimizeTarget instanceof List ||
                !CalraRel.currOptions.minimizableTypes[2] && minimizeTarget instanceof TextBox) {
            minimizeTarget = null;
        }

        // Mode 0 never adds the command, mode 2 adds it to every Form, List or TextBox allowed by
        // minimizableTypes, and mode 1 adds it only to the first such screen shown and to that
        // same screen later; for example, with mode 1 a Form shown first becomes the target and a
        // List shown afterwards has the command removed.
        if (displayable != null && CalraRel.currOptions.minimizeMode != 0 &&
                (displayable == minimizeTarget || minimizeTarget == null || CalraRel.currOptions.minimizeMode == 2) &&
                (((displayable instanceof Form) && CalraRel.currOptions.minimizableTypes[0]) ||
                        ((displayable instanceof List) && CalraRel.currOptions.minimizableTypes[1]) ||
                        ((displayable instanceof TextBox) && CalraRel.currOptions.minimizableTypes[2]))) {

            if (CalraRel.currOptions.minimizeMode == 1)
                minimizeTarget = displayable;
            displayable.addCommand(cmdMINIMIZE);
        } else {
            displayable.removeCommand(cmdMINIMIZE);
        }
    }

    /**
     * The remembered current screen is the one that follows the alert, not the alert itself.
     */
    private void showAlert(Alert alert, Displayable next) {
        currentDisplayable = next;
        updateMinimizeCommand(currentDisplayable);
        realDisplay.setCurrent(alert, next);
    }

    private void showDisplayable(Displayable displayable) {
        currentDisplayable = displayable;
        updateMinimizeCommand(currentDisplayable);
        realDisplay.setCurrent(displayable);
    }

    /**
     * The current screen is read back from the real display after a 200 ms pause, because an item
     * call does not name its Displayable.
     */
    private void showItem(Item item) {
        realDisplay.setCurrentItem(item);
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
        }
        currentDisplayable = realDisplay.getCurrent();
        updateMinimizeCommand(currentDisplayable);
    }

// external methods

    public void setCurrent(Alert alert, Displayable next) {
        if (isCurrent(true)) {
            showAlert(alert, next);
        } else {
            pendingCalls.addElement(new PendingCall(alert, next));
        }
    }

    /**
     * Null while current brings up CalraRel's list; null while in the background is dropped, not
     * queued.
     */
    public void setCurrent(Displayable displayable) {
        if (isCurrent(true)) {
            if (displayable != null) {
                showDisplayable(displayable);
            } else {
                CalraRel.calraRel.showList();
            }
        } else {
            if (displayable != null) {
                pendingCalls.addElement(new PendingCall(displayable));
            }
        }
    }

    public void setCurrentItem(Item item) {
        if (isCurrent(true)) {
            showItem(item);
        } else {
            pendingCalls.addElement(new PendingCall(item));
        }
    }

    /**
     * Answers as if queued calls had already run: the last queued alert wins, then its
     * displayable; a queued item call yields null.
     */
    public Displayable getCurrent() {
        if (pendingCalls.size() > 0) {
            PendingCall last = (PendingCall) pendingCalls.elementAt(pendingCalls.size() - 1);
            if (last.alert != null) {
                return last.alert;
            } else if (last.displayable != null) {
                return last.displayable;
            } else {
                return null;
            }
        }

        return currentDisplayable;
    }

    /**
     * Because size() is read on every pass, a call queued during a replay is also replayed before
     * the queue is cleared. With nothing queued, the last screen is shown again, which restores
     * the MIDlet's screen after switching back.
     */
    public void flushPending() {

        if (pendingCalls.size() > 0) {
            flushing = true;
            for (int i = 0; i < pendingCalls.size(); i++) {
                ((PendingCall) pendingCalls.elementAt(i)).replay();
            }
            flushing = false;
            pendingCalls.removeAllElements();
        } else if (currentDisplayable != null) {
            showDisplayable(currentDisplayable);
        }

    }


// delegates

    public void callSerially(Runnable r) {
        realDisplay.callSerially(r);
    }

    /**
     * Identity only; hashCode below returns the real display's hash for every instance, which
     * still agrees with this equals.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            return false;
        }
    }

    public boolean flashBacklight(int duration) {
        // Uses isCurrent(false) so a backlight request never switches MIDlets; vibrate below does
        // no such check.
        if (isCurrent(false)) {
            return realDisplay.flashBacklight(duration);
        } else {
            return false;
        }
    }

    public int getBestImageHeight(int imageType) {
        return realDisplay.getBestImageHeight(imageType);
    }

    public int getBestImageWidth(int imageType) {
        return realDisplay.getBestImageWidth(imageType);
    }

    public int getBorderStyle(boolean highlighted) {
        return realDisplay.getBorderStyle(highlighted);
    }

    public int getColor(int colorSpecifier) {
        return realDisplay.getColor(colorSpecifier);
    }

    public int hashCode() {
        return realDisplay.hashCode();
    }

    public boolean isColor() {
        return realDisplay.isColor();
    }

    public int numAlphaLevels() {
        return realDisplay.numAlphaLevels();
    }

    public int numColors() {
        return realDisplay.numColors();
    }

    public String toString() {
        return realDisplay.toString();
    }

    public boolean vibrate(int duration) {
        return realDisplay.vibrate(duration);
    }

    public static void setRealDisplay(Display disp) {
        realDisplay = disp;
    }

    public FakeMIDlet getMidlet() {
        return midlet;
    }

    /**
     * Keeps the map entry but forgets queued calls and shown screens, so the next getDisplay for
     * that class returns the same, emptied object.
     */
    public static void clearDisplay(FakeMIDlet dlet) {
        if (displays.containsKey(dlet.getClass())) {
            FakeDisplay display = (FakeDisplay) displays.get(dlet.getClass());
            display.pendingCalls.removeAllElements();
            display.currentDisplayable = null;
            display.minimizeTarget = null;
        }
    }

    /**
     * These static entry points let PendingCall reach the private show methods of the display that
     * queued it.
     */
    public static void replayDisplayable(FakeDisplay display, Displayable displayable) {
        display.showDisplayable(displayable);
    }

    public static void replayAlert(FakeDisplay display, Alert alert, Displayable next) {
        display.showAlert(alert, next);
    }

    public static void replayItem(FakeDisplay display, Item item) {
        display.showItem(item);
    }

// inner class

    private class PendingCall {
        public FakeDisplay owner;

        /**
         * 0 is a plain Displayable, 1 an Alert with its next screen held in displayable, 2 an
         * Item; replay switches on this value.
         */
        public int kind;
        public Displayable displayable;
        public Alert alert;
        public Item item;

        PendingCall(Alert alert, Displayable next) {
            owner = FakeDisplay.this;

            kind = 1;
            this.alert = alert;
            this.displayable = next;
        }

        PendingCall(Displayable displayable) {
            owner = FakeDisplay.this;

            kind = 0;
            this.displayable = displayable;
        }

        PendingCall(Item item) {
            owner = FakeDisplay.this;

            kind = 2;
            this.item = item;
        }

        public void replay() {
            switch (kind) {
                case 0:
                    replayDisplayable(owner, displayable);
                    break;
                case 1:
                    replayAlert(owner, alert, displayable);
                    break;
                case 2:
                    replayItem(owner, item);
                    break;
            }
        }
    }


}
