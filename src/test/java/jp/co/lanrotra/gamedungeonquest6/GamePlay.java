package jp.co.lanrotra.gamedungeonquest6;

import org.junit.Test;

/**
 * The start: runs the game under Robolectric and plays the steps given in -Dsteps, separated by
 * ';': "tap X Y", "drag X1 Y1 X2 Y2", "back", "wait N" (frames), "shot NAME" (target/shots/NAME.png).
 * After each step it prints the current scene.
 */
public class GamePlay extends GameHost {
    @Test
    public void play() throws Exception {
        launch();
        System.out.println("start: " + scene().getClass().getSimpleName());
        for (String step : System.getProperty("steps", "").split(";")) {
            String[] a = step.trim().split("\\s+");
            switch (a[0]) {
                case "tap": tap(Float.parseFloat(a[1]), Float.parseFloat(a[2])); break;
                case "drag": drag(Float.parseFloat(a[1]), Float.parseFloat(a[2]), Float.parseFloat(a[3]), Float.parseFloat(a[4])); break;
                case "back": back(); break;
                case "wait": frames(Integer.parseInt(a[1])); break;
                case "shot": System.out.println("  wrote " + shot(a[1]).getPath()); break;
                case "": continue;
                default: throw new IllegalArgumentException("unknown step: " + step);
            }
            System.out.println(step.trim() + ": " + scene().getClass().getSimpleName() + "  " + texts());
        }
    }
}
