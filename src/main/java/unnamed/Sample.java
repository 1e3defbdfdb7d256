/*
 * Bundles column, row, value and a long stamp in public fields.
 */
package unnamed;

public class Sample {
	public int col;
	public int row;
	public int value;
	public long stamp;
	
	public Sample(int pCol, int pRow, int pValue, long pStamp)
	{
		col = pCol;
		row = pRow;
		value = pValue;
		stamp = pStamp;
	}
}
