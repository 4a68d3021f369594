package lorvobex;

/**
 * Told by the SplashScreen when its time is over.
 */
public interface SplashListener {
    public void listFinished();
}
