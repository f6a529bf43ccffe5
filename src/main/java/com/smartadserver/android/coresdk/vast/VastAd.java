/*
 * Builds an inline VAST ad from its Ad node, running every XPath query in the constructor, and the
 * getters then expose the results. Linear elements become VastLinear objects, ViewableImpression
 * children become tracking events, and Verification elements become VastAdExtension objects. The
 * first AdDetails and the first insertion extension fill the details and the insertion map. XPath
 * errors propagate as XPathExpressionException.
 */
package com.smartadserver.android.coresdk.vast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * An inline VAST ad (an {@code <Ad>} element holding {@code <InLine>}): its id, title, error and impression URLs,
 * linear creatives, viewable impression events, verifications and the ad server's details.
 */
public class VastAd {

    private String id;
    private String title;
    private String adSystem;
    private final List<String> errorUrls = new ArrayList<>();
    private final List<String> impressionUrls = new ArrayList<>();
    private VastLinear[] linears;
    private VastAdDetails details;
    private final List<ViewabilityTrackingEvent> viewabilityEvents = new ArrayList<>();
    private final List<VastAdExtension> extensions = new ArrayList<>();
    private final Map<String, String> insertionInfo = new HashMap<>();

    public VastAd(Node adNode) throws XPathExpressionException {
        id = XmlUtils.getAttribute(adNode, "id");
        // The ".//" paths match descendants at any depth below the Ad node, not only direct
        // children.
        title = XmlUtils.selectFirstString(adNode, ".//AdTitle");
        adSystem = XmlUtils.selectFirstString(adNode, ".//AdSystem");
        errorUrls.addAll(Arrays.asList(XmlUtils.selectStrings(adNode, ".//Error")));
        impressionUrls.addAll(Arrays.asList(XmlUtils.selectStrings(adNode, ".//Impression")));
        NodeList linearNodes = XmlUtils.selectNodes(adNode, ".//Creatives/Creative/Linear");
        ArrayList<VastLinear> linearList = new ArrayList<>();
        for (int i = 0; i < linearNodes.getLength(); i++) {
            linearList.add(new VastLinear(linearNodes.item(i)));
        }
        // An ad with no linear creative gets an empty array, not null.
        linears = linearList.toArray(new VastLinear[0]);
        NodeList viewableNodes = XmlUtils.selectNodes(adNode, ".//ViewableImpression/*");
        for (int i = 0; i < viewableNodes.getLength(); i++) {
            // Children for which fromNode gives null are skipped, so the list holds only
            // recognised events.
            ViewabilityTrackingEvent event = ViewabilityTrackingEvent.fromNode(viewableNodes.item(i));
            if (event != null) {
                viewabilityEvents.add(event);
            }
        }
        NodeList verificationNodes = XmlUtils.selectNodes(adNode, ".//AdVerifications/Verification");
        for (int i = 0; i < verificationNodes.getLength(); i++) {
            extensions.add(new VastAdExtension(verificationNodes.item(i)));
        }
        NodeList detailNodes = XmlUtils.selectNodes(adNode, ".//Extensions/Extension/AdDetails");
        // Only the first AdDetails is read; without one, details stays null.
        if (detailNodes.getLength() > 0) {
            details = new VastAdDetails(detailNodes.item(0));
        }
        NodeList insertionNodes = XmlUtils.selectNodes(adNode, ".//Extensions/Extension[@type='insertion']");
        if (insertionNodes.getLength() > 0) {
            // Every attribute of the first matching extension is copied, including type itself, so
            // the map always holds "type" → "insertion" when such an extension exists.
            NamedNodeMap attributes = insertionNodes.item(0).getAttributes();
            for (int i = 0; i < attributes.getLength(); i++) {
                insertionInfo.put(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
            }
        }
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAdSystem() {
        return adSystem;
    }

    public List<String> getErrorUrls() {
        // Returns the live list, so a caller's additions change this ad's error URLs.
        return errorUrls;
    }

    public List<String> getImpressionUrls() {
        // Also the live list; appended impression URLs stay with this ad.
        return impressionUrls;
    }

    public VastLinear[] getLinears() {
        return linears;
    }

    public VastAdDetails getDetails() {
        return details;
    }

    public List<ViewabilityTrackingEvent> getViewabilityEvents() {
        return viewabilityEvents;
    }

    /** The attributes of the ad server's insertion extension (empty without one). */
    public Map<String, String> getInsertionInfo() {
        return insertionInfo;
    }

    public List<VastAdExtension> getExtensions() {
        return extensions;
    }
}
