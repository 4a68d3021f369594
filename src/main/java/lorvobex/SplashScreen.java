/*
 * Fills the screen with the configured colour and centres the splash image on it, then hands
 * control to its listener. run repaints, waits 1.5 seconds, clears runner and calls listFinished,
 * so the loop ends after one pass. setListener must be called before display, because run calls
 * the listener directly.
 */
package lorvobex;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SplashScreen extends MyCanvas {

	Image splash;
	SplashListener listener;
	
	public SplashScreen() {
		super();
		try {
			 splash = Image.createImage( "/lorvobex/splash.png" );
		} catch (Exception e) { e.printStackTrace(); }
	}
	
	public void display() {
		MTie.display.setCurrent(this);
		startThread();
	}
	
	public void setListener(SplashListener l) {
		this.listener = l;
	}
	
	protected void paint(Graphics g) {
		g.setColor( Config.SPLASHR, Config.SPLASHG, Config.SPLASHB);
		g.fillRect(0, 0, g.getClipWidth(), g.getClipHeight());
		g.drawImage(splash, g.getClipWidth()/2, g.getClipHeight()/2, Graphics.HCENTER | Graphics.VCENTER );
	}

	public void run() {
		Thread thisThread = Thread.currentThread();
		while ( runner == thisThread ) {

			repaint();

			try { Thread.sleep(1500); }
			catch (InterruptedException e) { e.printStackTrace(); }

            // stopThread clears runner first, so the while condition fails and listFinished runs
            // only once.
            stopThread();
            listener.listFinished();
    	}
	}
	
}
