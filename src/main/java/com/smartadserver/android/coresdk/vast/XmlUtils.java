package com.smartadserver.android.coresdk.vast;

import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * XML manipulation helper
 */
public class XmlUtils {

    /**
     * XPath objects are not thread-safe, so this shared instance is used only inside the
     * synchronized selectNodes.
     */
    private final static XPath xPath = XPathFactory.newInstance().newXPath();

    /**
     * Shared by all nodeToString calls. It stays null if creation fails in the static block below.
     */
    private static Transformer transformer;

    static {
        TransformerFactory transformerFactory = TransformerFactory.newInstance();
        try {
            transformer = transformerFactory.newTransformer();
        } catch (TransformerConfigurationException e) {
            e.printStackTrace();
        }
    }


    /**
     * Static method to select a nodeset with an XPath query.
     */
    public static synchronized NodeList selectNodes(Node rootNode, String query) throws XPathExpressionException {
        // The query is compiled on every call and evaluated relative to rootNode.
        XPathExpression xPathExpression = xPath.compile(query);
        Object queryResult = xPathExpression.evaluate(rootNode, XPathConstants.NODESET);
        return (NodeList) queryResult;
    }


    /**
     * Static method to get a boolean attribute from a Node.
     * @param node Node
     * @param attributeName String
     * @param defaultValue boolean
     * @return boolean
     */
    public static boolean getBooleanAttribute(Node node, String attributeName, boolean defaultValue) {
        // The default applies only when the attribute is absent. A present value other than "true"
        // in any case gives false, not defaultValue.
        boolean attributeBooleanValue = defaultValue;

        try {
            String attributeStringValue = getAttribute(node, attributeName);

            if (attributeStringValue != null) {
                attributeBooleanValue = Boolean.parseBoolean(attributeStringValue);
            }
        } catch (NumberFormatException numberFormatException) {
            // nothing
        }

        return attributeBooleanValue;
    }


    /**
     * Static method to get a float attribute from a Node.
     * @param node Node
     * @param attributeName String
     * @param defaultValue float
     * @return float
     */
    public static float getFloatAttribute(Node node, String attributeName, float defaultValue) {
        // Absent or unparsable values give defaultValue, e.g. "abc" gives defaultValue while "1.5"
        // gives 1.5f.
        float attributeFloatValue = defaultValue;

        try {
            String attributeStringValue = getAttribute(node, attributeName);

            if (attributeStringValue != null) {
                attributeFloatValue = Float.parseFloat(attributeStringValue);
            }
        } catch (NumberFormatException numberFormatException) {
            // nothing
        }

        return attributeFloatValue;
    }


    /**
     * Static method to get an attribute value as String.
     * @param node Node
     * @param attributeName String
     * @return String
     */
    public static String getAttribute(Node node, String attributeName) {
        // Returns null when the attribute is absent and an empty string for an empty attribute.
        // The node must be an element, since other DOM nodes have no attribute map.
        String attributeValue = null;

        Node namedItem = node.getAttributes().getNamedItem(attributeName);

        if (namedItem != null) {
            attributeValue = namedItem.getNodeValue();
        }

        return attributeValue;
    }


    /**
     * Static method to select the first String produced by an XPath query.
     * @param rootNode Node
     * @param query String
     * @return String
     * @throws XPathExpressionException
     */
    public static String selectFirstString(Node rootNode, String query) throws XPathExpressionException {
        // Null when nothing matches; otherwise the first matching node's trimmed text.
        String[] selectedStrings = selectStrings(rootNode, query);
        String selectedFirstString = null;
        if (selectedStrings != null && selectedStrings.length > 0) {
            selectedFirstString = selectedStrings[0];
        }

        return selectedFirstString;
    }


    /**
     * Static method to select an array of String produced by an XPath query.
     * @param rootNode Node
     * @param query String
     * @return String[]
     * @throws XPathExpressionException
     */
    public static String[] selectStrings(Node rootNode, String query) throws XPathExpressionException {
        return selectTextContents(rootNode, query, false);
    }


    /**
     * Static method to select the content of nodes matching an XPath query. An option to search into children only is available.
     * @param rootNode Node
     * @param query String
     * @param searchIntoChildrenOnly boolean
     * @return String[]
     * @throws XPathExpressionException
     */
    public static String[] selectTextContents(Node rootNode, String query, boolean searchIntoChildrenOnly) throws XPathExpressionException {
        // "./" restricts the match to direct children of rootNode and ".//" allows any descendant,
        // e.g. "Tracking" becomes ".//Tracking".
        NodeList selectedNodes = selectNodes(rootNode, (searchIntoChildrenOnly ? "./" : ".//") + query);
        int nodeCount = selectedNodes.getLength();
        String[] textContents = new String[nodeCount];
        for (int i = 0; i < nodeCount; i++) {
            // Text is trimmed. No match gives an empty array, never null.
            textContents[i] = selectedNodes.item(i).getTextContent().trim();
        }

        return textContents;
    }


    /**
     * Creates a String representation from a Node object.
     * @param node Node
     * @return String
     */
    public static synchronized String nodeToString(Node node) {
        StringWriter sw = new StringWriter();
        try {
            // The XML declaration is left out, so only the node's own markup is returned.
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            transformer.transform(new DOMSource(node), new StreamResult(sw));
        } catch (Throwable t) {
            System.out.println("nodeToString Transformer Exception");
        }
        return sw.toString();
    }
}
