/*
 * Fires tracking URLs for a set of trackables: fireByName selects the trackables whose event
 * matches, fire expands the URL's macros and hands it to a UrlSender, and one-shot trackables are
 * then dropped from the item list. URL expansion first applies the constructor's macros and then
 * the per-call extra macros through placeholder replacement, and only then substitutes asset
 * macros. The item list is the only state that changes after construction, and subclasses read it
 * through getItems.
 */
package app.tracking;

import com.smartadserver.android.coresdk.util.SdkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import vendor.ads.sdk.core.network.UrlSender;

public class BaseTracker {

    private UrlSender sender;
    private ArrayList<Trackable> items;
    private Map<String, String> macros;

    public BaseTracker(TrackableProvider trackablesProvider, Map<String, String> macros) {
        this(trackablesProvider, macros, UrlSender.create(null));
    }

    BaseTracker(TrackableProvider trackablesProvider, Map<String, String> macros, UrlSender sender) {
        // Copying into a new ArrayList means that removing fired one-shot items never changes the
        // provider's own list.
        this.items = new ArrayList<>(trackablesProvider.getTrackables());
        this.macros = macros;
        this.sender = sender;
    }

    private String buildUrl(String url, Map<String, String> assetUriMap, Map<String, String> extraMacros) {

        // Placeholder macros are resolved before asset macros, so inserted asset values are not
        // scanned again for placeholders.
        url = substituteMacros(url, extraMacros);
        url = replaceAllMacros(url, assetUriMap);

        return url;
    }

    private String stripBraces(String macro) {
        return macro.replace("{", "").replace("}", "");
    }

    // Puts the value in place of the braced part of the macro, keeping the text around it
    private String buildMacroValue(String macro, String value) {

        // The macro must hold exactly one "{" with one "}" after it; e.g. "pre{X}post" with value
        // "v" gives left "pre", right "post" and returns "prevpost", while "X" or "{a}{b}" gives
        // null.
        String[] split = macro.split(Pattern.quote("{"), -1);
        if (split.length != 2) {
            return null;
        }

        String left = split[0];

        String[] split2 = split[split.length - 1].split(Pattern.quote("}"), -1);
        if (split2.length != 2) {
            return null;
        }

        String right = split2[split2.length - 1];

        return left + value + right;
    }

    private String replaceMacro(String url, String macro, String value) {

        // The URL is searched for the macro with its braces removed, so for "pre{X}post" the text
        // "preXpost" is replaced by "prevpost"; a macro without a usable brace pair leaves the URL
        // unchanged.
        String keyMacro = stripBraces(macro);
        String valueMacro = buildMacroValue(macro, value);
        if (valueMacro == null) {
            return url;
        }

        if (!url.contains(keyMacro)) {
            return url;

        }

        return url.replace(keyMacro, valueMacro);
    }

    String replaceAllMacros(String url, Map<String, String> assetUriMap) {

        if (assetUriMap.size() == 0) {
            return url;
        }

        for (Map.Entry<String, String> entry: assetUriMap.entrySet()) {
            url = replaceMacro(url, entry.getKey(), entry.getValue());
        }

        return url;
    }

    String substituteMacros(String url, Map<String, String> extraMacros) {
        String urlString = SdkUtils.replacePlaceholders(url, macros);
        return SdkUtils.replacePlaceholders(urlString, extraMacros);
    }

    public List<Trackable> getItems() {
        return items;
    }

    protected void fire(Trackable trackable, Map<String, String> assetUrlMap, Map<String, String> extraMacros) {

        String url = this.buildUrl(trackable.getUrl(), assetUrlMap, extraMacros);

        sender.send(url, true);

        // Only one-shot trackables leave the list, so repeating ones can fire again on later
        // calls.
        if (trackable.isOneShot()) {
            items.remove(trackable);
        }
    }

    public boolean fireByName(String name, Map<String, String> assetMacros, Map<String, String> extraMacros) {

        // Matches are gathered first because fire removes one-shot items from items, and removing
        // while iterating that same list would throw ConcurrentModificationException.
        ArrayList<Trackable> trackablesToFire = new ArrayList<>();
        for (Trackable trackable: this.items) {
            if (trackable.getEvent().equals(name)) {
                trackablesToFire.add(trackable);
            }
        }

        // Returns false only when no trackable has this event name; otherwise every match is fired
        // and true is returned.
        if (trackablesToFire.size() == 0) {
            return false;
        }

        for (Trackable trackable: trackablesToFire) {
            this.fire(trackable, assetMacros, extraMacros);
        }

        return true;
    }
}
