/*
 * Shows one knot as a form with a step label and an image, moving through the steps in order. The
 * constructor measures the screen, caps the size, and builds a TieKnot that supplies each step's
 * image. The command listener adds and removes next, back and finish as the step pointer moves, so
 * only valid moves are offered. Finish and abort return to the MtieDisplayable passed in. The
 * static width and height are shared by all instances and are overwritten by each construction.
 */
package lorvobex;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.StringItem;

public class KnotsDisplayable extends Form
{
    /**
     * Upper bounds for the knot image size, applied in the constructor.
     */
    public static final int maxWidth = 63;
    public static final int maxHeight = 84;
    
    private ImageItem imageItem1 = new ImageItem("", null, ImageItem.LAYOUT_LEFT, "");
    private StringItem stringItem1;

    private Command abort = new Command(Config.ABBRUCH, Command.ITEM, 1);
    private Command next = new Command(Config.WEITER, Command.ITEM, 1);
    private Command back = new Command(Config.ZURUECK, Command.BACK, 1);
    private Command finish = new Command(Config.ENDE, Command.EXIT, 1);

    private MtieDisplayable md;
    private TieKnot tieKnot;
    private int all;
    
    //Screen size used for the knot images
    public static int width;
    public static int height;

    public KnotsDisplayable(MtieDisplayable mtieDisplayable,String display, int numbers) {
        super(Config.KNOTEN+" <"+display+">");
    	// This canvas is never shown and is created only to read the screen size.
    	MeasureCanvas c = new MeasureCanvas();
    	width = c.getWidth();
    	height = c.getHeight();

    	// Sizes above 63x84 are lowered to that maximum, so the knot image is never larger.
    	if(width > maxWidth) width = maxWidth;
    	if(height > maxHeight) height = maxHeight;
    	
        md = mtieDisplayable;
        all=numbers;
        // TieKnot receives the capped size, so its images fit within 63x84.
        tieKnot=new TieKnot(display,numbers,width,height);
        this.setCommandListener(new CommandListener() {
            public void commandAction(Command c, Displayable d) {
                this_commandPerformed(c, d);
            }
        });
        try{
            jbInit();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        imageItem1.setLayout(ImageItem.LAYOUT_DEFAULT);
        imageItem1.setImage(tieKnot.getImage());
        // The form starts at step 1, so next is offered but back is not.
        stringItem1 = new StringItem(Config.SCHRITT+" 1/"+all,null);
        this.append(stringItem1);
        this.append(imageItem1);
        this.addCommand(next);
        this.addCommand(abort);
    }

    /**
     * Each branch first moves the TieKnot pointer, then refreshes the label and image, then
     * adjusts the commands based on the new pointer.
     */
    public void this_commandPerformed(Command c, Displayable d) {
        if (c == back){
            tieKnot.previousPic();
            stringItem1.setLabel(Config.SCHRITT+" "+tieKnot.getPointer()+"/"+all);
            imageItem1.setImage(tieKnot.getImage());
            if(tieKnot.getPointer()==1)
                this.removeCommand(back);
            // leaving the last reachable step: the unregistered version stops one step early
            if(tieKnot.getPointer()==(md.shareware ? all-2 : all-1)){
                // For example, with all=5 and shareware false, going back from step 5 to step 4
                // replaces finish with next again.
                this.removeCommand(finish);
                this.addCommand(next);
            }
        }
        if (c == next){
            tieKnot.nextPic();

            stringItem1.setLabel(Config.SCHRITT+" "+tieKnot.getPointer()+"/"+all);
            imageItem1.setImage(tieKnot.getImage());
            // Back becomes available once the user has left step 1.
            if(tieKnot.getPointer()==2)
                this.addCommand(back);
            // In shareware mode the walk ends one step early. With all=4, reaching step 3 replaces
            // next with finish and shows the alert, which then returns to this form.
            if(tieKnot.getPointer()==all-1 && md.shareware){
                this.removeCommand(next);
                this.addCommand(finish);
                //show Alert Finish
                Alert a = new Alert("Please Register");
            	a.setString("The unregistered software did'nt show the last step !");
            	Display.getDisplay(md.midlet).setCurrent(a,this);
            }
            // Reaching the final step, for example 8/8 for Windsor, replaces next with finish.
            if(tieKnot.getPointer()==all){
                this.removeCommand(next);
                this.addCommand(finish);
            }
        }
        // Both finish and abort switch the display back to the knot list.
        if(c== finish || c==abort){
            Display.getDisplay(md.midlet).setCurrent(md);
        }
    }
    
    /**
     * paint does nothing because this canvas is only used to measure the screen.
     */
    private class MeasureCanvas extends Canvas{
    	public MeasureCanvas(){
    		
    	};
    	public void paint(Graphics g){
    		
    	}
    }
}
