// Stand-in for android-gif-drawable (pl.droidsonroids.gif): the served one loads a native library a
// JVM cannot load, so this one decodes the GIF resource's first frame with BitmapFactory and draws
// it as a still bitmap.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

public class GifDrawable extends BitmapDrawable {

    public GifDrawable(Resources res, int id) throws Resources.NotFoundException, IOException {
        super(res, decode(res, id));
    }

    private static Bitmap decode(Resources res, int id) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeResource(res, id);
        if (bitmap == null) {
            throw new IOException("cannot decode resource " + res.getResourceName(id));
        }
        return bitmap;
    }
}
