/*
 * Reads an identifier from an XML node's idRegistry and idValue attributes. It treats the
 * identifier as usable only when both are present, and compares identifiers by those two fields.
 */
package com.smartadserver.android.coresdk.vast;

import java.util.Objects;

import org.w3c.dom.Node;

/**
 * A VastIdentifier carries the Identification informations of a VAST Component.
 */
public class VastIdentifier {
     public VastIdentifier (Node vastIdentifierNode) {
         idRegistry = XmlUtils.getAttribute(vastIdentifierNode, "idRegistry");
         idValue = XmlUtils.getAttribute(vastIdentifierNode, "idValue");

         // The text is trimmed, so text that is only whitespace keeps the idValue attribute. For
         // example, with idValue="a" and text " b ", idValue becomes "b".
         String contentString = vastIdentifierNode.getTextContent().trim();
         if (contentString.length() > 0) {
             idValue = contentString;
         }
     }

     /**
      * Requires a non-empty registry and a non-empty value, and the value must not be "unknown" in
      * any letter case.
      */
     public boolean isValid() {
        if(idRegistry != null && idRegistry.length() > 0
                && idValue != null && idValue.length() > 0
                && !"unknown".equalsIgnoreCase(idValue) ) {
            return  true;
        } else {
            return false;
        }
     }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        VastIdentifier vastIdentifier = (VastIdentifier) o;
        // Objects.equals lets null fields compare equal, which matches Objects.hash in hashCode.
        return Objects.equals(idRegistry, vastIdentifier.idRegistry) &&
                Objects.equals(idValue, vastIdentifier.idValue);
    }

    @Override
    public int hashCode() {

        return Objects.hash(idRegistry, idValue);
    }

    private String idRegistry;
    private String idValue;
 }
