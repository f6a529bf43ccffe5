/*
 * Reads one Verification element into a vendor key, parameters, resources and tracking events, and
 * the getters return the live lists. The vendor comes from an attribute, and the parameters from
 * the VerificationParameters child. Resources are gathered in two passes, JavaScriptResource
 * children and then ExecutableResource children. Each Tracking child becomes a VastTrackingEvent.
 */
package com.smartadserver.android.coresdk.vast;

import java.util.ArrayList;
import java.util.List;

import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A measurement vendor's verification of a VAST ad (an {@code <AdVerifications>/<Verification>} element):
 * vendor key, verification parameters, script resources and tracking events.
 */
public class VastAdExtension {

    /** A resource of a verification: its type and URL. */
    public static class Resource {
        public enum Type { JAVASCRIPT, OTHER }

        private final Type type;
        private final String url;

        /**
         * Package-private, so resources are built only within this package.
         */
        Resource(Type type, String url) {
            this.type = type;
            this.url = url;
        }

        public Type getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }

    private final String vendor;
    private final String parameters;
    private final List<Resource> resources = new ArrayList<>();
    private final List<VastTrackingEvent> trackingEvents = new ArrayList<>();

    public VastAdExtension(Node verificationNode) throws XPathExpressionException {
        vendor = XmlUtils.getAttribute(verificationNode, "vendor");
        parameters = XmlUtils.selectFirstString(verificationNode, "VerificationParameters");
        NodeList scripts = XmlUtils.selectNodes(verificationNode, "./JavaScriptResource");
        for (int i = 0; i < scripts.getLength(); i++) {
            // Script resources are added before executable ones, so every JAVASCRIPT entry comes
            // first in the list whatever the document order.
            resources.add(new Resource(Resource.Type.JAVASCRIPT, scripts.item(i).getTextContent().trim()));
        }
        NodeList others = XmlUtils.selectNodes(verificationNode, "./ExecutableResource");
        for (int i = 0; i < others.getLength(); i++) {
            // Any ExecutableResource becomes type OTHER, with its trimmed text as the URL.
            resources.add(new Resource(Resource.Type.OTHER, others.item(i).getTextContent().trim()));
        }
        // Only Tracking elements directly under this verification's own TrackingEvents child are
        // read.
        NodeList trackings = XmlUtils.selectNodes(verificationNode, "./TrackingEvents/Tracking");
        for (int i = 0; i < trackings.getLength(); i++) {
            trackingEvents.add(new VastTrackingEvent(trackings.item(i)));
        }
    }

    public String getVendor() {
        return vendor;
    }

    public String getParameters() {
        return parameters;
    }

    public List<Resource> getResources() {
        return resources;
    }

    public List<VastTrackingEvent> getTrackingEvents() {
        return trackingEvents;
    }
}
