/*
 * Runs a brick-breaking game on a MIDP canvas. The first paint sizes every sprite, zone and speed
 * from the clip bounds; the first update after that loads and scales the images and builds level
 * 0; later updates move balls, bricks, explosions, falling power-ups, returning bricks and
 * bullets, then repaint. updatePaddle turns the left, right and fire flags set by keyPressed and
 * keyReleased into paddle moves, ball release and gun shots. Bricks, balls, explosions, drops,
 * returning bricks and bullets each sit in a fixed array packed from slot 0 with a count, and
 * every removal shifts the later entries down one slot. The paddle, sliding bricks, drops and
 * bullets move a set number of pixels per call, so the call rate of update and updatePaddle sets
 * their speed, while brick toggling, returning bricks and the gun use System.currentTimeMillis.
 */
package unnamed;

import SybeNor.SybeNorMidlet;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Coordinates are screen pixels with y growing downward. The playfield starts below a HUD band
 * hudHeight pixels tall, and the paddle sits flush with the bottom edge.
 */
public class BrickBreakerCanvas extends Canvas {

    /**
     * Canvas bounds
     */
    public static int clipWidth, clipHeight;
    /**
     * Set once from the clip size on the first paint. canvasWidth and canvasHeight are copies of
     * clipWidth and clipHeight, and the code uses both pairs of names for the same bounds.
     */
    public static int canvasWidth;
    public static int canvasHeight;

    /**
     * Used by show to make this canvas the current screen.
     */
    public Display display;
    /**
     * Zeroed on the first paint and in hideNotify; nothing else in this class changes it.
     */
    public int pauseTicks;

    private Font font;
    /**
     * One-based number of the level in play. loadLevel stores its zero-based argument plus one, so
     * update passes level itself to load the next layout, and 26 means all 25 layouts are done.
     */
    public int level;
    /**
     * Raised by hitBrick, applyPowerUp and the level bonuses in loadLevel; it is compared with
     * nextExtraLifeScore on every update.
     */
    private int score;
    /**
     * 46080 divided by clipWidth, so scaleBySpeed(d) works out to about d * 180 / clipWidth and
     * maps a pixel distance back to a 180-pixel-wide screen. At 240 pixels wide this is 192, and
     * scaleBySpeed(20) gives 20 * 192 >> 8 = 15.
     */
    private int speedScale;
    /**
     * Set in loadImages, not in paint, so placeBrick and every layout need the images to have been
     * loaded first. At 180 by 177 a brick is 19 by 9 pixels.
     */
    private int brickWidth, brickHeight;

    /**
     * Set by computeBallSpeed from the screen area; the ball loop in update steps by each
     * Wanderer's speed field instead.
     */
    public int ballSpeed;
    /**
     * Set by computeBallSpeed and again right after it in paint; it is false only during the first
     * paint's setup.
     */
    public boolean paced = false;

    /**
     * Slots 0 to brickCount - 1 are live. In a brick, life is its state. Types used here: 0 one
     * hit; 4 breaks only for a burning ball; 5 two hits, a normal ball only from below; 7
     * explosive; 8 two hits; 10 slides and breaks only for a burning ball; 11 toggles hidden every
     * 7 s; 13 turns into a random type; 14 returns 24 s after breaking; 16 toggles and, while
     * shown, breaks only for a burning ball.
     */
    private Sprite[] bricks;
    /**
     * Number of live slots in bricks. hitBrick lowers it when a brick is removed, and update
     * raises it when a type 14 brick returns.
     */
    private int brickCount;
    /**
     * Counts only the bricks a level needs cleared. Each layout in loadLevel leaves types 4, 10
     * and 16 out of it, and hitBrick does not lower it for them. update ends the level once it is
     * below 1 and no explosion is playing, even if such bricks remain.
     */
    private int bricksLeft;

    /**
     * Each Explosion shows frames 0, 1 and 2 on successive updates and is removed when its frame
     * reaches 3.
     */
    private Explosion[] explosions;
    private int explosionCount;
    private int explosionWidth, explosionHeight;

    /**
     * Holds 29 balls. Power-up 0 stops adding copies before ballCount would pass the array length.
     */
    private Wanderer[] balls;
    private int ballCount, ballWidth, ballHeight;
    /**
     * Handed unchanged to every new Wanderer. It is the width-to-height ratio times 5 in fixed
     * point: for 240 by 320, (240 << 8) / 320 = 192 and 192 * 5 >> 8 = 3.
     */
    private int ballFrameSize;
    /**
     * Score the player must pass for the next extra life. It starts at 999, and each time the
     * score passes it update adds one life and raises it by 1000, so lives come after 999, 1999,
     * 2999 and so on.
     */
    private int nextExtraLifeScore;
    /**
     * Lives left. update ends the game once this is below 1; removeBall takes one when the last
     * ball is lost, and power-up 8 takes one directly.
     */
    private int ballsLeft;
    /**
     * Left edge of the "Balls" text, found by measuring "Balls 55" so a two-digit count still fits
     * against the right edge of the HUD.
     */
    private int ballsTextX;

    /**
     * Set by keyPressed and cleared by keyReleased. updatePaddle reads them on every call, so a
     * held key moves the paddle each call, and loadLevel clears all three.
     */
    private boolean leftHeld, rightHeld, fireHeld;

    /**
     * Broken type 14 bricks waiting to return. Each Sample keeps the brick's pixel position as col
     * and row and its break time as stamp, and update rebuilds the brick 24000 ms later.
     */
    private Sample[] timedBlocks;
    private int timedBlockCount;

    /**
     * Up to 20 shots from gun mode, each a Cell whose col is the x and row the y of its top pixel.
     */
    private Cell[] bullets;
    private int bulletCount;
    /**
     * Set by power-up 9; power-ups 3, 4 and 8, the loss of the last ball and every new level clear
     * it.
     */
    private boolean gunMode;
    /**
     * Time of the last shot; updatePaddle fires again only after more than 500 ms.
     */
    private long lastFireTime;
    /**
     * Chooses the gun for the next shot. It flips after every shot, so shots alternate between
     * leftGunX and rightGunX.
     */
    public boolean fireFromRight;
    /**
     * Offsets from paddleX where the two guns fire: 10 and 47 at 180 wide, both inside the
     * 53-pixel normal paddle that gun mode uses.
     */
    private int leftGunX;
    private int rightGunX;

    /**
     * Falling power-ups. Each PowerUp's type, 0 to 9, picks its image and the effect applyPowerUp
     * runs when it is caught.
     */
    private PowerUp[] drops;
    private int dropCount;
    /**
     * Box used to draw and catch every drop type except 8.
     */
    private int powerUpWidth, powerUpHeight;
    /**
     * Size of drop type 8, used for its image and for its catch test with a 2-pixel margin. At 180
     * by 177 it is 12 by 14 against 19 by 9 for the others.
     */
    private int specialPowerWidth, specialPowerHeight;

    /**
     * Indexed by type plus life. A damaged two-hit type 5 or 8 brick with life 1 uses slot 6 or 9,
     * and the hidden states 12 (type 11) and 17 (type 16) have no image and are skipped by paint.
     */
    private Image[] brickImages;
    /**
     * Indexed by drop type, 0 to 9.
     */
    private Image[] powerUpImages;

    /**
     * Three pieces each for the small, normal and wide paddle. paint draws one whole piece, picked
     * by which third of the screen holds the paddle centre.
     */
    private Image[] smallPaddleImages, normalPaddleImages, widePaddleImages;

    /**
     * paddleMode 0 is small, 1 normal and 2 wide; paddleWidth, catchLeft and catchRight are always
     * changed together with it.
     */
    private int paddleX, paddleY, paddleWidth, paddleHeight, paddleMode;
    /**
     * Offsets from paddleX bounding the centre catch zone. A ball whose left x lies between them
     * bounces with a fixed steps of 25; balls to the left or right take the edge rules in update.
     */
    private int catchLeft, catchRight;
    /**
     * Paddle widths for the three sizes: 35, 53 and 71 pixels at 180 wide, and 46, 70 and 94 at
     * 240 wide.
     */
    private int smallPaddleWidth, normalPaddleWidth, widePaddleWidth;
    private int smallCatchLeft, smallCatchRight;
    private int normalCatchLeft, normalCatchRight;
    private int wideCatchLeft, wideCatchRight;

    /**
     * While set, a ball touching the paddle is parked and carried by updatePaddle until fire is
     * pressed. loadLevel, removeBall and power-up 8 clear it.
     */
    private boolean stickyMode;
    /**
     * Drawn in gun mode at the normal paddle width whatever paddleMode is.
     */
    private Image armedPaddleImage;

    private Image ballImage;
    private Image powBallImage;
    private Image[] explosionImages;

    /**
     * Height of the top HUD band, which is also the ceiling for balls, and the y of its text. At
     * 177 pixels high the band is 20 pixels; hudTextY centres the font there, so a 14-pixel font
     * starts at 10 - 7 = 3.
     */
    private int hudHeight, hudTextY;

    /**
     * False until the first paint has set up sizes, tables and arrays. Before then update only
     * repaints.
     */
    private boolean initialized;
    /**
     * Set at the end of loadImages; update and updatePaddle run game logic only while it is true.
     */
    public boolean loaded;
    /**
     * Set true by loadLevel when a layout is built and false on the first paint and in resetGame.
     */
    public boolean levelReady;
    /**
     * Set by loadLevel. While it is true, paint shows the level screen or the credits and
     * keyPressed ignores keys. Nothing in this class clears it.
     */
    public boolean levelIntro = false;
    /**
     * Set when the lives run out or the last layout is passed. paint then draws the end screen,
     * and update and updatePaddle stop their game logic.
     */
    public boolean gameOver;
    /**
     * While true, paint shows the help image, update and updatePaddle skip their game logic and
     * keyPressed ignores keys.
     */
    public boolean paused;

    /**
     * If true, an extra back-buffer is used
     */
    private boolean doubleBuffer = false;
    /**
     * Graphics of backBuffer, created together with it on the first paint.
     */
    private Graphics backGraphics;
    private Image backBuffer;

    /**
     * Told when the canvas first paints and whenever the game state changes.
     */
    public SybeNorMidlet midlet;
    /**
     * Seeded from the clock. Through randomInt it fills the pre-rolled tables and supplies the
     * values for new balls and type 13 changes.
     */
    private Random random = new Random(System.currentTimeMillis());

    /**
     * View help image
     */
    private Image helpImage;

    /**
     * Pre-rolled random tables filled by initRandomTables and read in a loop by nextJitterRoll,
     * nextDropRoll and nextDropType; the three indexes are their read positions.
     */
    private int[] jitterRolls;
    private int[] dropRolls;
    private int[] dropTypes;
    private int jitterIndex;
    private int dropIndex;
    private int dropTypeIndex;

    /**
     * Index of a ball that fell past the paddle during this update, with 22 meaning none.
     * removeBall resets it to 22.
     */
    private int lostBallIndex;

    /**
     * Set on the first paint and on every resetGame.
     */
    private long startTime;
    private long bonusTimer;

    /**
     * Set by hideNotify and cleared by showNotify.
     */
    public boolean hidden;

    /**
     * hideNotify sets resumeAfterHide and records hideTime. The next update that runs game logic
     * moves every toggle timer and returned-brick stamp forward by the hidden time, then clears
     * the flag.
     */
    public boolean resumeAfterHide;
    public long hideTime;

    /**
     * Creates a new BrickBreakerCanvas
     */
    public BrickBreakerCanvas(SybeNorMidlet midlet) {
        // Only stores the display and midlet. Sizes and arrays wait for the first paint because
        // they need the clip bounds.
        super();
        display = Display.getDisplay(midlet);
        this.midlet = midlet;
        initialized = false;
        loaded = false;
    }

    public void show() {
        // setCurrent and repaint lead to a paint, and the first paint runs the one-time setup.
        display.setCurrent(this);
        repaint();
    }

    /**
     * Scale from resolution
     */
    private int scaleValue(int value, int base, int subject) {
        // Computes value / base * subject in 8-bit fixed point; the ratio is scaled by 256 first
        // so integer division keeps a fraction. For value 240, base 180 and subject 53, (240 << 8)
        // / 180 = 341 and 341 * 53 >> 8 = 70.
        int a = (value << 8) / base;
        return (a * subject) >> 8;
    }

    /**
     * Find a scaled value
     * @param input value to scale
     * @return scaled value
     */
    private int scaleBySpeed(int input) {
        // Maps a distance measured on this screen to the 180-pixel reference width. speedScale is
        // 46080 / clipWidth, so at clipWidth 180 it is 256 and the input comes back unchanged.
        return (speedScale * input) >> 8;
    }

    /**
     * Compute the speed of a ball.
     */
    private void computeBallSpeed() {
        int t = 0;
        // Adds a term that shrinks as the screen area grows. For 180 by 177 the area is 31860, so
        // t = 30 and ballSpeed is 50. For 240 by 320, (31860 << 8) / 76800 is 106 and t = 106 * 30
        // >> 8 = 12, giving 32.
        t = scaleValue(31860, canvasHeight * canvasWidth, 30);

        ballSpeed = 20 + t;

        if (ballSpeed < 18) {
            ballSpeed = 18;
        }

        // Marks that the speed has been computed.
        paced = true;
    }

    /**
     * Detect if interrupted.
     */
    public void hideNotify() {
        // Records when the canvas left the screen so update can shift the brick and returned-brick
        // timers by the time spent hidden.
        hidden = true;
        pauseTicks = 0;
        resumeAfterHide = true;
        hideTime = System.currentTimeMillis();
    }

    /**
     * Detect when display is returned.
     */
    public void showNotify() {
        // Only clears the flag; the timer shift happens in update through resumeAfterHide.
        hidden = false;
    }

