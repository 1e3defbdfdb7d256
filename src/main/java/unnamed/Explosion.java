package unnamed;

/**
 * Position and animation frame of a blast; the constructor stores all three unchecked.
 */
public class Explosion {
	public int x;
	public int y;
	public int frame;
	
	public Explosion(int pX, int pY, int pFrame)
	{
		x = pX;
		y = pY;
		frame = pFrame;
	}
}
