/*
 * Presses Exit once and expects destroyApp to null the game field and MicroEmulator to stop
 * reporting this MIDlet as current.
 */
package SybeNor;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest extends GameHarness {

    @Test
    public void job09ExitDestroysTheMidlet() throws Exception {
        press("exitCom", game);
        assertNull(midlet.game);
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }
}
