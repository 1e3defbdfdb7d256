/*
 * Checks single rules of the canvas by calling its private methods and update directly, with the
 * worker threads held. Before each test, playLevel(1) resets the game and the score is set to 0,
 * so every asserted score is a total from that point. Most tests lay out their own bricks with
 * onlyBricks and place ball 0 with ballAt or dropOnPaddle. hit runs the brick collision for ball 0
 * alone. update runs a whole step, which the tests use to reach brick timers, drops, bullets and
 * extra lives.
 */
package SybeNor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

import unnamed.BrickBreakerCanvas;
import unnamed.Cell;
import unnamed.PowerUp;
import unnamed.Sprite;
import unnamed.Wanderer;

/**
 * The rules the jobs rest on: brick types, power-ups, extra lives, paddle bounces, image scaling
 * and the ball's fixed-point steps. Each test starts from level 1 in play with its ball parked.
 */
public class GameRulesTest extends GameHarness {

    @Before
    public void level1() throws Exception {
        playLevel(1);
        set(game, "score", 0);
    }

    static void hit() throws Exception {
        // Index 0 selects ball 0, the only ball that ballAt leaves in play.
        call("checkBallBrickCollision", 0);
    }

    /**
     * Keeps ball 0 on the paddle, so update moves only the parts under test.
     */
    static void park(Wanderer ball) {
        ball.parked = true;
    }

    @Test
    public void everyLayoutCountsExactlyTheBricksThatMustGo() throws Exception {
        for (int level = 1; level <= 25; level++) {
            game.loadLevel(level - 1);
            int mustGo = 0;
            for (int i = 0; i < num("brickCount"); i++) {
                int type = bricks()[i].type;
                // Types 4, 10 and 16 are left out here, as in the burning-ball test below, where
                // breaking them leaves bricksLeft unchanged.
                if (type != 4 && type != 10 && type != 16) {
                    mustGo++;
                }
            }
            assertEquals("level " + level, mustGo, num("bricksLeft"));
        }
    }

    @Test
    public void typeEightTakesTwoHits() throws Exception {
        onlyBricks(8);
        Sprite brick = bricks()[0];
        // The ball comes from above, moving down; the first hit leaves the brick with life 1 and
        // still counted, adds 2 points and turns yDir to 1.
        Wanderer ball = ballAt(brick, false, false);
        hit();
        assertEquals(1, num("brickCount"));
        assertEquals(1, brick.life);
        assertEquals(1, num("bricksLeft"));
        assertEquals(2, num("score"));
        assertEquals(1, ball.yDir);

        // A second hit without moving the ball is the same contact and must not count. ballAt then
        // resets the ball, with cooldown 0, so the next hit removes the brick for 2 more points.
        hit();
        assertEquals("the same contact does not count twice", 1, num("brickCount"));
        ballAt(brick, false, false);
        hit();
        assertEquals(0, num("brickCount"));
        assertEquals(0, num("bricksLeft"));
        assertEquals(4, num("score"));
    }

    @Test
    public void typeFiveTakesHitsOnlyFromBelowUnlessTheBallBurns() throws Exception {
        // The first brick, hit from above, keeps life 0 and sends the ball back up; hit from
        // below, it goes to life 1.
        onlyBricks(5, 5);
        Sprite brick = bricks()[0];
        Wanderer ball = ballAt(brick, false, false);
        hit();
        assertEquals(0, brick.life);
        assertEquals(1, ball.yDir);

        ballAt(brick, true, false);
        hit();
        assertEquals(1, brick.life);

        // The second brick, hit from above by a burning ball, also reaches life 1.
        Sprite other = bricks()[1];
        ballAt(other, false, true);
        hit();
        assertEquals(1, other.life);
    }

