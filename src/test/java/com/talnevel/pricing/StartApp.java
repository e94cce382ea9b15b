package com.talnevel.pricing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

import pricingapi.PricingApiStub;

/**
 * Starts the app in its host: the pricing API stand-in serves its products, Robolectric launches
 * MainActivity as the launcher would, and the main screen is saved as target/main-screen.png.
 * Run it with the README's start command; the test suite leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        try (PricingApiStub api = new PricingApiStub(PricingApiStub.PRODUCTS)) {
            MainActivity activity = Screens.launch(api.endpoint(), "Pricing updated");
            // Each room's spinner shows the next of the API's products.
            int[] rooms = {R.id.spJobType1, R.id.spJobType2, R.id.spJobType3, R.id.spJobType4, R.id.spJobType5, R.id.spJobTypeStair};
            // Positions run 1 to 5 and then wrap, so the sixth spinner, the stair one, gets
            // position 1 again.
            for (int i = 0; i < rooms.length; i++) Screens.choose(activity.findViewById(rooms[i]), i % 5 + 1);
            View screen = activity.getWindow().getDecorView();
            // The decor view must already be laid out, because a zero width or height makes
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and FileOutputStream throws if the
            // target folder does not exist.
            try (OutputStream out = new FileOutputStream("target/main-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Main screen saved to target/main-screen.png");
        }
    }
}