    /**
     * ***************
     * GRAPHICS AND CANVAS STUFF
     * *****************
     */
    public void paint(Graphics g) {
        // Paints one frame. The first call also sets up every size, table and array from the clip
        // bounds, so update and loadImages rely on a paint having run. Loading text is drawn while
        // images are missing; then the end screen on gameOver, the help image while paused, the
        // level screen or credits during levelIntro, and otherwise the playfield.
        int a = 0;
        Graphics realGraphics = null;

        if (!initialized) {
            //initialize basic stuff

            //check if if we need to double buffer
            if (!isDoubleBuffered()) {
                // When the platform does not double-buffer, frames are drawn into an off-screen
                // image and copied to the screen in one drawImage at the end, so a half-drawn
                // frame is not shown.
                doubleBuffer = true;
            }
            gameOver = false;
            pauseTicks = 0;

            //grab clip bounds
            font = g.getFont();
            // Layout is fixed from this first clip; later size changes resize nothing.
            clipWidth = g.getClipWidth();
            clipHeight = g.getClipHeight();
            // Tells the midlet the canvas has started painting, before the sizes below are
            // computed.
            midlet.canvasReady();
            paddleMode = 1;
            paused = false;
            score = 0;

            ballCount = 0;
            hidden = false;
            bonusTimer = 0;
            //set loaded flag
            loaded = false;
            levelReady = false;
            paced = false;

            canvasWidth = clipWidth;
            canvasHeight = clipHeight;

            //if double buffered, create a "back buffer" for the game canvas
            if (doubleBuffer) {
                backBuffer = Image.createImage(canvasWidth, canvasHeight);
                backGraphics = backBuffer.getGraphics();
            }

            //calculate the speed scalar and get the ball speed
            speedScale = 46080;  //1440*32
            // Integer division: 192 for clipWidth 240, exactly 256 for 180.
            speedScale = speedScale / clipWidth;

            // These sizes must match the wrap limits in nextJitterRoll (499) and in nextDropRoll
            // and nextDropType (399).
            jitterRolls = new int[500];
            dropRolls = new int[400];
            dropTypes = new int[400];
            // The three tables must exist before this call fills them.
            initRandomTables();

            lastFireTime = 0;
            stickyMode = false;
            // Needs canvasWidth and canvasHeight, so it comes after they are set.
            computeBallSpeed();
            paced = true;

            //calculate default ball size
            ballFrameSize = scaleValue(clipWidth, clipHeight, 5);

            // Paddle widths scale with screen width from 71, 53 and 35 pixels at 180 wide; at 240
            // wide they become 94, 70 and 46.
            widePaddleWidth = scaleValue(clipWidth, 180, 71);
            normalPaddleWidth = scaleValue(clipWidth, 180, 53);
            smallPaddleWidth = scaleValue(clipWidth, 180, 35);

            paddleWidth = normalPaddleWidth;
            // Heights scale from a 177-pixel-high reference in the same way as widths scale from
            // 180.
            paddleHeight = scaleValue(clipHeight, 177, 7);

            // Fixed capacities: 29 balls, 75 bricks, 50 explosions, 25 drops, 24 returning bricks
            // and 20 bullets.
            balls = new Wanderer[29];
            bricks = new Sprite[75];
            explosions = new Explosion[50];
            drops = new PowerUp[25];
            timedBlocks = new Sample[24];
            bullets = new Cell[20];
            dropCount = 0;
            explosionCount = 0;

            //get data for explosion
            explosionWidth = scaleValue(clipWidth, 180, 20);
            // Drop boxes at 180 by 177: 19 by 9 for most types and 12 by 14 for type 8.
            powerUpWidth = scaleValue(clipWidth, 180, 19);
            powerUpHeight = scaleValue(clipHeight, 177, 9);
            specialPowerWidth = scaleValue(clipWidth, 180, 12);
            specialPowerHeight = scaleValue(clipHeight, 177, 14);
            explosionHeight = scaleValue(clipHeight, 177, 21);

            gunMode = false;

            // The paddle splits into a left edge, a centre zone and a right edge. At 180 wide the
            // normal paddle is 53 pixels with its centre zone from 22 to 33, the small one is 35
            // with 15 to 24, and the wide one is 71 with 29 to 46.
            normalCatchLeft = scaleValue(clipWidth, 180, 22);
            normalCatchRight = scaleValue(clipWidth, 180, 33);
            smallCatchLeft = scaleValue(clipWidth, 180, 15);
            smallCatchRight = scaleValue(clipWidth, 180, 24);
            wideCatchLeft = scaleValue(clipWidth, 180, 29);
            wideCatchRight = scaleValue(clipWidth, 180, 46);

            catchLeft = normalCatchLeft;
            catchRight = normalCatchRight;

            // A ball is 6 by 6 pixels at 180 by 177.
            ballWidth = scaleValue(clipWidth, 180, 6);
            ballHeight = scaleValue(clipHeight, 177, 6);

            // Gun positions as offsets from paddleX.
            leftGunX = scaleValue(clipWidth, 180, 10);
            rightGunX = scaleValue(clipWidth, 180, 47);

            paddleX = 0;
            // The paddle sits flush with the bottom edge; a ball counts as lost once its centre is
            // more than 2 pixels below the paddle centre.
            paddleY = canvasHeight - paddleHeight;

            //fetch default HUD height
            hudHeight = scaleValue(clipHeight, 177, 20);

            //calculate the HUD text height
            hudTextY = hudHeight / 2 - font.getHeight() / 2;

            //calculate the "balls left" x with the current font
            ballsTextX = canvasWidth - font.stringWidth("Balls 55");

            // 22 marks that no ball is waiting to be removed.
            lostBallIndex = 22;
            //mark as initialized
            initialized = true;

            // Reset again by resetGame.
            startTime = System.currentTimeMillis();
        }

        if (doubleBuffer) {
            //if double buffering, we need to save the graphics context
            //to paint the back buffer onto the front
            realGraphics = g;
            //and graphics should be the back buffer's graphics
            g = backBuffer.getGraphics();
        }

        // Drawn on every paint until loadImages sets loaded.
        if (!loaded) {
            g.setColor(0xFFFFFF);
            g.fillRect(0, 0, canvasWidth, canvasHeight);
            g.setColor(0x000000);
            g.drawString("SybeNor v1.0", clipWidth / 2 - font.stringWidth("SybeNor v1.0") / 2, clipHeight / 3 - 6, Graphics.TOP | Graphics.LEFT);
            g.drawString("Loading Images", clipWidth / 2 - font.stringWidth("Loading Images") / 2, clipHeight - clipHeight / 10 - 6, Graphics.TOP | Graphics.LEFT);
        }

        // The end screen shows the level reached and the score.
        if (gameOver) {

            g.setColor(0xFFFFFF);
            g.fillRect(0, 0, canvasWidth, canvasHeight);
            g.setColor(0x000000);
            g.drawString("Game Over ", canvasWidth / 2 - font.stringWidth("Game Over") / 2, 0 + font.getHeight() * 1, Graphics.TOP | Graphics.LEFT);

            // level reaches 26 only when loadLevel is asked for index 25, past the last layout, so
            // this line marks a finished game.
            if (level == 26) {
                g.drawString("You Won!", canvasWidth / 2 - font.stringWidth("You Won!") / 2, 0 + font.getHeight() * 2, Graphics.TOP | Graphics.LEFT);
            } else {
                g.drawString("Level: " + level, canvasWidth / 2 - font.stringWidth("Level: " + level) / 2, 0 + font.getHeight() * 2, Graphics.TOP | Graphics.LEFT);
            }

            g.drawString("Score: " + score, canvasWidth / 2 - font.stringWidth("Score: " + score) / 2, 0 + font.getHeight() * 3, Graphics.TOP | Graphics.LEFT);
            g.drawString("Press Go to Start", canvasWidth / 2 - font.stringWidth("Press Go to Start") / 2, 0 + font.getHeight() * 4, Graphics.TOP | Graphics.LEFT);

        } else {

            if (!paused) {
                // Set by loadLevel for every new layout; keys are ignored until it is cleared.
                if (levelIntro) {
                    //the first level shows the credits instead
                    if (level != 1) {
                        g.setColor(0xFFFFFF);
                        g.fillRect(0, 0, canvasWidth, canvasHeight);
                        g.setColor(0x000000);
                        g.drawString("Level: " + level, canvasWidth / 2 - font.stringWidth("Level: " + level) / 2, canvasHeight / 2, Graphics.TOP | Graphics.LEFT);
                        g.drawString("Press Go to Start", canvasWidth / 2 - font.stringWidth("Press Go to Start") / 2, canvasHeight - canvasHeight / 5, Graphics.TOP | Graphics.LEFT);

                    } else {
                        drawCredits(g);
                    }
                } else {
                    if (loaded) {

                        //paint background
                        g.setColor(0x000000);
                        // The playfield below the HUD is cleared to black every frame before
                        // anything is drawn on it.
                        g.fillRect(0, hudHeight, clipWidth, clipHeight - hudHeight);

                        g.setColor(0x320343);
                        g.fillRect(0, 0, canvasWidth, hudHeight);

                        //paint score in HUD
                        g.setColor(0xFFFFDD);
                        // Score on the left and lives on the right of the HUD, both on hudTextY.
                        g.drawString("Score " + score, 0, hudTextY, Graphics.TOP | Graphics.LEFT);

                        g.drawString("Balls " + ballsLeft, ballsTextX, hudTextY, Graphics.TOP | Graphics.LEFT);

                        //paint the paddle
                        if (gunMode == false) { //default paddle
                            // Each paddle size is drawn as one whole image picked by the third of
                            // the screen that holds the paddle centre: at 180 wide, centres below
                            // 60 use piece 0, from 60 up to 119 piece 1, and from 120 piece 2.
                            if (paddleMode == 0) { //small paddle
                                if (paddleX + paddleWidth / 2 < canvasWidth / 3) {
                                    g.drawImage(smallPaddleImages[0], paddleX, paddleY, Graphics.TOP | Graphics.LEFT);
                                }
                                if (paddleX + paddleWidth / 2 >= canvasWidth / 3 &&
                                        paddleX + paddleWidth / 2 < canvasWidth - canvasWidth / 3) {
                                    g.drawImage(smallPaddleImages[1], paddleX, paddleY, Graphics.TOP | Graphics.LEFT);
                                }
                                if (paddleX + paddleWidth / 2 >= canvasWidth - canvasWidth / 3) {
                                    g.drawImage(smallPaddleImages[2], paddleX, paddleY, Graphics.TOP | Graphics.LEFT);
                                }
                            }
                            if (paddleMode == 1) {//normal paddle
                                if (paddleX + paddleWidth / 2 < canvasWidth / 3) {
                                    g.drawImage(normalPaddleImages[0], paddleX, paddleY, Graphics.TOP | Graphics.LEFT);
                                }
                                if (paddleX + paddleWidth / 2 >= canvasWidth / 3 &&
                                        paddleX + paddleWidth / 2 < canvasWidth - canvasWidth / 3) {
                                    g.drawImage(normalPaddleImages[1], paddleX, paddleY, Graphics.TOP | Graphics.LEFT);
                                }
                                if (paddleX + paddleWidth / 2 >= canvasWidth - canvasWidth / 3) {
                                    g.drawImage(normalPaddleImages[2], paddleX, paddleY, Graphics.TOP | Graphics.LEFT);
                                }
                            }
                            if (paddleMode == 2) {//wide paddle
                                if (paddleX + paddleWidth / 2 < canvasWidth / 3) {
                                    g.drawImage(widePaddleImages[0], paddleX, paddleY, Graphics.TOP | Graphics.LEFT);
                                }
                                if (paddleX + paddleWidth / 2 >= canvasWidth / 3 &&
                                        paddleX + paddleWidth / 2 < canvasWidth - canvasWidth / 3) {
                                    g.drawImage(widePaddleImages[1], paddleX, paddleY, Graphics.TOP | Graphics.LEFT);
                                }
                                if (paddleX + paddleWidth / 2 >= canvasWidth - canvasWidth / 3) {
                                    g.drawImage(widePaddleImages[2], paddleX, paddleY, Graphics.TOP | Graphics.LEFT);
                                }
                            }
                        } else {
                            // In gun mode the armed image is drawn at normal size. Power-up 9 sets
                            // the normal paddle width to match it, and power-ups 3 and 4 turn gun
                            // mode off before changing the size.
                            g.drawImage(armedPaddleImage, paddleX, paddleY, Graphics.TOP | Graphics.LEFT);
                        }

                        //paint the bricks
                        for (a = 0; a < brickCount; a++) {
                            // Sums 12 and 17 are type 11 and type 16 with life 1, their hidden
                            // state, which has no image and is not drawn.
                            if ((bricks[a].type + bricks[a].life) != 12 && (bricks[a].type + bricks[a].life) != 17) {
                                g.drawImage(brickImages[bricks[a].type + bricks[a].life], bricks[a].x, bricks[a].y, Graphics.TOP | Graphics.LEFT);
                            }
                        }

                        //paint explosions
                        for (a = 0; a < explosionCount; a++) {
                            // Drawing order puts explosions over bricks, then drops, bullets and
                            // balls on top.
                            g.drawImage(explosionImages[explosions[a].frame], explosions[a].x, explosions[a].y, Graphics.TOP | Graphics.LEFT);
                        }

                        //paint power ups
                        for (a = 0; a < dropCount; a++) {
                            // The type 8 image was scaled to its own size, so each drop draws at
                            // its stored corner.
                            g.drawImage(powerUpImages[drops[a].type], drops[a].x, drops[a].y, Graphics.TOP | Graphics.LEFT);
                        }

                        //paint bullets
                        for (a = 0; a < bulletCount; a++) {
                            // Bullets are 3-pixel vertical lines drawn in the HUD text colour,
                            // since no colour is set after the score text.
                            g.drawLine(bullets[a].col, bullets[a].row, bullets[a].col, bullets[a].row + 2);
                        }

                        //paint balls
                        for (a = 0; a < ballCount; a++) {
                            // burn 0 is a normal ball. Any other value is a burning ball
                            // (power-up 7).
                            if (balls[a].burn == 0) {
                                g.drawImage(ballImage, balls[a].x, balls[a].y, Graphics.TOP | Graphics.LEFT);
                            } else {
                                g.drawImage(powBallImage, balls[a].x, balls[a].y, Graphics.TOP | Graphics.LEFT);
                            }
                        }

                    }//END LOADED
                }//END LEVEL INTRO
            }//END PAUSE
            else {
                //paint helpImage
                g.drawImage(helpImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            }

        }//END GAME OVER

        //if double buffered, paint to the front buffer
        if (doubleBuffer) {
            // Copies the finished back buffer to the screen in one call.
            realGraphics.drawImage(backBuffer, 0, 0, Graphics.TOP | Graphics.LEFT);
        }

    }


    /**
     * Lays out six centred lines at one-seventh steps of the canvas height on a white screen.
     */
    private void drawCredits(Graphics g) {
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, canvasWidth,  canvasHeight);
        g.setColor(0,0,0);
         g.drawString("SybeNor 1.0", canvasWidth/2 - font.stringWidth("SybeNor 1.0")/2,  canvasHeight/7*1,0);
        g.drawString("Programming by:", canvasWidth/2 - font.stringWidth("Programming by:")/2,  canvasHeight/7*2,0);
        g.drawString("Sam Carter", canvasWidth/2 - font.stringWidth("Sam Carter")/2,  canvasHeight/7*3,0);
        g.drawString("Art by:", canvasWidth/2 - font.stringWidth("Art by:")/2,  canvasHeight/7*4,0);
        g.drawString("Robin Vale", canvasWidth/2 - font.stringWidth("Robin Vale")/2,  canvasHeight/7*5,0);
        g.drawString("Press Go To Start", canvasWidth/2 - font.stringWidth("Press Go To Start")/2,  canvasHeight/7*6,0);
    }

    /**
     * Reset brick behavior
     */
    public void resetBrickTimers() {
        // Restarts every brick's toggle timer from now. In update only types 11 and 16 read birth,
        // so their next toggle comes a full 7 s later.
        int a = 0;
        for (a = 0; a < brickCount; a++) {
            bricks[a].birth = System.currentTimeMillis();
        }
    }

    /**
     * Restart the game.
     */
    public void resetGame() {
        // Puts score, lives and modes back to a fresh game and builds the first layout. Level 0
        // becomes 1 inside loadLevel, and ballCount 0 means loadLevel adds no ball bonus.
        startTime = System.currentTimeMillis();

        level = 0;
        paddleMode = 1;
        paused = false;
        score = 0;
        ballCount = 0;
        ballsLeft = 3;
        gameOver = false;
        stickyMode = false;
        lastFireTime = 0;
        dropCount = 0;
        explosionCount = 0;
        gunMode = false;
        lostBallIndex = 22;
        nextExtraLifeScore = 999;
        levelReady = false;

        // loadLevel(0) also restores 3 lives and the 999 threshold, and leaves levelIntro set for
        // the first screen.
        loadLevel(0);
    }

