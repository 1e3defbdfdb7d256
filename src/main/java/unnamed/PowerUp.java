package unnamed;

/**
 * Position and type (0-9) of a falling power-up; the constructor stores all three unchecked.
 */
public class PowerUp {
	public int x;
	public int y;
	public int type;
	
	public PowerUp(int pX, int pY, int pType)
	{
		x = pX;
		y = pY;
		type = pType;
	}
}