    @Test
    public void typesFourTenAndSixteenBreakOnlyForABurningBall() throws Exception {
        // onlyBricks runs again for each type, resetting bricksLeft to 1. Without burn the ball
        // bounces to yDir 0 and the brick stays; with burn the brick goes, bricksLeft stays 1, and
        // yDir stays 1.
        for (int type : new int[] {4, 10, 16}) {
            onlyBricks(type);
            Wanderer ball = ballAt(bricks()[0], true, false);
            hit();
            assertEquals("type " + type, 1, num("brickCount"));
            assertEquals(0, ball.yDir);

            ball = ballAt(bricks()[0], true, true);
            hit();
            assertEquals("type " + type, 0, num("brickCount"));
            assertEquals("type " + type + " is not counted", 1, num("bricksLeft"));
            assertEquals("a burning ball goes on", 1, ball.yDir);
        }
    }

    @Test
    public void typeSevenExplodesItsNeighboursInAChain() throws Exception {
        // Bricks 7, 7, 0, 0 sit in columns 1 to 4. Hitting column 1 sets off column 2, which takes
        // column 3, so three bricks go, with 3 explosions and 3 × 2 = 6 points.
        onlyBricks(7, 7, 0, 0);
        Sprite last = bricks()[3];
        ballAt(bricks()[0], true, false);
        hit();
        assertEquals(1, num("brickCount"));
        // The one survivor, the last brick, now sits at index 0, so removal fills gaps from the
        // end of the array.
        assertSame(last, bricks()[0]);
        assertEquals(3, num("explosionCount"));
        assertEquals(6, num("score"));
    }

    @Test
    public void typeThirteenTurnsIntoAnotherType() throws Exception {
        // A type-13 brick survives one hit but becomes type 0, 5, 7, 8 or 11 and stays counted.
        onlyBricks(13);
        ballAt(bricks()[0], true, false);
        hit();
        assertEquals(1, num("brickCount"));
        int type = bricks()[0].type;
        assertTrue("type " + type, type == 0 || type == 5 || type == 7 || type == 8 || type == 11);
        assertEquals(1, num("bricksLeft"));
    }

    @Test
    public void typeFourteenComesBackAfter24Seconds() throws Exception {
        // Breaking the type-14 brick drops both counts to 1, and an update made at once must not
        // bring it back.
        onlyBricks(14, 0);
        Sprite brick = bricks()[0];
        Wanderer ball = ballAt(brick, true, false);
        hit();
        park(ball);
        assertEquals(1, num("brickCount"));
        assertEquals(1, num("bricksLeft"));
        game.update();
        assertEquals(1, num("brickCount"));

        ((unnamed.Sample[]) get(game, "timedBlocks"))[0].stamp -= 24001;
        // The block's stamp is moved 24001 ms back, just past due, so this update restores a
        // type-14 brick at the same spot, counted again, and empties the queue.
        game.update();
        assertEquals(2, num("brickCount"));
        assertEquals(2, num("bricksLeft"));
        Sprite back = bricks()[1];
        assertEquals(14, back.type);
        assertEquals(brick.x, back.x);
        assertEquals(brick.y, back.y);
        assertEquals(0, num("timedBlockCount"));
    }

    @Test
    public void typesElevenAndSixteenToggleEvery7SecondsAndLetTheBallThroughWhileHidden() throws Exception {
        // Birth 6000 ms ago is not yet the 7 s toggle, and 7100 ms is past it, so only the type-16
        // brick changes, to life 1.
        onlyBricks(11, 16, 0);
        park(balls()[0]);
        long now = System.currentTimeMillis();
        bricks()[0].birth = now - 6000;
        bricks()[1].birth = now - 7100;
        game.update();
        assertEquals(0, bricks()[0].life);
        assertEquals(1, bricks()[1].life);

        bricks()[0].birth = now - 7100;
        game.update();
        assertEquals(1, bricks()[0].life);
        // With life 1 on both bricks, even a burning ball from below passes: nothing breaks and
        // yDir stays 1.
        for (int i = 0; i < 2; i++) {
            Wanderer ball = ballAt(bricks()[i], true, true);
            hit();
            assertEquals(3, num("brickCount"));
            assertEquals(1, ball.yDir);
        }

        // A further 7100 ms age toggles the type-16 brick back to life 0.
        bricks()[1].birth = now - 7100;
        game.update();
        assertEquals(0, bricks()[1].life);
    }

