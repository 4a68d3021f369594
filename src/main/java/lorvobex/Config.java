/*
 * Holds the application-wide settings: whether to show the splash screen and its background
 * colour, the application name, the list of knots with their step counts, and the English display
 * strings. tieNames and numbers are parallel arrays read with the same selection index, so they
 * must stay the same length and order.
 */
package lorvobex;

public class Config {
    public static boolean SPLASH = true;  //Show Splashscreen true/false
    public static String APPNAME =  "To Be A Knot"; //ApplicationName
    public static int SPLASHR =  0; //The redvalue of the Splash-Background-Color
    public static int SPLASHG =  0; //The greenvalue of the Splash-Background-Color
    public static int SPLASHB =  0; //The bluevalue of the Splash-Background-Color

    public static String[] tieNames= {"Atlantic","English","Half-English",
        "Italian","Onasis","Oriental","Persian","Simpel","Small","Small-Windsor","Turkish","Windsor"};

    /**
     * numbers[i] is the step count for tieNames[i], so "Windsor" at index 11 has 8 steps.
     */
    public static int[] numbers= {4,5,5,4,3,6,6,4,3,6,3,8};

    
    //Language strings
    public static final String ANZEIGEN = "Display";
    public static final String ENDE ="End";
    public static final String SCHRITT ="Step";
    public static final String ABBRUCH = "Exit";
    public static final String WEITER ="Next";
    public static final String ZURUECK="Back";
    public static final String KNOTEN ="Knot";
    
    public static final String ES_SIND= "There are ";
    public static final String KNOTEN_IN_DB= " knots in the database!";
    
}
