package com.smartadserver.android.coresdk.vast;

import java.util.ArrayList;
import java.util.List;

import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * VastCreative holds data which are common to all types of creative.
 * 
 */
class VastCreative {

	/**
	 * Id of the creative.
	 */
	protected int creativeId = -1;

	/**
	 * ClickThrough. Corresponds to an URI redirection.
	 */
	protected String clickThrough;

	/**
	 * Extracted tracking data.
	 */
	protected ArrayList<VastTrackingEvent> trackings = new ArrayList<VastTrackingEvent>();

	/**
	 * click tracking urls.
	 */
	protected ArrayList<String> clickTrackings = new ArrayList<String>();
	
	protected ArrayList<VastIdentifier> universalAdIds = new ArrayList<VastIdentifier>();

	/**
	 * Creates a VastCreative with the corresponding node to extract data.
	 * 
	 * @param creativeNode
	 * @throws XPathExpressionException
	 */
	public VastCreative(Node creativeNode) throws XPathExpressionException {
		// A missing or non-numeric "id" attribute leaves creativeId at -1. Any exception from the
		// lookup or parse is ignored, so the creative is still built.
		try {
			this.creativeId = Integer.parseInt(XmlUtils.getAttribute(creativeNode, "id"));
		} catch (Exception e) {
		}
		
		// get universal ad ids
		NodeList universalAdIds = XmlUtils.selectNodes(creativeNode, "./UniversalAdId");
		List<String> uins = new ArrayList<String>();
		// Each direct UniversalAdId child becomes one VastIdentifier, kept in document order. With
		// no such child the list stays empty.
		for(int i = 0; i < universalAdIds.getLength(); i++) {
			VastIdentifier id = new VastIdentifier(universalAdIds.item(i));
			this.universalAdIds.add(id);
		}
		
	}

	/**
	 * Gets the ClickThrough url.
	 * 
	 * @return a string which is the clickthrough url.
	 */
	public String getClickThrough() {
		return clickThrough;
	}

	/**
	 * Gets the click tracking urls.
	 * 
	 * @return an ArrayList<String> containing the click tracking urls.
	 */
	public ArrayList<String> getClickTrackings() {
		// The field itself is returned, not a copy, so a caller's changes alter this creative's
		// list.
		return clickTrackings;
	}
	
	/**
	 * 
	 * @return The list of Vast Trackings events
	 */
	public ArrayList<VastTrackingEvent> getTrackings() {
		return trackings;
	}
	
	/**
	 * Leaves creativeId at -1, clickThrough null and every list empty.
	 */
	VastCreative() {
	}
	
	public ArrayList<VastIdentifier> getUniversalAdIds(){		
		return universalAdIds;
	}
}
