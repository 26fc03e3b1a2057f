/*
 * JUnit tests that drive the one running CalraRel through Device as a user would. They cover
 * listing, starting, minimizing and resuming, calls made in the background and clean-up on exit.
 * Device.start in @Before boots the suite only once per JVM, so all tests share one instance. Each
 * test therefore ends with notifyDestroyed, so the next test finds no MIDlet running.
 */
package calrarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.junit.Before;
import org.junit.Test;

import unnamed.Browser;
import unnamed.MegaSenderMIDlet;

public class CalraRelTest {

    @Before
    public void start() throws Exception {
        Device.start();
    }

    @Test
    public void listsHostedMidlets() throws Exception {
        List list = (List) Device.current();
        // The order follows CalraRel-1 and CalraRel-2.
        assertEquals(2, list.size());
        assertEquals("Browser", list.getString(0));
        assertEquals("MegaSender", list.getString(1));
    }

    @Test
    public void startsMidletFromList() throws Exception {
        FakeMIDlet midlet = Device.start(1);
        Displayable form = Device.current();
        assertEquals("MegaSender", form.getTitle());
        assertSame(MegaSenderMIDlet.class, CalraRel.calraRel.currentMIDlet());
        assertTrue(Device.hasMinimize(form));
        midlet.notifyDestroyed();
    }

    @Test
    public void minimizesAndResumes() throws Exception {
        FakeMIDlet midlet = Device.start(0);
        Displayable box = Device.current();
        // Browser answers Minimize with setCurrent(null), which brings back the list and clears
        // currentMIDlet.
        Device.choose("Minimize", box);
        assertTrue(Device.current() instanceof List);
        assertNull(CalraRel.calraRel.currentMIDlet());
        // Selecting a running entry returns the same instance and restores the screen it left.
        assertSame(midlet, Device.start(0));
        assertSame(box, Device.current());
        assertSame(Browser.class, CalraRel.calraRel.currentMIDlet());
        midlet.notifyDestroyed();
    }

    @Test
    public void queuesBackgroundCallsAndReplaysThem() throws Exception {
        FakeMIDlet midlet = Device.start(0);
        FakeDisplay display = FakeDisplay.getDisplay(midlet);
        Form first = new Form("first");
        Form next = new Form("next");
        Form third = new Form("third");
        StringItem item = new StringItem(null, "item");
        third.append(item);
        Alert alert = new Alert("alert");
        alert.setTimeout(Alert.FOREVER);

        // While Browser is in the background, getCurrent reports the last screen asked for, even
        // though the device keeps showing the list.
        display.setCurrent(null);
        display.setCurrent(first);
        assertSame(first, display.getCurrent());
        display.setCurrent(alert, next);
        display.setCurrent(null);
        assertSame(alert, display.getCurrent());
        assertTrue(Device.current() instanceof List);
        Device.select(0);
        // After the entry is selected, the fake display reports next and not the alert.
        assertSame(next, display.getCurrent());

        display.setCurrent(null);
        display.setCurrent(third);
        // setCurrentItem in the background leaves getCurrent null. Selecting the entry still shows
        // third.
        display.setCurrentItem(item);
        assertNull(display.getCurrent());
        assertTrue(Device.current() instanceof List);
        Device.select(0);
        assertSame(third, Device.current());
        assertSame(third, display.getCurrent());
        // Once the MIDlet is in front, setCurrent reaches the device directly.
        display.setCurrent(first);
        assertSame(first, Device.current());
        midlet.notifyDestroyed();
    }

    @Test
    public void exitCleansStaticDataAndStartsFresh() throws Exception {
        // Send adds "555: hi" to the static sent. Exit then destroys the MIDlet, and the test
        // expects cleaning to set sent to null. A new start reinitialises it to an empty vector in
        // a new instance.
        FakeMIDlet midlet = Device.start(1);
        Form form = (Form) Device.current();
        ((TextField) form.get(0)).setString("555");
        ((TextField) form.get(1)).setString("hi");
        Device.choose("Send", form);
        assertEquals("555: hi", MegaSenderMIDlet.sent.lastElement());
        // Back leaves the Sent list for the form, which carries Exit.
        Device.choose("Back", Device.current());
        Device.choose("Exit", Device.current());
        assertTrue(Device.current() instanceof List);
        assertNull(MegaSenderMIDlet.sent);

        FakeMIDlet again = Device.start(1);
        assertNotSame(midlet, again);
        assertEquals(0, MegaSenderMIDlet.sent.size());
        again.notifyDestroyed();
    }
}
