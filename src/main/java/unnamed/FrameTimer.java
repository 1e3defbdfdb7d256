package unnamed;

public class FrameTimer extends Thread {
	// Runs four paddle updates per 17 ms tick; while play is active, the next
	// deadline is taken from the previous one so late ticks do not add drift.
	
	public volatile boolean started;
	private long lastTick;
	private long lagOffset;
	
	public BrickBreakerCanvas game;
	
	public FrameTimer(BrickBreakerCanvas input)
	{
		game = input;
	}
	
	public void begin()
	{
		if (!started)
		{
			started = true;
			start();
		}
	}
	
	public void release()
	{
		started = false;
	}
	
	public void run()
	{
		lastTick = System.currentTimeMillis();
		
		while (started)
		{
			// Each call rechecks hidden, so hiding mid-tick skips the remaining updates.
			if (!game.hidden)
			{
				game.updatePaddle();
			}
			if (!game.hidden)
			{
				game.updatePaddle();
			}
			if (!game.hidden)
			{
				game.updatePaddle();
			}
			if (!game.hidden)
			{
				game.updatePaddle();
			}
			
			do
			{
				synchronized(this)
				{
					try
					{
						wait(1);
					}
					catch(Exception e)
					{
					}
				}
			}
			while((System.currentTimeMillis() - lastTick) < (17 - lagOffset));
			lagOffset = 0;
			
			// Outside active play the overrun is dropped, not carried into the next tick.
			if (!game.paused && !game.gameOver && game.loaded && !game.levelIntro)
			{
				// Example: a tick ending 20 ms after lastTick gives lagOffset 3, so the next wait
				// is 14 ms.
				lagOffset = (System.currentTimeMillis() - lastTick) - 17;
			}
			
			lastTick = (System.currentTimeMillis() - lagOffset);
		}
	}
}
