package unnamed;

public class Sprite {
	public int type;
	public int width;
	public int height;
	public int x;
	public int y;
	public int life;
	public boolean movingRight;
	public int startX;
	public long birth;
	
	public Sprite(int pType, int pWidth, int pHeight, int pX, int pY, int pLife)
	{
		type = pType;
		width = pWidth;
		height = pHeight;
		x = pX;
		y = pY;
		life = pLife;
		movingRight = true;
		// startX keeps the initial x for comparison after x changes.
		startX = x;
	}
}