    /**
     * ***************
     * Cycles
     * *****************
     */
    /**
     * Core game loop
     */
    public void update() {
        // Runs one game step: repaint, a one-time image load, then, while loaded, not paused and
        // not over, in this order: the life check, ball movement and collisions, explosions, the
        // level-end check, sliding and toggling bricks, drops, lost-ball removal, ball refill,
        // returning bricks and bullets.
        int a = 0;
        int b = 0;
        int c = 0;
        int d = 0;
        int f = 0;
        boolean unwind = false;
        int roll = 0;
        int xCopy = 0;
        int yCopy = 0;

        repaint();

        // Runs once, on the first update after paint has set up sizes; loadImages ends by building
        // level 0.
        if (!loaded && initialized) {
            loadImages();
        }

        if (!paused && loaded) {
            if (gameOver == false) {

                //if balls are left, it's not game over
                if (ballsLeft < 1) {
                    // Lives reach 0 in removeBall or power-up 8 later in a step, so the game ends
                    // on the following update.
                    gameOver = true;
                    midlet.stateChanged();
                }

                ///******** extra ball /////
                if (score > nextExtraLifeScore) {
                    // Adds at most one life per update. At score 1000 with threshold 999 the
                    // player gains a life and the threshold becomes 1999.
                    ballsLeft = ballsLeft + 1;
                    nextExtraLifeScore = nextExtraLifeScore + 1000;
                }

                //update the balls
                for (a = 0; a < ballCount; a++) {
                    // Parked balls do not move here; updatePaddle moves them with the paddle and
                    // releases them on fire.
                    if (balls[a].parked == false) {
                        // speed is 1 to 3. Sub-steps per update are speed * c, which gives 3, 4 or
                        // 6. Walls, paddle, jitter and bricks are checked after every single
                        // advance.
                        for (b = 0; b < balls[a].speed; b++) {
                            c = 2;
                            if (balls[a].speed == 1) {
                                c = 3;
                            }
                            for (d = 0; d < c; d++) {
                                balls[a].advance();
                                //check for left and right frame bumps
                                if (balls[a].x > canvasWidth - ballWidth) {
                                    // The wall and paddle rules show the direction codes: xDir 1
                                    // sends a ball left and 0 right, yDir 1 up and 0 down. The
                                    // walls only set a direction and do not move the ball back
                                    // inside.
                                    balls[a].xDir = 1;
                                }
                                if (balls[a].x < 1) {
                                    balls[a].xDir = 0;
                                }
                                //check for top frame bump
                                if (balls[a].y < hudHeight) {
                                    // The lower edge of the HUD is the ceiling.
                                    balls[a].yDir = 0;
                                }
                                //check for paddle centre

                                if (balls[a].y + ballHeight > paddleY && balls[a].x >= paddleX + catchLeft &&
                                        balls[a].x < paddleX + catchRight) {

                                    // Centre zone: the ball's left x lies from catchLeft up to
                                    // catchRight past paddleX. The three zones' x ranges do not
                                    // overlap, so at most one applies per sub-step.
                                    balls[a].yDir = 1;
                                    balls[a].steps = 25;
                                    // The ball leaves toward the side of the paddle centre that
                                    // its own centre is on, and keeps its xDir when the two
                                    // centres match.
                                    if ((balls[a].x + ballWidth / 2) > (paddleX + paddleWidth / 2)) {
                                        balls[a].xDir = 0;
                                    }
                                    if ((balls[a].x + ballWidth / 2) < (paddleX + paddleWidth / 2)) {
                                        balls[a].xDir = 1;
                                    }

                                    if (stickyMode) {
                                        balls[a].parked = true;
                                        // Sticky: the ball is parked, and parkOffset keeps
                                        // its offset from the paddle centre so updatePaddle can
                                        // carry it. Fire releases it.
                                        balls[a].parkOffset = balls[a].x - (paddleX + paddleWidth / 2 - balls[a].width / 2);
                                    }

                                }
                                //left edge of the paddle
                                if (balls[a].y + ballHeight > paddleY && balls[a].x + ballWidth >= paddleX &&
                                        balls[a].x < paddleX + catchLeft) {
                                    // Left edge: from a ball just touching the paddle's left end
                                    // up to catchLeft. The ball goes up and left, and steps grows
                                    // toward the centre zone.
                                    balls[a].yDir = 1;
                                    balls[a].xDir = 1;
                                    // At 180 wide with the normal paddle, a ball centre 2 pixels
                                    // into the paddle is 20 from catchLeft, so steps = 11 - 20 / 2
                                    // = 1; a centre 2 pixels short of catchLeft gives 11 - 1 = 10.
                                    balls[a].steps = 11 - scaleBySpeed((paddleX + catchLeft) - (balls[a].x + balls[a].width / 2)) / 2;
                                    if (stickyMode) {
                                        balls[a].parked = true;
                                        balls[a].parkOffset = balls[a].x - (paddleX + paddleWidth / 2 - balls[a].width / 2);
                                    }
                                }
                                //right edge of the paddle
                                if (balls[a].y + ballHeight > paddleY && balls[a].x >= paddleX + catchRight &&
                                        balls[a].x < paddleX + paddleWidth) {
                                    // Right edge: from catchRight to the paddle's right end,
                                    // sending the ball up and right.
                                    balls[a].yDir = 1;
                                    balls[a].xDir = 0;
                                    // Half the distance from the ball centre to the paddle's right
                                    // end, scaled, plus one. At 180 wide with the normal paddle, a
                                    // centre 2 pixels from the end gives 2, and a centre at 36, 17
                                    // from the end, gives 8 + 1 = 9.
                                    balls[a].steps = scaleBySpeed(((paddleX + paddleWidth) - (balls[a].x + balls[a].width / 2)) / 2) + 1;
                                    if (stickyMode) {
                                        balls[a].parked = true;
                                        balls[a].parkOffset = balls[a].x - (paddleX + paddleWidth / 2 - balls[a].width / 2);
                                    }
                                }

                                // Clamps steps to 1..30 whatever the edge formulas produce. At 180
                                // wide a ball centre 3 pixels left of the paddle is 25 from
                                // catchLeft, giving 11 - 12 = -1, which is raised to 1.
                                if (balls[a].steps < 1) {
                                    balls[a].steps = 1;
                                }
                                if (balls[a].steps > 30) {
                                    balls[a].steps = 30;
                                }

                                //minor jitters
                                roll = nextJitterRoll();
                                // A roll of 50 comes from at least 7 of the 500 table entries,
                                // forced by initRandomTables, and from about one in 250 of the
                                // rest.
                                if (roll == 50) {

                                    // Moves each axis by -1, 0 or 1 pixel. xFine and yFine hold
                                    // the positions shifted left by 8, so they are rewritten to
                                    // match the nudged x and y.
                                    balls[a].x = balls[a].x + randomInt(3) - 1;
                                    balls[a].xFine = balls[a].x << 8;
                                    balls[a].y = balls[a].y + randomInt(3) - 1;
                                    balls[a].yFine = balls[a].y << 8;
                                }

                                // cooldown counts sub-steps since the last brick contact (see
                                // checkBallBrickCollision).
                                if (balls[a].cooldown > 0) {
                                    balls[a].cooldown--;
                                }

                                //update with the bricks
                                checkBallBrickCollision(a);

                            }
                            // Checked after each speed pass. Only one index is kept, so when
                            // several balls fall in one update the highest index is removed now
                            // and the others on later updates, since they are still below.
                            if (balls[a].y + (ballHeight / 2) > paddleY + (paddleHeight / 2) + 2) {
                                lostBallIndex = a;
                            }
                        }
                    }
                }

                //update the explosions
                for (a = 0; a < explosionCount; a++) {
                    // Each update moves an explosion one frame. removeExplosion shifts the list,
                    // and the count is lowered here.
                    explosions[a].frame++;
                    if (explosions[a].frame >= 3) {
                        removeExplosion(a);
                        explosionCount--;
                    }
                }

                //check for level completion
                if (bricksLeft < 1 && explosionCount < 1) {
                    // loadLevel turns the one-based level into the next zero-based index, so this
                    // builds the following layout. Waiting for explosions lets the last blasts
                    // finish drawing first.
                    loadLevel(level);
                }

                //move the sliding bricks
                for (a = 0; a < brickCount; a++) {
                    // Type 10 slides sideways 1 px per update. It turns back once its x is more
                    // than one brick width from startX.
                    if (bricks[a].type == 10) {
                        if (bricks[a].movingRight) {
                            bricks[a].x++;
                        } else {
                            bricks[a].x--;
                        }
                        if (bricks[a].x > bricks[a].startX + brickWidth) {
                            bricks[a].movingRight = false;
                        }
                        if (bricks[a].x < bricks[a].startX - brickWidth) {
                            bricks[a].movingRight = true;
                        }
                    }
                }

                // Runs on the first update with game logic after a hide, so time spent hidden does
                // not count toward a toggle or a brick's return.
                if (resumeAfterHide) {
                    resumeAfterHide = false;
                    //shift the timers by the time spent hidden
                    for (a = 0; a < brickCount; a++) {
                        if (bricks[a].type == 11 || bricks[a].type == 16) {
                            bricks[a].birth = bricks[a].birth + (System.currentTimeMillis() - hideTime);
                        }
                    }
                    for (a = 0; a < timedBlockCount; a++) {
                        timedBlocks[a].stamp = timedBlocks[a].stamp + (System.currentTimeMillis() - hideTime);
                    }
                }

                for (a = 0; a < brickCount; a++) {
                    //wait 7 seconds before changing
                    if ((bricks[a].type == 16 || bricks[a].type == 11) && System.currentTimeMillis() - bricks[a].birth > 7000) {
                        // Restarting from now, not adding 7000, means a late update pushes back
                        // all later toggles instead of catching up. Life 1 is the hidden state
                        // that paint, ball collisions and bullets skip.
                        bricks[a].birth = System.currentTimeMillis();
                        if (bricks[a].life == 0) {
                            bricks[a].life = 1;
                        } else {
                            bricks[a].life = 0;
                        }

                    }
                }

                //move falling power ups
                unwind = false;
                // Drops fall 1 pixel per update. A removal shifts the later drops down a slot, so
                // unwind blocks any further catch or removal until the next update.
                for (a = 0; a < dropCount; a++) {
                    drops[a].y++;
                    // A drop that leaves the bottom of the screen is lost without effect.
                    if (unwind == false && drops[a].y > clipHeight) {
                        removeDrop(a);
                        unwind = true;
                    }

                    if (unwind == false) {
                        // Type 8 is narrower and taller than the other drops and is caught 2
                        // pixels inside its own and the paddle's edges; every other type uses the
                        // normal drop box against the full paddle.
                        if (drops[a].type != 8) {
                            if (unwind == false && (drops[a].y + powerUpHeight) > paddleY && drops[a].x + powerUpWidth > paddleX && drops[a].x < (paddleX + paddleWidth)) {
                                applyPowerUp(drops[a].type);
                                removeDrop(a);
                                unwind = true;
                            }
                        } else {
                            if (unwind == false && (drops[a].y + (specialPowerHeight - 2)) > paddleY && drops[a].x + (specialPowerWidth - 2) > paddleX && drops[a].x < (paddleX + (paddleWidth - 2))) {
                                applyPowerUp(drops[a].type);
                                removeDrop(a);
                                unwind = true;
                            }
                        }

                    }

                }//END updating power ups

                //kills lost balls
                if (lostBallIndex != 22) {
                    // Removing after the ball loop keeps ball indexes steady while the balls are
                    // moved.
                    removeBall(lostBallIndex);
                }

                //if no balls, add another
                if (ballCount < 1) {
                    // With no ball in play, a new one is placed centred just above the paddle;
                    // removeBall has already taken the life by then.
                    balls[0] = new Wanderer(paddleX + paddleWidth / 2 - ballWidth / 2, paddleY - ballHeight, 2, true, ballWidth, ballHeight, 0, randomInt(50), ballFrameSize);
                    ballCount++;
                }

                //reverting special bricks to normal
                for (a = 0; a < timedBlockCount; a++) {
                    // A broken type 14 brick returns after 24000 ms at its old place as a fresh
                    // type 14 and counts toward bricksLeft again. It is added after the live
                    // bricks, so it takes a new index.
                    if (System.currentTimeMillis() - timedBlocks[a].stamp > 12 * 2000) {
                        // The Sample's col and row are the brick's old pixel position, not grid
                        // numbers.
                        bricks[brickCount] = new Sprite(14, brickWidth, brickHeight, timedBlocks[a].col, timedBlocks[a].row, 0);
                        brickCount++;
                        bricksLeft++;
                        //delete timed brick
                        removeTimedBlock(a);
                    }
                }

                //move the bullets
                if (bulletCount > 0) {
                    // Bullets climb 2 pixels per pass and make five passes per update, 10 pixels
                    // in all.
                    for (f = 0; f < 5; f++) {
                        for (a = 0; a < bulletCount; a++) {
                            bullets[a].row = bullets[a].row - 2;

                            //roof hit
                            if (bullets[a].row < 1) {
                                removeBullet(a);
                            } else {
                                //collision detection
                                for (b = 0; b < brickCount; b++) {
                                    // A hit needs the bullet's x within the brick's width and its
                                    // top above the brick's lower edge. Bullets start at the
                                    // paddle and only move up, so the lowest brick in that column
                                    // meets this first.
                                    if (bullets[a].col >= bricks[b].x && bullets[a].col < bricks[b].x + brickWidth && bullets[a].row < bricks[b].y + brickHeight) {
                                        // An explosive brick blasts its neighbours through
                                        // chainExplode. Its position is copied first because
                                        // hitBrick removes it from the array.
                                        if (bricks[b].type == 7) {
                                            explosionCount++;
                                            explosions[explosionCount - 1] = new Explosion(bricks[b].x, bricks[b].y, 0);
                                            xCopy = bricks[b].x;
                                            yCopy = bricks[b].y;
                                            hitBrick(b, 100);
                                            chainExplode(xCopy, yCopy);
                                            removeBullet(a);
                                            // Setting b to brickCount ends the brick scan, so one
                                            // bullet breaks at most one brick.
                                            b = brickCount;
                                        } else {
                                            //bullets pass through bricks in their hidden state
                                            if ((bricks[b].type != 11 || bricks[b].life != 1) && !(bricks[b].type == 16 && bricks[b].life != 0)) {
                                                hitBrick(b, 100);
                                                removeBullet(a);
                                                b = brickCount;
                                            }
                                        }
                                    }
                                }//END BRICKS
                            }
                        } //END BULLETS

                    }
                }//END UPDATING BULLETS

            }//game over check
        }//PAUSED check
    }

    /**
     * Applies the held keys once per call: fire releases parked balls, the gun fires if due, and
     * left or right move the paddle 1 pixel and carry parked balls along. keyPressed clears the
     * opposite direction, so only one of the two is held at a time.
     */
    public void updatePaddle() {
        int a = 0;
        if (!paused && loaded) {
            if (gameOver == false) {
                if (fireHeld) {
                    //unhitch stuck balls
                    for (a = 0; a < ballCount; a++) {
                        if (balls[a].parked == true) {
                            balls[a].parked = false;
                        }
                    }

                }
                // In gun mode shots fire by themselves every 500 ms while the game runs; fire is
                // not needed.
                if (gunMode) {
                    if (System.currentTimeMillis() - lastFireTime > 500) {
                        lastFireTime = System.currentTimeMillis();
                        if (fireFromRight == false) {
                            bullets[bulletCount] = new Cell(paddleX + leftGunX, paddleY);
                        } else {
                            bullets[bulletCount] = new Cell(paddleX + rightGunX, paddleY);
                        }
                        bulletCount++;
                        fireFromRight = !fireFromRight;
                    }
                }
                if (leftHeld) {
                    paddleX--;

                    // The paddle may go off screen by half its width less one ball width. At 180
                    // wide with the normal paddle, paddleX stays between -20 and 148.
                    if (paddleX < 0 - paddleWidth / 2 + ballWidth) {
                        paddleX = 0 - paddleWidth / 2 + ballWidth;
                    }
                    // Parked balls keep their parkOffset from the paddle centre; x is rebuilt from
                    // it and xFine set to match.
                    for (a = 0; a < ballCount; a++) {
                        if (balls[a].parked == true) {
                            balls[a].x = paddleX + paddleWidth / 2 - balls[a].width / 2 + balls[a].parkOffset;
                            balls[a].xFine = balls[a].x << 8;
                        }
                    }

                }
                if (rightHeld) {
                    paddleX++;
                    if (paddleX > clipWidth - paddleWidth / 2 - ballWidth) {
                        paddleX = clipWidth - paddleWidth / 2 - ballWidth;
                    }
                    for (a = 0; a < ballCount; a++) {
                        if (balls[a].parked == true) {
                            balls[a].x = paddleX + paddleWidth / 2 - balls[a].width / 2 + balls[a].parkOffset;
                            balls[a].xFine = balls[a].x << 8;
                        }
                    }
                }

            }

        }

    }

    /**
     * ***************
     * CONTROLLING
     * *****************
     */
    /**
     * Respond to pressed keys
     *
     * @param keyCode
     */
    public void keyPressed(int keyCode) {
        // Keys do nothing while paused, before images load or during the level screen, so a press
        // at those times is not held once play starts.
        if (!paused) {
            if (loaded && levelIntro != true) {
                // Raw codes -3, -4 and -5 and keypad 4, 6 and 5 are accepted next to the keys with
                // the named game actions. Pressing one direction clears the other, so only the last
                // one pressed is held.
                if (keyCode == -3 || keyCode == Canvas.KEY_NUM4 ||
                        getGameAction(keyCode) == Canvas.LEFT) {
                    leftHeld = true;
                    rightHeld = false;
                }
                if (keyCode == -4 || keyCode == Canvas.KEY_NUM6 ||
                        getGameAction(keyCode) == Canvas.RIGHT) {
                    rightHeld = true;
                    leftHeld = false;
                }
                if (keyCode == -5 || keyCode == Canvas.KEY_NUM5 ||
                        getGameAction(keyCode) == Canvas.FIRE) {
                    fireHeld = true;
                }
            }
        }
    }

    /**
     * Respond to released keys
     *
     * @param keyCode
     */
    public void keyReleased(int keyCode) {

        // Releases are honoured in every state, so a key let go during a pause or level screen is
        // not left held.
        if (keyCode == -3 || keyCode == Canvas.KEY_NUM4 ||
                getGameAction(keyCode) == Canvas.LEFT) {
            leftHeld = false;
        }
        if (keyCode == -4 || keyCode == Canvas.KEY_NUM6 ||
                getGameAction(keyCode) == Canvas.RIGHT) {
            rightHeld = false;
        }
        if (keyCode == -5 || keyCode == Canvas.KEY_NUM5 ||
                getGameAction(keyCode) == Canvas.FIRE) {
            fireHeld = false;
        }

    }


    /**
     * Randomly creates a number between 0 and 1 less than an inputted value
     *
     * @param limit the value of the range
     * @return The resulting number
     */
    private int randomInt(int limit) {
        // Java's % keeps the sign of the dividend, so a negative nextInt gives a negative
        // remainder, and adding limit moves it into 0 to limit - 1. For example, -7 % 5 is -2,
        // which becomes 3.
        int number = random.nextInt() % limit;
        if (number < 0) {
            number += limit;
        }

        return number;
    }

