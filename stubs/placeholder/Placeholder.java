package placeholder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

/**
 * Shared by the stand-ins in stubs/: the art an ad network's banner or the engine's view would
 * draw, a solid banner-high box in the network's colour holding its name in white; the networks
 * that answer "no ad" (a test adds their names); and the posting of SDK callbacks, which come
 * later on the main thread, never inside the call.
 */
public class Placeholder extends TextView {
    public static final Set<String> noAd = new HashSet<String>();

    public Placeholder(Context context, String name, int color) {
        super(context);
        setText(name);
        setTextColor(0xFFFFFFFF);
        setBackgroundColor(color);
        setGravity(Gravity.CENTER);
        setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
    }

    public static void later(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
