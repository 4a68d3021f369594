/*
 * Main menu form that lists every knot from Config in an exclusive choice group, with a ticker
 * showing how many knots there are. Display opens a KnotsDisplayable for the selected knot, and
 * End quits through MTie.quitApp. The public shareware flag and midlet field are read by
 * KnotsDisplayable.
 */
package lorvobex;

import java.io.IOException;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Ticker;
import javax.microedition.midlet.MIDlet;

public class MtieDisplayable extends Form
{
    /**
     * When true, KnotsDisplayable stops the walk-through one step before the last.
     */
    public boolean shareware = false;
    
    ChoiceGroup choiceGroup1 = new ChoiceGroup("", ChoiceGroup.EXCLUSIVE);
    private Command ok = new Command(Config.ANZEIGEN, Command.STOP, 1);
    private Command exit = new Command(Config.ENDE, Command.ITEM, 1);
    public MIDlet midlet;

    public MtieDisplayable(MIDlet mi) {
        super(Config.APPNAME);
        midlet = mi;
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
        choiceGroup1.setLabel(Config.KNOTEN);
        // If the logo fails to load, tmpImage stays null and the entries are appended without an
        // icon.
        Image tmpImage=null;
        try{
            tmpImage = Image.createImage("/lorvobex/logo.png");
        }catch(IOException iox){
            iox.printStackTrace();
        }
        for(int i=0;i<Config.tieNames.length;i++)
            choiceGroup1.append(Config.tieNames[i], tmpImage);

        this.addCommand(exit);
        this.append(choiceGroup1);
        this.addCommand(ok);

        // The count comes from the array length, giving "There are 12 knots in the database!".
        this.setTicker(new Ticker(Config.ES_SIND+Config.tieNames.length+Config.KNOTEN_IN_DB));
    }
    
    public void this_commandPerformed(Command c, Displayable d) {
        if(c == exit) {
            MTie.quitApp();
        }
        if(c == ok){

            // The same selected index picks both the name and the step count, so index 11 gives
            // "Windsor" with 8 steps.
            KnotsDisplayable kd = new KnotsDisplayable(this,choiceGroup1.getString(choiceGroup1.getSelectedIndex()),Config.numbers[choiceGroup1.getSelectedIndex()]);
            Display.getDisplay(midlet).setCurrent(kd);
        }
    }
}