    /**
     * Resizes an image
     *
     * @param originalImage Image to be resized
     * @param scaledWidth Width to resize to
     * @param scaledHeight Height to resize to
     * @return The resized image
     */
    private Image resizeImage(Image originalImage, int scaledWidth, int scaledHeight) {
        // Resamples to the nearest source pixel using only Graphics calls. Each destination pixel
        // gets a 1 by 1 clip, and the whole source image is drawn offset so the chosen source
        // pixel lands inside it. shiftLeft and a hold the source column, shiftUp the source row,
        // and err1 and err2 the running column and row counters. The last column and last row
        // always copy the source's last column and row.
        int a = 0; //<-- source column of the current pixel
        Image newImage = null;
        Graphics ng;
        int blockColumns = 6; //<-- how big of a block of columns to get

        boolean widthBigger = false;
        boolean heightBigger = false;

        int widthLeft = 0;
        int heightLeft = 0;
        int err1 = 0, err2 = 0, count1 = 0, count2 = 0, xStep = 0,
                yStep = 0, shiftLeft = 0, shiftUp = 0;

        newImage = Image.createImage(scaledWidth, scaledHeight);
        ng = newImage.getGraphics();

        int oldHeight = originalImage.getHeight();
        int oldWidth = originalImage.getWidth();

        //Find alignment
        if (scaledWidth > oldWidth) {
            // A size equal to the source takes the shrinking path with a step of 256, which copies
            // column for column and row for row.
            widthBigger = true;
        }
        if (scaledHeight > oldHeight) {
            heightBigger = true;
        }

        //steps are fixed point, out of 256
        if (widthBigger == true) {
            // Enlarging: xStep is destination columns per source column, in 8-bit fixed point.
            // widthLeft counts destination columns taken from the current source column. Once
            // widthLeft << 8 reaches count1, err1 (here a plain column index) moves on by one and
            // the overshoot is carried into the next count1. Example: 10 to 20 px gives xStep 512,
            // so each source column is used twice.
            xStep = (scaledWidth << 8) / oldWidth;
        } else {
            // Shrinking: xStep is source columns per destination column, in 8-bit fixed point. err1
            // sums it, so err1 >> 8 is the source column. Example: 20 to 10 px gives xStep 512 and
            // source columns 0, 2, 4 and so on.
            xStep = (oldWidth << 8) / scaledWidth;
        }

        // Rows use the same two schemes as columns, with yStep, count2, heightLeft and err2 in
        // place of xStep, count1, widthLeft and err1.
        if (heightBigger == true) {
            yStep = (scaledHeight << 8) / oldHeight;
        } else {
            yStep = (oldHeight << 8) / scaledHeight;
        }

        // When enlarging, count1 and count2 hold how much, in 256ths, the current source column or
        // row still has to cover.
        count1 = xStep;
        count2 = yStep;

        // Columns go in blocks of six, unrolled below. For a 53-pixel width blockLimit is 48, and
        // the tail loop does columns 48 to 52.
        int blockLimit = (scaledWidth / blockColumns) * blockColumns;

        //Loops for resize, one destination pixel at a time
        for (int k = 0; k < scaledHeight; k++) {
            // The bottom destination row copies the source's last row.
            if (k == scaledHeight - 1) { //get bottom line number
                shiftUp = oldHeight - 1;
            }
            int j = 0;
            for (j = 0; j < blockLimit; j = j + blockColumns) {

                // Column j uses shiftLeft, the source column left by the end of the previous
                // block, or 0 at the start of a row. Columns j + 1 to j + 5 use a, each computed
                // after the pixel before it.
                ng.setClip(j, k, 1, 1);
                ng.drawImage(originalImage, j - shiftLeft, k - shiftUp, 0);

                if (widthBigger == false) {
                    err1 = err1 + xStep;
                }
                // Enlarging 10 to 15 pixels gives xStep 384. After two columns widthLeft << 8 is
                // 512, which reaches 384, so the source column moves to 1 and count1 becomes 256;
                // the next column reaches 256 at once and moves it to 2 with count1 back at 384.
                // Source columns come out 0, 0, 1, 2, 2, 3 and so on, 1.5 uses each on average.
                if (widthBigger == true) {
                    widthLeft++;
                    if (widthLeft << 8 >= count1) {
                        err1++;
                        count1 = xStep - ((widthLeft << 8) - count1);
                        widthLeft = 0;
                    }
                }
                a = err1;
                if (widthBigger == false) {
                    a >>= 8;
                }

                ng.setClip(j + 1, k, 1, 1);
                ng.drawImage(originalImage, j + 1 - a, k - shiftUp, 0);

                if (widthBigger == false) {
                    err1 = err1 + xStep;
                }
                if (widthBigger == true) {
                    widthLeft++;
                    if (widthLeft << 8 >= count1) {
                        err1++;
                        count1 = xStep - ((widthLeft << 8) - count1);
                        widthLeft = 0;
                    }
                }
                a = err1;
                if (widthBigger == false) {
                    a >>= 8;
                }

                ng.setClip(j + 2, k, 1, 1);
                ng.drawImage(originalImage, j + 2 - a, k - shiftUp, 0);

                if (widthBigger == false) {
                    err1 = err1 + xStep;
                }
                if (widthBigger == true) {
                    widthLeft++;
                    if (widthLeft << 8 >= count1) {
                        err1++;
                        count1 = xStep - ((widthLeft << 8) - count1);
                        widthLeft = 0;
                    }
                }
                a = err1;
                if (widthBigger == false) {
                    a >>= 8;
                }

                ng.setClip(j + 3, k, 1, 1);
                ng.drawImage(originalImage, j + 3 - a, k - shiftUp, 0);

                if (widthBigger == false) {
                    err1 = err1 + xStep;
                }
                if (widthBigger == true) {
                    widthLeft++;
                    if (widthLeft << 8 >= count1) {
                        err1++;
                        count1 = xStep - ((widthLeft << 8) - count1);
                        widthLeft = 0;
                    }
                }
                a = err1;
                if (widthBigger == false) {
                    a >>= 8;
                }

                ng.setClip(j + 4, k, 1, 1);
                ng.drawImage(originalImage, j + 4 - a, k - shiftUp, 0);

                if (widthBigger == false) {
                    err1 = err1 + xStep;
                }
                if (widthBigger == true) {
                    widthLeft++;
                    if (widthLeft << 8 >= count1) {
                        err1++;
                        count1 = xStep - ((widthLeft << 8) - count1);
                        widthLeft = 0;
                    }
                }
                a = err1;
                if (widthBigger == false) {
                    a >>= 8;
                }
                // Keeps the block's last column inside the source's right edge whatever the
                // accumulated step gives.
                if (a >= oldWidth) {
                    a = oldWidth - 1;
                }

                //check if at the end (edge case)
                if (j + 5 == scaledWidth - 1) { //get right line number
                    // When the block ends exactly at the image's right edge, its last column
                    // copies the source's last column.
                    a = oldWidth - 1;
                }
                if (k == scaledHeight - 1) { //get bottom line number
                    shiftUp = oldHeight - 1;
                }

                ng.setClip(j + 5, k, 1, 1);
                ng.drawImage(originalImage, j + 5 - a, k - shiftUp, 0);

                if (widthBigger == false) {
                    err1 = err1 + xStep;
                }
                if (widthBigger == true) {
                    widthLeft++;
                    if (widthLeft << 8 >= count1) {
                        err1++;
                        count1 = xStep - ((widthLeft << 8) - count1);
                        widthLeft = 0;
                    }
                }

                // The column left in shiftLeft carries over to the first column of the next block.
                shiftLeft = err1;
                if (widthBigger == false) {
                    shiftLeft >>= 8;
                }
                if (shiftLeft >= oldWidth) {
                    shiftLeft = oldWidth - 1;
                }

            } //END BLOCK MOVE

            //pick up the remaining columns one at a time
            for (j = blockLimit; j < scaledWidth; j++) {

                // The tail handles the columns past the last full block one at a time with the
                // same stepping, and the very last column copies the source's last column.
                if (j == scaledWidth - 1) {
                    shiftLeft = oldWidth - 1;
                }
                if (k == scaledHeight - 1) { //get bottom line number
                    shiftUp = oldHeight - 1;
                }
                ng.setClip(j, k, 1, 1);
                ng.drawImage(originalImage, j - shiftLeft, k - shiftUp, 0);

                if (widthBigger == false) {
                    err1 = err1 + xStep;
                }
                if (widthBigger == true) {
                    widthLeft++;
                    if (widthLeft << 8 >= count1) {
                        err1++;
                        count1 = xStep - ((widthLeft << 8) - count1);
                        widthLeft = 0;
                    }
                }

                shiftLeft = err1;
                if (widthBigger == false) {
                    shiftLeft >>= 8;
                }
                if (shiftLeft >= oldWidth) {
                    shiftLeft = oldWidth - 1;
                }

            } //END LAST COLUMNS

            // Each destination row starts again from source column 0.
            err1 = 0;
            shiftLeft = 0;

            //move down the source rows
            if (heightBigger == false) {
                // Advances the source row once per destination row, with the same two schemes as
                // the columns.
                err2 = err2 + yStep;
            }
            if (heightBigger == true) {
                heightLeft++;
                if (heightLeft << 8 >= count2) {
                    err2++;
                    count2 = yStep - ((heightLeft << 8) - count2);
                    heightLeft = 0;
                }
            }

            shiftUp = err2;
            if (heightBigger == false) {
                shiftUp >>= 8;
            }
            if (shiftUp >= oldHeight) {
                shiftUp = oldHeight - 1;
            }

            widthLeft = 0;
        }

        return (newImage);
    }



    /**
     * Load game images.
     */
    private void loadImages() {
        int p = 2;
        // 17 slots indexed by brick type plus life; slots 1 to 3, 12 and 15 are not loaded below.
        brickImages = new Image[17];

        //get images from source
        try {
            smallPaddleImages = new Image[3];
            normalPaddleImages = new Image[3];
            widePaddleImages = new Image[3];

            //paddle part 1
            smallPaddleImages[0] = Image.createImage("/icons/left.png");
            // Each paddle piece is first scaled to the small size, and the normal and wide
            // versions are then scaled from that small image rather than from the file.
            smallPaddleImages[0] = resizeImage(smallPaddleImages[0], smallPaddleWidth, paddleHeight);
            normalPaddleImages[0] = resizeImage(smallPaddleImages[0], normalPaddleWidth, paddleHeight);
            widePaddleImages[0] = resizeImage(smallPaddleImages[0], widePaddleWidth, paddleHeight);

            //paddle part 2
            smallPaddleImages[1] = Image.createImage("/icons/center.png");
            smallPaddleImages[1] = resizeImage(smallPaddleImages[1], smallPaddleWidth, paddleHeight);
            normalPaddleImages[1] = resizeImage(smallPaddleImages[1], normalPaddleWidth, paddleHeight);
            widePaddleImages[1] = resizeImage(smallPaddleImages[1], widePaddleWidth, paddleHeight);

            //paddle part 3
            smallPaddleImages[2] = Image.createImage("/icons/right.png");
            smallPaddleImages[2] = resizeImage(smallPaddleImages[2], smallPaddleWidth, paddleHeight);
            normalPaddleImages[2] = resizeImage(smallPaddleImages[2], normalPaddleWidth, paddleHeight);
            widePaddleImages[2] = resizeImage(smallPaddleImages[2], widePaddleWidth, paddleHeight);

            // The armed paddle exists in the normal width only.
            armedPaddleImage = Image.createImage("/icons/centerArmed.png");
            armedPaddleImage = resizeImage(armedPaddleImage, normalPaddleWidth, paddleHeight);

            ballImage = Image.createImage("/icons/ball.png");
            ballImage = resizeImage(ballImage, ballWidth, ballHeight);
            powBallImage = Image.createImage("/icons/powBall.png");
            powBallImage = resizeImage(powBallImage, ballWidth, ballHeight);

            //pre-calculate brick width
            brickWidth = scaleValue(clipWidth, 180, 19);
            // Brick size is set here rather than in paint, so a layout can be built only after
            // this method has run.
            brickHeight = scaleValue(clipHeight, 177, 9);

            //fetch images for scaling
            brickImages[0] = Image.createImage("/icons/block0.png");
            brickImages[0] = resizeImage(brickImages[0], brickWidth, brickHeight);
            brickImages[4] = Image.createImage("/icons/block4.png");
            brickImages[4] = resizeImage(brickImages[4], brickWidth, brickHeight);
            brickImages[5] = Image.createImage("/icons/block5.png");
            brickImages[5] = resizeImage(brickImages[5], brickWidth, brickHeight);
            brickImages[6] = Image.createImage("/icons/block6.png");
            brickImages[6] = resizeImage(brickImages[6], brickWidth, brickHeight);
            brickImages[7] = Image.createImage("/icons/block7.png");
            brickImages[7] = resizeImage(brickImages[7], brickWidth, brickHeight);
            brickImages[8] = Image.createImage("/icons/block8.png");
            brickImages[8] = resizeImage(brickImages[8], brickWidth, brickHeight);
            brickImages[9] = Image.createImage("/icons/block9.png");
            brickImages[9] = resizeImage(brickImages[9], brickWidth, brickHeight);

            //type 10 reuses the type 4 image
            brickImages[10] = Image.createImage(brickImages[4]);

            brickImages[11] = Image.createImage("/icons/block11.png");
            brickImages[11] = resizeImage(brickImages[11], brickWidth, brickHeight);

            // Slot 13 comes from block12.png and slot 14 from block13.png; the slots follow the
            // brick types, not the file numbers.
            brickImages[13] = Image.createImage("/icons/block12.png");
            brickImages[13] = resizeImage(brickImages[13], brickWidth, brickHeight);
            brickImages[14] = Image.createImage("/icons/block13.png");
            brickImages[14] = resizeImage(brickImages[14], brickWidth, brickHeight);

            //type 16 reuses the type 4 image
            brickImages[16] = Image.createImage(brickImages[4]);

            //get images for explosion
            explosionImages = new Image[3];

            // Three frames, shown one per update.
            explosionImages[0] = Image.createImage("/icons/exp1.png");
            explosionImages[0] = resizeImage(explosionImages[0], explosionWidth, explosionHeight);
            explosionImages[1] = Image.createImage("/icons/exp2.png");
            explosionImages[1] = resizeImage(explosionImages[1], explosionWidth, explosionHeight);
            explosionImages[2] = Image.createImage("/icons/exp3.png");
            explosionImages[2] = resizeImage(explosionImages[2], explosionWidth, explosionHeight);

            powerUpImages = new Image[10];

            powerUpImages[0] = Image.createImage("/icons/powup0.png");
            powerUpImages[0] = resizeImage(powerUpImages[0], powerUpWidth, powerUpHeight);
            powerUpImages[1] = Image.createImage("/icons/powup1.png");
            powerUpImages[1] = resizeImage(powerUpImages[1], powerUpWidth, powerUpHeight);
            powerUpImages[2] = Image.createImage("/icons/powup2.png");
            powerUpImages[2] = resizeImage(powerUpImages[2], powerUpWidth, powerUpHeight);
            powerUpImages[3] = Image.createImage("/icons/powup3.png");
            powerUpImages[3] = resizeImage(powerUpImages[3], powerUpWidth, powerUpHeight);
            powerUpImages[4] = Image.createImage("/icons/powup4.png");
            powerUpImages[4] = resizeImage(powerUpImages[4], powerUpWidth, powerUpHeight);
            powerUpImages[5] = Image.createImage("/icons/powup5.png");
            powerUpImages[5] = resizeImage(powerUpImages[5], powerUpWidth, powerUpHeight);
            powerUpImages[6] = Image.createImage("/icons/powup6.png");
            powerUpImages[6] = resizeImage(powerUpImages[6], powerUpWidth, powerUpHeight);
            powerUpImages[7] = Image.createImage("/icons/powup7.png");
            powerUpImages[7] = resizeImage(powerUpImages[7], powerUpWidth, powerUpHeight);
            powerUpImages[8] = Image.createImage("/icons/powup8.png");
            // Drop type 8 gets its own size, matching its catch box in update.
            powerUpImages[8] = resizeImage(powerUpImages[8], specialPowerWidth, specialPowerHeight);
            powerUpImages[9] = Image.createImage("/icons/powup9.png");
            powerUpImages[9] = resizeImage(powerUpImages[9], powerUpWidth, powerUpHeight);

            // The help image fills the whole canvas and is shown while paused.
            helpImage = Image.createImage("/icons/helpabout.png");
            helpImage = resizeImage(helpImage, clipWidth, clipHeight);

        } catch (IOException ioe) {
        }

        // loaded is set whether or not every image was read, since the try block ends at the first
        // IOException. Level 0 is built right after because brick sizes now exist.
        loaded = true;

        midlet.stateChanged();
        loadLevel(0);
        System.gc();

    }

