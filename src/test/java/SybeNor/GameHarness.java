package SybeNor;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import org.junit.BeforeClass;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import unnamed.BrickBreakerCanvas;
import unnamed.Sprite;
import unnamed.Wanderer;

/**
 * Starts the MIDlet once per JVM in MicroEmulator's headless host and reaches into the running
 * game. Surefire gives every test class its own JVM.
 */
public abstract class GameHarness {

    static SybeNorMidlet midlet;
    static BrickBreakerCanvas game;

    @BeforeClass
    public static void startMidlet() throws Exception {
        if (midlet != null) {
            return;
        }
        System.setProperty("java.awt.headless", "true");
        Headless.main(new String[] {"--appclassloader", "system", "--rms", "memory", "SybeNor.SybeNorMidlet"});
        midlet = (SybeNorMidlet) MIDletBridge.getCurrentMIDlet();
        game = midlet.game;
        // Until the first paint turns pacing on, the tick thread repaints back to back, millions
        // of times, and on a busy machine that can keep the emulator's event thread from painting
        // for many seconds. Pacing from the start keeps the start's timing steady.
        game.paced = true;
        for (int i = 0; i < 400 && !(game.loaded && game.levelIntro && labels().contains("Go")); i++) {
            Thread.sleep(50);
        }
    }

    /** Stops both worker threads (as hideNotify does) so the test can step the game itself. */
    static void hold() throws Exception {
        game.hidden = true;
        Thread.sleep(60);
    }

    /** A fresh game at the given level, in play, with the worker threads held. */
    static void playLevel(int level) throws Exception {
        hold();
        game.resetGame();
        game.loadLevel(level - 1);
        game.levelIntro = false;
        game.paused = false;
        game.levelReady = false;
    }

    static Set<String> labels() throws Exception {
        Set<String> set = new HashSet<String>();
        for (Object c : commands()) {
            set.add(((Command) c).getLabel());
        }
        return set;
    }

    static Vector<?> commands() throws Exception {
        Method m = Displayable.class.getDeclaredMethod("getCommands");
        m.setAccessible(true);
        return (Vector<?>) m.invoke(game);
    }

    /** Sends the midlet's command with this field name, as the emulator would. */
    static void press(String commandField, Displayable on) throws Exception {
        midlet.commandAction((Command) get(midlet, commandField), on);
    }

    static Object get(Object target, String name) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    static void set(Object target, String name, Object value) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }

    static int num(String canvasField) throws Exception {
        return ((Number) get(game, canvasField)).intValue();
    }

    /** Calls a private canvas method that takes ints. */
    static Object call(String name, int... args) throws Exception {
        Class<?>[] types = new Class<?>[args.length];
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            types[i] = int.class;
            values[i] = args[i];
        }
        Method m = BrickBreakerCanvas.class.getDeclaredMethod(name, types);
        m.setAccessible(true);
        return m.invoke(game, values);
    }

    static Sprite[] bricks() throws Exception {
        return (Sprite[]) get(game, "bricks");
    }

    static Wanderer[] balls() throws Exception {
        return (Wanderer[]) get(game, "balls");
    }

    /** Lays out only these bricks, type by type, in row 3 from column 1 on; all must be cleared. */
    static void onlyBricks(int... types) throws Exception {
        for (int i = 0; i < types.length; i++) {
            call("placeBrick", i, types[i], i + 1, 3);
        }
        set(game, "brickCount", types.length);
        set(game, "bricksLeft", types.length);
    }

    /**
     * Makes ball 0 the only ball: free, moving diagonally one pixel a step, just inside the touch margin
     * below the brick (upward) or above it (downward), at the brick's left edge.
     */
    static Wanderer ballAt(Sprite brick, boolean fromBelow, boolean burning) throws Exception {
        Wanderer ball = balls()[0];
        ball.parked = false;
        ball.steps = ball.target;
        ball.xDir = 0;
        ball.yDir = fromBelow ? 1 : 0;
        ball.x = brick.x;
        ball.y = fromBelow ? brick.y + brick.height + 1 : brick.y - ball.height - 1;
        ball.xFine = ball.x << 8;
        ball.yFine = ball.y << 8;
        ball.burn = burning ? 1 : 0;
        ball.cooldown = 0;
        set(game, "ballCount", 1);
        return ball;
    }
}
