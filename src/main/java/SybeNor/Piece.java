/*
 * Holds a position, speed, base y, frame count and delay for one item, plus an active flag and a
 * start time.
 */
package SybeNor;

class Piece
{

  public int x;
  public int y;
  public int speed;
  public int baseY;
  public int frames;
  public int delay;
  public boolean active;
  public int offsetY;
  public long startTime;

  /**
   * offsetY starts equal to baseY.
   */
  public Piece(int x, int y, int speed, int baseY, int frames, int delay)
  {
	this.x = x;
	this.y = y;
	this.speed = speed;
	this.baseY = baseY;
	this.frames = frames;
	this.delay = delay;

	// Every new piece starts active, and the constructor leaves startTime at 0.
	this.active = true;
	this.offsetY = this.baseY;

  }

}
