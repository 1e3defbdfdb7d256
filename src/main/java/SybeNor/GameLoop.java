package SybeNor;

/**
 * Calls game.f() each pass while game.Z is false. When game.M is true, it waits until game.aE ms
 * since the frame start.
 */
public class GameLoop extends Thread
{


  boolean started;
  private long startTime;
  private long lag;
  a game;

  GameLoop(a game)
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
      if(!game.Z)
      {
		  game.f(); //game proces
      }

      //use only in motion
      if(game.M)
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
		  while(System.currentTimeMillis() - startTime < game.aE);

		  // update timing limit
		  lag = System.currentTimeMillis() - startTime - game.aE;
		  // Overshoot carries into the next frame start, so aE 40 with 47 elapsed starts the next
		  // frame 7 ms early. Overshoot above 50 ms is dropped.
		  if(lag > 50) lag = 0; // under assumption that
				      // timeSleep less then 50 msec
		  startTime = System.currentTimeMillis() - lag;
      }
    }

  }

}
