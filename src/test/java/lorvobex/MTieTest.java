/*
 * Runs the MIDlet in a headless emulator and checks its screens by calling their command handlers
 * directly, reading private fields and Displayable methods through reflection. Helpers wait for a
 * screen type to become current, open a knot from the list by index, and press a named command,
 * returning the step label that results. Test methods run in name order, so state left by one is
 * seen by the next.
 */
package lorvobex;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.StringItem;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

//The tests share one running MIDlet, each begins on the knot list and the last one ends the MIDlet.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MTieTest {

    /**
     * Runs once for the whole class; the in-memory record store keeps runs from sharing stored
     * data.
     */
    @BeforeClass
    public static void start() {
        // Set before the emulator starts, since AWT reads it on first use.
        System.setProperty("java.awt.headless", "true");
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "lorvobex.MTie"});
    }

    @After
    public void backToList() {
        // After zEndOnListQuits the instance is null, so there is no list to return to.
        if (MTie.instance != null) MTie.display.setCurrent(MTie.instance.displayable);
    }

    /**
     * Polls up to 50 times at 100 ms, about five seconds, because screen changes may land later.
     * The display may still be null before the MIDlet starts. It fails the assertion if the type
     * never shows.
     */
    static Displayable shown(Class<?> type) throws Exception {
        for (int i = 0; i < 50 && (MTie.display == null || !type.isInstance(MTie.display.getCurrent())); i++)
            Thread.sleep(100);
        assertTrue(type.isInstance(MTie.display.getCurrent()));
        return MTie.display.getCurrent();
    }

    static Object get(Object o, String name) throws Exception {
        // getDeclaredField looks only at the runtime class, so the field must be declared there
        // and not in a superclass.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    static Object call(Displayable d, String name) throws Exception {
        // The method is looked up on Displayable and invoked on d, which reaches non-public
        // members such as getCommands and getCommandListener.
        Method m = Displayable.class.getDeclaredMethod(name);
        m.setAccessible(true);
        return m.invoke(d);
    }

    static boolean has(Displayable d, String command) throws Exception {
        // Checks that the command held in the named field is among the commands now added to the
        // screen.
        return ((Vector) call(d, "getCommands")).contains(get(d, command));
    }

    static MtieDisplayable list() throws Exception {
        return (MtieDisplayable) shown(MtieDisplayable.class);
    }

    static KnotsDisplayable display(int index) throws Exception {
        MtieDisplayable md = list();
        // Selects the row and calls the ok handler directly instead of sending a key event.
        md.choiceGroup1.setSelectedIndex(index, true);
        md.this_commandPerformed((Command) get(md, "ok"), md);
        return (KnotsDisplayable) shown(KnotsDisplayable.class);
    }

    static String press(KnotsDisplayable kd, String command) throws Exception {
        kd.this_commandPerformed((Command) get(kd, command), kd);
        // Item 0 carries the "Step n/m" text as its label.
        return ((StringItem) kd.get(0)).getLabel();
    }

    @Test
    public void startShowsKnotList() throws Exception {
        MtieDisplayable md = list();
        assertEquals(Config.APPNAME, md.getTitle());
        assertEquals("Knot", md.choiceGroup1.getLabel());
        assertEquals(12, md.choiceGroup1.size());
        for (int i = 0; i < 12; i++) {
            assertEquals(Config.tieNames[i], md.choiceGroup1.getString(i));
            assertNotNull(md.choiceGroup1.getImage(i));
        }
        assertEquals("There are 12 knots in the database!", md.getTicker().getString());
        assertTrue(has(md, "ok") && has(md, "exit"));
    }

    @Test
    public void displayShowsFirstStep() throws Exception {
        KnotsDisplayable kd = display(11);
        assertEquals("Knot <Windsor>", kd.getTitle());
        assertEquals("Step 1/8", ((StringItem) kd.get(0)).getLabel());
        Image image = ((ImageItem) kd.get(1)).getImage();
        // The step picture must fit within 63 by 84 pixels.
        assertTrue(image.getWidth() <= 63 && image.getHeight() <= 84);
        assertTrue(has(kd, "next") && has(kd, "abort") && !has(kd, "back"));
    }

    @Test
    public void nextAndBackWalkSteps() throws Exception {
        KnotsDisplayable kd = display(3);
        Image first = ((ImageItem) kd.get(1)).getImage();
        assertEquals("Step 2/4", press(kd, "next"));
        assertNotSame(first, ((ImageItem) kd.get(1)).getImage());
        assertTrue(has(kd, "back"));
        assertEquals("Step 3/4", press(kd, "next"));
        assertTrue(has(kd, "next") && !has(kd, "finish"));
        assertEquals("Step 4/4", press(kd, "next"));
        assertTrue(has(kd, "finish") && !has(kd, "next"));
        assertEquals("Step 3/4", press(kd, "back"));
        assertTrue(has(kd, "next") && !has(kd, "finish"));
        Command key = null; //the device's back key runs the command of type BACK
        for (Object c : (Vector) call(kd, "getCommands"))
            if (((Command) c).getCommandType() == Command.BACK) key = (Command) c;
        // Sends the BACK-typed command found above, which must step back like "back", here from
        // step 3 to step 2.
        kd.this_commandPerformed(key, kd);
        assertEquals("Step 2/4", ((StringItem) kd.get(0)).getLabel());
        assertEquals("Step 1/4", press(kd, "back"));
        assertFalse(has(kd, "back"));
    }

    @Test
    public void exitAndEndReturnToList() throws Exception {
        // Aborting at step 1 returns to the list; reopening the same knot must start again at step
        // 1.
        press(display(4), "abort");
        KnotsDisplayable kd = display(4);
        assertEquals("Step 1/3", ((StringItem) kd.get(0)).getLabel());
        press(kd, "next");
        press(kd, "next");
        press(kd, "finish");
        list();
    }

    @Test
    public void unregisteredStopsBeforeLastStep() throws Exception {
        MtieDisplayable md = list();
        // Reset in finally so later tests run unregistered-off even if an assertion here fails.
        md.shareware = true;
        try {
            KnotsDisplayable kd = display(3);
            press(kd, "next");
            assertEquals("Step 3/4", press(kd, "next"));
            // With four steps the alert comes on reaching step 3, and "finish" replaces "next"
            // there.
            Alert alert = (Alert) shown(Alert.class);
            assertEquals("Please Register", alert.getTitle());
            assertTrue(has(kd, "finish") && !has(kd, "next"));
            ((CommandListener) call(alert, "getCommandListener")).commandAction(Alert.DISMISS_COMMAND, alert);
            shown(KnotsDisplayable.class);
            assertEquals("Step 2/4", press(kd, "back"));
            assertTrue(has(kd, "next") && !has(kd, "finish"));
        } finally {
            md.shareware = false;
        }
    }

    //Named to sort last: it ends the MIDlet.
    @Test
    public void zEndOnListQuits() throws Exception {
        MtieDisplayable md = list();
        // Exit on the list must clear MTie.instance and leave no MTie as the running MIDlet.
        md.this_commandPerformed((Command) get(md, "exit"), md);
        assertNull(MTie.instance);
        assertFalse(MIDletBridge.getCurrentMIDlet() instanceof MTie);
    }
}
