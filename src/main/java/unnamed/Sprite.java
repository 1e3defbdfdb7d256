package unnamed;

public class Sprite {
	public int left;
	public int width;
	public int depth;
	public int height;
	public int kind;
	public int life;
	public boolean alive;
	public int startHeight;
	public long birth;
	
	public Sprite(int pLeft, int pWidth, int pDepth, int pHeight, int pKind, int pLife)
	{
		left = pLeft;
		width = pWidth;
		depth = pDepth;
		height = pHeight;
		kind = pKind;
		life = pLife;
		alive = true;
		// startHeight keeps the initial height for comparison after height changes.
		startHeight = height;
	}
}
