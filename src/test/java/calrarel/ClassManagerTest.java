/*
 * Checks that ClassManager.reinitClass and cleanClass leave Browser.pages alone for the lowercase
 * name "browser", and that both throw NullPointerException for null.
 */
package calrarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import unnamed.Browser;

public class ClassManagerTest {

    @Test
    public void unknownNameChangesNothingAndNullThrows() {
        Browser.pages = 3;
        ClassManager.reinitClass("browser");
        ClassManager.cleanClass("browser");
        assertEquals(3, Browser.pages);
        // Reset so the shared static does not carry into other tests.
        Browser.pages = 0;
        try {
            ClassManager.reinitClass(null);
            fail();
        } catch (NullPointerException e) {
        }
        try {
            ClassManager.cleanClass(null);
            fail();
        } catch (NullPointerException e) {
        }
    }
}
