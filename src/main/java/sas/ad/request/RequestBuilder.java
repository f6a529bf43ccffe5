package sas.ad.request;

import android.content.Context;
import android.util.Pair;

import com.smartadserver.android.coresdk.util.SdkUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import app.model.AdRequest;
import okhttp3.Request;
import sas.ad.params.AdParams;

/**
 * Builds the display ad call: a GET on the display SDK's base URL + "/ac" with the placement's
 * site, page, format and target, answered in JSON.
 */
public class RequestBuilder {
    private final Context context;

    public RequestBuilder(Context context) {
        this.context = context;
    }

    public long getTimeout() {
        return com.smartadserver.android.library.util.SASBaseConfiguration.getSharedInstance().getAdCallTimeout();
    }

    /**
     * @return the request, and the page URL of the call (the app's package) for the call tracker
     */
    public Pair<Request, String> buildRequest(AdParams adParams) {
        AdRequest placement = adParams.getPlacement();
        Map<String, String> query = new LinkedHashMap<>();
        query.put("siteid", String.valueOf(placement.getSiteId()));
        query.put("pgid", placement.getPageId());
        query.put("fmtid", String.valueOf(placement.getFormatId()));
        if (placement.getTarget() != null) {
            query.put("tgt", placement.getTarget());
        }
        query.put("out", "json");
        String base = com.smartadserver.android.library.util.SASBaseConfiguration.getSharedInstance().getBaseUrl();
        String url = (base.endsWith("/") ? base.substring(0, base.length() - 1) : base) + "/ac?" + SdkUtils.buildQueryString(query);
        return new Pair<>(new Request.Builder().url(url).get().build(), SdkUtils.getPackageName(context));
    }
}
