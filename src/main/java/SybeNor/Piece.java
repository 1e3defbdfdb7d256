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
   * Parameter names differ from fields: col sets speed, off baseY, drop frames, offset delay.
   * offsetY starts equal to baseY.
   */
  public Piece(int x, int y, int col, int off, int drop, int offset)
  {
	this.x = x;
	this.y = y;
	this.speed = col;
	this.baseY = off;
	this.frames = drop;
	this.delay = offset;

	this.active = true;
	this.offsetY = this.baseY;

  }

}
