/*
 * Holds a mutable column and row pair as two public fields.
 */
package unnamed;

public class Cell {
	public int col;
	public int row;
	
	public Cell(int newCol, int newRow)
	{
		col = newCol;
		row = newRow;
	}
}
