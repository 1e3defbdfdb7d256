/*
 * Tracks a moving box's position as integers mirrored by 8.8 fixed-point values, with a direction
 * flag per axis and a random steps value; advance moves it each call, and randomBelow supplies
 * nonnegative random picks.
 */
package unnamed;

import java.util.Random;

public class Wanderer {
	public Random rng;
	public int x;
	public int y;
	public int width;
	public int height;
	public int speed;
	public boolean parked;
	
	// direction and step ratio
	public int xDir;
	public int yDir;
	public int steps;
	public int target;
	public int phase;
	
	public int pause;
	public int cooldown;
	public int burn;
	public int parkOffset;
	public int lastBrick;
	
	// 8.8 fixed-point position
	public int xFine;
	public int yFine;
	
	public Wanderer(int newX, int newY, int newSpeed, boolean newParked, int newWidth, int newHeight, int newBurn, int seed, int newTarget)
	{
		rng = new Random(System.currentTimeMillis() + seed);
		x = newX;
		y = newY;
		speed = newSpeed;
		parked = newParked;

		// Direction 0 increases the coordinate and 1 decreases it on each advance.
		xDir = randomBelow(2);
		yDir = randomBelow(2);

		if (newParked)
		{
			// Parked objects start with y decreasing.
			yDir = 1;
		}
		
		// steps falls in 1..8, so it is never zero as a divisor in advance.
		steps = randomBelow(8) + 1;
		xFine = x << 8;
		target = newTarget;
		yFine = y << 8;
		
		phase = 0;
		pause = 0;
		
		width = newWidth;
		height = newHeight;
		cooldown = 0;
		burn = newBurn;
		parkOffset = 0;
		lastBrick = 100;
	}

	public void advance()
	{	
		// Moves one whole unit along the dominant axis and a fractional
		// (fixed-point) amount along the other, following the steps:target slope.
		
		if (steps > target)
		{
			if (yDir == 0) y += 1;
			if (yDir == 1) y -= 1;
			
			yFine = y << 8;
			
			if (xDir == 0)
			{
				// Example: target 2 and steps 4 add 512/4 = 128, half a unit, to xFine per call.
				xFine += (target << 8) / steps;
				x = (xFine >> 8);
			}
			
			if (xDir == 1)
			{
				xFine -= (target << 8) / steps;
				x = (xFine >> 8);
			}
		}
		
		if (steps < target)
		{
			if (xDir == 0) x += 1;
			if (xDir == 1) x -= 1;

			xFine = x << 8;

			if (yDir == 0)
			{
				yFine += (steps << 8) / target;
				y = (yFine >> 8);
			}
			
			if (yDir == 1)
			{
				yFine -= (steps << 8) / target;
				y = (yFine >> 8);
			}
		}
		
		if (steps == target)
		{
			if (xDir == 0) x += 1;
			if (xDir == 1) x -= 1;
			if (yDir == 0) y += 1;
			if (yDir == 1) y -= 1;
			
			yFine = y << 8;
			xFine = x << 8;
		}
	}
	
	public int randomBelow(int maxi)
	{
		// The remainder can be negative, down to -(maxi-1); adding maxi maps it into 0..maxi-1.
		int value = (rng.nextInt() % maxi);
		if (value < 0)
		{
			value += maxi;
		}
		
		return value;
	}
}