    @Test
    public void typeTenSlidesOneBrickWidthEachWay() throws Exception {
        // Each update slides the type-10 brick 1 pixel. With width 10, 11 updates reach start + 11
        // and the 12th turns it back to start + 10.
        onlyBricks(10, 0);
        park(balls()[0]);
        Sprite brick = bricks()[0];
        int start = brick.x;
        int width = brick.width;
        for (int i = 0; i <= width; i++) {
            game.update();
        }
        assertEquals(start + width + 1, brick.x);
        game.update();
        assertEquals(start + width, brick.x);
        // 2 × width + 1 further updates reach start - width - 1, where it turns again.
        for (int i = 0; i < 2 * width + 1; i++) {
            game.update();
        }
        assertEquals(start - width - 1, brick.x);
        game.update();
        assertEquals(start - width, brick.x);
    }

    @Test
    public void ballPowerUpsSplitSpeedUpSlowDownAndBurn() throws Exception {
        // Power-up 0 turns the single ball into 3 and scores 4. The two type-1 and three type-2
        // power-ups that follow bring the score to 40 and leave ball 1 at speed 3 and ball 2 at
        // speed 1.
        call("applyPowerUp", 0);
        assertEquals(3, num("ballCount"));
        assertEquals(4, num("score"));
        call("applyPowerUp", 1);
        call("applyPowerUp", 1);
        assertEquals(3, balls()[1].speed);
        call("applyPowerUp", 2);
        call("applyPowerUp", 2);
        call("applyPowerUp", 2);
        assertEquals(1, balls()[2].speed);
        assertEquals(4 + 3 * 3 * 4, num("score"));
        // Type 7 sets burn on all 3 balls and adds 12 points.
        call("applyPowerUp", 7);
        for (int i = 0; i < 3; i++) {
            assertNotEquals(0, balls()[i].burn);
        }
        assertEquals(40 + 3 * 4, num("score"));
        // Three more splits take the count from 3 to 29 balls.
        for (int i = 0; i < 3; i++) {
            call("applyPowerUp", 0);
        }
        assertEquals(29, num("ballCount"));
    }

    @Test
    public void paddlePowerUpsResizeThePaddleAndArmTheGun() throws Exception {
        // Two type-3 power-ups widen the paddle for 8 points; one type 4 brings it back to normal
        // and two more make it narrower.
        int normal = num("paddleWidth");
        call("applyPowerUp", 3);
        call("applyPowerUp", 3);
        int wide = num("paddleWidth");
        assertTrue(wide > normal);
        assertEquals(8, num("score"));
        call("applyPowerUp", 4);
        assertEquals(normal, num("paddleWidth"));
        call("applyPowerUp", 4);
        call("applyPowerUp", 4);
        assertTrue(num("paddleWidth") < normal);

        // Gun mode (type 9) also restores the normal width.
        call("applyPowerUp", 9);
        assertTrue((Boolean) get(game, "gunMode"));
        assertEquals(normal, num("paddleWidth"));
        set(game, "paddleX", 40);
        // The first call works from paddleX 40. lastFireTime 0 then lets the second call fire two
        // bullets, at 40 + leftGunX and 40 + rightGunX.
        game.updatePaddle();
        set(game, "lastFireTime", 0L);
        game.updatePaddle();
        Cell[] bullets = (Cell[]) get(game, "bullets");
        assertEquals(2, num("bulletCount"));
        assertEquals(40 + num("leftGunX"), bullets[0].col);
        assertEquals(40 + num("rightGunX"), bullets[1].col);

        // A width power-up after the gun turns gun mode off.
        call("applyPowerUp", 3);
        assertFalse((Boolean) get(game, "gunMode"));
    }

    @Test
    public void aBulletBreaksTheFirstBrickAboveIt() throws Exception {
        onlyBricks(0, 0);
        park(balls()[0]);
        // A bullet starting 6 pixels below brick 1 and 1 pixel inside its left edge must break it
        // in one update, be removed, and score 2.
        Sprite brick = bricks()[1];
        ((Cell[]) get(game, "bullets"))[0] = new Cell(brick.x + 1, brick.y + brick.height + 6);
        set(game, "bulletCount", 1);
        game.update();
        assertEquals(1, num("brickCount"));
        assertEquals(0, num("bulletCount"));
        assertEquals(2, num("score"));
    }

