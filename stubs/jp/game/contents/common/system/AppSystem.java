/*
 * Replacement for the absent in-house framework jp.game.contents.common, written for this project
 * from the way the game calls it (see README, "Stand-ins"). Only the members the game uses.
 */
package jp.game.contents.common.system;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The services the game shares: display and scene size, audio, cache, exception log, network,
 * and the assets (src/main/assets) loaded by file name. Bitmaps are shared per name and are never
 * recycled, because copies of a drawable keep using them after the original is cleared.
 */
public class AppSystem {
    private final Context context;
    private final int displayWidth;
    private final int displayHeight;
    private final float sceneWidth;
    private final float sceneHeight;
    private final AppAudio audio;
    private final AppData data = new AppData();
    private final AppExceptionStack exceptionStack = new AppExceptionStack();
    private final AppNetwork network = new AppNetwork();
    private final Map<String, Bitmap> bitmaps = new HashMap<>();
    private final Map<String, Typeface> typefaces = new HashMap<>();

    public AppSystem(Context context, int displayWidth, int displayHeight, float sceneWidth, float sceneHeight) {
        this.context = context;
        this.displayWidth = displayWidth;
        this.displayHeight = displayHeight;
        this.sceneWidth = sceneWidth;
        this.sceneHeight = sceneHeight;
        this.audio = new AppAudio(context, exceptionStack);
    }

    public int getDisplayWidth() { return displayWidth; }
    public int getDisplayHeight() { return displayHeight; }
    public float getSceneWidth() { return sceneWidth; }
    public float getSceneHeight() { return sceneHeight; }

    public AppAudio audio() { return audio; }
    public AppData data() { return data; }
    public AppExceptionStack exceptionStack() { return exceptionStack; }
    public AppNetwork network() { return network; }

    /** The asset image of that name, or null (the error is recorded) when there is none. */
    public Bitmap loadBitmap(String name) {
        if (bitmaps.containsKey(name)) return bitmaps.get(name);
        Bitmap bitmap = null;
        try (InputStream in = context.getAssets().open(name)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inScaled = false;
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            exceptionStack.stack(e);
        }
        bitmaps.put(name, bitmap);
        return bitmap;
    }

    /** The asset font of that name (".ttf" may be left off), or the default font. */
    public Typeface loadTypeface(String name) {
        Typeface typeface = typefaces.get(name);
        if (typeface != null) return typeface;
        for (String file : new String[] { name, name + ".ttf" }) {
            try {
                context.getAssets().open(file).close();
                typeface = Typeface.createFromAsset(context.getAssets(), file);
                break;
            } catch (IOException | RuntimeException e) {
                typeface = null;
            }
        }
        if (typeface == null) typeface = Typeface.DEFAULT;
        typefaces.put(name, typeface);
        return typeface;
    }

    /** The asset text file of that name, or null (the error is recorded). */
    public String loadText(String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            exceptionStack.stack(e);
            return null;
        }
    }
}
