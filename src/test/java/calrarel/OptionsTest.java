/*
 * Tests how the options form changes which screens get the Minimize command and what setCurrent
 * does in the background. Options are set through the real form by options(). @After restores the
 * defaults, because every test shares the one CalraRel.
 */
package calrarel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import unnamed.MegaSenderMIDlet;

public class OptionsTest {

    @Before
    public void start() throws Exception {
        Device.start();
    }

    @After
    public void reset() {
        // Defaults: mode 2, all three types minimizable, switch off.
        CalraRel.currOptions = new Options();
    }

    // sets the options on CalraRel's options form from its list, as a user would
    private static void options(int mode, boolean form, boolean list, boolean textBox, boolean switchOn)
            throws Exception {
        // The Options command is on CalraRel's list, so the list must be in front here.
        Device.choose("Options", Device.current());
        Form options = (Form) Device.current();
        ((ChoiceGroup) options.get(0)).setSelectedIndex(mode, true);
        ((ChoiceGroup) options.get(1)).setSelectedFlags(new boolean[] {form, list, textBox});
        ((ChoiceGroup) options.get(2)).setSelectedIndex(0, switchOn);
        Device.choose("OK", options);
    }

    // minimizes the MIDlet in front, sets the options and brings the MIDlet back
    private static void optionsWhileRunning(FakeDisplay display, int mode, boolean form, boolean list,
            boolean textBox) throws Exception {
        // Minimizing first brings the list back, and select(0) returns to Browser, which is at
        // index 0.
        display.setCurrent(null);
        options(mode, form, list, textBox, false);
        Device.select(0);
    }

    @Test
    public void minimizeCommandFollowsOptions() throws Exception {
        // Mode 0 gives no Minimize, even on the first box.
        options(0, true, true, true, false);
        FakeMIDlet midlet = Device.start(0);
        FakeDisplay display = FakeDisplay.getDisplay(midlet);
        Displayable box = Device.current();
        assertFalse(Device.hasMinimize(box));

        // With mode 1, only the first eligible screen gets Minimize, so a later form does not.
        // Once TextBox is excluded, the form is expected to get it.
        optionsWhileRunning(display, 1, true, true, true);
        assertTrue(Device.hasMinimize(box));
        Form form = new Form("form");
        display.setCurrent(form);
        assertFalse(Device.hasMinimize(form));
        optionsWhileRunning(display, 1, true, true, false);
        assertTrue(Device.hasMinimize(form));

        // Mode 2 with List excluded: the form and box keep Minimize, and the new list has none.
        optionsWhileRunning(display, 2, true, false, true);
        assertTrue(Device.hasMinimize(form));
        List list = new List("list", List.IMPLICIT);
        display.setCurrent(list);
        assertFalse(Device.hasMinimize(list));
        display.setCurrent(box);
        assertTrue(Device.hasMinimize(box));
        display.setCurrent(form);
        // Excluding Form removes Minimize from the form already shown.
        optionsWhileRunning(display, 2, false, true, true);
        assertFalse(Device.hasMinimize(form));

        optionsWhileRunning(display, 1, true, true, true);
        midlet.notifyDestroyed();
        // A new instance is expected to count its first screen again, so its box gets Minimize
        // under mode 1.
        midlet = Device.start(0);
        assertTrue(Device.hasMinimize(Device.current()));
        midlet.notifyDestroyed();
    }

    @Test
    public void switchOnSetCurrentBringsMidletToFront() throws Exception {
        options(2, true, true, true, true);
        FakeMIDlet midlet = Device.start(1);
        FakeDisplay display = FakeDisplay.getDisplay(midlet);
        display.setCurrent(null);
        // flashBacklight returns false while the MIDlet is in the background.
        assertFalse(display.flashBacklight(100));
        Form shown = new Form("shown");
        // With the switch on, setCurrent brings MegaSender to the front and shows the screen.
        display.setCurrent(shown);
        assertSame(MegaSenderMIDlet.class, CalraRel.calraRel.currentMIDlet());
        assertSame(shown, Device.current());

        display.setCurrent(null);
        options(2, true, true, true, false);
        Form queued = new Form("queued");
        // With the switch off, the screen is only recorded. The list stays shown, currentMIDlet is
        // null, and getCurrent reports queued.
        display.setCurrent(queued);
        assertNull(CalraRel.calraRel.currentMIDlet());
        assertTrue(Device.current() instanceof List);
        assertSame(queued, display.getCurrent());
        midlet.notifyDestroyed();
    }
}