    /**
     *  Sets up a level
     *@param  gameLevel  The level number to load
     */
    public void loadLevel(int gameLevel) {
        // Builds the layout for zero-based gameLevel and resets the per-level state; from index 25
        // on it only ends the game. Each layout sets brickCount to the number of bricks it places
        // and bricksLeft to that number less its type 4, 10 and 16 bricks.
        int wow = 0;
        int row = 0;
        int boo = 0;
        int boxy = 0;
        int a = 0;

        // level is one ahead of gameLevel, so level 1 is layout 0.
        level = gameLevel + 1;

        // Passing the last layout, index 24, gives level 26, which paint shows as a win.
        if (level > 25) {
            gameOver = true;
            midlet.stateChanged();
        } else {

        // The level screen comes up, and held keys are cleared so no movement carries over into
        // the new level.
        levelIntro = true;
        stickyMode = false;
        timedBlockCount = 0;
        leftHeld = false;
        rightHeld = false;
        fireHeld = false;
        midlet.stateChanged();

        // Bullets, returning bricks and drops from the last level are dropped.
        for (a = 0; a < 20; a++) {
            bullets[a] = null;
        }
        bulletCount = 0;

        for (a = 0; a < 24; a++) {
            timedBlocks[a] = null;
        }

        for (a = 0; a < 20; a++) {
            drops[a] = null;
        }
        dropCount = 0;

        // Paddle size and modes go back to normal at every level.
        paddleWidth = normalPaddleWidth;

        catchLeft = normalCatchLeft;
        catchRight = normalCatchRight;

        paddleMode = 1;
        stickyMode = false;
        gunMode = false;
        // Each ball still in play is worth 5 points before play restarts with one ball; three
        // balls left when a level ends give 15.
        score += ballCount * 5;
        ballCount = 1;

        levelReady = true;


        for (a = 0; a < 29; a++) {
            balls[a] = null;
        }

        // The single new ball sits centred just above the paddle wherever the paddle was left.
        balls[0] = new Wanderer(paddleX + paddleWidth / 2 - ballWidth / 2, paddleY - ballHeight, 2, true, ballWidth, ballHeight, 0, randomInt(50), ballFrameSize);

        gunMode = false;
        // Level bonus. Layout 0 takes it back below, so a new game keeps the score it started
        // with.
        score += 25;

        // Layout 0 also restores 3 lives and the first extra-life threshold, starting a fresh
        // game.
        if (gameLevel == 0) {
            nextExtraLifeScore = 999;
            score = score - 25;
            ballsLeft = 3;

            // Four rows of six type 0 bricks in columns 1 to 6 and grid rows 3 to 6; the slot is
            // the column index plus 6 times the row.
            brickCount = 24;
            bricksLeft = 24;
            for (row = 0; row < 4; row++) {
                for (wow = 0; wow < 6; wow++) {
                    placeBrick(wow + (row * 6), 0, wow + 1, row + 3);
                }
            }
        }
        // As layout 0, but the last row is six type 4 bricks, which only a burning ball breaks, so
        // 18 of the 24 must be cleared.
        if (gameLevel == 1) {

            brickCount = 24;
            bricksLeft = 18;
            for (row = 0; row < 3; row++) {
                for (wow = 0; wow < 6; wow++) {
                    placeBrick(wow + (row * 6), 0, wow + 1, row + 3);
                }
            }

            boxy = 3;
            for (wow = 0; wow < 6; wow++) {
                placeBrick(wow + (boxy * 6), 4, wow + 1, boxy + 3);
            }
        }

        // Grid rows 4 to 6 of type 0 with a row of type 5 above them in row 3, which a normal ball
        // breaks only from below.
        if (gameLevel == 3) {

            boo = 0;
            brickCount = 24;
            bricksLeft = 24;
            for (row = 1; row < 4; row++) {
                for (wow = 0; wow < 6; wow++) {
                    placeBrick(boo, 0, wow + 1, row + 3);
                    boo++;
                }
            }

            for (wow = 0; wow < 6; wow++) {
                placeBrick(boo, 5, wow + 1, 0 + 3);
                boo++;
            }
        }

        // Type 0 bricks in columns 1 and 3, then 4 and 6, over rows 3 to 6, with explosive columns
        // 2 and 5 beside them.
        if (gameLevel == 4) {

            boo = 0;
            brickCount = 24;
            bricksLeft = 24;
            for (row = 0; row < 4; row++) {
                for (wow = 0; wow < 3; wow = wow + 2) {
                    placeBrick(boo, 0, wow + 1, row + 3);
                    boo++;
                }
            }

            for (row = 0; row < 4; row++) {
                for (wow = 3; wow < 6; wow = wow + 2) {
                    placeBrick(boo, 0, wow + 1, row + 3);
                    boo++;
                }
            }

            for (wow = 0; wow < 4; wow++) {
                placeBrick(boo, 7, 2, wow + 3);
                boo++;
            }

            for (wow = 0; wow < 4; wow++) {
                placeBrick(boo, 7, 5, wow + 3);
                boo++;
            }
        }

        // Full rows 0 to 3 of type 0, a row 4 of type 4, and four explosives in row 5 at columns
        // 0, 3, 4 and 7.
        if (gameLevel == 5) {
            boo = 0;
            brickCount = 44;
            bricksLeft = 36;

            for (row = 0; row < 4; row++) {
                for (wow = 0; wow < 8; wow++) {
                    placeBrick(boo, 0, wow, row);
                    boo++;
                }
            }

            boxy = 4;

            for (wow = 0; wow < 8; wow++) {
                placeBrick(boo, 4, wow, boxy);
                boo++;
            }

            boxy = 5;

            placeBrick(boo, 7, 0, boxy);
            boo++;
            placeBrick(boo, 7, 3, boxy);
            boo++;
            placeBrick(boo, 7, 4, boxy);
            boo++;
            placeBrick(boo, 7, 7, boxy);
            boo++;

        }

        // All 32 bricks are two-hit type 8, so a clear takes 64 hits unless explosions help.
        if(gameLevel == 2 ) {
            boo = 0;
            brickCount = 32;
            bricksLeft = 32;

            //rows 0-2: columns 2,3,6,7
            for (boxy = 0; boxy < 3; boxy++) {
                wow = 2;
                placeBrick(boo, 8, wow, boxy);
                boo++;
                wow++;
                placeBrick(boo, 8, wow, boxy);
                boo++;
                wow = wow + 3;
                placeBrick(boo, 8, wow, boxy);
                boo++;
                wow++;
                placeBrick(boo, 8, wow, boxy);
                boo++;
            }

            //rows 3-4: columns 0,1,6,7
            for (boxy = 3; boxy < 5; boxy++) {
                wow = 0;
                placeBrick(boo, 8, wow, boxy);
                boo++;
                wow++;
                placeBrick(boo, 8, wow, boxy);
                boo++;
                wow = wow + 5;
                placeBrick(boo, 8, wow, boxy);
                boo++;
                wow++;
                placeBrick(boo, 8, wow, boxy);
                boo++;
            }

            //rows 5-7: columns 0,1,4,5
            for (boxy = 5; boxy < 8; boxy++) {
                wow = 0;
                placeBrick(boo, 8, wow, boxy);
                boo++;
                wow++;
                placeBrick(boo, 8, wow, boxy);
                boo++;
                wow = wow + 3;
                placeBrick(boo, 8, wow, boxy);
                boo++;
                wow++;
                placeBrick(boo, 8, wow, boxy);
                boo++;
            }
        }

        // Type 4 walls with two-hit type 8 bricks around explosives, plus two sliding type 10
        // bricks; only the 12 type 7 and 8 bricks count.
        if(gameLevel == 6) {
            boo = 0;
            brickCount = 29;
            bricksLeft = 12;

            boxy = 0;

            wow = 4;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 4, wow, boxy);
            boo++;

            boxy = 1;

            wow = 4;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 8, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 7, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 8, wow, boxy);
            boo++;

            boxy = 2;

            wow = 4;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 8, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 7, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 8, wow, boxy);
            boo++;

            boxy = 3;

            wow = 4;
            placeBrick(boo, 4, wow, boxy);
            boo++;

            boxy = 4;
            wow = 0;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow = 4;

            placeBrick(boo, 4, wow, boxy);
            boo++;

