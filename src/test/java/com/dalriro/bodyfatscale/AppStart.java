package com.dalriro.bodyfatscale;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import standin.scale.Scale;

/**
 * The README's start command: the launcher that the manifest names, run under Robolectric with the
 * scale stand-in in place, and its window drawn to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        new Scale(Host.app());
        Host.bindScaleService();
        Activity launcher = StartTest.launch();
        Host.idle();
        png(launcher.getWindow().getDecorView(), "target/start.png");
    }

    static void png(View view, String path) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
