package SybeNor;

import java.util.Random;

import unnamed.BrickBreakerCanvas;
import unnamed.FrameTimer;
import unnamed.TickThread;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * MIDlet holding the game screen and its two worker threads. It swaps the command menu between
 * running, paused and level-entry states.
 */
public class SybeNorMidlet extends MIDlet implements CommandListener
{

  //variables
  // pointer to the display object
  private Display display;

  private TextField levelField;

  //menu items
  private static final Command okCom = new Command("DONE", Command.BACK , 1);
  private Command exitCom = new Command("Exit", Command.EXIT, 1);
  private Command pauseCom = new Command("Pause", Command.SCREEN, 2);
  private Command goCom = new Command("Go", Command.SCREEN, 3);
  private Command continueCom = new Command("Continue", Command.SCREEN, 3);
  /**
   * Single-space label. hideBlankCommand is the only place that removes it.
   */
  private Command blankCom = new Command(" ", Command.SCREEN, 4);

  BrickBreakerCanvas game;
  TickThread loop;
  FrameTimer ticker;

  Random rand;

  public SybeNorMidlet()
  {

    // Fetched once and reused to switch between the level form and the game screen.
    display = Display.getDisplay(this);
    game = new BrickBreakerCanvas(this);

    //adding menu items
    game.addCommand(exitCom);
    game.addCommand(blankCom);

    game.setCommandListener(this);

    rand = new Random();
  }

  /**
   * Leaves Go and Continue with no Exit or Pause. The Go handler adds Exit and Pause back. Adding
   * a command already present has no effect.
   */
  void showGoMenu()
  {
	game.removeCommand(pauseCom);
	game.removeCommand(exitCom);
	game.addCommand(goCom);
	game.addCommand(continueCom);
  }

  /**
   * Only swaps Pause for Go, so Exit stays on the menu.
   */
  void showResumeMenu()
  {
	game.removeCommand(pauseCom);
	game.addCommand(goCom);
  }

  /**
   * Both worker threads skip their per-pass call while game.hidden is true. Nothing in this class
   * sets it back to false.
   */
  public void pauseApp()
  {
	// stop the game threads from processing
	game.hidden = true;

	// in case there are some keys pressed
	// we want to reset the engine later
	game.pauseTicks = 0;

	game.resumeAfterHide = true;

	game.hideTime = System.currentTimeMillis();
  }

  public void hideBlankCommand()
  {
	game.removeCommand(blankCom);
  }

  // called by the canvas on its first paint
  public void canvasReady()
  {
	hideBlankCommand();
  }

  // called by the canvas whenever a "Press Go to Start" screen comes up
  public void stateChanged()
  {
	if(game.gameOver)
	{
		showGoMenu();
	}
	else
	{
		showResumeMenu();
	}
  }

  // this method is called as soon as MIDlet starts
  public void startApp() throws MIDletStateChangeException
  {
	// A resume after pauseApp keeps the threads already running; begin() starts each only once.
	if(loop == null){loop = new TickThread(game);}

	// game.show() runs before either thread starts. Each thread's run loop returns after its release().
	game.show();
	loop.begin();

	if(ticker == null){ticker = new FrameTimer(game);}
	ticker.begin();
  }

  // this method can be called by application management software
  // or by this MIDlet for this MIDlet to terminate itself
  // if it is called by the application management software
  // it must not throw an exception unless this method is called
  // as a result of user interaction (e.g. selecting Exit
  // from the menu).
  // this method should always release resources
  public void destroyApp(boolean unconditional) throws MIDletStateChangeException
  {
	// release() ends each thread's run loop; loop is null if startApp never ran.
	if(loop != null)
	{
		loop.release();
		ticker.release();
	}
	loop = null;
	ticker = null;
	game = null;
	System.gc();
  }

