package lorvobex;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The step pictures of one knot, /lorvobex/<name><step>.png, shown one step at a time.
 */
public class TieKnot {

    private String name;
    private int width;
    private int height;
    //The step shown, starting at 1
    private int pointer = 1;

    public TieKnot(String name, int steps, int width, int height) {
        this.name = name;
        this.width = width;
        this.height = height;
    }

    public void nextPic() {
        pointer++;
    }

    public void previousPic() {
        pointer--;
    }

    public int getPointer() {
        return pointer;
    }

    //An image of width x height with the current step's picture in its centre
    public Image getImage() {
        Image image = Image.createImage(width, height);
        try {
            image.getGraphics().drawImage(Image.createImage("/lorvobex/"+name+pointer+".png"),
                width/2, height/2, Graphics.HCENTER | Graphics.VCENTER);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }
}
