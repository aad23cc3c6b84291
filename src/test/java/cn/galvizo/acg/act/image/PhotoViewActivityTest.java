package cn.galvizo.acg.act.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.galvizo.emstock.R;
import cn.galvizo.emstock.ServedApp;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

import me.relex.photodraweeview.PhotoDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoViewActivityTest {

    /** The image viewer lays its photo view over the whole screen and shows the (black) picture the server hands it. */
    @Test
    public void photoFillsTheScreen() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A new TYPE_INT_RGB image has every pixel zero, which is why the served picture is black.
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", png);
        HttpServer pictures = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        pictures.createContext("/k.png", exchange -> {
            // The exact PNG length is sent, and closing the exchange ends the response.
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        pictures.start();
        try (ServedApp app = new ServedApp()) {
            Activity main = app.start();
            String uri = "http://127.0.0.1:" + pictures.getAddress().getPort() + "/k.png";
            main.startActivity(new Intent(main, PhotoViewActivity.class).putExtra("uri", uri).putExtra("fromWeb", true));
            Activity act = ServedApp.next(main);
            PhotoDraweeView photo = act.findViewById(R.id.photo_view);
            View content = act.findViewById(android.R.id.content);
            // The photo view must match the content area's height, that is, fill the screen.
            assertEquals(content.getHeight(), photo.getHeight());
            // The picture loads asynchronously, so this polls for it.
            assertTrue(photo.getController().toString(), ServedApp.until(() -> photo.getHierarchy().hasImage()));
            // One draw pass starts the picture's frames. Nothing is read back, so a 1×1 bitmap is
            // enough.
            photo.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)));
            ServedApp.idle(300); // the picture fades in from its first frame
            ServedApp.png(act, "photo");
        } finally {
            // Stops the picture server even when the test fails.
            pictures.stop(0);
        }
    }
}
