package calrarel;

import javax.microedition.midlet.MIDletStateChangeException;

/**
 * Extended by the hosted MIDlets in place of MIDlet, so that CalraRel runs them inside its own
 * suite.
 */
public abstract class FakeMIDlet {

    protected abstract void startApp() throws MIDletStateChangeException;

    protected abstract void destroyApp(boolean unconditional) throws MIDletStateChangeException;

    /**
     * Gives control back to CalraRel, which frees the slot, cleans the owned classes and shows the
     * list.
     */
    public final void notifyDestroyed() {
        CalraRel.calraRel.midletDestroyed(this);
    }
}
