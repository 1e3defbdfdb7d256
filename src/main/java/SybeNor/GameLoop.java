package SybeNor;

import unnamed.BrickBreakerCanvas;

/**
 * Calls game.update() each pass while game.hidden is false. When game.paced is true, it
 * waits until game.ballSpeed ms since the frame start.
 */
public class GameLoop extends Thread
{


  boolean started;
  private long startTime;
  private long lag;
  BrickBreakerCanvas game;

  GameLoop(BrickBreakerCanvas game)
  {
    this.game = game;
  }

  void begin()
  {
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

    for(;;)
    {

      //checks only whether user event has been procesed
      if(!game.hidden)
      {
		  game.update(); //game proces
      }

      //use only in motion
      if(game.paced)
      {
		  do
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
		  // exit cycle when timing limit reached
		  while(System.currentTimeMillis() - startTime < game.ballSpeed);

		  // update timing limit
		  lag = System.currentTimeMillis() - startTime - game.ballSpeed;
		  // Overshoot carries into the next frame start, so ballSpeed 40 with 47 elapsed starts the
		  // next frame 7 ms early. Overshoot above 50 ms is dropped.
		  if(lag > 50) lag = 0; // under assumption that
				      // timeSleep less then 50 msec
		  startTime = System.currentTimeMillis() - lag;
      }
    }

  }

}
