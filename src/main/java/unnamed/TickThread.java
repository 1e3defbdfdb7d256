package unnamed;

public class TickThread extends Thread {
	// Runs one game update per tick. When pacing is on, each tick waits
	// ballSpeed ms; while play is active, the next deadline is taken from the
	// previous one so late ticks do not add drift.
	
	public volatile boolean started;
	private long lastTick;
	
	public BrickBreakerCanvas game;
	
	private long lagOffset;
	
	public TickThread(BrickBreakerCanvas input)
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
			if (!game.hidden)
			{
				game.update();
			}
			
			// Without pacing, updates run back-to-back with no wait.
			if (game.paced)
			{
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
				while((System.currentTimeMillis() - lastTick) < (game.ballSpeed));
				lagOffset = 0;
				
				// Outside active play lagOffset stays 0, so no overrun is carried.
				if (!game.paused && !game.gameOver && game.loaded && !game.levelIntro)
				{
					// Example: ballSpeed 10 with a tick ending at 12 ms carries 2, shortening the
					// next wait.
					lagOffset = (System.currentTimeMillis() - lastTick) - game.ballSpeed;
				}
				
				lastTick = (System.currentTimeMillis() - lagOffset);
			}
		}
	}
}
