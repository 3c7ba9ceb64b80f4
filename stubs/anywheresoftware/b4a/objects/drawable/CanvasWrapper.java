// Stand-in for the B4A runtime's CanvasWrapper: only its BitmapWrapper is used here.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;

public class CanvasWrapper {
    public static class BitmapWrapper {
        private Bitmap bitmap;

        public void Initialize(String dir, String fileName) throws IOException {
            bitmap = decode(dir, fileName, new BitmapFactory.Options());
        }

        /** Decodes the image scaled down by a whole factor that keeps it at least width x height. */
        public void InitializeSample(String dir, String fileName, int width, int height) throws IOException {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(dir, fileName, options);
            options.inSampleSize = Math.max(1, Math.min(options.outWidth / width, options.outHeight / height));
            options.inJustDecodeBounds = false;
            bitmap = decode(dir, fileName, options);
        }

        private static Bitmap decode(String dir, String fileName, BitmapFactory.Options options) throws IOException {
            try (InputStream in = File.OpenInput(dir, fileName)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        }

        public Bitmap getObject() {
            return bitmap;
        }
    }
}
