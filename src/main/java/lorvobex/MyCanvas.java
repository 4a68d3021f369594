/*
 * Base class for full-screen canvases run by one worker thread. startThread starts that thread
 * only once, and stopThread clears runner.
 */
package lorvobex;

import com.nokia.mid.ui.FullCanvas;

abstract class MyCanvas extends FullCanvas implements Runnable {
        
    Thread runner;
    
    public MyCanvas() {
	}
	
	public void startThread() {
		if ( runner == null ) { 
			runner = new Thread(this); 
			runner.setPriority(Thread.MAX_PRIORITY);
			runner.start(); 
		} 
	}
	
	public void stopThread() {
		if ( runner != null ) { 
			// Clearing runner is what ends loops that compare runner with the current thread.
			runner = null;   
		}
	}
	    
    public abstract void run();

}
