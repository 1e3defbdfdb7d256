package SybeNor;

/**
 * Calls game.e() once more than 5 ms have passed, while game.Z is false.
 */
public class Ticker extends Thread
{
  boolean started;
  private long startTime;
  private long lastTick;
  private long period;
  a game;

  Ticker(a game)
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
		if(!game.Z) //game is not paused
		{
		
	 		// run a timer step once the period has elapsed
			if(System.currentTimeMillis() - lastTick  > period )
			{
				game.e(); //timer process
			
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
