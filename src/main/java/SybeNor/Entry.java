/*
 * Bundles an int type, column and row with a long time.
 */
package SybeNor;

class Entry
{
  int type;
  int col;
  int row;
  long time;

  public Entry(int type, int col, int row, long time)
  {
	this.type = type;
	this.col = col;
	this.row = row;
	this.time = time;
  }
}