  // this method is called by application management software
  // to notify MIDlet about user interaction with one of the
  // commands this MIDlet has registered
  public void commandAction(Command c, Displayable s)
  {
    String entry;

	// Continue is acted on only while game.gameOver is true; otherwise it is ignored.
	if( (game.gameOver)  &&  (c == continueCom))
	{
		game.hideNotify();

		//creating new Form
		Form inputForm = new Form("Enter level to continue.");
		// The prompt shows the same level + 1 bound that is checked when DONE arrives. TextField.ANY
		// allows non-digits, hence the digit scan below.
		levelField = new TextField("You can start up to level: " + (game.level + 1), "", 16, TextField.ANY );
		inputForm.append(levelField);

		//Adding menu items, set CommandListener
		inputForm.addCommand(this.okCom);
		inputForm.setCommandListener(this);


		//set current
		display.setCurrent(inputForm);
	}

	// Same resets as pauseApp, but game.paused is set instead of game.hidden, so both worker threads keep making
	// their calls.
	if(c == pauseCom) //pausing the game
	{
		game.removeCommand(pauseCom);
		game.addCommand(goCom);

		game.paused = true;
		game.pauseTicks = 0;
		game.resumeAfterHide = true;
		game.hideTime = System.currentTimeMillis();
	}

	if(c == goCom)	//unpausing the game
	{
		game.removeCommand(goCom);
		game.removeCommand(continueCom);
		game.addCommand(exitCom);
		game.addCommand(pauseCom);

		game.levelIntro = false;
		game.paused = false;
		// game.gameOver is checked before game.levelReady, so at most one of game.resetGame() or game.resetBrickTimers() runs per Go.
		if(game.gameOver)
		{
			game.resetGame();
			game.removeCommand(goCom);
			game.removeCommand(continueCom);
			game.addCommand(exitCom);
			game.addCommand(pauseCom);

			game.levelIntro = false;
			game.paused = false;

		}
		else if(game.levelReady) //case swith from firstLevel to nextLevel
		{
			game.resetBrickTimers();
			// Cleared so a later Go does not call game.resetBrickTimers() again.
			game.levelReady = false;
		}
	}

	if(c == exitCom)
	{
		try
		{
			// The catch stays empty because this destroyApp never throws.
			destroyApp( false );
			notifyDestroyed();
		}
		catch( MIDletStateChangeException ex )
		{
			// this exception will not be thrown
			// because we are explicitly initiating
			// destruction of this midlet
		}
	}

	// okCom is only added to the level form, so this runs when that form is confirmed.
	if(c == okCom) //jumpting to user entered level
	{
		//reading content of levelField
		entry = levelField.getString();

		//check User's wrong entry, it should be a n-digit number
		if(entry.equals("")||entry==null){entry = "20000";}
		// Any non-digit replaces the whole entry with "20000" and ends the scan, since i is set
		// past the new length. An empty entry gets the same value. 20000 fails the range check
		// below, so bad input keeps the current level.
		for(int i=0;i<entry.length();i++)
		{
			if(!entry.substring(i,i+1).equals("1") && !entry.substring(i,i+1).equals("2") && !entry.substring(i,i+1).equals("3") && !entry.substring(i,i+1).equals("4") && !entry.substring(i,i+1).equals("5"))
			if(!entry.substring(i,i+1).equals("6") && !entry.substring(i,i+1).equals("7") && !entry.substring(i,i+1).equals("8") && !entry.substring(i,i+1).equals("9") && !entry.substring(i,i+1).equals("0"))
			{
				entry = "20000";
				i = entry.length()+1;
			}
		}

		//converting entry to level
		// More digits than an int holds get 20000 too.
		int newLevel = 20000;
		try
		{
			newLevel = Integer.parseInt(entry);
		}
		catch( NumberFormatException ex )
		{
		}

		// The game screen comes back whether or not the level is accepted.
		game.setCommandListener(this);

		//display reference in form of Canvas
		display.setCurrent(game);

		//only levels already reached and within the predefined range are accepted
		if(newLevel <= game.level + 1 && newLevel > 0 && newLevel < 26) //game continues
		{
			// Accepted levels run from 1 to the smaller of level + 1 and 25. With level = 3 that is 1
			// to 4.
			game.resetGame();
			game.loadLevel(newLevel - 1);

			game.removeCommand(goCom);
			game.removeCommand(continueCom);
			game.addCommand(exitCom);
			game.addCommand(pauseCom);

			game.levelIntro = false;
			game.paused = false;
		}
	}

  }

}
