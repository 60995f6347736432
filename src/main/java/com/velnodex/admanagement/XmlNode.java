package com.velnodex.admanagement;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnodex.admanagement.util.CustomStringBuilder;

import java.util.Collections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class containing a generic XML node.
 *
 */
public final class XmlNode {
	/**
	 * The node name.
	 */
	private final String mName;
	/**
	 * The list of attributes taken from this node
	 */
	private final HashMap<String, String> mAttributes;


	/**
	 * A collection of child nodes of this node
	 */
	private final ArrayList<XmlNode> mChildren = new ArrayList<XmlNode>();
	/**
	 * The node data.
	 */
	private String mText = "";

	/**
	 * Create a new instance of this XML node from the information provided in the supplied parameters
	 *
	 * @param name the name of the element
	 * @param attr the attributes associated with this node - may be empty but never null
	 */
	XmlNode(@NonNull String name, @NonNull Map<String, String> attr) {
		mName = name;
		// The map is copied, so later changes to the caller's map do not affect this node.
		mAttributes = new HashMap<String, String>(attr);
	}

	/**
	 * Creates a string representation of an attribute
	 * @param   key the name of the attribute.
	 * @param   value the value of the attribute.
	 * @return the representation of the attribute in String
	 */
	private static String attributeToString(String key, String value) {
		// The key and value are written as given after a leading space, so key id with value 7
		// gives  id="7".
		return String.format(" %s=\"%s\"", key, value);
	}

	/**
	 * Add a child node to this node
	 *
	 * @param node the node to add
	 */
	void addChild(@NonNull XmlNode node) {
		mChildren.add(node);
	}


	/**
	 * Get a named attribute from the attributes in this node
	 *
	 * @param name the name of the attribute to get and must not be {@code null}
	 *
	 * @return the attribute corresponding to the parameters, or {@code null} if not found
	 */
	@Nullable
	public String getAttribute(@NonNull String name) {
		return mAttributes.get(name);
	}


	/**
	 * Get the list of attributes from this node
	 *
	 * @return the list of attributes from this node.
	 */
	@NonNull
	public Map<String, String> getAttributes() {
		// This returns the internal map itself, unlike getChildren, so changes made through it
		// alter this node.
		return mAttributes;
	}


	/**
	 * Get the list of children from this node
	 *
	 * @return the unmodifiable list of children from this node
	 */
	@NonNull
	public List<XmlNode> getChildren() {
		return Collections.unmodifiableList(mChildren);
	}


	/**
	 * Get the raw value from this node
	 *
	 * @return the raw value from this node
	 */
	@NonNull
	public String getInnerText() {
		return mText;
	}


	/**
	 * Get the name of this node
	 *
	 * @return the name of this node
	 */
	@NonNull
	public String getName() {
		return mName;
	}


	/**
	 * Set the raw value for this node
	 *
	 * @param data the raw text to associate with this node and must not be {@code null}
	 */
	void setInnerText(@NonNull String data) {
		mText = data;
	}


	@Override
	@NonNull
	public String toString() {
		final String newLine = "\n";

		StringBuilder buffer = new StringBuilder("<");
		buffer.append(mName);
		// Attribute order follows HashMap iteration, not the order in which the attributes were
		// supplied.
		for (Map.Entry<String, String> attribute: mAttributes.entrySet()) {
			buffer.append(attributeToString(attribute.getKey(), attribute.getValue()));
		}
		// A node with no children and empty text gives a self-closing tag, e.g. <Ad/>.
		if (mChildren.isEmpty() && mText.equals("")) {
			buffer.append("/>");
		} else {
			buffer.append(">");
			if (mText.equals("") == false) {
				buffer.append(mText);
			}
			// Each child starts on a new line and is passed through toIndentedString.
			for (XmlNode n: mChildren) {
				buffer.append(CustomStringBuilder.toIndentedString(newLine + n));
			}
			// A text-only node closes on the same line, e.g. <Id>7</Id>. A node with children gets
			// its closing tag on a new line.
			if (mText.equals("") == false && mChildren.isEmpty()) {
				buffer.append("</");
				buffer.append(mName);
				buffer.append('>');
			} else {
				buffer.append(CustomStringBuilder.toUnindentedString(newLine + "</" + mName + ">"));
			}
		}
		return buffer.toString();
	}
}
