/*
 * Pairs two int coordinates, x and y, set by the constructor.
 */
package SybeNor;

class Point
{
	int x;
	int y;

	public Point(int x, int y)
	{
		this.x = x;
		this.y = y;
	}
}
