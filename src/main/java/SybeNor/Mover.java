package SybeNor;

import java.util.Random;

/**
 * Moving square. It keeps integer x, y plus fixed-point copies (value << 8) that accumulate
 * fractional steps.
 */
class Mover
{
  public int x;
  public int y;
  public int size;
  public int color;
  public int kind;
  public boolean upward;
  public int xDir; //0==to right,1==left
  public int yDir; //0==down,1==up
  public int ratio;
  public int length;
  public int xFixed;
  public int tickX;
  public int yFixed;
  public int tickY;
  public int count;
  public int index;
  public int phase;
  public int limit;

  Random rand = null;

  public Mover(int x, int y, int kind, boolean upward, int size, int color, int index, int seed, int length)
  {
	rand = new Random(System.currentTimeMillis()+seed);

	this.x = x;
	this.y = y;

	this.kind = kind;

	//eternal state
	this.upward = upward;

	//motion direction x
	xDir = nextRandom(2);
	//motion direction y
	yDir = nextRandom(2);

	// Overrides the random draw. xDir stays random.
	if(upward) //need to create upward motion
	{
		yDir = 1;
	}

	//how much time to pass going one cell
	this.ratio = nextRandom(8) + 1;

	//making fixed decimenal point value
	xFixed = (this.x << 8);

	//motion length
	this.length = length;

	//making fixed decimenal point value
	yFixed = (this.y << 8 );

	tickX = 0;
	tickY = 0;

	//square size
	this.size = size;

	//square color
	this.color = color;

	//square counter of mover
	this.count = 0;

	this.index = index;

	this.phase = 0;

	this.limit = 100;

  }

  /**
   * Exactly one branch runs: ratio (1 to 8) is compared with length. The axis stepping one whole
   * unit gets its fixed value re-synced; the other accumulates a fraction.
   */
  public void move()
  {
	//always goes diagonal

	//x have faster motion
	//horizontal motion is lager then vertical
	if(this.ratio > this.length)
	{
		//direction
		if(yDir == 0) //towards down
		{
			y++;
		}
		if(yDir == 1) //towards up
		{
			y--;
		}

		//cath fixed decimanal point value
		yFixed = (y << 8);//fixed decimal point value
		//scale to 1/ratio of distance and add
		if(xDir == 0) //towards right
		{
			// Example with ratio 4, length 2: y moves 1 per call and xFixed moves (2 << 8) / 4 =
			// 128, so x changes every second call. Length 0 gives no x motion.
			this.xFixed += (this.length << 8)/ratio;//incriment by bigger
			//convert to integer
			this.x = (this.xFixed >> 8);
		}
		if(xDir == 1) //towards left
		{
			this.xFixed -= (this.length << 8)/ratio;//incriment by bigger
			//convert to integer
			this.x = (this.xFixed >> 8);
		}
	}

	if (this.ratio < this.length) //different rates// ratio may be smaller then length
	{

		//x need lower motion
		//Y needs faster motion
		if(this.xDir == 0)	//towards right
		{
			//changes x by one
			x++;
		}
		if(this.xDir == 1)  //towards left
		{
			//change x by one
			x--;
		}

		//making fixed decimenal point value
		xFixed = (x << 8);//fixed decimal point value

		//towards bottom or upward
		if(this.yDir == 0)//towards down
		{
			//scale and add the fract part
			this.yFixed += (this.ratio << 8)/length;//incriment by smaller
			//change y scale by the value of the length
			this.y = this.yFixed >> 8;
		}
		// Example with ratio 2, length 8: yFixed moves 512 / 8 = 64, so y changes every fourth
		// call. length is above ratio here, so it is never zero.
		if(yDir == 1)//towards up
		{
			//scale and add the fract part
			this.yFixed -= (this.ratio << 8)/length;//incriment by smaller
			//change y scale by the value of the length
			this.y = this.yFixed >> 8;
		}
	}

	//same variable
	if(this.ratio == this.length)
	{
		// Equal rates move both axes one unit and re-sync both fixed values.
		if(this.xDir == 0)	//towards right
		{
			x++;
		}
		if(this.xDir == 1)  //towards left
		{
			x--;
		}

		//towards bottom or upward
		if(this.yDir == 0)//towards down
		{
			y++;
		}
		if(yDir == 1)//towards up
		{
			y--;
		}
		//making fixed decimenal point value//
		yFixed = (y << 8);//fixed decimal point value
		//making fixed decimenal point value//
		xFixed = (x << 8);//fixed decimal point value
	}
  }

  //return pseudo-random number in range [0, max). no (num < 0) will be retrurned
  public int nextRandom(int max)
  {
	// nextInt can be negative and % keeps the sign, so -7 % 2 = -1 is shifted to 1. max must be
	// positive; 0 throws ArithmeticException.
	int next = rand.nextInt() % max;
	if(next < 0){next += max;} // shift negative remainders into range

	return next;
  }



}
