package sdk.ads.player.core.util;

import android.content.Context;
import android.os.Build;

/** Resolves a color resource against a context's theme. */
public final class ColorResolver {

    public static int resolveColor(Context context, int colorId) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? context.getColor(colorId) : context.getResources().getColor(colorId);
    }
}
