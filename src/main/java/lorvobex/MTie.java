package lorvobex;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
*To Be A Knot - Mobile Edition
* MTie is a LorvoBex Application MIDlet
* It shows the most famous ties with step-by-step explanation.
*/
public class MTie extends MIDlet implements SplashListener 
{
    /**
     * Kept so that quitApp can be static. quitApp sets it to null.
     */
    static MTie instance;
    MtieDisplayable displayable;
    public static Display display;
    
   /**
    * Construct a MTie MIDlet
    */
    public MTie()
    {
        instance = this;
        this.displayable = new MtieDisplayable(this);
    }

    /**
    * Called by AMS when the application is send to  
    * use its resources.
    */
    public void startApp()
    {
        // Assigned before the splash is shown, because SplashScreen.display uses this static
        // field.
        display = Display.getDisplay(this);
        if( Config.SPLASH ){
          SplashScreen ss = new SplashScreen();
          ss.setListener(this);
          ss.display();
        }else{
          listFinished();
        }
    }

    public void pauseApp()
    {
    }

    public void destroyApp(boolean unconditional)
    {
    }
    
    
    public static void quitApp()
    {
        instance.destroyApp(true);
        instance.notifyDestroyed();
        instance = null;
    }

    /**
     * Called by the splash thread after its delay, or directly when the splash is turned off.
     */
    public void listFinished()
    {
      Display.getDisplay(this).setCurrent(this.displayable);
    }
    
    
}
