package com.smartadserver.android.coresdk.vast;

import java.util.ArrayList;
import java.util.Arrays;

import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * VastLinear holds data from the Linear VAST element.
 * 
 * 
 */
public class VastLinear extends VastCreative {

	/**
	 * This attribute holds the AdParameters value.
	 */
	private String adParameters;

	/**
	 * This value is the duration of the creative.
	 */
	private String duration;

	/**
	 * indicates the SkipOffset of the video, if it exists.
	 */
	private String skipOffset;

	/**
	 * list of the media files related to this linear creative.
	 */
	MediaFile[] mediaFiles;

	/**
	 * Gets the adParameters value.
	 * 
	 * @return the adParameters.
	 */
	public String getAdParameters() {
		return adParameters;
	}

	/**
	 * Gets the duration.
	 * 
	 * @return the duration.
	 */
	public String getDuration() {
		return duration;
	}

	/**
	 * selects the media file that is the most suitable for the media player.
	 * 
	 * @return the selected media file
	 */
	public MediaFile getSelectedMediaFile() {
		// Arrays.asList wraps the array without copying, so the selector works on mediaFiles
		// itself.
		MediaFileSelector s = new MediaFileSelector(Arrays.asList(this.mediaFiles));

		return s.select();
	}

	/**
	 * Gets the skipOffset value.
	 * 
	 * @return the skipOffset value.
	 */
	public String getSkipOffset() {
		return skipOffset;
	}

	/**
	 * Creates a VastLinear element issued from a node
	 * 
	 * @param node
	 *            the node associated to that VastLinear.
	 * @throws XPathExpressionException
	 */
	public VastLinear(Node node) throws XPathExpressionException {

		// Creative-level data such as the id and UniversalAdId lives on the parent Creative
		// element, not on Linear, so the parent goes to the superclass.
		super(node.getParentNode());
		
		// Only the first ClickThrough is kept. Without one, clickThrough stays null.
		String[] vastClickThrough = XmlUtils.selectStrings(node, "ClickThrough");
		if(vastClickThrough != null && vastClickThrough.length > 0) {
			clickThrough = vastClickThrough[0];
		}
		
		// ".//" matches Tracking elements at any depth under Linear, not only direct children.
		NodeList vastTrackingEvents = XmlUtils.selectNodes(node, ".//Tracking");

		for (int i = 0; i < vastTrackingEvents.getLength(); i++) {
			trackings.add(new VastTrackingEvent(vastTrackingEvents.item(i)));
		}
		
		
		// Getting Click tracking values
		String[] clicktrackings = XmlUtils.selectStrings(node,
				"ClickTracking");
		if (clicktrackings != null)
			clickTrackings.addAll(Arrays.asList(clicktrackings));
		
		// The first Duration value is kept as a raw string, not parsed. If there is none, duration
		// stays null.
		String[] durationS = XmlUtils.selectStrings(node, "Duration");
		if (durationS.length > 0)
			this.duration = durationS[0];

		String[] adparameterS = XmlUtils.selectStrings(node, "AdParameters");
		if (adparameterS.length > 0)
			this.adParameters = adparameterS[0];

		// skipoffset is kept as the raw attribute text and stays null when the attribute is
		// absent.
		Node skipoffsetNode = node.getAttributes().getNamedItem("skipoffset");
		if (skipoffsetNode != null) {
			this.skipOffset = skipoffsetNode.getNodeValue();
		}

		NodeList mediaFileList = XmlUtils.selectNodes(node,
				"./MediaFiles/MediaFile");
		ArrayList<MediaFile> files = new ArrayList<MediaFile>();
		// Entries without a non-empty URL, or that fail the type check, are dropped. MediaFile
		// entries come before InteractiveCreativeFile entries in the array.
		for (int i = 0; i < mediaFileList.getLength(); i++) {
			MediaFile mediaFile = new MediaFile(mediaFileList.item(i));
			if (mediaFile.getUrl() != null && mediaFile.getUrl().length() > 0
					&& mediaFile.isMediaFileType()) {
				files.add(mediaFile);
			}
		}
		NodeList iMediaFileList = XmlUtils.selectNodes(node,
				"./MediaFiles/InteractiveCreativeFile");
		for (int i = 0; i < iMediaFileList.getLength(); i++) {
			MediaFile mediaFile = new MediaFile(iMediaFileList.item(i));
			if (mediaFile.getUrl() != null && mediaFile.getUrl().length() > 0
					&& mediaFile.isInteractiveCreativeFile()) {
				files.add(mediaFile);
			}
		}
		// Yields an empty array, not null, when no file qualifies.
		this.mediaFiles = files.toArray(new MediaFile[0]);
	}

	VastLinear(){
		super();
	}
}