    @Test
    public void lifePowerUpsAddALifeMakeThePaddleStickyOrBlowItUp() throws Exception {
        // Type 5 adds a life for 5 points, and type 6 turns sticky on for 4 more.
        call("applyPowerUp", 5);
        assertEquals(4, num("ballsLeft"));
        assertEquals(5, num("score"));
        call("applyPowerUp", 6);
        assertTrue((Boolean) get(game, "stickyMode"));
        assertEquals(9, num("score"));

        // After a split and a widening, type 8 takes a life, leaves one parked ball, sets 4
        // explosions and paddleMode 1, and turns sticky off.
        call("applyPowerUp", 0);
        call("applyPowerUp", 3);
        call("applyPowerUp", 8);
        assertEquals(3, num("ballsLeft"));
        assertEquals(1, num("ballCount"));
        assertEquals(4, num("explosionCount"));
        assertTrue(balls()[0].parked);
        assertEquals(1, num("paddleMode"));
        assertFalse((Boolean) get(game, "stickyMode"));
    }

    @Test
    public void aCaughtDropAppliesAndAMissedOneIsDropped() throws Exception {
        park(balls()[0]);
        PowerUp[] drops = (PowerUp[]) get(game, "drops");
        int paddleX = num("paddleX");
        // A life drop just above paddleY at paddleX is caught, so it is applied and removed.
        drops[0] = new PowerUp(paddleX, num("paddleY") - num("powerUpHeight"), 5);
        set(game, "dropCount", 1);
        game.update();
        assertEquals(0, num("dropCount"));
        assertEquals(4, num("ballsLeft"));

        // A drop at the bottom-right corner with the paddle at 0 is missed and removed, and lives
        // stay at 4.
        drops[0] = new PowerUp(BrickBreakerCanvas.clipWidth - 10, BrickBreakerCanvas.clipHeight, 5);
        set(game, "paddleX", 0);
        set(game, "dropCount", 1);
        game.update();
        assertEquals(0, num("dropCount"));
        assertEquals(4, num("ballsLeft"));
    }

    @Test
    public void anExtraLifeComesPastEachThousandPoints() throws Exception {
        park(balls()[0]);
        set(game, "score", 999);
        game.update();
        assertEquals(3, num("ballsLeft"));
        set(game, "score", 1000);
        // A score of 999 gives no life and 1000 gives one; a second update at 1000 gives none
        // more, and 2000 gives one more, 5 in all.
        game.update();
        game.update();
        assertEquals(4, num("ballsLeft"));
        set(game, "score", 2000);
        game.update();
        assertEquals(5, num("ballsLeft"));
    }

    /** Ball 0 free and falling onto the paddle at this offset from its left end. */
    static Wanderer dropOnPaddle(int offset, int xDir) throws Exception {
        set(game, "paddleX", 60);
        // The ball's bottom starts exactly on paddleY, with yDir 0 falling, and steps set to its
        // target as in ballAt.
        Wanderer ball = balls()[0];
        ball.parked = false;
        ball.steps = ball.target;
        ball.xDir = xDir;
        ball.yDir = 0;
        ball.x = 60 + offset;
        ball.y = num("paddleY") - ball.height;
        ball.xFine = ball.x << 8;
        ball.yFine = ball.y << 8;
        return ball;
    }

