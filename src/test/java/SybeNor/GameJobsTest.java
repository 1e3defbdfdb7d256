package SybeNor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.Callable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import unnamed.BrickBreakerCanvas;
import unnamed.FrameTimer;
import unnamed.Sample;
import unnamed.Sprite;
import unnamed.TickThread;
import unnamed.Wanderer;

/**
 * One test a job, in the order a player meets them, through the MIDlet and its canvas as the
 * emulator runs them. Exit is in ExitTest, since it ends the MIDlet.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameJobsTest extends GameHarness {

    /**
     * Labels go into an unordered set, so comparing with labels() ignores the order in which
     * commands were added.
     */
    static HashSet<String> menu(String... labels) {
        return new HashSet<String>(Arrays.asList(labels));
    }

    /** Puts ball 0 below the paddle line, away from the paddle, falling. */
    static Wanderer loseBall() throws Exception {
        set(game, "paddleX", 0);
        // The paddle at x 0 and the ball near the right edge keep the two apart, so the next
        // update cannot catch the ball.
        Wanderer ball = balls()[0];
        ball.parked = false;
        ball.x = BrickBreakerCanvas.canvasWidth - 20;
        // The ball's top starts at paddleY + paddleHeight, at the paddle's bottom edge, and the
        // fine coordinates are the whole ones shifted left 8 bits, 256 units a pixel.
        ball.y = num("paddleY") + num("paddleHeight");
        ball.xFine = ball.x << 8;
        ball.yFine = ball.y << 8;
        // yDir 0 is downward, since ballAt gives 1 to a ball moving up from below a brick.
        ball.yDir = 0;
        return ball;
    }

    @Test
    public void job01StartShowsLevelOneIntroWithExitAndGo() throws Exception {
        // These are the conditions startMidlet waited for; the menu being exactly Exit and Go also
        // shows the single-space blank command has been removed.
        assertTrue(game.loaded);
        assertNotNull(get(game, "ballImage"));
        assertNotNull(get(game, "helpImage"));
        assertTrue(game.levelIntro);
        assertEquals(1, game.level);
        assertEquals(menu("Exit", "Go"), labels());
    }

    /** Waits up to 3 s for the worker threads to make the condition true. */
    static boolean soon(Callable<Boolean> condition) throws Exception {
        // Polls up to 300 times at 10 ms, then calls the condition once more, so the result
        // reflects the latest state even when the loop runs out.
        for (int i = 0; i < 300 && !condition.call(); i++) {
            Thread.sleep(10);
        }
        return condition.call();
    }

    @Test
    public void job02GoStartsPlayRunByTheWorkerThreads() throws Exception {
        // Go from the level intro clears levelIntro and paused and replaces Go with Pause, while
        // Exit stays.
        press("goCom", game);
        assertFalse(game.levelIntro);
        assertFalse(game.paused);
        assertEquals(menu("Exit", "Pause"), labels());

        final int start = num("paddleX");
        // No test code calls updatePaddle here, so the paddle moving right proves the worker
        // threads act on the held key.
        game.keyPressed(Canvas.KEY_NUM6);
        assertTrue(soon(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return num("paddleX") > start;
            }
        }));
        game.keyReleased(Canvas.KEY_NUM6);
        final Wanderer ball = balls()[0];
        final int y = ball.y;
        // Key 5 releases the parked ball, so its y changes once the threads step it.
        game.keyPressed(Canvas.KEY_NUM5);
        assertTrue(soon(new Callable<Boolean>() {
            public Boolean call() {
                return ball.y != y;
            }
        }));
        game.keyReleased(Canvas.KEY_NUM5);

        // A resume reuses loop and ticker because neither is null, so a count of exactly 2 checks
        // that begin() did not start a second thread.
        midlet.pauseApp();
        midlet.startApp();
        int workers = 0;
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof TickThread || t instanceof FrameTimer) {
                workers++;
            }
        }
        assertEquals(2, workers);
    }

    @Test
    public void job03HeldKeysMoveThePaddleWithinBoundsAndFireReleasesTheBall() throws Exception {
        playLevel(1);
        int paddleWidth = num("paddleWidth");
        int ballWidth = num("ballWidth");
        int start = num("paddleX");
        Wanderer ball = balls()[0];
        int ballStart = ball.x;

        // With the threads held, each updatePaddle call while 6 is held moves the paddle and the
        // parked ball together by 1 pixel, so 5 calls give +5.
        game.keyPressed(Canvas.KEY_NUM6);
        for (int i = 0; i < 5; i++) {
            game.updatePaddle();
        }
        assertEquals(start + 5, num("paddleX"));
        assertEquals(ballStart + 5, ball.x);
        // 500 calls are far more than the paddle's travel, so it ends pinned at the right bound;
        // the left bound mirrors it, and both let the paddle run partly off screen.
        for (int i = 0; i < 500; i++) {
            game.updatePaddle();
        }
        game.keyReleased(Canvas.KEY_NUM6);
        assertEquals(BrickBreakerCanvas.clipWidth - paddleWidth / 2 - ballWidth, num("paddleX"));

        game.keyPressed(Canvas.KEY_NUM4);
        for (int i = 0; i < 500; i++) {
            game.updatePaddle();
        }
        game.keyReleased(Canvas.KEY_NUM4);
        assertEquals(0 - paddleWidth / 2 + ballWidth, num("paddleX"));
        assertTrue(ball.parked);

        // Fire is read by updatePaddle, and one update afterwards must carry the freed ball
        // upward, to a smaller y.
        game.keyPressed(Canvas.KEY_NUM5);
        game.updatePaddle();
        game.keyReleased(Canvas.KEY_NUM5);
        assertFalse(ball.parked);
        int y = ball.y;
        game.update();
        assertTrue(ball.y < y);
    }

    @Test
    public void job04BallBreaksBrickScoresAndBouncesAndALostBallCostsALife() throws Exception {
        // ballAt places the ball just below the last brick, moving up, so one update breaks it:
        // both counts drop by 1, score rises by 2 and yDir flips to 0.
        playLevel(1);
        int count = num("brickCount");
        Sprite brick = bricks()[count - 1];
        Wanderer ball = ballAt(brick, true, false);
        int score = num("score");
        game.update();
        assertEquals(count - 1, num("brickCount"));
        assertEquals(count - 1, num("bricksLeft"));
        assertEquals(score + 2, num("score"));
        assertEquals(0, ball.yDir);

        // Losing one of the 3 lives that resetGame gives leaves 2 lives and one new ball parked
        // with its top at paddleY - ballHeight.
        loseBall();
        game.update();
        assertEquals(2, num("ballsLeft"));
        assertEquals(1, num("ballCount"));
        Wanderer next = balls()[0];
        assertTrue(next.parked);
        assertEquals(num("paddleY") - num("ballHeight"), next.y);
    }

    @Test
    public void job05PauseShowsHelpAndGoResumes() throws Exception {
        playLevel(1);
        Wanderer ball = balls()[0];
        // The ball is freed, so update would move it if pausing did not stop it.
        ball.parked = false;
        press("pauseCom", game);
        assertTrue(game.paused);
        assertTrue(labels().contains("Go"));
        assertFalse(labels().contains("Pause"));
        int y = ball.y;
        game.update();
        assertEquals(y, ball.y);

        // Paints one frame offscreen and compares the pixel at (canvasWidth/2, canvasWidth/2) with
        // the same pixel of helpImage, with alpha masked off.
        int size = BrickBreakerCanvas.canvasWidth;
        Image screen = Image.createImage(size, BrickBreakerCanvas.canvasHeight);
        game.paint(screen.getGraphics());
        int[] shown = new int[1];
        int[] help = new int[1];
        screen.getRGB(shown, 0, 1, size / 2, size / 2, 1, 1);
        ((Image) get(game, "helpImage")).getRGB(help, 0, 1, size / 2, size / 2, 1, 1);
        assertEquals(help[0] & 0xFFFFFF, shown[0] & 0xFFFFFF);

        // After Go, the next update must move the ball up from the y it kept while paused.
        press("goCom", game);
        assertFalse(game.paused);
        assertEquals(menu("Exit", "Pause"), labels());
        game.update();
        assertTrue(ball.y < y);
    }

    @Test
    public void job06LastBallLostEndsGameAndGoStartsANewOne() throws Exception {
        // With only one life left, losing the ball must end the game and leave just Go and
        // Continue, the menu that showGoMenu sets.
        playLevel(2);
        set(game, "ballsLeft", 1);
        loseBall();
        game.update();
        game.update();
        assertTrue(game.gameOver);
        assertEquals(menu("Go", "Continue"), labels());

        // Go after game over runs resetGame, which gives level 1, 3 lives and the play menu.
        press("goCom", game);
        assertFalse(game.gameOver);
        assertFalse(game.levelIntro);
        assertEquals(1, game.level);
        assertEquals(3, num("ballsLeft"));
        assertEquals(menu("Exit", "Pause"), labels());
    }

    /** Game over at level 3, then Continue with this entry and DONE. */
    static void continueWith(String entry) throws Exception {
        // playLevel(3) makes game.level 3, so the form accepts 1 to 4; stateChanged then sets the
        // game-over menu, as the canvas does.
        playLevel(3);
        game.gameOver = true;
        midlet.stateChanged();
        press("continueCom", game);
        // Continue made the level form current, so DONE is sent with that form as its source.
        Displayable form = Display.getDisplay(midlet).getCurrent();
        ((TextField) get(midlet, "levelField")).setString(entry);
        press("okCom", form);
        // Holds the threads again after the game screen is back, before the caller reads game
        // state.
        hold();
    }

    @Test
    public void job07ContinueAcceptsOnlyALevelReached() throws Exception {
        // Each bad entry keeps level 3 and game over: empty and 2x become 20000 in okCom, 0 is
        // below 1, and 5 is above level + 1 = 4.
        for (String bad : new String[] {"", "2x", "0", "5"}) {
            continueWith(bad);
            assertTrue(bad, game.gameOver);
            assertEquals(bad, 3, game.level);
            assertEquals(menu("Go", "Continue"), labels());
        }
        // 4 is the highest entry accepted; resetGame then loadLevel(3) gives level 4, in play,
        // with Exit and Pause.
        continueWith("4");
        assertFalse(game.gameOver);
        assertFalse(game.levelIntro);
        assertEquals(4, game.level);
        assertEquals(menu("Exit", "Pause"), labels());
    }

    @Test
    public void job08ClearingTheLastBrickLoadsTheNextLevelAndLevel25IsTheWin() throws Exception {
        // With a single type-0 brick left, breaking it clears level 1, so level becomes 2 with its
        // intro and Go on the menu.
        playLevel(1);
        onlyBricks(0);
        ballAt(bricks()[0], true, false);
        game.update();
        assertEquals(2, game.level);
        assertTrue(game.levelIntro);
        assertFalse(game.gameOver);
        assertTrue(labels().contains("Go"));

        // Clearing level 25 makes level 26 and sets game over, which matches okCom accepting only
        // levels below 26.
        playLevel(25);
        onlyBricks(0);
        ballAt(bricks()[0], true, false);
        game.update();
        assertEquals(26, game.level);
        assertTrue(game.gameOver);
        assertEquals(menu("Go", "Continue"), labels());
    }

    /** Hidden 5 s: a toggle due 1 s ago and a return due 1 s ago both move 5 s later. */
    static void assertTimersShifted(Runnable interruption) throws Exception {
        // Type 11 toggles every 7 s and a type-14 block returns after 24 s, so birth 8000 ms ago
        // and stamp 25000 ms ago are each 1 s overdue. After a 5 s shift each falls 4 s ahead, so
        // the update changes nothing.
        playLevel(1);
        onlyBricks(11);
        long now = System.currentTimeMillis();
        Sprite brick = bricks()[0];
        brick.birth = now - 8000;
        ((Sample[]) get(game, "timedBlocks"))[0] = new Sample(brick.x, brick.y + 20, 14, now - 25000);
        set(game, "timedBlockCount", 1);
        // playLevel has already held the threads; moving hideTime 5000 ms back makes the next
        // update see 5 s of hidden time without waiting.
        interruption.run();
        game.hideTime -= 5000;
        game.update();
        assertEquals(0, brick.life);
        assertEquals(1, num("brickCount"));
        assertEquals(1, num("timedBlockCount"));
    }

    @Test
    public void job10PauseAppOrHidingShiftsTheBrickTimersByTheHiddenTime() throws Exception {
        // Covers both ways of hiding: pauseApp, and the canvas's hideNotify and showNotify pair,
        // after which hidden is set again so the threads stay off while update is called directly.
        assertTimersShifted(new Runnable() {
            public void run() {
                midlet.pauseApp();
            }
        });
        assertTimersShifted(new Runnable() {
            public void run() {
                game.hideNotify();
                game.showNotify();
                game.hidden = true;
            }
        });
    }
}
