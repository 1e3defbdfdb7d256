package SybeNor;

import unnamed.BrickBreakerCanvas;

/**
 * Calls game.updatePaddle() once more than 5 ms have passed, while game.hidden is false.
 */
public class Ticker extends Thread
{
  boolean started;
  private long startTime;
  private long lastTick;
  private long period;
  BrickBreakerCanvas game;

  Ticker(BrickBreakerCanvas game)
  {
    this.game = game;
  }

  void begin()
  {
    // Guards against a second start(), which Thread rejects.
    if (!started)
    {
      started = true;
      start();
    }
  }

  static void release()
  {
  }

  public void run()
  {
    startTime = System.currentTimeMillis();

    period = 5;

    lastTick = System.currentTimeMillis() - period;

    for(;;)
    {
		if(!game.hidden) //game is not paused
		{
		
	 		// run a timer step once the period has elapsed
			if(System.currentTimeMillis() - lastTick  > period )
			{
				game.updatePaddle(); //timer process
			
				// update timing limit
				lastTick = System.currentTimeMillis() - (System.currentTimeMillis() - lastTick - period);
			}
			else
			{
				// reduce CPU occupation
				synchronized(this)
				{
					try
					{
						yield();
					}
					catch(Exception e){}
				}
			}

		}
    }

  }

}
