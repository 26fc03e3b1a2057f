package calrarel;

/**
 * The settings that FakeDisplay reads, set on CalraRel's options screen. Nothing is stored between
 * runs.
 */
public class Options {
    /**
     * When true, setCurrent from a background MIDlet brings that MIDlet to the front.
     */
    public boolean switchOnSetCurrent = false;
    // 0: no Minimize command, 1: only the first eligible screen, 2: every eligible screen
    public int minimizeMode = 2;
    // Form, List, TextBox
    public boolean[] minimizableTypes = {true, true, true};
}