    @Test
    public void thePaddleCentreSendsTheBallSteeplyUpAndTheEdgesOutwards() throws Exception {
        // A landing just right of catchLeft sends the ball up with steps 25.
        int catchLeft = num("catchLeft");
        Wanderer ball = dropOnPaddle(catchLeft + 1, 0);
        game.update();
        assertEquals(1, ball.yDir);
        assertEquals(25, ball.steps);
        assertFalse(ball.parked);

        // At offset 1 with xDir 0 the ball leaves upward with xDir 1 and steps between 1 and 11.
        ball = dropOnPaddle(1, 0);
        game.update();
        assertEquals(1, ball.yDir);
        assertEquals(1, ball.xDir);
        assertTrue(ball.steps >= 1 && ball.steps <= 11);

        // Three pixels from the right end with xDir 1 it leaves upward with xDir 0 and steps
        // between 1 and 30.
        ball = dropOnPaddle(num("paddleWidth") - 3, 1);
        game.update();
        assertEquals(1, ball.yDir);
        assertEquals(0, ball.xDir);
        assertTrue(ball.steps >= 1 && ball.steps <= 30);

        // With sticky on, the same centre landing parks the ball instead.
        call("applyPowerUp", 6);
        ball = dropOnPaddle(catchLeft + 1, 0);
        game.update();
        assertTrue(ball.parked);
    }

    /**
     * resizeImage is private, so it is looked up by its exact parameter types.
     */
    static Image resize(Image source, int width, int height) throws Exception {
        Method m = BrickBreakerCanvas.class.getDeclaredMethod("resizeImage", Image.class, int.class, int.class);
        m.setAccessible(true);
        return (Image) m.invoke(game, source, width, height);
    }

    static int[] pixels(Image image) {
        int[] rgb = new int[image.getWidth() * image.getHeight()];
        image.getRGB(rgb, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        // Masks off alpha, so comparisons depend on colour alone.
        for (int i = 0; i < rgb.length; i++) {
            rgb[i] &= 0xFFFFFF;
        }
        return rgb;
    }

    @Test
    public void resizeImageEnlargesAndShrinksByNearestPixel() throws Exception {
        int r = 0xFF0000;
        int b = 0x0000FF;
        int g = 0x00FF00;
        // Enlarging 2×2 to 6×4 gives each source pixel 3 columns and 2 rows; output column 4, for
        // example, shows source column 1.
        Image two = Image.createRGBImage(new int[] {r, b, g, r}, 2, 2, false);
        assertArrayEquals(new int[] {r, r, r, b, b, b, r, r, r, b, b, b, g, g, g, r, r, r, g, g, g, r, r, r},
                pixels(resize(two, 6, 4)));

        // Shrinking 8×2 to 4×2 keeps source columns 0, 2, 4 and 6, so each row reads r, r, b, b.
        Image eight = Image.createRGBImage(new int[] {r, r, r, r, b, b, b, b, r, r, r, r, b, b, b, b}, 8, 2, false);
        assertArrayEquals(new int[] {r, r, b, b, r, r, b, b}, pixels(resize(eight, 4, 2)));
    }

    @Test
    public void wandererStepsOneWholeUnitOnTheFasterAxisAndAFractionOnTheOther() {
        // With xDir and yDir 0 and steps 8, three advances move y 3 whole pixels (10 to 13) and x
        // 1 (10 to 11).
        Wanderer ball = new Wanderer(10, 10, 2, false, 6, 6, 0, 0, 3);
        ball.xDir = 0;
        ball.yDir = 0;
        ball.steps = 8;
        for (int i = 0; i < 3; i++) {
            ball.advance();
        }
        assertEquals(13, ball.y);
        assertEquals(11, ball.x);

        // With both directions 1 and steps 1, x falls 3 whole pixels to 8. 256 / 3 is 85 in
        // integer division, so yFine falls from 3328 to 3073, whose whole part is 12.
        ball.steps = 1;
        ball.xDir = 1;
        ball.yDir = 1;
        for (int i = 0; i < 3; i++) {
            ball.advance();
        }
        assertEquals(8, ball.x);
        assertEquals(13 * 256 - 3 * (256 / 3), ball.yFine);
        assertEquals(12, ball.y);

        // With steps 3, one advance takes x to 7 and y to 11, and yFine lands on 11 << 8.
        ball.steps = 3;
        ball.advance();
        assertEquals(7, ball.x);
        assertEquals(11, ball.y);
        assertEquals(11 << 8, ball.yFine);
    }
}