            boxy = 5;
            wow = 0;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 8, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 7, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 8, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 4, wow, boxy);
            boo++;


            boxy = 6;
            wow = 0;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 8, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 7, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 8, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 4, wow, boxy);
            boo++;

            boxy = 7;

            wow = 0;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow = 4;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow = 6;
            // These two sliding bricks go to grid rows 4 and 8, not to the row in boxy.
            placeBrick(boo, 10, wow, 4);
            boo++;
            wow = 2;
            placeBrick(boo, 10, wow, 8);
            boo++;
        }


        // Type 0 shapes around a centre column pair of explosives, then type 8 and type 4 rows,
        // and two sliding bricks in row 7.
        if(gameLevel == 7) {
            boo = 0;
            brickCount = 50;
            bricksLeft = 42;

            boxy = 0;
            for (wow = 0; wow < 3; wow++) {
                placeBrick(boo, 0, wow, boxy);
                boo++;
            }
            placeBrick(boo, 7, 3, boxy);
            boo++;
            placeBrick(boo, 7, 4, boxy);
            boo++;
            for (wow = 5; wow < 8; wow++) {
                placeBrick(boo, 0, wow, boxy);
                boo++;
            }

            boxy = 1;
            placeBrick(boo, 0, 1, boxy);
            boo++;
            placeBrick(boo, 0, 2, boxy);
            boo++;
            placeBrick(boo, 7, 3, boxy);
            boo++;
            placeBrick(boo, 7, 4, boxy);
            boo++;
            placeBrick(boo, 0, 5, boxy);
            boo++;
            placeBrick(boo, 0, 6, boxy);
            boo++;

            boxy = 2;
            placeBrick(boo, 0, 2, boxy);
            boo++;
            placeBrick(boo, 7, 3, boxy);
            boo++;
            placeBrick(boo, 7, 4, boxy);
            boo++;
            placeBrick(boo, 0, 5, boxy);
            boo++;

            boxy = 3;
            placeBrick(boo, 0, 1, boxy);
            boo++;
            placeBrick(boo, 0, 2, boxy);
            boo++;
            placeBrick(boo, 7, 3, boxy);
            boo++;
            placeBrick(boo, 7, 4, boxy);
            boo++;
            placeBrick(boo, 0, 5, boxy);
            boo++;
            placeBrick(boo, 0, 6, boxy);
            boo++;

            boxy = 4;
            for (wow = 0; wow < 3; wow++) {
                placeBrick(boo, 0, wow, boxy);
                boo++;
            }
            placeBrick(boo, 7, 3, boxy);
            boo++;
            placeBrick(boo, 7, 4, boxy);
            boo++;
            for (wow = 5; wow < 8; wow++) {
                placeBrick(boo, 0, wow, boxy);
                boo++;
            }

            boxy = 5;
            for (wow = 0; wow < 3; wow++) {
                placeBrick(boo, 8, wow, boxy);
                boo++;
            }
            placeBrick(boo, 7, 3, boxy);
            boo++;
            placeBrick(boo, 7, 4, boxy);
            boo++;
            for (wow = 5; wow < 8; wow++) {
                placeBrick(boo, 8, wow, boxy);
                boo++;
            }

            boxy = 6;
            for (wow = 0; wow < 3; wow++) {
                placeBrick(boo, 4, wow, boxy);
                boo++;
            }
            placeBrick(boo, 7, 3, boxy);
            boo++;
            placeBrick(boo, 7, 4, boxy);
            boo++;
            for (wow = 5; wow < 8; wow++) {
                placeBrick(boo, 4, wow, boxy);
                boo++;
            }

            boxy = 7;
            placeBrick(boo, 10, 2, boxy);
            boo++;
            placeBrick(boo, 10, 5, boxy);
            boo++;
        }


        // A type 4 frame around type 0 bricks with one sliding brick in row 2; only the 16 type 0
        // bricks count.
        if(gameLevel == 8) {
            boo = 0;
            brickCount = 41;
            bricksLeft = 16;
            wow = 0;
            boxy = 0;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow++;
            boxy++;
            wow = 0;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 0, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 0, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 0, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 0, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 0, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 0, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow++;
            boxy++;
            wow = 0;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 0, wow, boxy);
            boo++;
            wow = wow + 2;
            placeBrick(boo, 10, wow, boxy);
            boo++;
            wow = wow + 3;
            placeBrick(boo, 0, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow++;
            boxy++;
            wow = 0;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 0, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 0, wow, boxy);
            boo++;
            wow = wow + 3;
            placeBrick(boo, 0, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 0, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow++;
            boxy++;
            wow = 0;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 0, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 0, wow, boxy);
            boo++;
            wow = wow + 3;
            placeBrick(boo, 0, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 0, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow++;
            boxy++;
            wow = 0;

            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow = 7;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow = 0;
            boxy++;

            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow = wow + 3;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow++;

        }


        // A diagonal of type 8, 7, 8 across type 0 rows 0 to 3, then rows of type 4, type 7 and
        // type 4 with one explosive gap, and a sliding brick in row 7.
        if(gameLevel == 9) {
            boo = 0;
            brickCount = 57;
            bricksLeft = 41;
            wow = 0;
            boxy = 0;

            placeBrick(boo, 0, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 0, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 0, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 0, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 8, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 7, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 8, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 0, wow, boxy);
            boo++;

            wow = 0;
            boxy++;

            placeBrick(boo, 0, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 0, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 0, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 8, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 7, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 8, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 0, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 0, wow, boxy);
            boo++;

            wow = 0;
            boxy++;

            placeBrick(boo, 0, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 0, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 8, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 7, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 8, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 0, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 0, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 0, wow, boxy);
            boo++;

            wow = 0;
            boxy++;
            placeBrick(boo, 0, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 8, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 7, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 8, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 0, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 0, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 0, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 0, wow, boxy);
            boo++;

            wow = 0;
            boxy++;

            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow++;

            wow = 0;
            boxy++;

            placeBrick(boo, 7, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 7, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 7, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 7, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 7, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 7, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 7, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 7, wow, boxy);
            boo++;
            wow++;

            wow = 0;
            boxy++;

            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 7, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow++;

            boxy++;

            placeBrick(boo, 10, 3, boxy);
            boo++;

        }

        // Grid rows 3 to 6 alternate type 0 on even columns with toggling type 11 on odd columns.
        if (gameLevel == 10) {
            boo = 0;

            brickCount = 32;
            bricksLeft = 32;

            for (row = 0; row < 4; row++) {
                for (wow = 0; wow < 8; wow = wow + 2) {
                    placeBrick(boo, 0, wow, row + 3);
                    boo++;
                }
            }

            for (row = 0; row < 4; row++) {
                for (wow = 1; wow < 8; wow = wow + 2) {
                    placeBrick(boo, 11, wow, row + 3);
                    // Starts the brick's 7-second toggle timer from now.
                    bricks[boo].birth = System.currentTimeMillis();
                    boo++;
                }
            }


        }


        // 24 type 13 bricks, each turning into another type on its first hit.
        if (gameLevel == 11) {
            brickCount = 24;
            bricksLeft = 24;
            for (row = 0; row < 4; row++) {
                for (wow = 0; wow < 6; wow++) {
                    placeBrick(wow + (row * 6), 13, wow + 1, row + 3);
                }
            }
        }


        // Rows 0 to 4 of types 5, 13, 11, 8 and 11, four type 4 corners in row 5, and four type 13
        // in row 6.
        if (gameLevel == 15) {
            boo = 0;

            brickCount = 48;
            bricksLeft = 44;
            boxy = 0;

            //5s
            for (wow = 0; wow < 8; wow++) {
                placeBrick(boo, 5, wow, boxy);
                boo++;
            }

            boxy = 1;

            //13s
            for (wow = 0; wow < 8; wow++) {
                placeBrick(boo, 13, wow, boxy);
                boo++;
            }

            boxy = 2;
            //11s
            for (wow = 0; wow < 8; wow++) {
                placeBrick(boo, 11, wow, boxy);
                bricks[boo].birth = System.currentTimeMillis();
                boo++;
            }

            boxy = 3;
            //8s
            for (wow = 0; wow < 8; wow++) {
                placeBrick(boo, 8, wow, boxy);
                boo++;
            }

            boxy = 4;
            //11s
            for (wow = 0; wow < 8; wow++) {
                placeBrick(boo, 11, wow, boxy);
                bricks[boo].birth = System.currentTimeMillis();
                boo++;
            }

            boxy = 5;
            wow = 0;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow++;

            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow = wow + 5;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow++;

            placeBrick(boo, 4, wow, boxy);
            boo++;

            boxy = 6;

            wow = 2;

            for (row = 0; row < 4; row++) {
                placeBrick(boo, 13, wow, boxy);
                boo++;
                wow++;
            }

        }

        // Two type 0 rows in columns 1 to 6, an empty row 2, then sliding, toggling and explosive
        // bricks over a full type 4 row.
        if (gameLevel == 16) {
            boo = 0;

            brickCount = 29;
            bricksLeft = 18;

            for (row = 0; row < 2; row++) {
                for (wow = 1; wow < 7; wow++) {
                    placeBrick(boo, 0, wow, row);
                    boo++;
                }
            }


            boxy = 3;

            wow = 1;
            placeBrick(boo, 10, wow, boxy);
            boo++;
            wow = 4;

            placeBrick(boo, 10, wow, boxy);
            boo++;
            wow = 6;

            placeBrick(boo, 10, wow, boxy);
            boo++;

            boxy = 4;
            wow = 1;
            placeBrick(boo, 11, wow, boxy);
            boo++;
            wow = 4;
            placeBrick(boo, 11, wow, boxy);
            boo++;
            wow = 6;
            placeBrick(boo, 11, wow, boxy);
            boo++;

            boxy = 5;
            wow = 2;
            placeBrick(boo, 7, wow, boxy);
            boo++;
            wow = 5;
            placeBrick(boo, 7, wow, boxy);
            boo++;

            boxy = 6;
            for (wow = 0; wow < 8; wow++) {
                placeBrick(boo, 4, wow, boxy);
                boo++;
            }

            boxy = 7;
            wow = 3;
            placeBrick(boo, 7, wow, boxy);
            boo++;

        }

        // Toggling type 11 bricks at both ends of rows 0 to 2, with explosives in the middle of
        // row 0.
        if (gameLevel == 21) {
            boo = 0;

            brickCount = 33;
            bricksLeft = 29;
            boxy = 0;
            //row 1

            wow = 0;
            placeBrick(boo, 11, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 0, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 0, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 7, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 7, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 0, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 0, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 11, wow, boxy);
            boo++;
            wow = 0;
            boxy++;

            //row 2

            wow = 0;
            placeBrick(boo, 11, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 0, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 0, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 0, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 0, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 0, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 0, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 11, wow, boxy);
            boo++;
            wow = 0;
            boxy++;

            //row 3

            wow = 0;
            placeBrick(boo, 11, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 0, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 0, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 0, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 0, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 0, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 0, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 11, wow, boxy);
            boo++;

            //row index 4 (row index 3 stays empty)
            boxy = 4;

            placeBrick(boo, 0, 0, boxy);
            boo++;
            placeBrick(boo, 0, 1, boxy);
            boo++;
            placeBrick(boo, 11, 2, boxy);
            boo++;
            placeBrick(boo, 10, 4, boxy);
            boo++;
            placeBrick(boo, 11, 6, boxy);
            boo++;
            placeBrick(boo, 0, 7, boxy);
            boo++;

            boxy = 5;
            placeBrick(boo, 10, 1, boxy);
            boo++;
            placeBrick(boo, 10, 3, boxy);
            boo++;
            placeBrick(boo, 10, 6, boxy);
            boo++;

        }


        // Explosive corners, a full type 0 row, sliding bricks, a type 4 row with gaps, a full
        // toggling row and a full row of returning type 14 bricks.
        if (gameLevel == 22) {
            boo = 0;

            brickCount = 34;
            bricksLeft = 28;
            boxy = 0;

            //row 1
            wow = 0;
            placeBrick(boo, 7, wow, boxy);
            boo++;
            wow = 7;
            placeBrick(boo, 7, wow, boxy);
            boo++;
            wow = 0;

            boxy++;

            //row 2
            for (wow = 0; wow < 8; wow++) {
                placeBrick(boo, 0, wow, boxy);
                boo++;
            }
            wow = 0;
            boxy++;

            //row 3
            wow = 1;
            placeBrick(boo, 10, wow, boxy);
            boo++;
            wow = 3;
            placeBrick(boo, 0, wow, boxy);
            boo++;
            wow++;
            placeBrick(boo, 0, wow, boxy);
            boo++;
            wow = 6;
            placeBrick(boo, 10, wow, boxy);
            boo++;
            wow = 0;
            boxy++;

            //row 4
            wow = 1;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow = wow + 2;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow = wow + 2;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow = wow + 2;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow = 0;
            boxy++;

            //row 5
            for (wow = 0; wow < 8; wow++) {
                placeBrick(boo, 11, wow, boxy);
                boo++;
            }
            wow = 0;
            boxy++;

            //row 6
            for (wow = 0; wow < 8; wow++) {
                placeBrick(boo, 14, wow, boxy);
                boo++;
            }
            wow = 0;
            boxy++;

        }

        // Explosives flanked by type 4 at the top, type 0 rows, returning type 14 and toggling
        // type 11 bricks lower down, and sliding bricks in rows 4 and 6.
        if (gameLevel == 23) {
            boo = 0;

            brickCount = 42;
            bricksLeft = 28;
            boxy = 0;

            //1
            wow = 3;
            placeBrick(boo, 7, wow, boxy);
            boo++;
            wow = 4;
            placeBrick(boo, 7, wow, boxy);
            boo++;

            for (wow = 0; wow < 3; wow++) {
                placeBrick(boo, 4, wow, boxy);
                boo++;
            }

            for (wow = 5; wow < 8; wow++) {
                placeBrick(boo, 4, wow, boxy);
                boo++;
            }
            wow = 0;
            boxy++;

            //2
            wow = 0;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow = 7;
            placeBrick(boo, 4, wow, boxy);
            boo++;

            for (wow = 1; wow < 7; wow++) {
                placeBrick(boo, 0, wow, boxy);
                boo++;
            }

            wow = 0;
            boxy++;

            //3
            for (wow = 0; wow < 8; wow++) {
                placeBrick(boo, 0, wow, boxy);
                boo++;
            }
            wow = 0;
            boxy++;

            //4
            for (wow = 2; wow < 6; wow++) {
                placeBrick(boo, 14, wow, boxy);
                boo++;
            }
            wow = 0;
            boxy++;

            //5
            wow = 0;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow = 2;
            placeBrick(boo, 10, wow, boxy);
            boo++;
            wow = 5;
            placeBrick(boo, 10, wow, boxy);
            boo++;
            wow = 7;
            placeBrick(boo, 4, wow, boxy);
            boo++;
            wow = 0;
            boxy++;

            //6
            wow = 3;
            placeBrick(boo, 14, wow, boxy);
            boo++;
            wow = 4;
            placeBrick(boo, 14, wow, boxy);
            boo++;

            for (wow = 0; wow < 3; wow++) {
                placeBrick(boo, 11, wow, boxy);
                boo++;
            }

            for (wow = 5; wow < 8; wow++) {
                placeBrick(boo, 11, wow, boxy);
                boo++;
            }

            wow = 0;
            boxy++;

            //7
            wow = 2;
            placeBrick(boo, 10, wow, boxy);
            boo++;
            wow = 5;
            placeBrick(boo, 10, wow, boxy);
            boo++;

        }


        // A type 4 maze with sliding, toggling, returning and explosive bricks; only 12 of the 33
        // count toward bricksLeft.
        if (gameLevel == 24) {
            boo = 0;

            brickCount = 33;
            bricksLeft = 12;

            boxy = 0;

            for (wow = 0; wow < 8; wow = wow + 2) {
                placeBrick(boo, 4, wow, boxy);
                boo++;
            }

            placeBrick(boo, 4, 7, boxy);//end
            boo++;

            for (wow = 1; wow < 6; wow = wow + 2) {
                placeBrick(boo, 14, wow, boxy);
                boo++;
            }


            boxy = 1;
            placeBrick(boo, 10, 1, boxy);
            boo++;
            wow = 1 + 2;
            placeBrick(boo, 11, wow, boxy);
            boo++;
            wow = wow + 2;

            placeBrick(boo, 10, wow, boxy);
            boo++;
            placeBrick(boo, 4, 7, boxy);//end
            boo++;


            boxy = 2;

            // This loop runs once and places a type 4 brick at column 7.
            for (wow = 0; wow < 1; wow++) {
                placeBrick(boo, 4, wow + 7, boxy);
                boo++;
            }
            placeBrick(boo, 4, 1, boxy);
            boo++;


            boxy = 3;
            for (wow = 0; wow < 1; wow++) {
                placeBrick(boo, 4, wow + 7, boxy);
                boo++;
            }

            placeBrick(boo, 4, 2, boxy);
            boo++;
            placeBrick(boo, 4, 3, boxy);
            boo++;

            placeBrick(boo, 7, 1, boxy);
            boo++;

            boxy = 4;
            for (wow = 0; wow < 1; wow++) {
                placeBrick(boo, 4, wow + 7, boxy);
                boo++;
            }
            placeBrick(boo, 4, 2, boxy);
            boo++;
            placeBrick(boo, 7, 3, boxy);
            boo++;
            placeBrick(boo, 4, 6, boxy);
            boo++;


            boxy = 5;
            for (wow = 0; wow < 1; wow++) {
                placeBrick(boo, 4, wow + 7, boxy);
                boo++;
            }
            placeBrick(boo, 4, 6, boxy);
            boo++;
            placeBrick(boo, 4, 5, boxy);
            boo++;


            boxy = 6;
            placeBrick(boo, 4, 7, boxy);
            boo++;

            boxy = 7;

            for (wow = 1; wow < 4; wow++) {
                placeBrick(boo, 0, wow, boxy);
                boo++;
            }

            for (wow = 4; wow < 7; wow++) {
                placeBrick(boo, 0, wow, boxy);
                boo++;
            }

            placeBrick(boo, 4, 7, boxy);
            boo++;
        }


        // Toggling type 11 bricks set into type 0 rows, with sliding bricks at the bottom corners
        // and four type 14 between them.
        if (gameLevel == 12) {

            boo = 0;

            brickCount = 54;
            bricksLeft = 52;

            boxy = 0;
            for (wow = 0; wow < 8; wow++) {
                placeBrick(boo, 11, wow, boxy);
                boo++;
            }

            boxy = 1;
            for (wow = 0; wow < 8; wow++) {
                placeBrick(boo, 0, wow, boxy);
                boo++;
            }

            boxy = 2;
            placeBrick(boo, 0, 0, boxy);
            boo++;
            placeBrick(boo, 0, 1, boxy);
            boo++;
            placeBrick(boo, 11, 2, boxy);
            boo++;
            placeBrick(boo, 0, 3, boxy);
            boo++;
            placeBrick(boo, 0, 4, boxy);
            boo++;
            placeBrick(boo, 11, 5, boxy);
            boo++;
            placeBrick(boo, 0, 6, boxy);
            boo++;
            placeBrick(boo, 0, 7, boxy);
            boo++;

            boxy = 3;
            placeBrick(boo, 0, 0, boxy);
            boo++;
            placeBrick(boo, 11, 1, boxy);
            boo++;
            placeBrick(boo, 0, 2, boxy);
            boo++;
            placeBrick(boo, 0, 3, boxy);
            boo++;
            placeBrick(boo, 0, 4, boxy);
            boo++;
            placeBrick(boo, 0, 5, boxy);
            boo++;
            placeBrick(boo, 11, 6, boxy);
            boo++;
            placeBrick(boo, 0, 7, boxy);
            boo++;

            for (boxy = 4; boxy < 6; boxy++) {
                placeBrick(boo, 0, 0, boxy);
                boo++;
                placeBrick(boo, 11, 1, boxy);
                boo++;
                placeBrick(boo, 11, 2, boxy);
                boo++;
                placeBrick(boo, 0, 3, boxy);
                boo++;
                placeBrick(boo, 0, 4, boxy);
                boo++;
                placeBrick(boo, 11, 5, boxy);
                boo++;
                placeBrick(boo, 11, 6, boxy);
                boo++;
                placeBrick(boo, 0, 7, boxy);
                boo++;
            }

            boxy = 6;
            placeBrick(boo, 10, 0, boxy);
            boo++;
            for (wow = 2; wow < 6; wow++) {
                placeBrick(boo, 14, wow, boxy);
                boo++;
            }
            placeBrick(boo, 10, 7, boxy);
            boo++;

        }


        // Seven rows: even rows have type 11 on odd columns, and odd rows alternate type 11 and
        // type 7.
        if (gameLevel == 13) {
            boo = 0;
            brickCount = 40;
            bricksLeft = 40;

            for (boxy = 0; boxy < 7; boxy++) {
                if (boxy % 2 == 0) {
                    //11s on the odd columns
                    for (wow = 1; wow < 8; wow = wow + 2) {
                        placeBrick(boo, 11, wow, boxy);
                        boo++;
                    }
                } else {
                    //11s and 7s alternating
                    for (wow = 0; wow < 8; wow = wow + 2) {
                        placeBrick(boo, 11, wow, boxy);
                        boo++;
                        placeBrick(boo, 7, wow + 1, boxy);
                        boo++;
                    }
                }
            }
        }//END LEVEL 13

        // Type 4 columns on both sides, type 11 centres and a bottom row of type 16 with their
        // timers started.
        if (gameLevel == 14) {
            boo = 0;
            brickCount = 48;
            bricksLeft = 30;

            boxy = 0;
            placeBrick(boo, 4, 0, boxy);
            boo++;
            for (wow = 1; wow < 7; wow++) {
                placeBrick(boo, 0, wow, boxy);
                boo++;
            }
            placeBrick(boo, 4, 7, boxy);
            boo++;

            for (boxy = 1; boxy < 3; boxy++) {
                placeBrick(boo, 4, 0, boxy);
                boo++;
                placeBrick(boo, 0, 1, boxy);
                boo++;
                for (wow = 2; wow < 6; wow++) {
                    placeBrick(boo, 11, wow, boxy);
                    boo++;
                }
                placeBrick(boo, 0, 6, boxy);
                boo++;
                placeBrick(boo, 4, 7, boxy);
                boo++;
            }

            for (boxy = 3; boxy < 5; boxy++) {
                placeBrick(boo, 4, 0, boxy);
                boo++;
                placeBrick(boo, 0, 1, boxy);
                boo++;
                placeBrick(boo, 0, 2, boxy);
                boo++;
                placeBrick(boo, 11, 3, boxy);
                boo++;
                placeBrick(boo, 11, 4, boxy);
                boo++;
                placeBrick(boo, 0, 5, boxy);
                boo++;
                placeBrick(boo, 0, 6, boxy);
                boo++;
                placeBrick(boo, 4, 7, boxy);
                boo++;
            }

            boxy = 5;
            for (wow = 0; wow < 8; wow++) {
                placeBrick(boo, 16, wow, boxy);
                bricks[boo].birth = System.currentTimeMillis();
                boo++;
            }
        }

        // A full ring of type 16 around explosives and type 0 inside; only the 24 bricks that are
        // not type 16 count.
        if (gameLevel == 17) {
            boo = 0;
            brickCount = 64;
            bricksLeft = 24;

            boxy = 0;
            for (wow = 0; wow < 8; wow++) {
                placeBrick(boo, 16, wow, boxy);
                boo++;
            }

            boxy = 1;
            placeBrick(boo, 16, 0, boxy);
            boo++;
            placeBrick(boo, 7, 1, boxy);
            boo++;
            placeBrick(boo, 0, 2, boxy);
            boo++;
            placeBrick(boo, 7, 3, boxy);
            boo++;
            placeBrick(boo, 0, 4, boxy);
            boo++;
            placeBrick(boo, 7, 5, boxy);
            boo++;
            placeBrick(boo, 0, 6, boxy);
            boo++;
            placeBrick(boo, 16, 7, boxy);
            boo++;

            boxy = 2;
            placeBrick(boo, 16, 0, boxy);
            boo++;
            placeBrick(boo, 7, 1, boxy);
            boo++;
            for (wow = 2; wow < 6; wow++) {
                placeBrick(boo, 16, wow, boxy);
                boo++;
            }
            placeBrick(boo, 7, 6, boxy);
            boo++;
            placeBrick(boo, 16, 7, boxy);
            boo++;

            boxy = 3;
            placeBrick(boo, 16, 0, boxy);
            boo++;
            placeBrick(boo, 0, 1, boxy);
            boo++;
            placeBrick(boo, 16, 2, boxy);
            boo++;
            placeBrick(boo, 0, 3, boxy);
            boo++;
            placeBrick(boo, 0, 4, boxy);
            boo++;
            placeBrick(boo, 16, 5, boxy);
            boo++;
            placeBrick(boo, 0, 6, boxy);
            boo++;
            placeBrick(boo, 16, 7, boxy);
            boo++;

            boxy = 4;
            placeBrick(boo, 16, 0, boxy);
            boo++;
            placeBrick(boo, 7, 1, boxy);
            boo++;
            placeBrick(boo, 16, 2, boxy);
            boo++;
            placeBrick(boo, 0, 3, boxy);
            boo++;
            placeBrick(boo, 0, 4, boxy);
            boo++;
            placeBrick(boo, 16, 5, boxy);
            boo++;
            placeBrick(boo, 7, 6, boxy);
            boo++;
            placeBrick(boo, 16, 7, boxy);
            boo++;

            boxy = 5;
            placeBrick(boo, 16, 0, boxy);
            boo++;
            placeBrick(boo, 0, 1, boxy);
            boo++;
            for (wow = 2; wow < 6; wow++) {
                placeBrick(boo, 16, wow, boxy);
                boo++;
            }
            placeBrick(boo, 0, 6, boxy);
            boo++;
            placeBrick(boo, 16, 7, boxy);
            boo++;

            boxy = 6;
            placeBrick(boo, 16, 0, boxy);
            boo++;
            placeBrick(boo, 7, 1, boxy);
            boo++;
            placeBrick(boo, 0, 2, boxy);
            boo++;
            placeBrick(boo, 7, 3, boxy);
            boo++;
            placeBrick(boo, 0, 4, boxy);
            boo++;
            placeBrick(boo, 7, 5, boxy);
            boo++;
            placeBrick(boo, 0, 6, boxy);
            boo++;
            placeBrick(boo, 16, 7, boxy);
            boo++;

            boxy = 7;
            for (wow = 0; wow < 8; wow++) {
                placeBrick(boo, 16, wow, boxy);
                boo++;
            }
        }

        // Type 16 side walls with type 4 and sliding bricks, returning type 14, type 13 and
        // two-hit type 5 and type 8 bricks.
        if (gameLevel == 18) {
            boo = 0;
            brickCount = 40;
            bricksLeft = 14;

            boxy = 0;
            placeBrick(boo, 16, 0, boxy);
            boo++;
            for (wow = 1; wow < 7; wow++) {
                placeBrick(boo, 4, wow, boxy);
                boo++;
            }
            placeBrick(boo, 16, 7, boxy);
            boo++;

            boxy = 1;
            placeBrick(boo, 16, 0, boxy);
            boo++;
            placeBrick(boo, 10, 1, boxy);
            boo++;
            placeBrick(boo, 14, 3, boxy);
            boo++;
            placeBrick(boo, 14, 4, boxy);
            boo++;
            placeBrick(boo, 10, 6, boxy);
            boo++;
            placeBrick(boo, 16, 7, boxy);
            boo++;

            boxy = 2;
            placeBrick(boo, 4, 0, boxy);
            boo++;
            placeBrick(boo, 10, 2, boxy);
            boo++;
            placeBrick(boo, 10, 5, boxy);
            boo++;
            placeBrick(boo, 4, 7, boxy);
            boo++;

            boxy = 3;
            placeBrick(boo, 16, 0, boxy);
            boo++;
            placeBrick(boo, 13, 1, boxy);
            boo++;
            placeBrick(boo, 5, 2, boxy);
            boo++;
            placeBrick(boo, 13, 3, boxy);
            boo++;
            placeBrick(boo, 5, 4, boxy);
            boo++;
            placeBrick(boo, 13, 5, boxy);
            boo++;
            placeBrick(boo, 5, 6, boxy);
            boo++;
            placeBrick(boo, 16, 7, boxy);
            boo++;

            boxy = 4;
            placeBrick(boo, 16, 0, boxy);
            boo++;
            placeBrick(boo, 4, 1, boxy);
            boo++;
            placeBrick(boo, 7, 2, boxy);
            boo++;
            placeBrick(boo, 4, 3, boxy);
            boo++;
            placeBrick(boo, 4, 4, boxy);
            boo++;
            placeBrick(boo, 7, 5, boxy);
            boo++;
            placeBrick(boo, 4, 6, boxy);
            boo++;
            placeBrick(boo, 16, 7, boxy);
            boo++;

            boxy = 5;
            placeBrick(boo, 16, 0, boxy);
            boo++;
            placeBrick(boo, 8, 1, boxy);
            boo++;
            placeBrick(boo, 8, 3, boxy);
            boo++;
            placeBrick(boo, 8, 4, boxy);
            boo++;
            placeBrick(boo, 8, 6, boxy);
            boo++;
            placeBrick(boo, 16, 7, boxy);
            boo++;
        }

        // Rows are built out of order, 4 before 3, which only changes which slots the bricks take.
        if (gameLevel == 19) {
            boo = 0;
            brickCount = 32;
            bricksLeft = 24;

            boxy = 0;
            for (wow = 0; wow < 8; wow = wow + 2) {
                placeBrick(boo, 0, wow, boxy);
                boo++;
                placeBrick(boo, 14, wow + 1, boxy);
                boo++;
            }

            boxy = 1;
            for (wow = 0; wow < 8; wow = wow + 2) {
                placeBrick(boo, 14, wow, boxy);
                boo++;
                placeBrick(boo, 0, wow + 1, boxy);
                boo++;
            }

            // Type 16 rows 4 and 6 and type 11 rows 3 and 5 fill only the even columns.
            boxy = 4;
            for (wow = 0; wow < 8; wow = wow + 2) {
                placeBrick(boo, 16, wow, boxy);
                boo++;
            }

            boxy = 3;
            for (wow = 0; wow < 8; wow = wow + 2) {
                placeBrick(boo, 11, wow, boxy);
                boo++;
            }

            boxy = 5;
            for (wow = 0; wow < 8; wow = wow + 2) {
                placeBrick(boo, 11, wow, boxy);
                boo++;
            }

            boxy = 6;
            for (wow = 0; wow < 8; wow = wow + 2) {
                placeBrick(boo, 16, wow, boxy);
                boo++;
            }
        }

        // A type 4 wall beside explosives, type 0, type 5 and returning type 14 bricks, with a
        // two-hit and a type 13 brick to its left.
        if (gameLevel == 20) {
            boo = 0;
            brickCount = 30;
            bricksLeft = 17;

            boxy = 1;
            for (wow = 3; wow < 8; wow++) {
                placeBrick(boo, 4, wow, boxy);
                boo++;
            }

            boxy = 2;
            placeBrick(boo, 4, 3, boxy);
            boo++;
            for (wow = 4; wow < 8; wow++) {
                placeBrick(boo, 7, wow, boxy);
                boo++;
            }

            boxy = 3;
            placeBrick(boo, 8, 1, boxy);
            boo++;
            placeBrick(boo, 4, 3, boxy);
            boo++;
            for (wow = 4; wow < 8; wow++) {
                placeBrick(boo, 0, wow, boxy);
                boo++;
            }

            boxy = 4;
            placeBrick(boo, 13, 1, boxy);
            boo++;
            placeBrick(boo, 4, 3, boxy);
            boo++;
            for (wow = 4; wow < 8; wow++) {
                placeBrick(boo, 5, wow, boxy);
                boo++;
            }

            boxy = 5;
            placeBrick(boo, 14, 0, boxy);
            boo++;
            placeBrick(boo, 0, 1, boxy);
            boo++;
            placeBrick(boo, 14, 2, boxy);
            boo++;
            placeBrick(boo, 4, 3, boxy);
            boo++;

            boxy = 6;
            for (wow = 0; wow < 4; wow++) {
                placeBrick(boo, 4, wow, boxy);
                boo++;
            }
        }

        }
    }//END LOAD LEVEL

    /**
     * Place a new brick with the given value and coordinates
     *
     * @param index index of the brick to create
     * @param type the brick type
     * @param x the column number
     * @param y the row number
     */
    private void placeBrick(int index, int type, int x, int y) {
       // Centres an eight-column grid with 2-pixel gaps across the canvas; row 0's top is
       // clipHeight / 2 less five row pitches. At 180 by 177, column 0 starts at 90 - 84 = 6 and
       // column 7 at 153, and row 0 starts at 88 - 22 - 33 = 33, below the 20-pixel HUD.
       bricks[index] = new Sprite(type, brickWidth, brickHeight, (clipWidth / 2) - (((brickWidth + 2) * 8) / 2) + (x * (brickWidth + 2)), (clipHeight / 2) - (((brickHeight + 2) * 4) / 2) + (y * (brickHeight + 2)) - ((brickHeight + 2) * 3), 0);

    }


    /**
     * Detects a ball's collision with a brick
     *
     * @param a_ball the index number of the ball to check
     */
    private void checkBallBrickCollision(int a_ball) {
        // Tests one ball against the live bricks in array order. A normal ball bounces off each
        // brick it touches until one is hit; the first hitBrick call sets proceed, which stops all
        // later work in the scan, including the use of indexes that hitBrick has just shifted.
        int a = 0;
        boolean proceed = false;
        int oldXDir = 0;
        int oldYDir = 0;
        int above = 0;
        int below = 0;
        int toLeft = 0;
        int toRight = 0;
        int xCopy = 0;
        int yCopy = 0;

        proceed = false;
        for (a = 0; a < brickCount; a++) {
            above = 0;
            below = 0;
            toLeft = 0;
            toRight = 0;

            if (proceed == false) {
                // Hidden type 11 and 16 bricks neither bounce nor get hit. Touching allows a
                // 2-pixel margin on every side, so the ball reacts just before it overlaps.
                if (!(bricks[a].type == 16 && bricks[a].life == 1) && !(bricks[a].type == 11 && bricks[a].life == 1)) {

                    //check if touching
                    if (balls[a_ball].x + balls[a_ball].width + 2 > bricks[a].x &&
                            balls[a_ball].x - 2 < (bricks[a].x + bricks[a].width) &&
                            balls[a_ball].y + balls[a_ball].height + 2 > bricks[a].y &&
                            balls[a_ball].y - 2 < (bricks[a].y + bricks[a].height)) {

                        // Only a ball with burn 0 bounces off a brick. A burning ball keeps its
                        // direction and carries on through.
                        if (balls[a_ball].burn == 0) {
                            //four way check
                            oldXDir = balls[a_ball].xDir;
                            // The old directions are kept so a corner contact can undo one of the
                            // two flips below.
                            oldYDir = balls[a_ball].yDir;

                            //above
                            if (balls[a_ball].y + balls[a_ball].height - 2 < bricks[a].y) {
                                // Each side test turns the ball away from that side: above sends
                                // it up, below down, left of the brick left and right of it right.
                                // An axis on which the ball overlaps the brick keeps its
                                // direction.
                                balls[a_ball].yDir = 1;
                                above = 1;
                            }

                            //below
                            if (balls[a_ball].y + 2 > bricks[a].y + bricks[a].height) {
                                balls[a_ball].yDir = 0;
                                below = 1;
                            }
                            //to left
                            if (balls[a_ball].x + balls[a_ball].width - 2 < bricks[a].x) {
                                balls[a_ball].xDir = 1;
                                toLeft = 1;
                            }

                            //to right
                            if (balls[a_ball].x + 2 > bricks[a].x + bricks[a].width) {
                                balls[a_ball].xDir = 0;
                                toRight = 1;
                            }

                            //on a corner, only bounce along the axis with the larger overlap
                            if (above == 1 && toLeft == 1) {
                                // Off a corner both directions flip, and this puts one back.
                                // Example: the ball's lower edge less 2 is 3 pixels above the
                                // brick's top and its right edge less 2 is 1 pixel left of the
                                // brick's side; 3 > 1 restores xDir, so only yDir flips. Equal
                                // gaps keep both flips.
                                if (bricks[a].y - (balls[a_ball].y + balls[a_ball].height - 2) > bricks[a].x - (balls[a_ball].x + balls[a_ball].width - 2)) {
                                    balls[a_ball].xDir = oldXDir;
                                }
                                if (bricks[a].y - (balls[a_ball].y + balls[a_ball].height - 2) < bricks[a].x - (balls[a_ball].x + balls[a_ball].width - 2)) {
                                    balls[a_ball].yDir = oldYDir;
                                }
                            }

                            if (above == 1 && toRight == 1) {
                                if (bricks[a].y - (balls[a_ball].y + balls[a_ball].height - 2) > (balls[a_ball].x + 2) - (bricks[a].x + bricks[a].width)) {
                                    balls[a_ball].xDir = oldXDir;
                                }
                                if (bricks[a].y - (balls[a_ball].y + balls[a_ball].height - 2) < (balls[a_ball].x + 2) - (bricks[a].x + bricks[a].width)) {
                                    balls[a_ball].yDir = oldYDir;
                                }
                            }

                            if (below == 1 && toLeft == 1) {
                                if ((balls[a_ball].y + 2) - (bricks[a].y + bricks[a].height) > bricks[a].x - (balls[a_ball].x + balls[a_ball].width - 2)) {
                                    balls[a_ball].xDir = oldXDir;
                                }
                                if ((balls[a_ball].y + 2) - (bricks[a].y + bricks[a].height) < bricks[a].x - (balls[a_ball].x + balls[a_ball].width - 2)) {
                                    balls[a_ball].yDir = oldYDir;
                                }
                            }


                            if (below == 1 && toRight == 1) {
                                if ((balls[a_ball].y + 2) - (bricks[a].y + bricks[a].height) > (balls[a_ball].x + 2) - (bricks[a].x + bricks[a].width)) {
                                    balls[a_ball].xDir = oldXDir;
                                }
                                if ((balls[a_ball].y + 2) - (bricks[a].y + bricks[a].height) < (balls[a_ball].x + 2) - (bricks[a].x + bricks[a].width)) {
                                    balls[a_ball].yDir = oldYDir;
                                }
                            }

                        }

                        //a normal ball does not hit the brick it has just bounced off again
                        if (balls[a_ball].cooldown <= 0 || balls[a_ball].lastBrick != a || balls[a_ball].burn != 0) {

                            //get states of each touched brick
                            if (proceed == false && bricks[a].type != 16 && bricks[a].type != 4 && bricks[a].type != 5 && bricks[a].type != 7 && bricks[a].type != 10) {

                                // Every type not listed here, in the layouts 0, 8, 11, 13 and 14,
                                // takes a hit on any contact by any ball.
                                proceed = true;

                                hitBrick(a, a_ball);
                            }

                            //split
                            if (proceed == false && bricks[a].type == 5 && (balls[a_ball].y + 2 > bricks[a].y + bricks[a].height || balls[a_ball].burn != 0)) {

                                // Type 5 takes a hit only when the ball is below it or burning;
                                // from above or the side a normal ball just bounces off.
                                hitBrick(a, a_ball);

                                proceed = true;
                            }

                            if (proceed == false && bricks[a].type == 7) {
                                // The brick's place is saved before hitBrick removes it, and
                                // chainExplode then blasts outward from there.
                                explosionCount++;
                                explosions[explosionCount - 1] = new Explosion(bricks[a].x, bricks[a].y, 0);
                                xCopy = bricks[a].x;
                                yCopy = bricks[a].y;
                                hitBrick(a, a_ball);
                                chainExplode(xCopy, yCopy);

                                proceed = true;

                            }


                            if (proceed == false && (bricks[a].type == 4 || bricks[a].type == 10 || (bricks[a].type == 16 && bricks[a].life == 0)) && balls[a_ball].burn != 0)
                            {

                                // Types 4 and 10, and type 16 while shown, break only for a
                                // burning ball (burn not 0). A normal ball just bounces off them.
                                hitBrick(a, a_ball);
                                proceed = true;
                            }
                        }

                        if (balls[a_ball].burn == 0) {
                            // After any contact a normal ball gets 5 sub-steps of cooldown. While
                            // cooldown lasts and lastBrick still holds this brick's index, the
                            // brick is not hit again. hitBrick sets lastBrick to 100, then to the
                            // brick's index for types 5, 8 and 13.
                            balls[a_ball].cooldown = 5;
                        }

                    }

                }
            }

        }

    }

    /**
     * Performs an explosion chain reaction after an explosive brick is
     * destroyed
     *
     * @param x x position of the exploding brick
     * @param y y position of the exploding brick
     */
    private void chainExplode(int x, int y) {
        // Breaks the bricks next to a blast and follows explosive ones. The inner loop hits the
        // first neighbour in array order, adds an explosion and scans again from the start, since
        // hitBrick shifts the array; explosive neighbours are pushed onto a stack. When no
        // neighbour is left, the last pushed explosive becomes the new centre, until the stack is
        // empty.
        int a = 0;
        int blastX = x;
        int blastY = y;
        boolean proceed = true;
        // Stack of explosive bricks found in the blast whose own neighbours are still to be
        // blasted.
        int[] lateNodeX = new int[30];
        int[] lateNodeY = new int[30];
        int lateNodeCount = 0;

        lateNodeCount = 0;

        while (proceed == true) {
            //inner chain reaction
            proceed = true;
            while (proceed == true) {
                proceed = false;

                //find brick match (blastX, blastY)
                for (a = 0; a < brickCount; a++) {
                    //find left or right
                    if (proceed == false && !(bricks[a].type == 16 && bricks[a].life != 0) && !(bricks[a].type == 11 && bricks[a].life != 0) && bricks[a].x > blastX - brickWidth - 5 &&
                            bricks[a].x < blastX + brickWidth + 5 && bricks[a].y == blastY) {
                        // A neighbour shares the centre's y and lies within a brick width plus 5
                        // on x, or shares its x and lies within a brick height plus 5 on y. The
                        // grid pitch is the brick size plus 2, so among grid bricks only the four
                        // adjacent cells qualify: at 19 pixels wide the reach is 23, the next
                        // column 21 away and the one after 42.
                        explosionCount++;
                        explosions[explosionCount - 1] = new Explosion(bricks[a].x, bricks[a].y, 0);
                        // Explosive neighbours are stacked so that their own neighbours are
                        // blasted later.
                        if (bricks[a].type == 7) {
                            lateNodeX[lateNodeCount] = bricks[a].x;
                            lateNodeY[lateNodeCount] = bricks[a].y;
                            lateNodeCount++;
                        }

                        //hit-break ignores ball
                        hitBrick(a, 100);
                        // Every type breaks in a blast, including those only a burning ball
                        // breaks. Two-hit types 5 and 8 take their first hit, are found again on
                        // the next scan and break; type 13 becomes another type and is hit again
                        // the same way.
                        proceed = true;
                    }

                    //up or down
                    if (proceed == false && !(bricks[a].type == 16 && bricks[a].life != 0) && !(bricks[a].type == 11 && bricks[a].life != 0) && bricks[a].y > blastY - brickHeight - 5 && bricks[a].y < blastY + brickHeight + 5 && bricks[a].x == blastX) {
                        explosionCount++;
                        explosions[explosionCount - 1] = new Explosion(bricks[a].x, bricks[a].y, 0);

                        if (bricks[a].type == 7) {
                            lateNodeX[lateNodeCount] = bricks[a].x;
                            lateNodeY[lateNodeCount] = bricks[a].y;
                            lateNodeCount++;
                        }

                        //hit-break ignores ball
                        hitBrick(a, 100);
                        proceed = true;
                    }

                }

            }

            //no more bricks found- move to the last explosive brick found
            lateNodeCount = lateNodeCount - 1;

            // Pops the last stacked explosive; a count below 0 means the stack is empty and the
            // chain ends.
            if (lateNodeCount >= 0) {
                blastX = lateNodeX[lateNodeCount];
                blastY = lateNodeY[lateNodeCount];
            }

            //are we at the last brick?
            if (lateNodeCount < 0) {
                proceed = false;
            } else {
                proceed = true;
            }

        } //END chain reaction control

    }

    /**
     * Removes a ball from the list at a specified index.
     *
     * @param p the index of the ball to remove
     */
    private void removeBall(int p) {
        // Shifts later balls down over slot p, so an index taken before the call may now name a
        // different ball.
        int a = 0;
        for (a = p; a < (ballCount - 1); a++) {
            balls[a] = balls[a + 1];
        }
        balls[ballCount - 1] = null;
        ballCount--;
        //last ball lost: lose a life and reset the paddle
        if (loaded && ballCount <= 0) {
            ballsLeft--;
            paddleWidth = normalPaddleWidth;
            catchLeft = normalCatchLeft;
            catchRight = normalCatchRight;
            paddleMode = 1;
            stickyMode = false;
            gunMode = false;
        }

        // Clears the lost marker so update does not remove another ball.
        lostBallIndex = 22;
    }

    /**
     * Deletes a special brick that is reverting to a normal brick, based on its
     * index position in the list.
     *
     * @param p list index to delete
     */
    private void removeTimedBlock(int p) {
        // Keeps the returning-brick list packed after one brick is rebuilt.
        int a = 0;
        for (a = p; a < (timedBlockCount - 1); a++) {
            timedBlocks[a] = timedBlocks[a + 1];
        }
        timedBlocks[timedBlockCount - 1] = null;
        timedBlockCount--;
    }

    /**
     * Removes a bullet from the list with a specified index value.
     *
     * @param p list index to remove
     */
    private void removeBullet(int p) {
        // Shifts later bullets down one slot, so the bullet loop's next index holds a different
        // bullet.
        int a = 0;
        for (a = p; a < (bulletCount - 1); a++) {
            bullets[a] = bullets[a + 1];
        }
        bullets[bulletCount - 1] = null;
        bulletCount--;
    }

    /**
     * Removes an explosion from the list; the caller decrements the count.
     *
     * @param p list index to remove
     */
    private void removeExplosion(int p) {
        int a = 0;
        for (a = p; a < (explosionCount - 1); a++) {
            explosions[a] = explosions[a + 1];
        }
        explosions[explosionCount - 1] = null;
    }

    /**
     * Removes a power up drop from the list with a specified index value.
     *
     * @param p list index to remove
     */
    private void removeDrop(int p) {
        int a = 0;
        for (a = p; a < (dropCount - 1); a++) {
            drops[a] = drops[a + 1];
        }
        drops[dropCount - 1] = null;
        dropCount--;
    }

    /**
     * Breaks a brick and deletes it from the lists
     *
     * @param x index number of the brick
     * @param a_ball index number of the ball, 100 for none
     */
    private void hitBrick(int x, int a_ball) {
        // Applies one hit to brick x: a broken brick may drop a power-up and is removed by
        // shifting, so the caller's later indexes move down by one. Types 5 and 8 with life 0 only
        // go to life 1, and type 13 is rebuilt as another type. a_ball 100 means no ball;
        // otherwise that ball's lastBrick is set for the cooldown in checkBallBrickCollision.
        int b = 0;
        int f = 0;
        boolean brickRemoved = false;

        // Every call scores 2, including a first hit on a two-hit brick and a type 13 change.
        score += 2;
        if (a_ball != 100) {
            balls[a_ball].lastBrick = 100;
        }

        if (!(bricks[x].type == 5 || bricks[x].type == 8 || bricks[x].type == 13)) {

            // Types 4, 10 and 16 are not counted in bricksLeft, so breaking them does not lower
            // it.
            if (!(bricks[x].type == 4 || bricks[x].type == 10 || bricks[x].type == 16)) {
                bricksLeft--;
            }

            // A broken type 14 is queued with its position and the time so that update can rebuild
            // it 24000 ms later.
            if (bricks[x].type == 14) {
                //the brick comes back later
                timedBlocks[timedBlockCount] = new Sample(bricks[x].x, bricks[x].y, bricks[x].type, System.currentTimeMillis());
                timedBlockCount++;

            }

            //is a drop triggered?
            if (nextDropRoll() == 5) {
                // The roll table holds 0 to 9, so about one broken brick in ten drops a power-up,
                // whose type 0 to 9 comes from the second table. The drop starts at the brick's
                // place.
                f = nextDropType();
                drops[dropCount] = new PowerUp(bricks[x].x, bricks[x].y, f);
                dropCount++;

            }

            // Shifts the later bricks down over slot x and shortens the list.
            for (b = x; b < (brickCount - 1); b++) {
                bricks[b] = bricks[b + 1];
            }
            bricks[brickCount - 1] = null;
            brickCount--;

            brickRemoved = true;

            if (a_ball != 100) {
                balls[a_ball].lastBrick = 100;
            }

        } else {
            //two-hit bricks
            if (bricks[x].type == 5 || bricks[x].type == 8) {
                // Second hit on a two-hit brick: it lowers bricksLeft and may drop a power-up like
                // any broken brick.
                if (bricks[x].life == 1) {

                    if (!(bricks[x].type == 4 || bricks[x].type == 10)) {
                        bricksLeft--;
                    }

                    if (nextDropRoll() == 5) {
                        f = nextDropType();
                        drops[dropCount] = new PowerUp(bricks[x].x, bricks[x].y, f);
                        dropCount++;

                    }

                    for (b = x; b < (brickCount - 1); b++) {
                        bricks[b] = bricks[b + 1];
                    }
                    bricks[brickCount - 1] = null;
                    brickRemoved = true;

                    brickCount--;

                    if (a_ball != 100) {
                        balls[a_ball].lastBrick = 100;
                    }

                } else {
                    // First hit: life 1 switches the brick to its damaged image, slot type plus 1.
                    bricks[x].life = 1;
                }

                if (a_ball != 100) {
                    // lastBrick becomes x after either hit, so while cooldown runs the ball does
                    // not hit that slot again.
                    balls[a_ball].lastBrick = x;
                }

            }
        }


        if (brickRemoved == false) {

            if (bricks[x].type == 13) {

                //turn into a random brick type
                f = randomInt(12);
                // randomInt(12) gives 0 to 11, and the remapping below leaves only types 0, 5, 7,
                // 8 and 11: 0 to 4 give 0 (5 chances in 12), 5 and 6 give 5, 7 and 9 give 7, 8 and
                // 10 give 8, and 11 stays 11. For example, a roll of 6 makes a two-hit type 5.
                if (f == 1) {
                    f = 0;
                }
                if (f == 2) {
                    f = 0;
                }
                if (f == 3) {
                    f = 0;
                }
                if (f == 4) {
                    f = 0;
                }
                if (f == 10) {
                    f = 8;
                }
                if (f == 12) {
                    f = 10;
                }

                if (f == 6) {
                    f = 5;
                }

                if(f == 9) {
                    f= 7;
                }
                // The new brick keeps its position, starts at life 0 and gets a fresh birth, which
                // starts the 7-second timer if it became type 11. All possible new types count in
                // bricksLeft, as type 13 did, so bricksLeft needs no change.
                bricks[x] = new Sprite(f, brickWidth, brickHeight, bricks[x].x, bricks[x].y, 0);
                bricks[x].birth = System.currentTimeMillis();

                if (a_ball != 100) {
                    balls[a_ball].lastBrick = x;
                }

            }

        }

    }

    /**
     * Applies a caught power up.
     *
     * @param p integer value from 0-9 of the power up to be applied
     */
    private void applyPowerUp(int p) {
        // Runs the effect of a caught drop by number, 0 to 9; most effects also add 4 or 5 points.
        int a = 0;
        int c = 0;

        // Copies start where their source ball is and then move freely.
        if (p == 0) {
            //two more balls for every ball
            c = ballCount;
            // Every ball present before the power-up spawns two copies at its place with its
            // burning state, so 1 ball becomes 3 and 3 become 9, while the 29 slots hold two more.
            // c holds the old count so the new balls are not copied again.
            for (a = 0; a < c && ballCount + 2 <= balls.length; a++) {
                balls[ballCount] = new Wanderer(balls[a].x, balls[a].y, 2, false, ballWidth, ballHeight, balls[a].burn, randomInt(50), ballFrameSize);
                ballCount++;
                balls[ballCount] = new Wanderer(balls[a].x, balls[a].y, 2, false, ballWidth, ballHeight, balls[a].burn, randomInt(50), ballFrameSize);
                ballCount++;
            }

            score = score + 4;

        }

        // Type 1 speeds every ball up one step, capped at 3, and adds no score.
        if (p == 1) {
            for (a = 0; a < ballCount; a++) {
                // speed 1-3 sets the number of sub-steps a ball moves per update: 3, 4 or 6.
                balls[a].speed++;

                if (balls[a].speed > 3) {
                    balls[a].speed = 3;
                }
            }

        }

        // Type 2 slows every ball, down to 1, and scores 4 per ball.
        if (p == 2) {
            for (a = 0; a < ballCount; a++) {
                balls[a].speed--;
                if (balls[a].speed < 1) {
                    balls[a].speed = 1;
                }
                score = score + 4;

            }
        }

        // Type 3 widens the paddle one size, small to normal or normal to wide, and turns off gun
        // mode.
        if (p == 3) {
            //make the paddle bigger
            score = score + 4;

            paddleMode = paddleMode + 1;
            if (paddleMode > 2) {
                paddleMode = 2;
            }

            if (paddleMode == 1) {
                paddleWidth = normalPaddleWidth;

                catchLeft = normalCatchLeft;
                catchRight = normalCatchRight;
            }

            if (paddleMode == 2) {
                paddleWidth = widePaddleWidth;
                catchLeft = wideCatchLeft;
                catchRight = wideCatchRight;
            }

            gunMode = false;
        }

        // Type 4 narrows the paddle one size, down to small, and also turns off gun mode.
        if (p == 4) {
            //make the paddle smaller
           paddleMode = paddleMode - 1;

            if (paddleMode < 0) {
                paddleMode = 0;
            }

            if (paddleMode == 0) {
                paddleWidth = smallPaddleWidth;

                catchLeft = smallCatchLeft;
                catchRight = smallCatchRight;
            }

            if (paddleMode == 1) {
                paddleWidth = normalPaddleWidth;

                 catchLeft = normalCatchLeft;
                catchRight = normalCatchRight;
            }
            gunMode = false;

        }

        // Type 5 adds a life.
        if (p == 5) {
            //+1
            ballsLeft = ballsLeft + 1;
            score = score + 5;

        }

        // Type 6 turns on sticky mode until the next level, the loss of the last ball or a type 8
        // drop.
        if (p == 6) {
            //stick
            stickyMode = true;

            score = score + 4;
        }

        // Type 7 makes every ball in play a burning ball and scores 4 per ball. Copies made later
        // by type 0 take their source's state, while a ball created after a loss starts normal.
        if (p == 7) {
            //burn
            for (a = 0; a < ballCount; a++) {
                balls[a].burn = 1;
                score = score + 4;

            }
        }

        // Type 8 costs a life: explosions appear at the paddle and at every ball, the paddle and
        // modes reset, and play restarts with one ball above the paddle.
        if (p == 8) {
            //the paddle blows up
            explosionCount++;
            explosions[explosionCount - 1] = new Explosion(paddleX + paddleWidth / 2 - brickWidth / 2, clipHeight - powerUpHeight, 0);

            //ball explosions
            for (a = 0; a < ballCount; a++) {
                explosionCount++;
                explosions[explosionCount - 1] = new Explosion(balls[a].x + ballWidth / 2 - explosionWidth / 2, balls[a].y + ballHeight / 2 - explosionHeight / 2, 0);
            }

            ballsLeft--;

            paddleWidth = normalPaddleWidth;

            catchLeft = normalCatchLeft;
            catchRight = normalCatchRight;
            paddleMode = 1;
            stickyMode = false;
            gunMode = false;

            //get rid of all other balls
            ballCount = 1;

            for (a = 0; a < 20; a++) {
                balls[a] = null;
            }

            balls[0] = new Wanderer(paddleX + paddleWidth / 2 - ballWidth / 2, paddleY - ballHeight, 2, true, ballWidth, ballHeight, 0, randomInt(50), ballFrameSize);

        }

        // Type 9 sets the normal paddle, whose size matches the armed image, and starts the gun.
        if (p == 9) {
            //gun mode
            paddleMode = 1;
            paddleWidth = normalPaddleWidth;

            catchLeft = normalCatchLeft;
            catchRight = normalCatchRight;
            gunMode = true;
            score = score + 4;

        }
    }


    /**
     * Fills the pre-rolled random tables.
     */
    private void initRandomTables() {
        // Fills 400 drop rolls and 400 drop types with 0 to 9, and 500 jitter rolls with 0 to 249.
        int a=0;
        for (a = 0; a < 400; a++) {
            dropRolls[a] = randomInt(10);
            dropTypes[a] = randomInt(10);
        }

        for (a = 0; a < 500; a++) {
            jitterRolls[a] = randomInt(250);
        }

        // Seven entries are forced to 50, the jitter value, so each pass through the 500-entry
        // table gives at least seven jitters.
        jitterRolls[50] = 50;
        jitterRolls[200] = 50;
        jitterRolls[350] = 50;
        jitterRolls[400] = 50;
        jitterRolls[450] = 50;
        jitterRolls[100] = 50;
        jitterRolls[300] = 50;

        // Random starting points make the sequences differ between runs; they stay below the table
        // sizes.
        jitterIndex = randomInt(490);
        dropIndex = randomInt(390);
        dropTypeIndex = randomInt(390);

    }

    /**
     * Each call moves one entry on and wraps from 499 to 0, so the 500-entry table is read in a
     * loop.
     */
    private int nextJitterRoll() {
        jitterIndex++;
        if(jitterIndex > 499) {
            jitterIndex = 0;
        }
        return (jitterRolls[jitterIndex]);
    }

    /**
     * Moves one entry on and wraps from 399 to 0 over the 400 drop rolls.
     */
    private int nextDropRoll() {
        dropIndex++;
        if(dropIndex > 399) {
            dropIndex = 0;
        }
        return (dropRolls[dropIndex]);
    }

    /**
     * Same stepping as nextDropRoll, but with its own index, so drop types do not follow the drop
     * rolls.
     */
    private int nextDropType() {
        dropTypeIndex++;
        if(dropTypeIndex > 399) {
            dropTypeIndex = 0;
        }
        return (dropTypes[dropTypeIndex]);
    }
}
